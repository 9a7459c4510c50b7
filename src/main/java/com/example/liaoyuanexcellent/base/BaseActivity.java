/*
 * Gives the app's activities a shared skeleton. onCreate locks portrait orientation, inflates the
 * subclass layout and logs the class name, then initBase builds the TitleView and calls the
 * subclass hooks in a fixed order: initView, initData, setListener, setNerWork. Because views are
 * found before data is set, subclasses can use their views and titleView inside initData. The
 * class also offers typed view lookup, one-line activity launches, a connectivity check that
 * caches its answer in public fields, and default title and permission callbacks.
 */
package com.example.liaoyuanexcellent.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.example.liaoyuanexcellent.tool.TitleView;
import com.example.liaoyuanexcellent.tool.permission.PermissionInterface;

public abstract class BaseActivity extends AppCompatActivity implements TitleView.TitleListener, PermissionInterface {

    //切换Activity监控
    private String STAG = "进入Activity名称：";
    private String ETAG = "离开Activity名称：";

    /**
     * Written only by getInternet, so both stay false until it is first called and then hold the
     * latest check.
     */
    public boolean wifi, internet;
    /**
     * Created before initView, so it is non-null in every subclass hook.
     */
    public TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //初始化View
        setContentView(getLayout());
        //监控Activity
        Log.e(STAG, getClass().getSimpleName());
        // Runs after setContentView, so $() lookups in initView find the inflated views.
        initBase();
    }

    //初始化基本方法
    private void initBase() {
        //初始化标题
        titleView = new TitleView(this, this);
        //给View赋值
        initView();
        //初始化数据
        initData();
        //设置监听
        setListener();
        //设置网络请求
        setNerWork();
    }

    //查找View
    protected <T extends View> T $(int id) {
        // The caller's declared type picks T; a wrong type for the id fails at the caller's
        // assignment, not here.
        return (T) findViewById(id);
    }

    //简单跳转
    protected void SimpleActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void SimpleActivity(Class<?> clazz, String key, String value) {
        startActivity(new Intent(this, clazz).putExtra(key, value));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(ETAG, getClass().getSimpleName());
    }

    //获取网络
    public boolean getInternet() {
        // Each call overwrites the wifi and internet fields as a side effect.
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // A device without a mobile radio has no mobile network info: it counts as off.
        NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        internet = mobile != null && mobile.isConnectedOrConnecting();
        // True if either link is connected or connecting; e.g. Wi-Fi off and mobile connecting
        // gives wifi=false, internet=true, result true.
        return wifi || internet;
    }

    //加载Layout
    protected abstract int getLayout();

    //获取控件
    protected abstract void initView();

    //初始化数据
    protected abstract void initData();

    //设置点击事件
    protected abstract void setListener();

    //设置网络请求
    protected abstract void setNerWork();

    /**
     * Left-title tap does nothing here; subclasses override it, for example to finish().
     */
    @Override
    public void onLeft() {

    }


    @Override
    public String[] setPermissions() {
        String[] permission = {
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET, Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE};
        return permission;
    }

    @Override
    public int requestCode() {
        // Every subclass shares request code 0 unless it overrides this.
        return 0;
    }

    @Override
    public void requestPermissionsSuccess() {

    }

    @Override
    public void requestPermissionsFail() {

    }
}
