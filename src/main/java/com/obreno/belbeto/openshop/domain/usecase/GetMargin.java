/*
 * Emits the Margin that the data source computes for a List of Integer kinds. The list is handed
 * over as it is.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.obreno.belbeto.openshop.data.net.response.Margin;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

import java.util.List;

public class GetMargin extends RxUseCase<List<Integer>, Margin> {
    private final OpenShopDataSource dataSource;

    public GetMargin(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Margin> buildUseCaseObservable(List<Integer> kinds) {
        return dataSource.getMargin(kinds);
    }

}
