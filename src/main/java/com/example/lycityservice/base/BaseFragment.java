/*
 * Base class for fragments that splits setup across two lifecycle steps. onCreateView inflates
 * getLayout and passes the root to initView; onActivityCreated then runs initData, setListener and
 * setNerWork in that order, so these run after the views exist and the host activity is created.
 * It also offers view lookup scoped to a root view, activity-start shortcuts built from the host
 * activity, and the same Wi-Fi and mobile check as BaseActivity.
 */
package com.example.lycityservice.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    public boolean wifi, internet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; attaching here as well would add it twice.
        View rootView = inflater.inflate(getLayout(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The remaining setup runs after super, whenever onActivityCreated is called.
        initBase();
    }

    private void initBase() {
        initData();
        setListener();
        setNerWork();
    }

    /**
     * 布局文件
     */
    protected abstract int getLayout();

    /**
     * 事件监听
     */
    protected abstract void setListener();

    /**
     * 联网操作
     */
    protected abstract void setNerWork();

    /**
     * 初始化布局
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 查询控件
     */
    protected <T extends View> T $(View rootView, @IdRes int id) {
        // The search is limited to the given root view, not the whole activity.
        return (T) rootView.findViewById(id);
    }

    /**
     * 简单的跳转
     */
    protected void SimpleActivity(Class<?> cls) {
        // The intent is built from the host activity, so the fragment must be attached when this
        // is called.
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 传参的跳转
     *
     * @param cls   类名
     * @param key   键值
     * @param value 值
     */
    protected void SimpleActivity(Class<?> cls, String key, String value) {
        startActivity(new Intent(getActivity(), cls).putExtra(key, value));
    }

    /**
     * WiFi和流量是否开启
     */
    public boolean getInternet() {
        // Uses the host activity's system service, so this also needs the fragment attached.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        /*获取WiFi连接网络的信息状态*/
        wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        /*获取流量连接网络的信息状态*/
        // A device without a mobile radio has no mobile network info: it counts as off.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        internet = mobile != null && mobile.isConnectedOrConnecting();
        return (wifi) ? true : internet;
    }

}
