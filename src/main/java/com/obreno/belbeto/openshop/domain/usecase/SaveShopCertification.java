/*
 * Use case that passes a ShopCertificationRequest unchanged to the data source's
 * saveShopCertification and exposes the resulting ShopCertificationResponse stream. It adds no
 * validation or mapping. The request object itself is the use case's parameter type, so no
 * RequestValues wrapper exists.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class SaveShopCertification extends RxUseCase<ShopCertificationRequest, ShopCertificationResponse> {

    private final OpenShopDataSource dataSource;

    public SaveShopCertification(OpenShopDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<ShopCertificationResponse> buildUseCaseObservable(ShopCertificationRequest certificationRequest) {
        return dataSource.saveShopCertification(certificationRequest);
    }
}
