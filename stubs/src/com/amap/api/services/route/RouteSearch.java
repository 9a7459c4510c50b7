// Stand-in for AMap's route server client (com.amap.api.services.route.RouteSearch): drive routes computed locally as an L-shaped path.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;
    private static final double SPEED = 40 / 3.6;//米每秒
    private static final int PIECES = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread: 1000 with one path; 1000 with no path list when start equals
     * target; 1901 (invalid parameter) when a point is missing. The listener is read at answer time.
     */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                LatLonPoint from = query.fromAndTo.from;
                LatLonPoint to = query.fromAndTo.to;
                if (from == null || to == null) {
                    listener.onDriveRouteSearched(null, 1901);
                    return;
                }
                List<DrivePath> paths = null;
                if (from.getLatitude() != to.getLatitude() || from.getLongitude() != to.getLongitude()) {
                    paths = new ArrayList<>();
                    paths.add(drive(from, to));
                }
                listener.onDriveRouteSearched(new DriveRouteResult(from, to, paths), 1000);
            }
        });
    }

    private static DrivePath drive(LatLonPoint from, LatLonPoint to) {
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (LatLonPoint[] leg : new LatLonPoint[][]{{from, corner}, {corner, to}}) {
            float d = distance(leg[0], leg[1]);
            if (d == 0) {
                continue;
            }
            List<LatLonPoint> line = new ArrayList<>();
            for (int i = 0; i <= PIECES; i++) {
                double f = (double) i / PIECES;
                line.add(new LatLonPoint(leg[0].getLatitude() + (leg[1].getLatitude() - leg[0].getLatitude()) * f,
                        leg[0].getLongitude() + (leg[1].getLongitude() - leg[0].getLongitude()) * f));
            }
            steps.add(new DriveStep(line));
            distance += d;
        }
        return new DrivePath(distance, Math.round(distance / SPEED), steps);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
