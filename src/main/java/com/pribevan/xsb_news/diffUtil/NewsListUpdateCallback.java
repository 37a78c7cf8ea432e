/*
 * Receives DiffUtil's update events and records only that something changed, by setting the
 * fragment's diffResultChange flag.
 */
package com.pribevan.xsb_news.diffUtil;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.pribevan.xsb_news.fragment.NewsFragment;

public class NewsListUpdateCallback implements ListUpdateCallback {
    NewsFragment newsFragment;
    public NewsListUpdateCallback(NewsFragment newsFragment) {
        this.newsFragment=newsFragment;
    }

    @Override
    public void onInserted(int position, int count) {
        // Positions and counts are ignored in every callback. A single insert, removal, move or
        // change is enough to set the flag, and nothing here ever clears it.
        newsFragment.diffResultChange = true;
    }

    @Override
    public void onRemoved(int position, int count) {
        newsFragment.diffResultChange = true;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        newsFragment.diffResultChange = true;
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        newsFragment.diffResultChange = true;
    }
}
