/*
 * Base class for portrait-locked activities that fixes a startup order. onCreate sets the content
 * from getLayout, creates the TitleView, then calls initView, initData, setListener and setNerWork
 * in that order, so later steps can use titleView and the views found in initView. It also
 * supplies default PermissionInterface answers (nine permissions, request code 0, empty
 * callbacks), typed view lookup, shortcuts for starting activities, and a network check that
 * stores the Wi-Fi and mobile state in public fields. Entry and exit are logged with the concrete
 * class name.
 */
package com.example.lycityservice.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.example.lycityservice.tool.TitleView;
import com.example.liaoyuanexcellent.tool.permission.PermissionInterface;

public abstract class BaseActivity extends AppCompatActivity implements TitleView.TitleListener, PermissionInterface {

    public TitleView titleView;
    /**
     * Only getInternet writes these, so they stay false until it has been called.
     */
    public boolean wifi, internet;

    private String STAG = "进入Activity名称：";
    private String ETAG = "离开Activity名称：";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏锁定
        setContentView(getLayout());
        Log.e(STAG, getClass().getSimpleName());
        initBase();
    }

    private void initBase() {
        // The activity is passed as the title listener, so title clicks such as onLeft arrive
        // here. The TitleView is created before initView so subclasses can use titleView in
        // initData.
        titleView = new TitleView(this, this);
        initView();
        initData();
        setListener();
        setNerWork();
    }

    /**
     * Does nothing by default; subclasses override it, for example to close the page.
     */
    @Override
    public void onLeft() {

    }

    @Override
    public String[] setPermissions() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE};
        return permissions;
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void requestPermissionsFail() {

    }

    @Override
    public int requestCode() {
        // PermissionHelper only handles results whose request code equals this 0.
        return 0;
    }

    /**
     * 布局文件
     */
    protected abstract int getLayout();

    /**
     * 事件处理
     */
    protected abstract void setListener();

    /**
     * 联网操作
     */
    protected abstract void setNerWork();

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 查询控件
     */
    protected <T extends View> T $(@IdRes int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned; an unknown id gives null.
        return (T) findViewById(id);
    }

    /**
     * 简单的跳转
     */
    protected void SimpleActivity(Class<?> cls) {
        startActivity(new Intent(BaseActivity.this, cls));
    }

    /**
     * 传参的跳转
     *
     * @param cls   类名
     * @param key   键值
     * @param value 值
     */
    protected void SimpleActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(BaseActivity.this, cls).putExtra(key, value));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(ETAG, getClass().getSimpleName());
    }

    /**
     * WiFi和流量是否开启
     */
    public boolean getInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        /*获取WiFi连接网络的信息状态*/
        wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        /*获取流量连接网络的信息状态*/
        // A device without a mobile radio has no mobile network info: it counts as off.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        internet = mobile != null && mobile.isConnectedOrConnecting();
        // True when either Wi-Fi or mobile is connected or connecting. Example: Wi-Fi off and
        // mobile connecting gives true.
        return (wifi) ? true : internet;
    }
}
