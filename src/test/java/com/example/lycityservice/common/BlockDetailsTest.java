/*
 * Launches the host screen, waits until 惠民一卡通 is shown, then opens block-details screens by
 * tapping entries by their text. It checks the 政务大厅 screen's banner and backend sections with
 * their links, the empty state for a column with no data or for a failed answer put in place
 * through Host.answer, and the guide screen's five tabs of CustomConstant labels. tearDown clears
 * any replaced answer so the next test gets the backend's own replies.
 */
package com.example.lycityservice.common;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lycityservice.Host;
import com.example.lycityservice.R;
import com.example.lycityservice.business.activity.GuideAffairsActivity;
import com.example.lycityservice.business.tab.adapter.FragmentPagerItemAdapter;
import com.example.lycityservice.common.more.activity.NewsMoreActivity;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.data.CustomConstant;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockDetailsTest {

    private Activity home;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        home = Host.launch("liaoyuanexcellent");
        Host.waitUntil(() -> Host.texts(home.getWindow().getDecorView()).contains("惠民一卡通"));
    }

    @After
    public void tearDown() {
        Host.clearAnswers();
    }

    /**
     * Takes the next started intent off home's shadow and opens it, so each call opens what its
     * own tap started.
     */
    private Activity open(String entry) throws Exception {
        Host.tap(home.getWindow().getDecorView(), entry);
        return Host.open(shadowOf(home).getNextStartedActivity());
    }

    /** Block details: banner and sections of 政务大厅 from the backend; a notice opens its page, 更多 the section's news list, the guide button the guide. */
    @Test
    public void showsBannerAndSectionsFromBackend() throws Exception {
        Activity hall = open("政务大厅");
        ListView sections = hall.findViewById(R.id.listView);
        // Sections load after the screen opens, so reading waits until the adapter has at least
        // one.
        Host.waitUntil(() -> sections.getAdapter().getCount() > 0);
        assertEquals("政务大厅", ((TextView) hall.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals(2, ((Banner) hall.findViewById(R.id.banner)).getChildCount());
        String shown = Host.texts(sections);
        // The first section is its title, 更多, a tag and then its news; 第4期 present and 第5期 absent
        // means this section stops at the fourth issue.
        assertTrue(shown, shown.startsWith("政务要闻\n更多\n要闻\n政务要闻（第1期）\n"));
        assertTrue(shown.contains("政务要闻（第4期）\n") && !shown.contains("第5期"));
        assertTrue(shown.contains("办事公告\n更多\n公告\n不动产登记窗口延时服务公告\n"));
        ListView notices = sections.getChildAt(0).findViewById(R.id.listView);
        // Clicking position 1, the second notice of the first section, must open the page
        // g102.html.
        notices.performItemClick(notices.getChildAt(1), 1, 1);
        Intent page = Host.next(hall, SubstanceActivity.class.getName());
        assertTrue(page.getStringExtra("url").endsWith("/FH_YDT/page/g102.html"));
        Host.tap(sections.getChildAt(1), "更多");
        // The second section's 更多 passes its column id g02 to the news list.
        assertEquals("g02", Host.next(hall, NewsMoreActivity.class.getName()).getStringExtra("titleId"));
        hall.findViewById(R.id.guideBtn).performClick();
        Host.next(hall, GuideAffairsActivity.class.getName());
    }

    /** Block details: a column without data, or a failed answer, shows the empty state. */
    @Test
    public void emptyOrFailedAnswerShowsEmptyState() throws Exception {
        Activity card = open("惠民一卡通");
        // The empty state is the background layout being shown while the content layout is gone.
        Host.waitUntil(() -> card.findViewById(R.id.backgroundLayout).isShown());
        assertEquals(View.GONE, card.findViewById(R.id.contentLayout).getVisibility());
        assertTrue(Host.texts(card.getWindow().getDecorView()).contains("暂无数据"));
        // A failure answer for columnList makes the next block screen, 城市信用, show the same empty
        // state as a column without data.
        Host.answer("/FH_YDT/app/columnList", "{\"flag\":\"0\",\"success\":false,\"message\":\"系统繁忙\"}");
        Activity hall = open("城市信用");
        Host.waitUntil(() -> hall.findViewById(R.id.backgroundLayout).isShown());
        assertFalse(hall.findViewById(R.id.contentLayout).isShown());
    }

    /** Guide affairs: the guide button opens five tabs, each page showing its labels. */
    @Test
    public void guideAffairsShowsFiveTabsOfLabels() throws Exception {
        Activity hall = open("政务大厅");
        hall.findViewById(R.id.guideBtn).performClick();
        Activity guide = Host.open(shadowOf(hall).getNextStartedActivity());
        TabLayout tabs = guide.findViewById(R.id.tabLayout);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        String[] titles = {"主题", "对象", "周期", "部门", "类型"};
        String[][] labels = {CustomConstant.ThemeData, CustomConstant.ObjectData, CustomConstant.CycleData,
                CustomConstant.DepartData, CustomConstant.TypeData};
        assertEquals(5, tabs.getTabCount());
        // Each tab is selected and the looper idled so the pager follows. The page fragment's view
        // must be a RecyclerView holding one item per label, and the first three labels are
        // checked in order.
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            RecyclerView page = (RecyclerView) ((FragmentPagerItemAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals(labels[i].length, page.getAdapter().getItemCount());
            assertTrue(Host.texts(page).startsWith(labels[i][0] + "\n" + labels[i][1] + "\n" + labels[i][2] + "\n"));
        }
    }
}
