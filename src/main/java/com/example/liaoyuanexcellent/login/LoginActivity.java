/*
 * Shows a login screen with account and password fields, a submit button and a register link, and
 * checks both fields before any request is made. Views are looked up in initView, and setListener
 * makes this activity the click listener of both buttons, so setListener depends on initView
 * having filled those fields.
 */
package com.example.liaoyuanexcellent.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.tool.ToaskUtils;

/**
 * @Package: com.example.liaoyuanexcellent.login
 * @ClassName: LoginActivity
 * @Description: 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText userName;
    private EditText userPassword;
    private Button submitBtn;
    private TextView registerBtn;


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void initView() {
        userName = $(R.id.userName);
        userPassword = $(R.id.userPassword);
        submitBtn = $(R.id.submitBtn);
        registerBtn = $(R.id.registerBtn);
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Register only shows a toast. Submit checks the account first, then the password, so with
        // both empty only the account prompt appears. HttpService runs only when both fields hold
        // at least one character; a single space counts as filled.
        switch (v.getId()) {
            case R.id.registerBtn:
                ToaskUtils.showToast("立即注册");
                break;
            case R.id.submitBtn:
                if (TextUtils.isEmpty(userName.getText().toString())) {
                    ToaskUtils.showToast("请输入账号");
                } else if (TextUtils.isEmpty(userPassword.getText().toString())) {
                    ToaskUtils.showToast("请输入密码");
                } else {
                    HttpService();
                }
                break;
        }
    }

    private void HttpService() {

    }
}
