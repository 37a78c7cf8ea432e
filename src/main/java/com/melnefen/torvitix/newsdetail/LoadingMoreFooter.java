/*
 * Footer row holding a spinner and a text, switched between three states by setState. It starts in
 * the complete state, which hides the whole row. Loading shows the spinner with a loading text,
 * and no-more shows only the end text.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The row at the end of a SuperRecyclerView list while the next page loads, or when there is no
 * more.
 */
public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;
    private final ProgressBar progress;
    private final TextView text;

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        addView(progress);
        text = new TextView(context);
        addView(text);
        setState(STATE_COMPLETE);
    }

    public void setState(int state) {
        progress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        // Any code other than loading or no-more (for example 5) clears the text, but only
        // STATE_COMPLETE itself hides the row.
        text.setText(state == STATE_LOADING ? "正在加载..." : state == STATE_NOMORE ? "没有更多了" : "");
        setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }
}
