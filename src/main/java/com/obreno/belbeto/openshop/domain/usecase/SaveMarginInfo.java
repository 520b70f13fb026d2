/*
 * Use case that forwards margin-payment details to the data source's saveMarginInfo and emits its
 * Boolean result as an Observable. Callers build a RequestValues, through the static of factory or
 * by setters on an existing instance, and buildUseCaseObservable unpacks its four values.
 */
package com.obreno.belbeto.openshop.domain.usecase;

import com.obreno.belbeto.openshop.data.OpenShopDataSource;
import com.belbeto.base.RxUseCase;

import io.reactivex.Observable;

import java.util.List;

public class SaveMarginInfo extends RxUseCase<SaveMarginInfo.RequestValues, Boolean> {

    private final OpenShopDataSource dataSource;

    public SaveMarginInfo(OpenShopDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(SaveMarginInfo.RequestValues requestValues) {
        // Arguments go in a fixed order: id list, margin flag, order id, payment amount. No null
        // or range check is made here, so whatever the caller set, including a null list, reaches
        // the data source as is.
        return dataSource.saveMarginInfo(requestValues.getIdList(), requestValues.getIsMargin(), requestValues.getOrderId(), requestValues.getPaymentAmount());
    }

    public static class RequestValues implements RxUseCase.RequestValues {
        private List<Integer> idList;
        private int isMargin;
        private long orderId;
        private double paymentAmount;

        public void setIdList(List<Integer> idList) {
            this.idList = idList;
        }

        public void setIsMargin(int isMargin) {
            this.isMargin = isMargin;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        /**
         * The constructor is private, so new instances come only from of. The public setters can
         * still change any field afterwards.
         */
        private RequestValues(List<Integer> idList, int isMargin, long orderId, double paymentAmount) {
            this.idList = idList;
            this.isMargin = isMargin;
            this.orderId = orderId;
            this.paymentAmount = paymentAmount;
        }

        public static SaveMarginInfo.RequestValues of(List<Integer> idList, int isMargin, long orderId, double paymentAmount) {
            return new SaveMarginInfo.RequestValues(idList, isMargin, orderId, paymentAmount);
        }

        public List<Integer> getIdList() {
            return idList;
        }

        public int getIsMargin() {
            return isMargin;
        }

        public long getOrderId() {
            return orderId;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }
    }
}
