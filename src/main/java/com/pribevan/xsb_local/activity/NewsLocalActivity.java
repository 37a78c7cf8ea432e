package com.pribevan.xsb_local.activity;

import com.pribevan.subordinate.activity.NewsSubordinateActivity;
import com.pribevan.subordinate.fragment.SubordinateFragment;
import com.pribevan.xsb_local.fragment.LocalFragment;
import com.pribevan.xsb_news.R;

/**
 * 本地 (route NewsLocalActivity): the local tab (LocalFragment) on a page of its own. The city is
 * the reader's pick or location, so nothing is saved before the tab shows.
 */
public class NewsLocalActivity extends NewsSubordinateActivity {

    @Override
    public SubordinateFragment<?> getFragment(String id) {
        LocalFragment localFragment = new LocalFragment();
        localFragment.setParam(id);
        return localFragment;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.news_local_title);
    }

    @Override
    public boolean isInitUpData() {
        return false;
    }
}
