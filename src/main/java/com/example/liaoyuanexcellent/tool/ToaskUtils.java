/*
 * Shows messages through a single reused Toast, so a new message replaces the text on screen
 * instead of queueing behind it.
 */
package com.example.liaoyuanexcellent.tool;

import android.os.Handler;
import android.widget.Toast;

import com.example.liaoyuanexcellent.common.HMMyApplication;

/**
 * @describe 提示信息工具
 */
public class ToaskUtils {

    private static Handler mhandler = new Handler();
    private static Toast toast;

    private static Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
        }
    };

    private static void shortToask(String text) {
        // Each call drops the pending cancel and posts a fresh one, so a toast is cancelled 5
        // seconds after the latest message rather than after an earlier one.
        mhandler.removeCallbacks(cancelRunnable);
        if (toast != null) {
            toast.setText(text);
        } else {
            toast = Toast.makeText(HMMyApplication.context, text, Toast.LENGTH_SHORT);
        }
        mhandler.postDelayed(cancelRunnable, 5000);
        toast.show();
    }

    public static void showToast(String text) {
        shortToask(text);
    }
}
