/*
 * A centred LinearLayout with one TextView whose words follow a state number. setState stores the
 * number and shows its label, and getState gives it back. Nothing but the text changes with the
 * state.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh row at the top of a SuperRecyclerView list: it says what letting go will do
 * and when the list is refreshing.
 */
public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;
    private final TextView text;
    private int state;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        text = new TextView(context);
        addView(text);
        // Goes through setState so the stored state and the text start together at STATE_NORMAL;
        // without it the TextView would stay empty until the first state change.
        setState(STATE_NORMAL);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
            // Numbers other than the three named states land here too, so they show the pull
            // prompt while getState still returns the unknown number.
            default:
                text.setText("下拉刷新");
                break;
        }
    }
}
