/*
 * Opens the all-functions screen from the host's 全部功能 entry and drives its two lists: a left list
 * of section names and a right grid of items split by header rows. It checks that a left tap
 * scrolls the grid to its section and updates the pinned title, that on a short screen only the
 * tapped left row stays highlighted after scrolling, and that item taps toast or start the
 * expected screens with their extras.
 */
package com.example.lycityservice.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.lycityservice.Host;
import com.example.lycityservice.R;
import com.example.lycityservice.business.activity.RoutePlanActivity;
import com.example.lycityservice.business.activity.WeatherActivity;
import com.example.lycityservice.common.details.activity.BlockDetailsActivity;
import com.example.lycityservice.common.functions.adapter.RightRecyclerAdapter;
import com.example.lycityservice.common.substance.SubstanceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {

    private Activity functions;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        Activity home = Host.launch("liaoyuanexcellent");
        Host.tap(home.getWindow().getDecorView(), "全部功能");
        functions = Host.open(shadowOf(home).getNextStartedActivity());
        grid = functions.findViewById(R.id.rightRecyclerView);
    }

    /**
     * The grid lays out only rows near the screen, so tapItem scrolls to a non-header item with
     * this name (the last one if it occurs more than once) and idles before tapping by text.
     */
    private void tapItem(String name) {
        RightRecyclerAdapter adapter = (RightRecyclerAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!adapter.getData().get(i).isHeader && adapter.getData().get(i).t.getTitleName().equals(name)) {
                grid.scrollToPosition(i);
            }
        }
        ShadowLooper.idleMainLooper();
        Host.tap(grid, name);
    }

    /** All functions: a left entry scrolls the right grid to its section and names it in the pinned title. */
    @Test
    public void leftEntryScrollsGridToSection() {
        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        assertEquals("政务服务", ((TextView) functions.findViewById(R.id.right_title)).getText().toString());
        Host.tap(functions.findViewById(R.id.leftRecyclerView), "生育服务");
        ShadowLooper.idleMainLooper();
        // Positions count header rows too: 生育服务 begins at adapter position 27 and 便民服务 at 13, and
        // the pinned title names the section at the top.
        assertEquals(27, manager.findFirstVisibleItemPosition());
        assertEquals("生育服务", ((TextView) functions.findViewById(R.id.right_title)).getText().toString());
        Host.tap(functions.findViewById(R.id.leftRecyclerView), "便民服务");
        ShadowLooper.idleMainLooper();
        assertEquals(13, manager.findFirstVisibleItemPosition());
        assertEquals("便民服务", ((TextView) functions.findViewById(R.id.right_title)).getText().toString());
    }

    /** All functions (LC and LE) on a short screen, as in split-screen: after the left list scrolls away and back, the tapped entry alone is white. */
    @Test
    @Config(qualifiers = "h240dp")
    public void leftHighlightFollowsRowsOnShortScreen() throws Exception {
        // The same intent pointed at the liaoyuanexcellent package's class, so both screens get
        // the same extras.
        Intent le = new Intent(functions.getIntent()).setClassName(functions, "com.example.liaoyuanexcellent.common.functions.activity.FunctionsActivity");
        for (Activity screen : new Activity[]{functions, Host.open(le)}) {
            RecyclerView left = screen.findViewById(R.id.leftRecyclerView);
            // At 240 dp the left list is taller than the screen; scrolling away and back makes
            // rows leave the screen and be rebound from recycled views before the tap.
            left.scrollToPosition(5);
            ShadowLooper.idleMainLooper();
            left.scrollToPosition(0);
            ShadowLooper.idleMainLooper();
            Host.tap(left, "便民服务");
            for (int i = 0; i < left.getChildCount(); i++) {
                TextView row = (TextView) left.getChildAt(i);
                // Among the visible rows only 便民服务 may be white; every other row must be
                // transparent.
                int colour = "便民服务".contentEquals(row.getText()) ? R.color.white : R.color.transparent;
                assertEquals(row.getText().toString(), ContextCompat.getColor(screen, colour), ((ColorDrawable) row.getBackground()).getColor());
            }
        }
    }

    /** All functions: item taps toast, open the route plan, weather, web and block details screens. */
    @Test
    public void itemTapsReachTheirDestinations() {
        tapItem("法律援助");
        assertEquals("法律援助", ShadowToast.getTextOfLatestToast());
        tapItem("城市导航");
        Host.next(functions, RoutePlanActivity.class.getName());
        tapItem("天气查询");
        Host.next(functions, WeatherActivity.class.getName());
        tapItem("邮政快递");
        Intent web = Host.next(functions, SubstanceActivity.class.getName());
        // 邮政快递 opens the web screen with a fixed url and its own title.
        assertEquals("https://m.kuaidi100.com/app/?coname=hao123", web.getStringExtra("url"));
        assertEquals("邮政快递", web.getStringExtra("titleName"));
        tapItem("开药店");
        assertEquals("开药店", Host.next(functions, BlockDetailsActivity.class.getName()).getStringExtra("titleName"));
    }
}
