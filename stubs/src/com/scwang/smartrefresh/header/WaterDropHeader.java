// Stand-in for SmartRefreshLayout's header package: header shown at the top while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class WaterDropHeader extends TextView {
    public WaterDropHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
