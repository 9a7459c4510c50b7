/*
 * Builds a fragment pager whose page n is the n-th fragment and title given to the Builder. Each
 * add call appends one title and one fragment to two parallel lists. build hands both lists
 * straight to the adapter, which serves getItem, getCount and getPageTitle by index.
 */
package com.example.lycityservice.business.tab.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments given with their titles; pages keep the order they were added in.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    /**
     * These are the builder's own lists, not copies, so an add after build changes the lists this
     * adapter reads.
     */
    private final List<String> titles;
    private final List<Fragment> fragments;

    private FragmentPagerItemAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments; titles has the same size because add always appends to
        // both lists together.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public static class Builder {
        private final FragmentManager fm;
        private final List<String> titles = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();

        /**
         * The context argument is accepted but not stored; only the FragmentManager reaches the
         * adapter.
         */
        public Builder(Context context, FragmentManager fm) {
            this.fm = fm;
        }

        public Builder add(String title, Fragment fragment) {
            titles.add(title);
            fragments.add(fragment);
            return this;
        }

        public FragmentPagerItemAdapter build() {
            return new FragmentPagerItemAdapter(fm, titles, fragments);
        }
    }
}
