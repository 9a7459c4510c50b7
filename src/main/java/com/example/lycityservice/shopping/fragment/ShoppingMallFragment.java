/*
 * Mall tab that only inflates fragment_shopping_mall; its view, data, listener and network hooks
 * are all empty, so the layout is shown as it is with no behavior attached.
 */
package com.example.lycityservice.shopping.fragment;

import android.view.View;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseFragment;

/**
 * 商城
 */
public class ShoppingMallFragment extends BaseFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }
}
