/*
 * Drives the route-plan screen against a backend started before each test. It checks that the
 * start is filled from a location given through system properties, that the end is chosen through
 * the address search screen, and which route line reaches the map. watchMap puts a proxy in front
 * of the map's delegate, so each addPolyline call is recorded in lines and each later call on that
 * line's layer takes it out again; lines therefore tracks what is drawn. pick drives the search
 * screen and hands its result back by hand. tearDown clears the location properties so that a test
 * setting none runs without a fix.
 */
package com.example.lycityservice.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.interfaces.IGlOverlayLayer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.example.lycityservice.Host;
import com.example.lycityservice.R;
import com.example.lycityservice.business.activity.RoutePlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

    /** The route lines on the map now; each line's overlay layer takes it off when it is removed. */
    private final List<PolylineOptions> lines = new ArrayList<>();
    /** Holds those layers, which a Polyline only references weakly. */
    private final List<IGlOverlayLayer> layers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The backend is started anew for each test, before any screen is opened.
        Host.startBackend();
    }

    @After
    public void tearDown() {
        // These are the four properties planFromServiceHome sets, so planWithoutFix sees no fix
        // whatever order the tests run in.
        for (String key : new String[]{"latitude", "longitude", "city", "address"}) {
            System.clearProperty("location." + key);
        }
    }

    /** Route plan from the service home (and LE's own route screen): the fix fills the start, the end comes from search, the route is drawn, swap re-plans in its place. */
    @Test
    public void planFromServiceHome() throws Exception {
        // The address set here is the text the start field must show once the screen has read the
        // fix.
        System.setProperty("location.latitude", "42.902167");
        System.setProperty("location.longitude", "125.143630");
        System.setProperty("location.city", "辽源市");
        System.setProperty("location.address", "人民大街3166号");
        Activity main = Host.launch("liaoyuanexcellent");
        View home = main.getWindow().getDecorView();
        // The grid is filled after launch, so the entry's text has to appear before it can be
        // tapped.
        Host.waitUntil(() -> Host.texts(home).contains("城市导航"));
        Host.tap(home, "城市导航");
        // The intent the home screen started is reused twice: first to build RoutePlanActivity
        // directly, then, with its class name changed, to open the liaoyuanexcellent package's
        // route screen with the same extras.
        Intent next = Host.next(main, RoutePlanActivity.class.getName());
        planAndSwap(Robolectric.buildActivity(RoutePlanActivity.class, next).setup().get());
        planAndSwap(Host.open(new Intent(next).setClassName(main, "com.example.liaoyuanexcellent.business.activity.RoutePlanActivity")));
    }

    /**
     * Runs one full pass on a route screen that already has a fix: start shown, swap refused, end
     * picked, one line drawn, then swap re-plans in reverse.
     */
    private void planAndSwap(Activity route) throws Exception {
        // lines is shared by both passes, so clearing it keeps the first screen's line out of the
        // second screen's counts.
        lines.clear();
        // The proxy has to be in place before the looper runs queued work, or a line drawn during
        // that work would not be recorded.
        watchMap(route);
        ShadowLooper.idleMainLooper();
        assertEquals("人民大街3166号", ((TextView) route.findViewById(R.id.startAddress)).getText().toString());
        // With only the start filled, the swap is refused and a toast asks for the arrival city.
        route.findViewById(R.id.rotateLayout).performClick();
        assertEquals("请选择到达城市", ShadowToast.getTextOfLatestToast());

        // Request code 1 marks the end field, and the fix's city travels to the search screen as
        // cityName; the first tip for 火车站 is 辽源火车站.
        assertEquals("辽源市", pick(route, R.id.endAddress, 1).getStringExtra("cityName"));
        assertEquals("辽源火车站", ((TextView) route.findViewById(R.id.endAddress)).getText().toString());
        assertEquals(1, lines.size());
        assertLine(lines.get(0), 42.902167, 125.143630, 42.910780, 125.133260);

        // The swap's re-plan is delayed: idling 400 ms lets it fire, and the second idle runs
        // whatever it posts. One line must remain, so the old line has been taken off through its
        // layer and the new one runs from the station back to the fix.
        route.findViewById(R.id.rotateLayout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowLooper.idleMainLooper();
        assertEquals(1, lines.size());
        assertLine(lines.get(0), 42.910780, 125.133260, 42.902167, 125.143630);
    }

    /** Route plan without a fix: toast, swap asks for the start, same start and end finds no route. */
    @Test
    public void planWithoutFix() throws Exception {
        // Built with no intent extras and with no location properties set, the screen gets no fix
        // and toasts 定位失败.
        RoutePlanActivity route = Robolectric.buildActivity(RoutePlanActivity.class).setup().get();
        watchMap(route);
        ShadowLooper.idleMainLooper();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // With neither field filled, the swap asks for the departure city first.
        route.findViewById(R.id.rotateLayout).performClick();
        assertEquals("请选择出发城市", ShadowToast.getTextOfLatestToast());

        // Request code 0 marks the start. Both picks take the first tip for 火车站, so start and end
        // are the same station, the planner returns nothing and no line is added.
        pick(route, R.id.startAddress, 0);
        assertEquals("辽源火车站", ((TextView) route.findViewById(R.id.startAddress)).getText().toString());
        pick(route, R.id.endAddress, 1);
        assertEquals("对不起，没有搜索到相关数据！", ShadowToast.getTextOfLatestToast());
        assertTrue(lines.isEmpty());
    }

    /**
     * Taps the field, checks the request code of the search it started, types 火车站, clicks the
     * first tip and delivers the search screen's result code and intent to route as the framework
     * would. It returns the starting intent so callers can read the extras passed to search.
     */
    private static Intent pick(Activity route, int id, int requestCode) throws Exception {
        route.findViewById(id).performClick();
        ShadowActivity.IntentForResult started = shadowOf(route).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        Activity search = Host.open(started.intent);
        ((EditText) search.findViewById(R.id.seachEditText)).setText("火车站");
        ListView list = search.findViewById(R.id.listView);
        // Tips arrive from the backend asynchronously, so the click waits for the first row.
        Host.waitUntil(() -> list.getCount() > 0);
        shadowOf(list).performItemClick(0);
        shadowOf(route).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        ShadowLooper.idleMainLooper();
        return started.intent;
    }

    /**
     * Reads AMap's private mapDelegate by reflection and replaces it with a proxy over IAMap.
     * Every call except addPolyline is passed on to the real delegate unchanged.
     */
    private void watchMap(Activity route) throws Exception {
        AMap map = ((MapView) route.findViewById(R.id.mMapView)).getMap();
        Field field = AMap.class.getDeclaredField("mapDelegate");
        field.setAccessible(true);
        Object real = field.get(map);
        field.set(map, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IAMap.class}, (proxy, method, args) -> {
            if (method.getName().equals("addPolyline")) {
                PolylineOptions options = (PolylineOptions) args[0];
                lines.add(options);
                // Whatever method is called on this layer, the handler removes these options from
                // lines, so a call from the Polyline on removal takes the line out.
                IGlOverlayLayer layer = (IGlOverlayLayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{IGlOverlayLayer.class}, (self, remove, name) -> lines.remove(options));
                layers.add(layer);
                return new Polyline(layer, options);
            }
            return method.invoke(real, args);
        }));
    }

    /**
     * Only the endpoints are checked, to within 1e-6 degrees, plus more than two points, so a bare
     * two-point segment between the ends fails.
     */
    private static void assertLine(PolylineOptions line, double fromLat, double fromLon, double toLat, double toLon) {
        List<LatLng> points = line.getPoints();
        assertTrue(points.size() > 2);
        assertEquals(fromLat, points.get(0).latitude, 1e-6);
        assertEquals(fromLon, points.get(0).longitude, 1e-6);
        assertEquals(toLat, points.get(points.size() - 1).latitude, 1e-6);
        assertEquals(toLon, points.get(points.size() - 1).longitude, 1e-6);
    }
}
