/*
 * Draws a driving route on an AMap. The constructor flattens the start point, every step's
 * polyline points and the end point into one list. addToMap draws that list as one polyline plus
 * markers, removeFromMap takes back every marker and polyline it added, and zoomToSpan fits the
 * camera to the same points. The two setters affect drawing only when called before addToMap.
 */
package com.example.lycityservice.business.tool;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点标记和路线
 */
public class DrivingRouteOverlay {

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    /**
     * 路线上的所有点：起点、各段路线的点、终点
     */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Handles returned by the map are kept so removeFromMap can remove exactly what this overlay
     * added.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;

    /**
     * context and throughPointList are accepted but not used. Points are ordered start, each
     * step's points in step order, then end; for example two steps with 3 and 2 points give 7
     * points.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint target, List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(target);
        points.add(startPoint);
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(AMapUtil.convertToLatLng(point));
            }
        }
        points.add(endPoint);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    //没有路况数据，彩色线按畅通显示
    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    /**
     * Calling this twice adds a second set of markers and a second polyline; both sets are
     * tracked, so one removeFromMap removes them all.
     */
    public void addToMap() {
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> line = step.getPolyline();
            // Each step with a non-empty polyline gets an untitled marker at its first point; the
            // emptiness check keeps get(0) from running on an empty list.
            if (nodeIconVisible && !line.isEmpty()) {
                addMarker(AMapUtil.convertToLatLng(line.get(0)), null, BitmapDescriptorFactory.HUE_AZURE);
            }
        }
        // One polyline of width 18 covers the whole route; isColorfulline, true by default, picks
        // one of the two colors.
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(18)
                .color(isColorfulline ? Color.parseColor("#00B050") : Color.parseColor("#537EDC"))));
        // Start and end get titled markers in green and red hues, unlike the untitled azure step
        // markers.
        addMarker(startPoint, "起点", BitmapDescriptorFactory.HUE_GREEN);
        addMarker(endPoint, "终点", BitmapDescriptorFactory.HUE_RED);
    }

    private void addMarker(LatLng position, String title, float hue) {
        markers.add(aMap.addMarker(new MarkerOptions().position(position).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Clearing after removal means a second removeFromMap touches nothing already removed, and
        // addToMap can draw again from a clean state.
        markers.clear();
        polylines.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The bounds include every route point with 100 pixels of padding; points always holds at
        // least start and end, so the builder never builds from nothing.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
