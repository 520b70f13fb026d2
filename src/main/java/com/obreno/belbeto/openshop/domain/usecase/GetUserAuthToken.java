/*
 * Sends a store number and an auth code to the data source and emits the Boolean it returns. Both
 * strings are carried in a RequestValues object.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class GetUserAuthToken extends RxUseCase<GetUserAuthToken.RequestValues, Boolean> {
    private final OpenShopDataSource dataSource;

    public GetUserAuthToken(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(RequestValues requestValues) {
        // The store number goes first and the auth code second.
        return dataSource.getUserAuthToken(requestValues.getStoreNumber(), requestValues.getAuthCode());
    }

    /**
     * There is no constructor taking values, so both fields stay null until their setters are
     * called.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        private String storeNumber;
        private String authCode;

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setStoreNumber(String storeNumber) {
            this.storeNumber = storeNumber;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getAuthCode() {
            return authCode;
        }
    }
}
