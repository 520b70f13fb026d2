/*
 * Body for ShopApi.getShopCertification carrying the current role, store and user ids. Each field
 * is set separately and stays 0 if its setter is skipped.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class GetShopCertificationRequest {
    private int currentRoleId;      //当前角色ID
    private int currentStoreId;     //当前店铺Id
    private int currentUserId;      //userId

    public void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public void setCurrentStoreId(int currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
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
}
