/*
 * Feeds a ViewPager from a fragment list supplied by the caller, returning each page straight from
 * that list and an empty title for every page. getItemPosition returns POSITION_NONE for all
 * fragments, so each notifyDataSetChanged, including the one in setData, makes the pager drop its
 * current pages and rebuild them from the list.
 */
package com.melnefen.torvitix.newsdetail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class NewsFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    /**
     * This constructor leaves fragments null, so setData has to run before the pager calls
     * getCount.
     */
    public NewsFragmentStatePagerAdapter(@NonNull final FragmentManager fm) {
        super(fm);
    }

    public NewsFragmentStatePagerAdapter(@NonNull final FragmentManager fm, final ArrayList<Fragment> fragmentArrayList) {
        super(fm);
        fragments = fragmentArrayList;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        return super.instantiateItem(container,position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        return "";
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        return POSITION_NONE;
    }


    public void setData(ArrayList<Fragment> fragmentArrayList) {
        fragments = fragmentArrayList;
        notifyDataSetChanged();
    }

}
