/*
 * Shared one-shot locator for the whole app. startLocation queues a callback and starts the single
 * AMap client, which is created on first use with once-location on. onLocationChanged stops the
 * client and hands the same result to every queued callback, so callers that arrive while a fix is
 * pending share it.
 */
package com.example.lycityservice.tool;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.lycityservice.common.HMMyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 单次定位工具：一次定位结果交给所有等待的调用方（主线程）
 */
public class LocationUtil implements AMapLocationListener {

    private static LocationUtil instance;
    private final List<OnLocation> waiting = new ArrayList<>();
    private AMapLocationClient client;

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    public void startLocation(OnLocation onLocation) {
        waiting.add(onLocation);
        // The client and its listener are set up once and reused; later requests only restart it.
        if (client == null) {
            client = new AMapLocationClient(HMMyApplication.context);
            client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
            client.setLocationListener(this);
        }
        // Started on every request, including while a fix is already pending.
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        client.stopLocation();
        // Copying and clearing before the loop means a callback that calls startLocation again is
        // queued for the next fix rather than altering the list being walked.
        List<OnLocation> list = new ArrayList<>(waiting);
        waiting.clear();
        for (OnLocation onLocation : list) {
            onLocation.back(location);
        }
    }

    public interface OnLocation {
        void back(AMapLocation location);
    }
}
