/*
 * Shows a fixed portal page inside a WebView. initView binds the view; initData clears the cache,
 * starts loading the address, turns on JavaScript, DOM storage and overview-mode layout, and
 * installs a client so navigation stays in the view. updateWebView reloads the same address and
 * relies on initView having assigned webView first.
 */
package com.example.lycityservice.gateway;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseFragment;

public class GatewayFragment extends BaseFragment {

    private WebView webView;

    @Override
    protected void initView(View view) {
        webView = $(view, R.id.webView);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_gateway;
    }

    @Override
    protected void setNerWork() {

    }

    /**
     * 加载网页
     */
    @Override
    protected void initData() {
        // Passing true also drops the cached files on disk, so each call to initData fetches the
        // page fresh.
        webView.clearCache(true);
        webView.loadUrl("http://portal.example");
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //打开本地DOM存储
        settings.setDomStorageEnabled(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //按概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        //设置不支持缩放
        settings.setSupportZoom(false);
        //设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // With no client set, a clicked link would be handed to the system to open elsewhere;
        // installing any client keeps links inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView tview, String turl) {
                // 返回false，由WebView自身加载链接
                return false;
            }
        });
    }

    @Override
    protected void setListener() {

    }

    // 更新网页方法
    public void updateWebView() {
        Log.e("","进入改方法");
        // Public so an owner can refresh the page; the settings and client set in initData still
        // apply to this load.
        webView.loadUrl("http://portal.example");
    }
}
