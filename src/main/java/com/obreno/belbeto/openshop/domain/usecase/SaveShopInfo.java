/*
 * Use case that hands a SaveShopInfoRequest straight to the data source's saveShopInfo and returns
 * its Boolean Observable, with no checks or transformation in between. The request type doubles as
 * the use case parameter.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.request.SaveShopInfoRequest;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class SaveShopInfo extends RxUseCase<SaveShopInfoRequest, Boolean> {

    private final OpenShopDataSource dataSource;

    public SaveShopInfo(OpenShopDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(SaveShopInfoRequest saveShopInfoRequest) {
        return dataSource.saveShopInfo(saveShopInfoRequest);
    }
}
