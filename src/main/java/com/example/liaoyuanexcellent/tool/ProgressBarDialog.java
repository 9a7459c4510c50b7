/*
 * Loading dialog that uses the My_Dialog style in place of the stock progress look; onCreate
 * builds its view, so the wheel and text fields stay null until the dialog is first shown or
 * created.
 */
package com.example.liaoyuanexcellent.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.example.liaoyuanexcellent.R;
import com.example.lycityservice.tool.loading.FontTextView;
import com.example.lycityservice.tool.loading.JumpingBeans;
import com.example.lycityservice.tool.loading.ProgressWheel;

/**
 * @describe 加载进度对话框
 */
public class ProgressBarDialog extends ProgressDialog {
    private Context mContext;
    private JumpingBeans jumpingBeans;
    private FontTextView loadingTxt;
    private ProgressWheel progressWheel;

    public ProgressBarDialog(Context context) {
        super(context, R.style.My_Dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Replaces the stock progress content with progress_layout; the casts below fail if these
        // ids name other view types.
        setContentView(R.layout.progress_layout);
        progressWheel = (ProgressWheel) findViewById(R.id.progressWheel);
        loadingTxt = (FontTextView) findViewById(R.id.loadingTxt);
        // Stretches the loading text 20% wider without changing its height.
        loadingTxt.setTextScaleX(1.2f);
        // Adds animated dots after the loading text.
        jumpingBeans = JumpingBeans.with(loadingTxt)
                .appendJumpingDots()
                .build();
    }
}
