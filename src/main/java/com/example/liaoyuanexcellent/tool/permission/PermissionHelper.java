/*
 * Runs a runtime permission request for an activity, using the callbacks of a supplied
 * PermissionInterface. requestPermissions asks PermissionUtil which of the listed permissions are
 * still missing, then either asks the system for them under the interface's request code or
 * reports success at once. The activity must pass its permission result on to
 * requestPermissionsResult, which reports success or failure.
 */
package com.example.liaoyuanexcellent.tool.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 申请权限帮助类
 */

public class PermissionHelper {

    private Activity mActivity;
    private PermissionInterface mPermissionInterface;


    public PermissionHelper(Activity mActivity, PermissionInterface mPermissionInterface) {
        this.mActivity = mActivity;
        this.mPermissionInterface = mPermissionInterface;
    }

    /**
     * 申请权限
     */
    public void requestPermissions() {
        // 1. 检查是否已经有该权限，获取没有授权的权限
        String[] defectPermissions = PermissionUtil.defectPermissions(mActivity,
                mPermissionInterface.setPermissions());

        // 2.1 没有授权，申请权限
        if (defectPermissions != null && defectPermissions.length > 0) {
            // PermissionUtil returns null both when every permission is granted and below API 23,
            // so either case goes to the success branch.
            PermissionUtil.requestPermissions(mActivity, defectPermissions,
                    mPermissionInterface.requestCode());
        } else {
            // 2.2 已经授权
            mPermissionInterface.requestPermissionsSuccess();
        }
    }

    /**
     * 处理权限申请回调
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults) {
        // 1. 是否回调的是当前的请求
        if (requestCode == mPermissionInterface.requestCode()) {
            // 2. 是否全部同意授权
            boolean hasPermissionDismiss = false;
            // An empty results array leaves the flag false, so it is reported as success.
            for (int grantResult : grantResults) {
                // A single denial is enough to report failure.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            //授权成功
            if (!hasPermissionDismiss) {
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                // 3. 授权失败
                mPermissionInterface.requestPermissionsFail();
            }
            // True tells the caller this helper handled the result; false means the request code
            // belonged to another request.
            return true;
        }
        return false;
    }
}
