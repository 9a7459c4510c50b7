/*
 * Launches the liaoyuanexcellent host screen, finds the ServiceFragment among its support
 * fragments and waits for the banner to fill before each test. The tests read the banner, the
 * notice flipper and the module grid, tap entries by their visible text and check the activity
 * started next or the latest toast. They also scroll the fragment to check how the search bar's
 * background changes.
 */
package com.example.lycityservice.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.lycityservice.Host;
import com.example.lycityservice.R;
import com.example.lycityservice.business.activity.RoutePlanActivity;
import com.example.lycityservice.business.fragment.ServiceFragment;
import com.example.lycityservice.common.details.activity.BlockDetailsActivity;
import com.example.lycityservice.common.functions.activity.FunctionsActivity;
import com.example.lycityservice.common.search.SearchActivity;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.data.CustomConstant;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceHomeTest {

    /**
     * The launched host screen, which Host.next inspects for started intents.
     */
    private Activity home;
    /**
     * The whole window's decor view, so text search and taps cover every fragment shown.
     */
    private View screen;
    /**
     * The service fragment's root view, used for id lookups that must not hit another fragment.
     */
    private View service;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        home = Host.launch("liaoyuanexcellent");
        screen = home.getWindow().getDecorView();
        // get() throws when no ServiceFragment is attached, so setUp fails at once rather than
        // leaving service null.
        service = ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceFragment).findFirst().get().getView();
        Banner banner = service.findViewById(R.id.banner);
        // Banner children appear only after the backend answers, so every test starts with the
        // data shown.
        Host.waitUntil(() -> banner.getChildCount() > 0);
    }

    /** Service home: banner images and notices from the backend, module grid from CustomConstant, a notice tap opens its page. */
    @Test
    public void showsBannerNoticesAndModuleGrid() {
        Banner banner = service.findViewById(R.id.banner);
        assertEquals(3, banner.getChildCount());
        assertTrue(banner.getChildAt(2) instanceof ImageView);
        ViewFlipper flipper = service.findViewById(R.id.viewFlipper);
        StringBuilder notices = new StringBuilder();
        // Each flipper page holds two notices, so the four expected titles come from two pages
        // read in order.
        for (int page = 0; page < flipper.getChildCount(); page++) {
            notices.append(((TextView) flipper.getChildAt(page).findViewById(R.id.firstNewsFont)).getText()).append('|')
                    .append(((TextView) flipper.getChildAt(page).findViewById(R.id.secondNewsFont)).getText()).append('|');
        }
        assertEquals("政务服务大厅端午节期间办公时间调整公告|2024年度城乡居民医保缴费开始|户籍业务网上办理指南|春季招聘会提供就业岗位三千余个|", notices.toString());
        String shown = Host.texts(screen);
        // items lines up with CustomConstant.titleMain by index; the null at index 1 skips that
        // title, which has no fixed item list checked here.
        String[][] items = {CustomConstant.titleMainItem1, null, CustomConstant.titleMainItem2, CustomConstant.titleMainItem3,
                CustomConstant.titleMainItem4, CustomConstant.titleMainItem5, CustomConstant.titleMainItem6};
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                // The expected block is the section title, 更多, then each item on its own line,
                // matching the newline-joined texts Host.texts returns; the title serves as the
                // failure message.
                assertTrue(CustomConstant.titleMain[i], shown.contains(CustomConstant.titleMain[i] + "\n更多\n" + String.join("\n", items[i]) + "\n"));
            }
        }
        // The second notice on the second page, the fourth notice overall, must open a page whose
        // url ends in s204.html.
        flipper.getChildAt(1).findViewById(R.id.secondLayout).performClick();
        Intent page = Host.next(home, SubstanceActivity.class.getName());
        assertTrue(page.getStringExtra("url").endsWith("/FH_YDT/page/s204.html"));
    }

    /** Service home: each kind of grid entry reaches its destination (web pages: see WebPagesTest). */
    @Test
    public void gridEntriesReachTheirDestinations() {
        Host.tap(screen, "城市信用");
        assertEquals("城市信用", Host.next(home, BlockDetailsActivity.class.getName()).getStringExtra("titleName"));
        Host.tap(screen, "全部");
        Host.next(home, FunctionsActivity.class.getName());
        Host.tap(screen, "更多");
        Host.next(home, FunctionsActivity.class.getName());
        Host.tap(screen, "城市导航");
        Host.next(home, RoutePlanActivity.class.getName());
        // 家政服务 opens no screen; its tap only toasts its own title.
        Host.tap(screen, "家政服务");
        assertEquals("家政服务", ShadowToast.getTextOfLatestToast());
    }

    /** Service home: the eight quick entries and the search box. */
    @Test
    public void quickEntriesAndSearchBox() {
        // Six of the eight quick entries only toast their own name; the remaining two, 政务大厅 and
        // 全部功能, open screens.
        for (String entry : new String[]{"12345", "生活缴费", "医保查询", "公积金", "社保查询", "预约挂号"}) {
            Host.tap(screen, entry);
            assertEquals(entry, ShadowToast.getTextOfLatestToast());
        }
        Host.tap(screen, "政务大厅");
        assertEquals("政务大厅", Host.next(home, BlockDetailsActivity.class.getName()).getStringExtra("titleName"));
        Host.tap(screen, "全部功能");
        Host.next(home, FunctionsActivity.class.getName());
        Host.tap(screen, "搜索");
        Host.next(home, SearchActivity.class.getName());
    }

    /** Service home: scrolling fades the search bar in over the first 120 px. */
    @Test
    public void scrollFadesSearchBar() {
        View scroll = service.findViewById(R.id.scrollView);
        View bar = service.findViewById(R.id.searchLayout);
        View box = service.findViewById(R.id.whiteLayout);
        // The alpha is consistent with a linear fade over 120 px: at 60 px, 255 × 60 / 120 = 127.5
        // gives 127. Past 120 it stays at 255 and the search box turns opaque light grey; back at
        // 0 the alpha is 0 and the box returns to translucent white.
        scroll.scrollTo(0, 60);
        assertEquals(127, Color.alpha(((ColorDrawable) bar.getBackground()).getColor()));
        scroll.scrollTo(0, 200);
        assertEquals(255, Color.alpha(((ColorDrawable) bar.getBackground()).getColor()));
        assertEquals(0xFFEEEEEE, ((GradientDrawable) box.getBackground()).getColor().getDefaultColor());
        scroll.scrollTo(0, 0);
        assertEquals(0, Color.alpha(((ColorDrawable) bar.getBackground()).getColor()));
        assertEquals(0x66FFFFFF, ((GradientDrawable) box.getBackground()).getColor().getDefaultColor());
    }
}
