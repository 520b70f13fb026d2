/*
 * Body for ShopApi.updateRealName with seven int fields, all 0 until set. realName, auditStatus
 * and bindStatus share their names with ShopCertificationRequest fields whose constants are
 * declared in that class. This class has no constants or checks of its own.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class UpdateRealnameRequest {

    private int auditStatus;
    private int bindStatus;
    private int currentRoleId;
    private int currentStoreId;
    private int currentUserId;
    private int id;
    /**
     * An int code, not a name string.
     */
    private int realName;

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCurrentRoleId(int currentRoleId) {
        this.currentRoleId = currentRoleId;
    }

    public void setCurrentStoreId(int currentStoreId) {
        this.currentStoreId = currentStoreId;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRealName(int realName) {
        this.realName = realName;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getBindStatus() {
        return bindStatus;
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

    public int getId() {
        return id;
    }

    public int getRealName() {
        return realName;
    }
}
