/*
 * Emits a ShopCertificationDetail, the same type as GetShopCertification, but obtains it through
 * the data source's getStoreInfo.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class GetShopInfo extends RxUseCase<Void, ShopCertificationDetail> {
    private final OpenShopDataSource dataSource;

    public GetShopInfo(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }
    @Override
    protected Observable<ShopCertificationDetail> buildUseCaseObservable(Void request) {
        return dataSource.getStoreInfo();
    }
}
