// Stand-in for AMap's location result (com.amap.api.location.AMapLocation): a fix or an error.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String city;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String city, String address) {
        super("lbs");
        this.errorCode = errorCode;
        this.city = city;
        this.address = address;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
