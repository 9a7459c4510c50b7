/*
 * Static helpers for AMap: one copies a search-service point into a map coordinate, the other
 * turns a count of seconds into a short Chinese duration label. Both are stateless and work only
 * from their arguments.
 */
package com.example.liaoyuanexcellent.business.tool;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图辅助工具类
 */

public class AMapUtil {
    // 将LatLonPoint转为LatLng
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    // 秒转时间
    public static String getFriendlyTime(int second) {
        // Only counts above 3600 get an hour part, so exactly 3600 falls through and gives 60
        // minutes. For 3725, hour is 1 and minutes are 125 / 60 = 2, giving 1小时2分钟, and the
        // leftover seconds are dropped. Counts below 60, including negative ones, are returned as
        // seconds.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        return second + "秒";
    }
}
