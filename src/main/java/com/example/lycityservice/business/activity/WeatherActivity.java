/*
 * Shows a weather lookup screen: it titles the page, loads a fixed remote weather widget page into
 * a WebView with JavaScript turned on, and closes when the title bar's left control is pressed.
 */
package com.example.lycityservice.business.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;

public class WeatherActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initView() {
        webView = (WebView) $(R.id.webView);
    }

    @Override
    protected void initData() {
        //设置标题
        titleView.addTitle1("天气查询");
        //加载网址
        webView.loadUrl("http://tianqi.2345.com/plugin/widget/index.htm?s=1&z=2&t=1&v=1&d=5&bd=0&k=&f=&ltf=009944&htf=cc0000&q=1&e=0&a=1&c=54511&w=140&h=428&align=center");
        WebSettings settings = webView.getSettings();
        //设置支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        //设置支持WebView能够打开窗口的处理
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);
        // 设置Web视图
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //设置可以加载图片
        settings.setLoadsImagesAutomatically(true);
        // Returning false makes the WebView load each link the page navigates to by itself,
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onLeft() {
        // The base class handling runs first, then finish closes the screen.
        super.onLeft();
        finish();
    }
}
