// Stand-in for StateView (com.github.nukc.stateview, JitPack only): a layer over a content view
// that shows an empty, retry or loading state, or nothing (the content shows).
package com.github.nukc.stateview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds each state's view in code, a centered TextView or ProgressBar, where the library inflates
 * layouts that can be replaced; the empty and retry texts are fixed, and there is no way here to
 * set other layouts or texts, or to animate the change of state.
 */
public class StateView extends FrameLayout {
    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private OnRetryClickListener onRetryClickListener;
    private String emptyText = "暂无数据";
    private String retryText = "加载失败，点击重试";

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setClickable(true);
    }

    public static StateView inject(Activity activity) {
        return inject((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static StateView inject(View view) {
        if (view instanceof ViewGroup) {
            return inject((ViewGroup) view);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            throw new ClassCastException("view or its parent must be a ViewGroup");
        }
        return inject(parent);
    }

    /**
     * Puts a StateView over the content of parent. A list (RecyclerView, AdapterView) is wrapped in
     * a FrameLayout in its place; a LinearLayout or ScrollView gets its children moved into a
     * FrameLayout first, so that the state can lie over them.
     */
    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        ViewGroup target = parent;
        if ((parent instanceof androidx.core.view.ScrollingView && parent instanceof androidx.core.view.NestedScrollingChild
                || parent instanceof android.widget.AdapterView) && parent.getParent() instanceof ViewGroup) {
            // a list can't hold the state: a FrameLayout takes the list's place and holds both
            ViewGroup host = (ViewGroup) parent.getParent();
            FrameLayout frame = new FrameLayout(parent.getContext());
            int index = host.indexOfChild(parent);
            host.removeView(parent);
            host.addView(frame, index, parent.getLayoutParams());
            frame.addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            target = frame;
        } else if (parent instanceof LinearLayout || parent instanceof ScrollView) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            while (parent.getChildCount() > 0) {
                View child = parent.getChildAt(0);
                parent.removeViewAt(0);
                frame.addView(child);
            }
            parent.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            target = frame;
        }
        target.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void showContent() {
        removeAllViews();
        setVisibility(GONE);
    }

    public View showEmpty() {
        return show(text(emptyText));
    }

    public View showRetry() {
        TextView view = text(retryText);
        view.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                showLoading();
                onRetryClickListener.onRetryClick();
            }
        });
        return show(view);
    }

    public View showLoading() {
        return show(new ProgressBar(getContext()));
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View show(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(VISIBLE);
        bringToFront();
        return view;
    }

    public OnRetryClickListener getOnRetryClickListener() {
        return onRetryClickListener;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }
}
