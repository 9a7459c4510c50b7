/*
 * A static privacy screen that only sets its title and closes when the back area is tapped. It
 * fills the hooks it inherits: initView binds the two views, initData writes the title and
 * setListener wires the click. Both of the later hooks use the fields that initView binds, so
 * initView must run first. No network request is made.
 */
package com.example.liaoyuanexcellent.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout left_lay;
    private TextView titleTxt;
    @Override
    protected void initView() {
        left_lay=$(R.id.left_lay);
        titleTxt=$(R.id.titleTxt);
    }

    @Override
    protected void initData() {
        titleTxt.setText("隐私服务");
    }

    @Override
    protected void setListener() {
        left_lay.setOnClickListener(this);
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onClick(View view) {
        // left_lay is the only view given this listener, so the switch has one case.
        switch (view.getId()){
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
