/*
 * Shows the first-use agreement dialog and routes its clicks. The two link texts open
 * AgreeActivity or PrivacyActivity and leave the dialog open; cancel and confirm close it and call
 * the matching OnBothClickListener method. bothDialog must run before any click can arrive, while
 * setListener may come before or after it because the listener is read at click time. Each
 * bothDialog call makes a new dialog, and the field then refers only to the newest.
 */
package com.example.lycityservice.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.common.PrivacyActivity;
import com.example.lycityservice.common.substance.AgreeActivity;

/**
 * 对话框工具：显示同意对话框，点击时回调监听
 */
public class DialogUtil implements View.OnClickListener {

    private Context context;
    private Activity activity;
    private PrivacyDialog dialog;
    private OnBothClickListener listener;

    public DialogUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * 显示带取消和确定两个按钮的同意对话框，返回键和点击外部都不能关闭
     */
    public void bothDialog(String cancelText, String confirmText) {
        dialog = new PrivacyDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.contentFont)).setText("感谢您使用本应用！请您在使用前仔细阅读《用户协议》和《隐私政策》，"
                + "了解我们如何收集、使用和保护您的个人信息。点击“" + confirmText + "”即表示您已阅读并同意以上条款。");
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
        Button confirmBtn = (Button) dialog.findViewById(R.id.confirmBtn);
        cancelBtn.setText(cancelText);
        confirmBtn.setText(confirmText);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // The link texts share this listener; their activities open over the dialog, which stays
        // up so the user comes back to it to decide.
        dialog.findViewById(R.id.agreeFont).setOnClickListener(this);
        dialog.findViewById(R.id.privacyFont).setOnClickListener(this);
        dialog.show();
    }

    public void setListener(OnBothClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreeFont:
                // Starting from the Activity rather than a plain Context means no new-task flag is
                // needed.
                activity.startActivity(new Intent(activity, AgreeActivity.class));
                break;
            case R.id.privacyFont:
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                break;
            case R.id.cancelBtn:
                // The dialog is already dismissed when the callback runs; with no listener set,
                // the click only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            case R.id.confirmBtn:
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }

    public interface OnBothClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
