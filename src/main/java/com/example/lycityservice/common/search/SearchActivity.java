/*
 * Shows the search screen from activity_search and closes it when the cancelFont view is tapped.
 * setListener reads the cancelFont field, so it only works after initView has bound that field.
 */
package com.example.lycityservice.common.search;

import android.view.View;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;

public class SearchActivity extends BaseActivity implements View.OnClickListener{
    private TextView cancelFont;
    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initView() {
        cancelFont = $(R.id.cancelFont);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        cancelFont.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the cancelFont id is handled; a click from any other view falls through the switch
        // and does nothing.
        switch (view.getId()){
            case R.id.cancelFont:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }
}
