/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel list of tab titles, matched by
 * index.
 */
package com.ixretro.zswl.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the live tab (直播, 电视, 广播, ...): one fragment per title.
 */
public class LiveViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public LiveViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone; the title list does not limit it.
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title list may be shorter than the fragment list. With three fragments and two
        // titles, page 2 gets an empty title instead of an IndexOutOfBoundsException.
        return position < titles.size() ? titles.get(position) : "";
    }
}
