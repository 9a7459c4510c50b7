/*
 * "My" tab: a login entry that shows the saved account, and links to the user agreement and
 * privacy policy. showUser reads the USERINFO preference through Method.get and runs on every
 * onResume and each time the fragment is shown again. Clicks go through onClick, which opens the
 * matching screen.
 */
package com.example.lycityservice.my.fragment;

import android.view.View;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseFragment;
import com.example.lycityservice.common.PrivacyActivity;
import com.example.lycityservice.common.substance.AgreeActivity;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.login.LoginActivity;
import com.example.lycityservice.tool.Method;

/**
 * 我的：登录、用户协议、隐私政策
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    private TextView loginFont;
    private TextView agreeFont;
    private TextView privacyFont;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        loginFont = $(view, R.id.loginFont);
        agreeFont = $(view, R.id.agreeFont);
        privacyFont = $(view, R.id.privacyFont);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        loginFont.setOnClickListener(this);
        agreeFont.setOnClickListener(this);
        privacyFont.setOnClickListener(this);
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * A fragment switched by show/hide gets onHiddenChanged rather than onResume, so the login
     * text is refreshed here too when the tab becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * 已登录时显示账号
     */
    private void showUser() {
        // The "" default makes Method.get read a String, which the cast relies on; an empty value
        // means no saved account and shows the login/register text.
        String user = (String) Method.get(getActivity(), CustomConstant.USERINFO, "");
        loginFont.setText(user.isEmpty() ? "登录/注册" : user);
    }

    @Override
    public void onClick(View v) {
        // The login entry opens LoginActivity even while an account name is shown.
        switch (v.getId()) {
            case R.id.loginFont:
                SimpleActivity(LoginActivity.class);
                break;
            case R.id.agreeFont:
                SimpleActivity(AgreeActivity.class);
                break;
            case R.id.privacyFont:
                SimpleActivity(PrivacyActivity.class);
                break;
        }
    }
}
