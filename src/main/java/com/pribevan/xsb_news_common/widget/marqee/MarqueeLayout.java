/*
 * Two rows show a window over the list, starting at index: row 0 shows list[index] and row 1 shows
 * list[index+1], wrapping past the end. The runnable next moves index on by one and reposts itself
 * every INTERVAL ms, but only while the list has more than two items. setList and
 * onAttachedToWindow remove any pending post before posting again, so at most one step is queued.
 * Each row keeps its bean as the view tag, and a click reads the bean back from there.
 */
package com.pribevan.xsb_news_common.widget.marqee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.databinding.NewsListWidgetMarqeeLayoutBinding;

import java.util.List;

/**
 * Two rows of forum posts that move up one post every few seconds: each row shows the post's
 * author (or source) and its title, and a click opens the post through the item click listener.
 */
public class MarqueeLayout extends FrameLayout {
    /**
     * Milliseconds between steps, and also the delay before the first step.
     */
    private static final long INTERVAL = 3000;

    private final NewsListWidgetMarqeeLayoutBinding binding;
    private List<NewsBean> list;
    /**
     * Index in list of the item shown in the first row; the second row shows the item after it.
     */
    private int index;
    /**
     * Handed unchanged to the click listener as the position; it plays no part in choosing rows.
     */
    private int position;
    /**
     * Starts at 1, the dark title colour.
     */
    private int showMode = 1;
    private OnItemClickListener onItemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With two or fewer items both fit in the rows, so the loop stops and is not reposted.
            if (list != null && list.size() > 2) {
                // Example: with 5 items index runs 0,1,2,3,4,0; at index 4 the rows show items 4
                // and 0.
                index = (index + 1) % list.size();
                show();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attached directly to this layout, so the rows are children of the FrameLayout itself.
        binding = NewsListWidgetMarqeeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Both rows share one handler; the bean that opens comes from the clicked row's tag.
        binding.llFirst.setOnClickListener(v -> onRowClick(v, 0));
        binding.llSecond.setOnClickListener(v -> onRowClick(v, 1));
    }

    public void setPointTextGone() {
        binding.rtvMarqueePointOne.setVisibility(View.GONE);
        binding.rtvMarqueePointTwo.setVisibility(View.GONE);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 1 shows dark titles on the light list background, any other mode white titles (on a header
     * picture).
     */
    public void setShowMode(int showMode) {
        this.showMode = showMode;
        // Rebinds at once so the new colour reaches the rows already on screen.
        show();
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
        // A new list always starts from its first item.
        index = 0;
        // Drops any step still pending from the previous list before a new loop may start.
        removeCallbacks(next);
        show();
        if (list != null && list.size() > 2) {
            postDelayed(next, INTERVAL);
        }
    }

    private void show() {
        bindRow(binding.llFirst, binding.mtvFirstFirst, binding.mtvFirstSecond, itemAt(0));
        bindRow(binding.llSecond, binding.mtvSecondFirst, binding.mtvSecondSecond, itemAt(1));
    }

    @Nullable
    private NewsBean itemAt(int row) {
        // A null result hides the row: a null or empty list hides both rows, and a one-item list
        // hides the second row.
        if (list == null || list.isEmpty() || row >= list.size()) {
            return null;
        }
        // Wraps around the end: with 3 items and index 2, row 1 gets list[0].
        return list.get((index + row) % list.size());
    }

    private void bindRow(LinearLayout row, MarqueeTextView first, MarqueeTextView second, @Nullable NewsBean bean) {
        if (bean == null) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        String author = bean.getSource();
        // The colon is added only when there is an author; with none, the author view is hidden.
        first.setText(TextUtils.isEmpty(author) ? "" : author + "：");
        first.setVisibility(TextUtils.isEmpty(author) ? View.GONE : View.VISIBLE);
        // Uses list_title when it is not empty, otherwise falls back to title.
        second.setText(TextUtils.isEmpty(bean.list_title) ? bean.title : bean.list_title);
        int color = getResources().getColor(showMode == 1 ? R.color.news_listTitleTextColor : R.color.white);
        first.setTextColor(color);
        second.setTextColor(color);
        // The bean is kept on the tag so a click opens exactly the item the row shows, even after
        // later steps.
        row.setTag(bean);
    }

    @SuppressWarnings("unchecked")
    private void onRowClick(View v, int row) {
        // A row that was never bound has no bean tag, and its click is dropped.
        Object bean = v.getTag();
        if (bean instanceof NewsBean && onItemClickListener != null) {
            onItemClickListener.onItemClick(v, bean, position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while off screen; onAttachedToWindow restarts it from the current index.
        removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending post first so a reattach never leaves two loops posted.
        removeCallbacks(next);
        if (list != null && list.size() > 2) {
            postDelayed(next, INTERVAL);
        }
    }
}
