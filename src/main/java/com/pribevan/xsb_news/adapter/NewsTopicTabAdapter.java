/*
 * Gives a FragmentStatePagerAdapter one NewsTopicTabFragment per topic group, titled by the
 * group's group_name. getCount and getItem read the list passed to the constructor, so changing
 * that list changes the pages.
 */
package com.pribevan.xsb_news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.bean.NewsTopicGroup;
import com.pribevan.xsb_news.fragment.NewsTopicTabFragment;

import java.util.List;

public class NewsTopicTabAdapter extends FragmentStatePagerAdapter {
    List<NewsTopicGroup> groups;
    public static final String GROUP_KEY = "group";
    public static final String POSITION_KEY = "positionKey";

    public NewsTopicTabAdapter(FragmentManager fm, List<NewsTopicGroup> groups) {
        super(fm);
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return Utils.sizeOf(groups);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment whose arguments carry the group and its index under
        // GROUP_KEY and POSITION_KEY, so the fragment gets its data from arguments that the state
        // adapter can restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable(GROUP_KEY, groups.get(position));
        bundle.putInt(POSITION_KEY, position);
        Fragment fragment = new NewsTopicTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).group_name;

    }
}
