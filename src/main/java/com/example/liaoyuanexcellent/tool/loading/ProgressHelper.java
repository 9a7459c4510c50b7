package com.example.liaoyuanexcellent.tool.loading;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.example.liaoyuanexcellent.tool.ProgressBarDialog;

/**
 * @describe 控制progressDialog创建销毁
 */
public class ProgressHelper {

    /**
     * One shared dialog. A second show() without hide() reuses it for the same activity; another
     * activity gets its own, and the old one is dismissed while its activity is alive.
     */
    private static ProgressBarDialog dialog;
    private static Activity context;

    public static void show(Activity activity) {
        if (dialog != null && context != activity) {
            if (!context.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        context = activity;
        if (dialog == null) {
            dialog = new ProgressBarDialog(context);
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
    }

    public static DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Back closes the owning activity and drops the dialog. Returning false lets the
                // dialog still handle the key.
                context.finish();
                ProgressHelper.hide();
            }
            return false;
        }
    };

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing both lets the next show() build a dialog for the new activity.
            dialog = null;
            context = null;
        }
    }

}
