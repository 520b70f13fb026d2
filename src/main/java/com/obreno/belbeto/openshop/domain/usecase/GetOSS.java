/*
 * Emits an OSS client object from the Alibaba OSS SDK, as supplied by the data source. The Void
 * request is unused.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.alibaba.sdk.android.oss.OSS;
import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class GetOSS extends RxUseCase<Void, OSS> {
    private final OpenShopDataSource dataSource;

    public GetOSS(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<OSS> buildUseCaseObservable(Void request) {
        return dataSource.getOss();
    }
}
