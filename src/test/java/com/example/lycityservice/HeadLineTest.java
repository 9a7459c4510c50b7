/*
 * Robolectric tests of the headline tab in both programs, run against the backend that Host
 * starts. Each test launches a program through Host.launch, sets the shadow network state where it
 * matters and taps the headline radio button. Results are read either from the list adapter, once
 * Host.waitUntil has pumped the main looper until the answer arrives, or from the latest toast.
 * Answers that Host.answer plants for a path are system properties, so tearDown must clear them or
 * they leak into later tests.
 */
package com.example.lycityservice;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lycityservice.common.substance.SubstanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HeadLineTest {

    /**
     * Request path of the column list. Host's front server matches planted answers on exactly this
     * URI path, so failuresToast can replace what the backend returns for it.
     */
    private static final String COLUMNS = "/FH_YDT/app/columnList";

    @Before
    public void setUp() throws Exception {
        // Host returns at once when backend.domain is already set, so the backend starts once per
        // JVM even though every test calls this.
        Host.startBackend();
    }

    @After
    public void tearDown() {
        // Removes every planted answer, so the next test sees the backend's own answers again.
        Host.clearAnswers();
    }

    /** Headline (LE and LC) on a Wi-Fi-only device: rows from the backend by image count; a tap opens the news page; the search bar opens search. */
    @Test
    public void rowsOpenNewsAndSearch() throws Exception {
        // Both programs share the same headline assertions; each pass launches its own main
        // screen.
        for (String program : new String[]{"liaoyuanexcellent", "lycityservice"}) {
            Activity main = Host.launch(program);
            ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE);
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            // A null mobile entry leaves Wi-Fi as the only network the shadow reports.
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            main.findViewById(R.id.headLineRadioBtn).performClick();
            ListView list = main.findViewById(R.id.listView);
            // The list fills from a backend answer on another thread. waitUntil keeps idling the
            // main looper until the adapter holds five rows, and fails after 15 s.
            Host.waitUntil(() -> list.getAdapter().getCount() == 5);
            ListAdapter adapter = list.getAdapter();
            // Expected number of ImageViews in each row, in adapter order. For example, row 3
            // should carry three images and row 4 one.
            int[] images = {0, 1, 2, 3, 1};
            for (int i = 0; i < images.length; i++) {
                // A null convertView makes the adapter inflate a fresh row, so no recycled view
                // skews the image count.
                assertEquals(images[i], images(adapter.getView(i, null, list)));
            }
            View first = adapter.getView(0, null, list);
            assertEquals("通知公告 | 辽源市召开2024年优化营商环境工作推进会", ((TextView) first.findViewById(R.id.newsTitle)).getText().toString());
            assertEquals("2024-05-20 09:30", ((TextView) first.findViewById(R.id.newsTime)).getText().toString());

            // Clicks position 3, the three-image row, with id 3. The next intent must open
            // SubstanceActivity on that news page.
            list.performItemClick(adapter.getView(3, null, list), 3, 3);
            Intent news = shadowOf(main).getNextStartedActivity();
            assertEquals(SubstanceActivity.class.getName(), news.getComponent().getClassName());
            String url = news.getStringExtra("url");
            // The URL carries the host of backend.domain on a random port, so only its start and
            // its page path are fixed. The URL itself is the failure message.
            assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/FH_YDT/page/h104.html"));
            assertTrue(news.hasExtra("titleName"));
            // Starts the page from the very same intent, so the WebView must load exactly the URL
            // the list passed on.
            WebView web = Robolectric.buildActivity(SubstanceActivity.class, news).setup().get().findViewById(R.id.webView);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());

            main.findViewById(R.id.searchLayout).performClick();
            // The expected class is built from the program name, because each program has a search
            // screen in its own package.
            assertEquals("com.example." + program + ".common.search.SearchActivity",
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Headline (LC): success:false toasts its message, a non-JSON answer 获取信息失败, no network the network message. */
    @Test
    public void failuresToast() throws Exception {
        Activity main = Host.launch("lycityservice");
        // A JSON answer with success false must toast its message field.
        Host.answer(COLUMNS, "{\"flag\":\"0\",\"success\":false,\"message\":\"栏目已停用\"}");
        assertEquals("栏目已停用", open(main));
        // After that failure the list stays empty.
        assertEquals(0, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
        // Setting the same key again replaces the earlier planted answer, so this request gets a
        // body that is not JSON.
        Host.answer(COLUMNS, "<html>busy</html>");
        assertEquals("获取信息失败", open(main));
        // With the planted answers gone, only the network state set below can cause the third
        // toast.
        Host.clearAnswers();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are marked disconnected, so no network type is reported as
        // connected.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertEquals("当前网络连接失败，请检查网络配置", open(main));
    }

    /** Leaves the headline tab, comes back to it and returns the toast it then shows. */
    private static String open(Activity main) throws InterruptedException {
        // Switches to the my tab and idles the looper so the switch completes before returning to
        // headline.
        main.findViewById(R.id.myRadioBtn).performClick();
        ShadowLooper.idleMainLooper();
        // Resetting first means only a toast raised by this return can end the wait, not one left
        // over from an earlier call.
        ShadowToast.reset();
        main.findViewById(R.id.headLineRadioBtn).performClick();
        Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static int images(View view) {
        // Counts the view itself when it is an ImageView, then recurses into its children. For
        // example, a layout holding two ImageViews gives 0 + 1 + 1 = 2.
        int count = view instanceof ImageView ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += images(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
