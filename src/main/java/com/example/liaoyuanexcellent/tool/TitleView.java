/*
 * Sets up an activity's title bar. The constructor finds the left area, and addTitle1 sets the
 * title text and only then attaches the click handler, so the left area does nothing until
 * addTitle1 runs. A click calls the listener's onLeft, or finishes the activity if no listener was
 * given.
 */
package com.example.liaoyuanexcellent.tool;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;

/**
 * @describe 初始化标题栏
 */
public class TitleView implements View.OnClickListener {

    private Activity context;
    private TitleListener titleListener;
    private TextView titleTxt;
    private RelativeLayout left_lay;

    public TitleView(Activity context, TitleListener listener) {
        this.context = context;
        this.titleListener = listener;
        // The activity's content view must already be set, or left_lay is null and addTitle1
        // fails.
        left_lay = (RelativeLayout) context.findViewById(R.id.left_lay);
    }

    public void addTitle1(String title) {
        titleTxt = (TextView) context.findViewById(R.id.titleTxt);
        titleTxt.setText(title);
        left_lay.setOnClickListener(this);
    }

    public interface TitleListener {

        void onLeft();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_lay:
                if (titleListener != null) {
                    titleListener.onLeft();
                } else {
                    context.finish();
                }
                break;
        }
    }
}
