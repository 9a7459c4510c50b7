/*
 * Static helpers that check and request runtime permissions, treating devices below API 23 (M) as
 * needing none. defectPermissions filters a list down to the entries hasPermission reports as not
 * granted, and requestPermissions passes an array to the system request dialog. Below M,
 * hasPermission always returns true, defectPermissions returns null and requestPermissions does
 * nothing.
 */
package com.example.liaoyuanexcellent.tool.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 */

public class PermissionUtil {


    /**
     * 是否有某个权限
     *
     * @param permissionString 权限
     */
    public static boolean hasPermission(Context context, String permissionString) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;//sdk23一下无需动态权限
        return ContextCompat.checkSelfPermission(context, permissionString) == PackageManager
                .PERMISSION_GRANTED;

    }

    /**
     * 申请权限
     */
    public static void requestPermissions(Activity activity, String[] permissions, int
            requestCode) {
        // sdk23一下无需动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 获取没有授权的权限数组
     */
    public static String[] defectPermissions(Context context, String[] allPermissions) {
        // sdk23一下无需动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;

        List<String> defectPermissionList = new ArrayList<String>();

        // allPermissions must not be null, since the loop dereferences it.
        for (String permissionString : allPermissions) {
            if (!hasPermission(context, permissionString)) {
                defectPermissionList.add(permissionString);
            }
        }

        // Returns null rather than an empty array when nothing is missing, so callers must check
        // for null as well as length. Example: three permissions with one denied give a
        // one-element array.
        return defectPermissionList.size() > 0 ? defectPermissionList.toArray(new String[defectPermissionList.size()]) : null;
    }
}
