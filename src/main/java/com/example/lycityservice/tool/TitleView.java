/*
 * Wires the title bar of a host activity: it sets the title text and handles taps on the left
 * area. The constructor finds the left area at once, but addTitle1 registers the click listener,
 * so taps do nothing until addTitle1 has been called. A tap calls the supplied listener's onLeft,
 * or finishes the activity when the listener is null.
 */
package com.example.lycityservice.tool;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lycityservice.R;

public class TitleView implements View.OnClickListener{

    private TitleListener titleListener;
    private Activity context;

    private RelativeLayout left_lay;

    private TextView titleTxt;

    /**
     * The activity's content view must already contain left_lay. If it does not, the lookup
     * returns null and addTitle1 then throws.
     */
    public TitleView(Activity context, TitleListener titleListener) {
        this.context = context;
        this.titleListener = titleListener;
        left_lay = (RelativeLayout) context.findViewById(R.id.left_lay);
    }

    /**
     * 只展示文字
     * @param title
     */
    public void addTitle1(String title){
        titleTxt = (TextView) context.findViewById(R.id.titleTxt);
        titleTxt.setText(title);
        left_lay.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the left area is given this listener, so the switch handles just that id.
        switch (v.getId()){
            case R.id.left_lay:
                if (titleListener != null){
                    titleListener.onLeft();
                } else {
                    context.finish();
                }
                break;
        }
    }

    /**
     * 标题栏接口
     */
    public static  interface TitleListener{
        /**
         * Runs in place of finishing the activity when the left area is tapped.
         */
        public void onLeft();
    }
}
