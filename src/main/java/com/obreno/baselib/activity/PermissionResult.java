/*
 * Three callbacks matching the three outcome branches of BaseActivity.initPermissions.
 */
package com.obreno.baselib.activity;

/**
 * 权限允许结果的返回
 */
public interface PermissionResult {
    void onSuccess();
    void onFailure();
    void onFailureWithNeverAsk();
}
