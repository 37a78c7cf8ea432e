package com.pribevan.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps a horizontal strip so that an item's start lines up with the strip's start. */
public class StartSnapHelper extends LinearSnapHelper {
    private OrientationHelper horizontalHelper;

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != lm) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(lm);
        }
        return horizontalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = helper(layoutManager);
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // at the end of the strip the last item stays where it is
        if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        View firstView = lm.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        OrientationHelper h = helper(layoutManager);
        int visible = h.getDecoratedEnd(firstView);
        // more than half of the first item out of sight: snap to the next one
        if (visible >= h.getDecoratedMeasurement(firstView) / 2 && visible > 0) {
            return firstView;
        }
        return lm.findViewByPosition(first + 1);
    }
}
