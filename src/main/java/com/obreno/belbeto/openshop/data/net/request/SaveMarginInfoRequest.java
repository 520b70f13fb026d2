/*
 * Body for ShopApi.saveMarginInfo. Most fields are plain ints with getters and setters. The
 * business categories, however, come in as a list of ints and are stored as one comma-joined
 * string, so getBusinessCategory returns a String rather than the list given to the setter.
 */
package com.obreno.belbeto.openshop.data.net.request;

import com.belbeto.util.ListUtil;

import java.util.List;

public class SaveMarginInfoRequest {

    /**
     * Null until setBusinessCategory receives a non-empty list.
     */
    private String businessCategory;
    private int currentRoleId;
    private int currentStoreId;
    private int currentUserId;
    private int id;
    private int isMargin;
    /**
     * A long, matching the Long order id from ShopApi.createOrder.
     */
    private long orderId;
    /**
     * Held as a double, so the amount is a binary floating-point value rather than an exact
     * decimal.
     */
    private double paymentAmount;

    public String getBusinessCategory() {
        return businessCategory;
    }

    // appends the categories as a comma-separated string
    public void setBusinessCategory(List<Integer> businessCategory) {
        if(!ListUtil.isEmpty(businessCategory)){
            for(int business:businessCategory){
                // Each call appends after any earlier value: [1, 2] followed by [5] yields
                // "1,2,5". A second call does not reset the string.
                this.businessCategory = (this.businessCategory == null ? "":this.businessCategory + ",")+business;
            }
        }
    }

    public int getCurrentRoleId() {
        return currentRoleId;
    }

    public void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public int getCurrentStoreId() {
        return currentStoreId;
    }

    public void setCurrentStoreId(int currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsMargin() {
        return isMargin;
    }

    public void setIsMargin(int isMargin) {
        this.isMargin = isMargin;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

}
