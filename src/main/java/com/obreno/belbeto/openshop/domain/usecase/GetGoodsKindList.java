/*
 * Emits the List of GoodsKind that the data source returns for an Integer id, passing the id
 * through unchanged.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.response.GoodsKind;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

import java.util.List;

public class GetGoodsKindList extends RxUseCase<Integer, List<GoodsKind>> {
    private final OpenShopDataSource dataSource;

    public GetGoodsKindList(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<List<GoodsKind>> buildUseCaseObservable(Integer id) {
        return dataSource.getGoodsKindList(id);
    }
}
