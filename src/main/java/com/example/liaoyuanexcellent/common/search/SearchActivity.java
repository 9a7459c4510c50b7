/*
 * Search screen that inflates activity_search and closes itself when the cancel text is tapped.
 * setListener dereferences cancelFont, so it needs initView to have bound that view first.
 */
package com.example.liaoyuanexcellent.common.search;

import android.view.View;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;

public class SearchActivity extends BaseActivity implements View.OnClickListener{

    private TextView cancelFont;

    @Override
    protected void initView() {
        cancelFont =$(R.id.cancelFont);
    }

    @Override
    protected void setListener() {
        cancelFont.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onClick(View view) {
        // Only cancelFont registers this listener, so any other id that reaches here hits the
        // empty default.
        switch (view.getId()){
            case R.id.cancelFont:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }




}
