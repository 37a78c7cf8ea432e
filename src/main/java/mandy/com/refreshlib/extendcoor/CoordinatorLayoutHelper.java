package mandy.com.refreshlib.extendcoor;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells whether a CoordinatorLayout content can still scroll: its app bar must be fully open
 * before the header may be pulled, fully closed (and the list at its end) before the footer.
 */
public class CoordinatorLayoutHelper {
    private AppBarLayout appBarLayout;
    private View scrollingChild;
    private int appBarOffset;

    public void initChildren(CoordinatorLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                appBarLayout = (AppBarLayout) child;
                appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> appBarOffset = offset);
            } else if (scrollingChild == null) {
                scrollingChild = child;
            }
        }
    }

    /** @param direction negative: toward the top; positive: toward the end */
    public boolean canScroll(CoordinatorLayout layout, int direction) {
        boolean childCan = scrollingChild != null && scrollingChild.canScrollVertically(direction);
        if (appBarLayout == null) {
            return childCan;
        }
        if (direction < 0) {
            return appBarOffset != 0 || childCan;
        }
        return appBarOffset != -appBarLayout.getTotalScrollRange() || childCan;
    }
}
