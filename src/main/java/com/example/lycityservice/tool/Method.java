/*
 * Static helpers shared by the app: typed reads and writes of one private preferences file, sizing
 * a ListView to its rows, a vertical slide animation with an end callback, reformatting server
 * timestamps, and turning parameter maps into strings for requests and logs.
 */
package com.example.lycityservice.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.lycityservice.business.interactor.MonitorAnim;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 公共方法
 */
public class Method {

    /**
     * Every get and put uses this single preferences file in private mode.
     */
    private static final String SP_NAME = "lycityservice";
    /**
     * 服务器返回的时间格式
     */
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按默认值的类型读取SharedPreferences
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter, so the default must match the type the value was
        // saved as; for example get(ctx, key, 0) reads an int and get(ctx, key, "") a String. A
        // null or other-typed default falls through to getString.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 按值的类型保存到SharedPreferences
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        // Values other than Boolean, Integer, Long and Float are stored as their toString text and
        // read back with a String default.
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply returns at once and writes to disk in the background; the in-memory values are
        // already updated, so a following get sees them.
        editor.apply();
    }

    /**
     * 按所有子项的高度设置ListView的高度
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view and measured with no size limit, so
            // the total is the sum of each row's natural height.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n rows add n-1 divider heights: 3 rows of 100 px with
        // 2 px dividers give 304. With no rows Math.max keeps the height at 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * 纵向平移动画，结束后回调
     */
    public static void setObjectAnim(View view, float translationY, final MonitorAnim monitorAnim) {
        // The start value is the current translation, so a call made during or after an earlier
        // slide continues from where the view is instead of jumping back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), translationY);
        // Each slide lasts 300 ms whatever the distance.
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (monitorAnim != null) {
                    monitorAnim.Moitor();
                }
            }
        });
        animator.start();
    }

    /**
     * 服务器时间转为日期，如 2026-12-01
     */
    public static String getStrDate(String time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * 服务器时间转为日期和时分，如 2026-12-01 08:30
     */
    public static String getStrDateTime(String time) {
        return formatTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Null or empty input gives "", and text not in the server pattern is returned unchanged;
     * otherwise the parsed time is printed again with pattern, so the date-only pattern drops the
     * time fields.
     */
    private static String formatTime(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        try {
            // Fresh formatters are made on each call because SimpleDateFormat instances are not
            // thread-safe to share.
            SimpleDateFormat server = new SimpleDateFormat(SERVER_TIME, Locale.CHINA);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(server.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 所有参数值转为String
     */
    public static HashMap<String, String> turnHashMapByErgodic(Map<String, ?> map) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Returns a new map and leaves the input as it was; null values become "" and others
            // go through String.valueOf, so an integer 5 becomes "5".
            result.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return result;
    }

    /**
     * 请求参数拼成 ?k=v&k=v 用于打印
     */
    public static String getParamsLog(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The first entry is prefixed with "?" and the rest with "&", in the map's iteration
            // order, so {a=1, b=2} can give "?a=1&b=2". Values are not URL-encoded, and an empty
            // map gives "".
            builder.append(builder.length() == 0 ? "?" : "&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }
}
