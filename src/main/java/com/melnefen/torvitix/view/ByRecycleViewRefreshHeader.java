/*
 * Implements the library's BaseRefreshHeader by using its own layout height as the pulled
 * distance. onMove grows or shrinks that height and switches between the normal and release texts
 * at a 60 dp threshold. releaseAction either starts a refresh or folds the header back, and
 * refreshComplete returns it to height 0. setState shows the progress bar only while refreshing.
 */
package com.melnefen.torvitix.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.jingbin.library.BaseRefreshHeader;

/**
 * The pull-to-refresh header of the channel module's lists: it grows as the list is pulled down,
 * says "下拉刷新" / "释放立即刷新" / "正在刷新..." and folds back when the refresh is done.
 */
public class ByRecycleViewRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    private final int refreshHeight;
    private final ProgressBar progress;
    private final TextView text;
    private int state = STATE_NORMAL;

    public ByRecycleViewRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        // At density 3, refreshHeight is 180 px, the spinner 60 px square and the text's left
        // padding 30 px.
        int size = refreshHeight / 3;
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 keeps the header hidden until the list is pulled; setVisibleHeight later relies
        // on these layout params being present.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    @Override
    public void onMove(float delta) {
        // A negative delta is ignored while the header is at height 0, so only a positive delta
        // can start opening it.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only a state not above STATE_RELEASE_TO_REFRESH is replaced according to the height;
            // any higher state keeps its text while the height changes.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean refreshing = false;
        // With a 180 px threshold, a normal or release header at 200 px becomes refreshing and
        // returns true, while at 150 px it folds back to 0 and returns false. A header already
        // refreshing stays at 180 px and returns false.
        if (getVisibleHeight() > refreshHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refreshing = true;
        }
        setVisibleHeight(state == STATE_REFRESHING ? refreshHeight : 0);
        return refreshing;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        // The final state is normal, so the next pull starts again from "下拉刷新".
        setState(STATE_NORMAL);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                text.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                text.setText("正在刷新...");
                break;
            case STATE_DONE:
                text.setText("刷新完成");
                break;
            default:
                text.setText("下拉刷新");
                break;
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Negative heights from upward moves are clamped to 0.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }
}
