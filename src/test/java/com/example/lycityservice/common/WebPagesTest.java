package com.example.lycityservice.common;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.lycityservice.Host;
import com.example.lycityservice.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private Activity home;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        home = Host.launch("liaoyuanexcellent");
    }

    private Activity open(String entry) throws Exception {
        Host.waitUntil(() -> Host.texts(home.getWindow().getDecorView()).contains(entry));
        Host.tap(home.getWindow().getDecorView(), entry);
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.titleTxt)).getText().toString();
    }

    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Web pages: ticket, bus and express entries of the service home load their sites under their titles; back closes. */
    @Test
    public void ticketBusAndExpressPagesLoadTheirUrls() throws Exception {
        String[][] pages = {
                {"飞机票", "https://m.ctrip.com/html5/flight/swift/index?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F"},
                {"火车票", "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=55488abe"},
                {"公交出行", "http://wap.buscity.cn/f;jsessionid=1CEFA2D2A15334509661C7C5C34337F0"},
                {"邮政快递", "https://m.kuaidi100.com/app/?coname=hao123"}};
        for (String[] entry : pages) {
            Activity page = open(entry[0]);
            assertEquals(entry[0], title(page));
            assertEquals(entry[1], loaded(page));
            assertTrue(((WebView) page.findViewById(R.id.webView)).getSettings().getJavaScriptEnabled());
            page.findViewById(R.id.left_lay).performClick();
            assertTrue(page.isFinishing());
        }
    }

    /** Weather page: 天气查询 opens the weather widget page. */
    @Test
    public void weatherPageLoadsItsUrl() throws Exception {
        Activity page = open("天气查询");
        assertEquals("天气查询", title(page));
        assertEquals("http://tianqi.2345.com/plugin/widget/index.htm?s=1&z=2&t=1&v=1&d=5&bd=0&k=&f=&ltf=009944&htf=cc0000&q=1&e=0&a=1&c=54511&w=140&h=428&align=center", loaded(page));
        page.findViewById(R.id.left_lay).performClick();
        assertTrue(page.isFinishing());
    }
}
