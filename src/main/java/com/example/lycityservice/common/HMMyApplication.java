/*
 * After the parent onCreate runs, keeps this application in the static context field so code
 * without its own Context can use it.
 */
package com.example.lycityservice.common;

import android.content.Context;

public class HMMyApplication extends com.example.liaoyuanexcellent.common.HMMyApplication {
    public static Context context;//上下文环境

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
