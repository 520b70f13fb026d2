/*
 * Emits the AppVersionResponse from the data source. The Void request is ignored, so callers can
 * pass null.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.response.AppVersionResponse;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class GetNewAppVersion extends RxUseCase<Void, AppVersionResponse> {
    private final OpenShopDataSource dataSource;

    public GetNewAppVersion(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<AppVersionResponse> buildUseCaseObservable(Void request) {
        return dataSource.getNewAppVersion();
    }
}
