/*
 * Keeps the running Application in a public static field, set in onCreate, so code without its own
 * Context can reach the application Context.
 */
package com.example.liaoyuanexcellent.common;

import android.app.Application;
import android.content.Context;

public class HMMyApplication extends Application {
public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
    }
}
