/*
 * Passes a certify id string to the data source's queryAlipayCertify and emits the Boolean it
 * returns.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class QueryAlipayVerify extends RxUseCase<String, Boolean> {
    private final OpenShopDataSource dataSource;

    public QueryAlipayVerify(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(String certifyId) {
        return dataSource.queryAlipayCertify(certifyId);
    }
}
