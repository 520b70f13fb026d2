/*
 * Body for ShopApi.payDeposit, built with of(orderId, orderType, paymentType, userId). orderId is
 * a long so it can hold the Long id that ShopApi.createOrder returns.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class PayDepositRequest {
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
    private PayDepositRequest(long orderId, int orderType, int paymentType, int userId) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.paymentType = paymentType;
        this.userId = userId;
    }
    /**
     * Three int parameters follow the long, so swapping them still compiles and the arguments must
     * stay in declaration order. None of the values is checked.
     */
    public static PayDepositRequest of(long orderId, int orderType, int paymentType, int userId){
        return new PayDepositRequest(orderId,orderType,paymentType,userId);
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
