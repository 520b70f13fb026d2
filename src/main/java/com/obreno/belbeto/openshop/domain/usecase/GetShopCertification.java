/*
 * Emits the ShopCertificationDetail that the data source returns from getShopCertification. The
 * Void request carries nothing.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class GetShopCertification extends RxUseCase<Void, ShopCertificationDetail> {
    private final OpenShopDataSource dataSource;

    public GetShopCertification(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<ShopCertificationDetail> buildUseCaseObservable(Void request) {
        return dataSource.getShopCertification();
    }
}
