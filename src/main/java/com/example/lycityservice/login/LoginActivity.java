/*
 * Login screen. It checks that the account and password are both filled in, then posts them to the
 * login URL through HttpTools. When the response's success field is true, it stores the account
 * under the user info key and closes itself. BaseActivity drives the setup hooks; only getLayout,
 * initView and setListener do work here, while the network and data hooks are empty. The register
 * link only shows a toast.
 */
package com.example.lycityservice.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.http.HttpTools;
import com.example.lycityservice.http.JsonResponseListener;
import com.example.lycityservice.tool.Method;
import com.example.lycityservice.tool.ToaskUtils;
import com.example.lycityservice.tool.URLConfig;

import org.json.JSONObject;

import java.util.HashMap;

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
        // The checks run in order, so a blank account is reported before a blank password, and no
        // request is sent until both are non-empty. Text made only of spaces still counts as
        // filled.
        switch (v.getId()) {
            case R.id.submitBtn:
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

    /**
     * 登录：成功后保存用户并关闭页面，否则提示服务器返回的信息
     */
    private void HttpService() {
        // The account is read once into a final local, so the callback stores the same text that
        // was sent, even if the field is edited while the request is pending.
        final String account = userName.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", account);
        map.put("password", userPassword.getText().toString());
        HttpTools.post(this, URLConfig.LOGIN, map, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // HttpTools.post has already unwrapped message when the flag is not "0". A missing
                // success field reads as false, so the screen stays open and only shows the
                // message.
                if (data.optBoolean("success")) {
                    Method.put(LoginActivity.this, CustomConstant.USERINFO, account);
                    ToaskUtils.showToast(data.optString("message"));
                    finish();
                } else {
                    ToaskUtils.showToast(data.optString("message"));
                }
            }

            @Override
            public void onFailure(String error_msg) {
                ToaskUtils.showToast(error_msg);
            }
        });
    }
}
