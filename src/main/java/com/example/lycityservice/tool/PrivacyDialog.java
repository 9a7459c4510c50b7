/*
 * Dialog in the My_Dialog style whose content is dialog_privacy, set in the constructor so its
 * views can be looked up right after creation, as DialogUtil does.
 */
package com.example.lycityservice.tool;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.example.lycityservice.R;

/**
 * 用户协议和隐私政策的同意对话框
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.My_Dialog);
        setContentView(R.layout.dialog_privacy);
    }
}
