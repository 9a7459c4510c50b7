/*
 * Shows a weather widget page in a WebView under a fixed title and closes when the left title
 * action is used.
 */
package com.example.liaoyuanexcellent.business.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;

public class WeatherActivity extends BaseActivity {

    private WebView webView;
    @Override
    protected int getLayout() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initView() {
     webView = $(R.id.webView);
    }

    @Override
    protected void initData() {
         titleView.addTitle1("天气查询");
        //加载天气页面
        String urlString = "http://tianqi.2345.com/plugin/widget/index.htm?s=1&z=2&t=1&v=1&d=5&bd=0&k=&f=&ltf=009944&htf=cc0000&q=1&e=0&a=1&c=54511&w=140&h=428&align=center";

        webView.loadUrl(urlString);
        WebSettings mWebSettings = webView.getSettings();
        // 设置支持javascript脚本
        mWebSettings.setJavaScriptEnabled(true);
        // With these two settings the page's scripts run and can open windows without a user
        // gesture.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 缩放操作
        mWebSettings.setSupportZoom(false); //不支持缩放
        mWebSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        mWebSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        // 设置WebViewClient对象，在当前WebView内打开链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load each link it follows instead of handing
                // it to another app.
                return false;
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onLeft() {
        super.onLeft();
        // The base handler does nothing, so closing the screen is the only effect of the left
        // title tap.
        finish();
    }
}
