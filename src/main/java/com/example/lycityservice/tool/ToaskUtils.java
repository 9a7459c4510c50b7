/*
 * Shows messages through one shared Toast, created once against the application context and reused
 * for later messages. Each call cancels any pending hide task and schedules a fresh one five
 * seconds later, so only the newest message's timer cancels the toast.
 */
package com.example.lycityservice.tool;

import android.os.Handler;
import android.widget.Toast;

import com.example.lycityservice.common.HMMyApplication;

public class ToaskUtils {

    private static Toast toast;
    /**
     * The no-argument Handler binds to the looper of the thread that loads this class. That thread
     * must therefore have a looper, usually the main thread.
     */
    private static Handler mhandler = new Handler();
    // 隐藏toast
    private static Runnable hideRunnable = new Runnable() {
        public void run() {
            toast.cancel();
        }
    };

    /** 短时显示Toast **/
    private static void shortToask(String strmsg) {
        mhandler.removeCallbacks(hideRunnable);
        if (toast != null) {// 如果toast不为空 直接设置toast显示的内容
            toast.setText(strmsg);
        } else {// 如果toast为空 表名第一次创建toast
            toast = Toast.makeText(HMMyApplication.context, strmsg, Toast.LENGTH_SHORT);
        }
        mhandler.postDelayed(hideRunnable, 5000);// 5秒后执行runnable来隐藏toast
        toast.show();
    }

    public static void showToast(String strmsg) {
        shortToask(strmsg);
    }
}
