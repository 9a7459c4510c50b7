/*
 * Static screen titled for the privacy service; its only behaviour is closing when the left header
 * area is tapped.
 */
package com.example.lycityservice.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout left_lay;
    private TextView titleTxt;
    @Override
    protected void initView() {
        // The views are looked up here, and initData and setListener both use them, so those must
        // run after this method.
        left_lay= $(R.id.left_lay);
        titleTxt= $(R.id.titleTxt);
    }

    @Override
    protected void initData() {
        titleTxt.setText("隐私服务");
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void setListener() {
        left_lay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_lay:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy;
    }
}
