package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

/**
 * Sends the user's phone number and emits the new token String the data source returns.
 */
public class RefreshToken extends RxUseCase<String, String> {
    private final OpenShopDataSource dataSource;

    public RefreshToken(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(String tel) {
        return dataSource.refreshToken(tel);
    }
}
