// Stand-in for AMap's ride route result (com.amap.api.services.route.RideRouteResult); never produced here.
package com.amap.api.services.route;

public class RideRouteResult {
}
