/*
 * Static helpers that convert an AMap search point into a map LatLng and format a number of
 * seconds as a Chinese duration text.
 */
package com.example.lycityservice.business.tool;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 工具类
 */
public class AMapUtil {


    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }


    /**
     * Exactly 3600 takes the minutes branch and gives 60 minutes; 3725 gives 1 hour 2 minutes, and
     * the remaining 5 seconds are dropped.
     */
    public static String getFriendlyTime(int second) {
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
