/*
 * Callbacks a PermissionHelper relies on: the permissions to check, the request code that matches
 * the result, and success and failure notices.
 */
package com.example.liaoyuanexcellent.tool.permission;

public interface PermissionInterface {

    /**
     * 需要申请的权限
     *
     * @return 申请的权限数组
     */
    String[] setPermissions();

    /**
     * 权限申请成功的回调
     */
    void requestPermissionsSuccess();

    /**
     * 权限申请失败的回调
     */
    void requestPermissionsFail();

    /**
     * 请求码
     */
    int requestCode();
}
