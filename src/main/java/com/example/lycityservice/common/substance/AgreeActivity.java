/*
 * Shows the user agreement page: it binds a header title and the left_lay back area, sets the
 * title text to "用户协议" (user agreement), and finishes the activity when left_lay is tapped.
 * initData and setListener both use fields that initView fills, so initView has to run before
 * either of them.
 */
package com.example.lycityservice.common.substance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;

public class AgreeActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout left_lay;
    private TextView titleTxt;
    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initView() {
        left_lay = $(R.id.left_lay);
        titleTxt = $(R.id.titleTxt);
    }

    @Override
    protected void initData() {
        // The title is fixed here rather than in the layout, so the shared header view can read
        // differently on each screen that uses it.
        titleTxt.setText("用户协议");
    }

    @Override
    protected void setListener() {
        left_lay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only left_lay is matched; clicks on any other view are ignored.
        switch (view.getId()){
            case R.id.left_lay:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_agree;
    }
}
