/*
 * Callback that hands a PermissionResult on to whoever is listening.
 */
package com.obreno.baselib.activity;

/**
 * 权限允许结果的返回
 */
public interface OnPermissionResultListener {
    void permissionResult(PermissionResult permissionResult);
}
