package mandy.com.refreshlib.header;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import mandy.com.refreshlib.coreview.RefreshLayout;

/**
 * The view of a header or footer and how it shows the refresh/load states. Subclasses inflate
 * their layout here and override the state callbacks.
 */
public abstract class GeneralSketch {
    /** The view stays at the edge of the layout and the content slides away from it. */
    public static final int BEHAVIOR_FIXED = 1;
    /** The header hangs above the content and comes down with it. */
    public static final int BEHAVIOR_FOLLOW_HEADER = 2;
    /** The footer hangs below the content and comes up with it. */
    public static final int BEHAVIOR_FOLLOW_FOOTER = 3;

    protected final int layoutId;
    protected final int behavior;
    protected View rootView;
    protected RefreshLayout refreshLayout;

    public GeneralSketch(@LayoutRes int layoutId, int behavior) {
        this.layoutId = layoutId;
        this.behavior = behavior;
    }

    public void init(RefreshLayout layout) {
        this.refreshLayout = layout;
        if (rootView == null) {
            rootView = LayoutInflater.from(layout.getContext()).inflate(layoutId, layout, false);
            rootView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> onMove(layout.getScrollY()));
            onViewCreated(rootView);
        }
    }

    protected void onViewCreated(View rootView) {
    }

    public View getRootView() {
        return rootView;
    }

    public int getHeight() {
        return rootView == null ? 0 : rootView.getHeight();
    }

    public int getBehavior() {
        return behavior;
    }

    public boolean isFooter() {
        return rootView != null && rootView.getLayoutParams() instanceof FrameLayout.LayoutParams
                && (((FrameLayout.LayoutParams) rootView.getLayoutParams()).gravity & Gravity.BOTTOM) == Gravity.BOTTOM;
    }

    /** Places the view for the layout's scroll: at the edge (fixed) or just outside the content. */
    public void onMove(int scrollY) {
        if (rootView == null) return;
        if (behavior == BEHAVIOR_FIXED) {
            rootView.setTranslationY(scrollY);
        } else {
            rootView.setTranslationY(isFooter() ? rootView.getHeight() : -rootView.getHeight());
        }
    }

    // header states
    public void startRefresh() {
    }

    public void reachRefreshThreshod() {
    }

    public void refreshing() {
    }

    public void finishRefresh() {
    }

    // footer states
    public void startLoad() {
    }

    public void reachLoadThreshod() {
    }

    public void loading() {
    }

    public void finishLoad() {
    }
}
