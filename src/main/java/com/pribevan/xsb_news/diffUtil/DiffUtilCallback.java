/*
 * Tells DiffUtil how the tab list currently held by the fragment's pager adapter (the old list)
 * differs from a replacement list. Items count as the same tab when their id strings match, and as
 * unchanged only when NewsTab.equals holds. The callback reads the adapter live, so it must be
 * used before the adapter's tabs are replaced.
 */
package com.pribevan.xsb_news.diffUtil;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.fragment.NewsFragment;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

public class DiffUtilCallback extends DiffUtil.Callback {
    NewsFragment newsFragment;
    List<NewsTab> newTabs;

    public DiffUtilCallback(NewsFragment newsFragment, List<NewsTab> newTabs) {
        this.newsFragment = newsFragment;
        this.newTabs = newTabs;
    }

    @Override
    public int getOldListSize() {
        // Utils.sizeOf is used for both sizes, so the calculation relies on its result for a null
        // list as well as a filled one.
        return Utils.sizeOf(newsFragment.pagerAdapter.getTabs());
    }

    @Override
    public int getNewListSize() {
        return Utils.sizeOf(newTabs);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The local named newNewsTab holds the old-list item at oldItemPosition, and oldNewsTab
        // holds the new-list item. TextUtils.equals treats two null ids as equal.
        NewsTab newNewsTab = (NewsTab) newsFragment.pagerAdapter.getTabs().get(oldItemPosition);
        NewsTab oldNewsTab = newTabs.get(newItemPosition);
        return TextUtils.equals(newNewsTab.id, oldNewsTab.id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        NewsTab newNewsTab = (NewsTab) newsFragment.pagerAdapter.getTabs().get(oldItemPosition);
        NewsTab oldNewsTab = newTabs.get(newItemPosition);
        // Reached only for pairs that areItemsTheSame matched by id, so this compares the
        // remaining fields.
        return newNewsTab.equals(oldNewsTab);
    }
}
