/*
 * Reaches the news list from the government hall's 更多 and checks it in both SCREENS classes,
 * reusing the same intent with its class name changed. pages drives the first load, pull-up paging
 * with one failed pull, a row tap and pull-down refresh through synthetic drags. The dialog test
 * holds backend answers with Host.hold to show that a loading dialog belongs to the screen that
 * opened it. tearDown releases any hold and clears replaced answers so later tests are not
 * blocked.
 */
package com.example.lycityservice.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lycityservice.Host;
import com.example.lycityservice.R;
import com.example.lycityservice.common.substance.SubstanceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsMoreTest {

    /**
     * A single gesture at x 100: down at fromY, a move to the midpoint, a move to toY and up at
     * toY, 50 ms apart. fromY 400 to toY 100 pulls up; 100 to 400 pulls down.
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Builds the row from the adapter without a recycled view, so positions off screen can be read
     * too.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.newsFont)).getText().toString();
    }

    /**
     * Index 0 is the class the hall actually starts, which more() waits for; index 1 is opened
     * with the same intent.
     */
    private static final String[] SCREENS = {"com.example.lycityservice.common.more.activity.NewsMoreActivity",
            "com.example.liaoyuanexcellent.common.more.activity.NewsMoreActivity"};

    @After
    public void tearDown() {
        Host.hold(false);
        Host.clearAnswers();
    }

    /** The intent of the news list that the government hall's 更多 opens. */
    private static Intent more() throws Exception {
        // There is no @Before here, so more() starts the backend and builds the path to the list
        // itself.
        Host.startBackend();
        Activity home = Host.launch("liaoyuanexcellent");
        Host.tap(home.getWindow().getDecorView(), "政务大厅");
        Activity hall = Host.open(shadowOf(home).getNextStartedActivity());
        Host.waitUntil(() -> Host.texts(hall.findViewById(R.id.listView)).contains("更多"));
        Host.tap(hall.findViewById(R.id.listView), "更多");
        return Host.next(hall, SCREENS[0]);
    }

    /** News list (LC, and LE's own): opening loads page 1, pulling up at the end appends page 2 (asked again after a failed pull), a row opens its page, pulling down reloads page 1 alone. */
    @Test
    public void pagesRefreshesAndOpensRows() throws Exception {
        Intent more = more();
        for (String screen : SCREENS) {
            pages(Host.open(new Intent(more).setClassName(more.getComponent().getPackageName(), screen)));
        }
    }

    /** News list (LC and LE): a screen closed while loading leaves the next one a loading dialog of its own, which a failed first load takes away. */
    @Test
    public void loadingDialogBelongsToItsScreen() throws Exception {
        Intent more = more();
        // A non-JSON answer makes every first load fail, so each dialog must be taken away on
        // failure.
        Host.answer("/FH_YDT/app/newsList.do", "<html>busy</html>");
        for (String screen : SCREENS) {
            Intent intent = new Intent(more).setClassName(more.getComponent().getPackageName(), screen);
            // Holding answers keeps the first screen's load pending while it is destroyed, and the
            // next screen opens while still held. The latest dialog must be showing and belong to
            // that next screen, checked through its base context.
            Host.hold(true);
            Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().pause().stop().destroy();
            Activity next = Host.open(intent);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertSame(next, ((ContextWrapper) dialog.getContext()).getBaseContext());
            // Releasing the hold lets the failing answer through, after which the dialog must be
            // hidden.
            Host.hold(false);
            Host.waitUntil(() -> !dialog.isShowing());
        }
    }

    private static void pages(Activity news) throws Exception {
        ListView list = news.findViewById(R.id.listView);
        View refresh = news.findViewById(R.id.refreshLayout);
        Host.waitUntil(() -> list.getAdapter().getCount() > 0);
        // Page 1 holds 10 rows, the first being issue 1.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("更多消息", ((TextView) news.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals("政务要闻（第1期）", row(list, 0));

        // Selecting the last row puts the list at its end, so the upward drag counts as a pull to
        // load more.
        list.setSelection(9);
        ShadowLooper.idleMainLooper();
        // The first pull gets the failure answer; the footer, the refresh layout's third child,
        // must hide again. With the answers cleared, a second pull asks again and appends page 2:
        // 10 + 3 = 13 rows, the 11th being issue 11.
        Host.answer("/FH_YDT/app/newsList.do", "<html>busy</html>");
        drag(refresh, 400, 100);
        View footer = ((ViewGroup) refresh).getChildAt(2);
        Host.waitUntil(() -> footer.getVisibility() == View.GONE);
        Host.clearAnswers();
        drag(refresh, 400, 100);
        Host.waitUntil(() -> list.getAdapter().getCount() > 10);
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("政务要闻（第11期）", row(list, 10));

        list.setSelection(12);
        ShadowLooper.idleMainLooper();
        // Clicking the last row, position 12, must open page g113.html.
        list.performItemClick(list.getChildAt(list.getChildCount() - 1), 12, 12);
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(SubstanceActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/FH_YDT/page/g113.html"));

        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        // Pulling down at the top empties the list at once, then reloads page 1 alone: 10 rows
        // again, issue 10 last.
        drag(refresh, 100, 400);
        assertEquals(0, list.getAdapter().getCount());
        Host.waitUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("政务要闻（第10期）", row(list, 9));
    }
}
