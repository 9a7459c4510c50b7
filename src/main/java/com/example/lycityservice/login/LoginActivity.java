package com.example.lycityservice.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.tool.ToaskUtils;

/**
 * Both buttons share this activity as their click listener, told apart by view id in onClick.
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
    protected void setNerWork() {
    }

    @Override
    protected void initView() {
        userName = $(R.id.userName);
        userPassword = $(R.id.userPassword);

        submitBtn = $(R.id.submitBtn);
        registerBtn = $(R.id.registerBtn);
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
        switch (v.getId()) {
            case R.id.submitBtn:
                // Account is checked before password, so only the first empty field is toasted.
                // TextUtils.isEmpty tests length only, so an entry of spaces passes.
                if (TextUtils.isEmpty(userName.getText().toString())) {
                    ToaskUtils.showToast("请输入账号");
                } else if (TextUtils.isEmpty(userPassword.getText().toString())) {
                    ToaskUtils.showToast("请输入密码");
                } else {
                    HttpService();
                }
                break;
            case R.id.registerBtn:
                ToaskUtils.showToast("立即注册");
                break;
        }
    }

    private void HttpService() {
    }
}
