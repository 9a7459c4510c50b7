/*
 * Builds a progress dialog with a custom theme whose content is swapped, during creation, for a
 * layout holding a progress wheel and a loading label. Because the views are looked up in
 * onCreate, they exist only after the dialog has first been shown.
 */
package com.example.lycityservice.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.example.lycityservice.R;
import com.example.lycityservice.tool.loading.FontTextView;
import com.example.lycityservice.tool.loading.JumpingBeans;
import com.example.lycityservice.tool.loading.ProgressWheel;

public class ProgressBarDialog extends ProgressDialog {
    private Context mContext ;
    private ProgressWheel progressWheel ;
    private FontTextView loadingTxt ;
    private JumpingBeans jumpingBeans ;
    public ProgressBarDialog(Context context) {
        super(context, R.style.My_Dialog);
        mContext = context ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // This runs after super.onCreate, so this layout is the content that ends up displayed. It
        // must also come before the findViewById lookups, which search this layout and would
        // return null without it.
        setContentView(R.layout.progress_layout);
        progressWheel = (ProgressWheel)findViewById(R.id.progressWheel);
        loadingTxt = (FontTextView)findViewById(R.id.loadingTxt);
        // A scale of 1.2 stretches each glyph 20% wider without changing its height.
        loadingTxt.setTextScaleX(1.2f);
        jumpingBeans = JumpingBeans.with(loadingTxt).appendJumpingDots().build();
    }

}
