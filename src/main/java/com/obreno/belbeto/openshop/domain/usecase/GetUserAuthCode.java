package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

/**
 * Requests an auth code for the given store number and emits it as a String.
 */
public class GetUserAuthCode extends RxUseCase<String, String> {
    private final OpenShopDataSource dataSource;

    public GetUserAuthCode(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(String storeNumber) {
        return dataSource.getUserAuthCode(storeNumber);
    }
}
