/*
 * Asks the data source to create an order from a goods id, a goods count and a SKU id, and emits
 * the Long it returns. The three ints travel in a RequestValues object.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class CreateOrder extends RxUseCase<CreateOrder.RequestValues, Long> {
    private final OpenShopDataSource dataSource;

    public CreateOrder(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Long> buildUseCaseObservable(RequestValues requestValues) {
        // The data source receives goodsId, goodsCount and skuId in that order.
        return dataSource.createOrder(requestValues.getGoodsId(), requestValues.getGoodsCount(), requestValues.getSkuId());
    }

    /**
     * RequestValues can be created only through of(), since its constructor is private. Its
     * setters can still change the values after creation, before the observable is built.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        private int goodsId;
        private int goodsCount;
        private int skuId;

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        private RequestValues(int goodsId, int goodsCount, int skuId) {
            this.goodsId = goodsId;
            this.goodsCount = goodsCount;
            this.skuId = skuId;
        }

        /**
         * For example, of(5, 2, 17) sets goodsId 5, goodsCount 2 and skuId 17.
         */
        public static RequestValues of(int goodsId, int goodsCount, int skuId) {
            return new RequestValues(goodsId, goodsCount, skuId);
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getSkuId() {
            return skuId;
        }
    }
}
