package pribevan.com.xsb_vip.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing between cells of a grid with spanCount columns, spreading gaps evenly across
 * columns.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Column comes from position order, so this assumes every item spans exactly one column.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // In edge mode the outer columns get a full gap at the edge and inner gaps equal one spacing.
            int leftRight = spacing - column * spacing / spanCount;
            int rightLeft = (column + 1) * spacing / spanCount;
            outRect.left = leftRight;
            outRect.right = rightLeft;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Integer split so each gap between cells adds to about one spacing: spacing 30, 4 columns,
            // column 1 gives left 7 and right 15.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // Without edges only rows after the first get a top gap.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
