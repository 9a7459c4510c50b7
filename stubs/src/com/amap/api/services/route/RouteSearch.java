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
    private static final int PIECES = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    /**
     * The context is ignored: this stub makes no server request, whereas AMap's client sends the
     * query to its route service.
     */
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
                if (!same(from, to)) {
                    paths = new ArrayList<>();
                    paths.add(drive(from, to));
                }
                listener.onDriveRouteSearched(new DriveRouteResult(from, to, paths), 1000);
            }
        });
    }

    /**
     * This stub builds no road route. It draws two straight legs through a corner at the start's
     * latitude and the target's longitude, each cut into 10 equal pieces (11 points). For example,
     * (30,120) to (31,121) turns at (30,121), and a leg of zero length is skipped.
     */
    private static DrivePath drive(LatLonPoint from, LatLonPoint to) {
        LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
        List<DriveStep> steps = new ArrayList<>();
        for (LatLonPoint[] leg : new LatLonPoint[][]{{from, corner}, {corner, to}}) {
            if (same(leg[0], leg[1])) {
                continue;
            }
            List<LatLonPoint> line = new ArrayList<>();
            for (int i = 0; i <= PIECES; i++) {
                double f = (double) i / PIECES;
                line.add(new LatLonPoint(leg[0].getLatitude() + (leg[1].getLatitude() - leg[0].getLatitude()) * f,
                        leg[0].getLongitude() + (leg[1].getLongitude() - leg[0].getLongitude()) * f));
            }
            steps.add(new DriveStep(line));
        }
        return new DrivePath(steps);
    }

    private static boolean same(LatLonPoint a, LatLonPoint b) {
        return a.getLatitude() == b.getLatitude() && a.getLongitude() == b.getLongitude();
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

        /**
         * Only the endpoints are kept. Mode, waypoints, avoid polygons and the avoid road are
         * ignored, unlike AMap, which plans the route with them.
         */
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
