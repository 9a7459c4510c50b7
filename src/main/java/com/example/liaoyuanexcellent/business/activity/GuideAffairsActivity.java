/*
 * Builds a tabbed guide screen. Five fragments, each with a label, go into a pager adapter. The
 * ViewPager shows the adapter's pages, and the TabLayout builds its tabs from that pager. The left
 * title action closes the screen.
 */
package com.example.liaoyuanexcellent.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.lycityservice.business.tab.adapter.FragmentPagerItemAdapter;
import com.example.liaoyuanexcellent.business.tab.fragment.CycleFragment;
import com.example.liaoyuanexcellent.business.tab.fragment.DepartFragment;
import com.example.liaoyuanexcellent.business.tab.fragment.ObjectFragment;
import com.example.liaoyuanexcellent.business.tab.fragment.ThemeFragment;
import com.example.liaoyuanexcellent.business.tab.fragment.TypeFragment;

public class GuideAffairsActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The fragments are created once with the activity and handed to the adapter in initData.
     */
    private ThemeFragment themeFragment = new ThemeFragment();
    private ObjectFragment objectFragment = new ObjectFragment();
    private CycleFragment cycleFragment = new CycleFragment();
    private DepartFragment departFragment = new DepartFragment();
    private TypeFragment typeFragment = new TypeFragment();

    @Override
    protected int getLayout() {
        return R.layout.activity_guide_affairs;
    }

    @Override
    protected void initView() {
        tabLayout = $(R.id.tabLayout);
        viewPager = $(R.id.viewPager);
    }

    @Override
    protected void initData() {
        titleView.addTitle1("办事指南");

        // Pages follow the order of the add() calls, and each is paired with its label.
        FragmentPagerItemAdapter mPagerAdapter = new FragmentPagerItemAdapter.Builder(this, getSupportFragmentManager())
                .add("主题", themeFragment)
                .add("对象", objectFragment)
                .add("周期", cycleFragment)
                .add("部门", departFragment)
                .add("类型", typeFragment)
                .build();

        viewPager.setAdapter(mPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter, so the tabs are built from the adapter's pages right away.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onLeft() {
        // Calls the base handler, which does nothing, and then closes the screen.
        super.onLeft();
        finish();
    }
}
