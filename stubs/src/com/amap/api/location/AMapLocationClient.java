// Stand-in for AMap's positioning client (com.amap.api.location.AMapLocationClient): the fix comes from system properties location.latitude, location.longitude, location.city, location.address.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reports one fix on the main thread; without location.latitude/location.longitude it reports
     * error 12.
     */
    public void startLocation() {
        started = true;
        // Each start posts just one fix, unlike the real client, which keeps reporting at an
        // interval until stopped unless once-location is set; here that option only clears
        // started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                if (option.onceLocation) {
                    started = false;
                }
                String lat = System.getProperty("location.latitude");
                String lon = System.getProperty("location.longitude");
                AMapLocation location;
                if (lat == null || lon == null) {
                    location = new AMapLocation(12, 0, 0, null, null);
                } else {
                    location = new AMapLocation(0, Double.parseDouble(lat), Double.parseDouble(lon),
                            System.getProperty("location.city", ""), System.getProperty("location.address", ""));
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
