// Stand-in for AMap's bus route result (com.amap.api.services.route.BusRouteResult); never produced here.
package com.amap.api.services.route;

public class BusRouteResult {
}
