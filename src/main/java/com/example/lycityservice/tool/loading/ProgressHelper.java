package com.example.lycityservice.tool.loading;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.example.lycityservice.tool.ProgressBarDialog;

public class ProgressHelper {

    private static ProgressBarDialog dialog;
    private static Activity context;

    public static void show(Activity context) {
        // Only one dialog exists at a time. A second show() for the same activity reuses it; for
        // another activity the old dialog goes (dismissed while its activity is alive, since a
        // destroyed one's window is gone) and a new one is built.
        if (dialog != null && ProgressHelper.context != context) {
            if (!ProgressHelper.context.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        ProgressHelper.context = context;
        if (dialog == null) {
            dialog = new ProgressBarDialog(context);
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing both fields makes the next show() build a fresh dialog.
            dialog = null;
            context = null;
        }
    }

    public static DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN)
            {
                // Back finishes whichever activity was last passed to show().
                context.finish();
                ProgressHelper.hide();
            }
            // Returning false leaves the dialog's default back handling in place.
            return false;
        }
    };
}
