/*
 * Use case that takes a certify id string and returns the data source's startAlipayCertify
 * Observable of String, passing the id through unchanged.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class StartAlipayVerify extends RxUseCase<String, String> {

    private final OpenShopDataSource dataSource;

    public StartAlipayVerify(OpenShopDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(String certifyId) {
        return dataSource.startAlipayCertify(certifyId);
    }
}
