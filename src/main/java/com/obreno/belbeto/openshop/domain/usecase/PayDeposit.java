/*
 * Asks the data source to pay a deposit for an order and emits the String it returns. The order
 * id, order type, payment type and user id are carried in a RequestValues object.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

public class PayDeposit extends RxUseCase<PayDeposit.RequestValues, String> {
    private final OpenShopDataSource dataSource;

    public PayDeposit(OpenShopDataSource dataSource) {

        this.dataSource = dataSource;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(RequestValues requestValues) {
        // The data source receives orderId, orderType, paymentType and userId in that order.
        return dataSource.payDeposit(requestValues.getOrderId(), requestValues.getOrderType(), requestValues.getPaymentType(), requestValues.getUserId());
    }

    /**
     * RequestValues is created through of(), and its setters can change any value before the
     * observable is built.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        /**
         * The order id is a long, while the other three fields are ints.
         */
        private long orderId;
        private int orderType;
        private int paymentType;
        private int userId;

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        private RequestValues(long orderId, int orderType, int paymentType, int userId) {
            this.orderId = orderId;
            this.orderType = orderType;
            this.paymentType = paymentType;
            this.userId = userId;
        }

        /**
         * For example, of(1001L, 1, 2, 7) sets orderId 1001, orderType 1, paymentType 2 and userId
         * 7.
         */
        public static RequestValues of(long orderId, int orderType, int paymentType, int userId) {
            return new RequestValues(orderId, orderType, paymentType, userId);
        }

        public long getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public int getUserId() {
            return userId;
        }
    }
}
