/*
 * Shows a web page inside the app. initData sets the title from the "titleName" extra, turns on
 * JavaScript and DOM storage, and loads the "url" extra into the WebView found in initView. The
 * left title button closes the screen.
 */
package com.example.lycityservice.common.substance;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;

/**
 * 应用内网页：按传入的url加载网页，标题栏显示titleName，返回关闭
 */
public class SubstanceActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_substance;
    }

    @Override
    protected void initView() {
        webView = $(R.id.webView);
    }

    @Override
    protected void initData() {
        titleView.addTitle1(getIntent().getStringExtra("titleName"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Returning false lets this WebView load every link itself, so navigation stays inside
        // this screen instead of handing the URL to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onLeft() {
        finish();
    }
}
