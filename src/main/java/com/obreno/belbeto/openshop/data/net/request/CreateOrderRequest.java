/*
 * Plain mutable body for ShopApi.createOrder: callers fill the six int fields through setters
 * before sending, and any field whose setter is skipped stays 0.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class CreateOrderRequest {
    private int currentRoleId;      //当前角色ID
    private int currentStoreId;     //当前店铺Id
    private int currentUserId;      //userId
    private int goodsCount;         //商品数量
    private int goodsId;            //商品ID
    /**
     * Defaults to 0 like the other fields; nothing here checks skuId against goodsId.
     */
    private int skuId;

    public void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public void setCurrentStoreId(int currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * There is no range check, so a zero or negative count is stored as given.
     */
    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getCurrentRoleId() {
        return currentRoleId;
    }

    public int getCurrentStoreId() {
        return currentStoreId;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getSkuId() {
        return skuId;
    }
}
