/*
 * Repeats the activity base for fragments. onCreateView inflates the subclass layout and passes
 * its root to initView. After the host activity is created, initData, setListener and setNerWork
 * run in that order. Helpers cover view lookup from a given root, launches that use the host
 * activity as context, and the same Wi-Fi or mobile check as the activity base.
 */
package com.example.liaoyuanexcellent.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    public boolean wifi, internet;

    @Nullable
    @Override
    //加载视图
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        //给View赋值
        initView(view);
        return view;
    }

    //第2步创建完Activity
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hooks run here rather than in onCreateView, so initData can rely on getActivity()
        // and on the views set in initView.
        super.onActivityCreated(savedInstanceState);
        //初始化所有数据
        initBase();
    }

    //初始化基本方法
    private void initBase() {
        //初始化数据
        initData();
        //设置监听
        setListener();
        //设置网络请求
        setNerWork();
    }

    //查找Viwe
    protected <T extends View> T $(View view, int id) {
        // Unlike the activity helper, the search is relative to the passed root, such as the view
        // handed to initView.
        return view.findViewById(id);
    }

    //简单跳转
    protected void SimpleActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void SimpleActivity(Class<?> clazz, String key, String value) {
        startActivity(new Intent(getActivity(), clazz).putExtra(key, value));
    }

    //获取网络
    public boolean getInternet() {
        // Uses getActivity(), so it must be called while the fragment is attached.
        ConnectivityManager conMan = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        // A device without a mobile radio has no mobile network info: it counts as off.
        NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        internet = mobile != null && mobile.isConnectedOrConnecting();
        return wifi || internet;
    }

    //加载布局
    protected abstract int getLayout();

    //获取组建

    protected abstract void initView(View view);

    //初始化数据

    protected abstract void initData();

    //设置监听

    protected abstract void setListener();

    //设置网络

    protected abstract void setNerWork();
}
