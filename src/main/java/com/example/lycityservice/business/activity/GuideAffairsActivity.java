/*
 * Shows the service guide as five tabbed fragment pages under a title bar. BaseActivity calls
 * initView to find the tab layout and pager, then initData sets the title, builds the pager
 * adapter with the five fragments in tab order, attaches it to the pager and links the tabs to it.
 * The title bar's left action closes the page.
 */
package com.example.lycityservice.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.business.tab.adapter.FragmentPagerItemAdapter;
import com.example.lycityservice.business.tab.fragment.CycleFragment;
import com.example.lycityservice.business.tab.fragment.DepartFragment;
import com.example.lycityservice.business.tab.fragment.ObjectFragment;
import com.example.lycityservice.business.tab.fragment.ThemeFragment;
import com.example.lycityservice.business.tab.fragment.TypeFragment;

/**
 * 办事指南主页面
 */
public class GuideAffairsActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Each fragment is created once with the activity and handed to the adapter; tabs appear in
     * the order they are added.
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
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initView() {
        tabLayout = $(R.id.tabLayout);
        viewPager = $(R.id.viewPager);
    }

    @Override
    protected void initData() {
        titleView.addTitle1("办事指南");

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter.Builder(GuideAffairsActivity.this, getSupportFragmentManager())
                .add("主题", themeFragment)
                .add("对象", objectFragment)
                .add("周期", cycleFragment)
                .add("部门", departFragment)
                .add("类型", typeFragment)
                .build();
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side alive; with five pages, viewing the middle one (index 2)
        // keeps pages 0 to 4 all in memory.
        viewPager.setOffscreenPageLimit(2);//缓存页面数量

        // Tabs are created from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);//设置ViewPager
    }

    @Override
    public void onLeft() {
        // Runs the empty base handler, then closes the page.
        super.onLeft();
        finish();
    }

}
