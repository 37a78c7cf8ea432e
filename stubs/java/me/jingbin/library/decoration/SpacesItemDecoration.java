// Stand-in for ByRecyclerView (com.github.youlookwhat:ByRecyclerView, not served): a divider of one colour
// below each row of a vertical list. i(colorRes, heightDp) sets colour and height (the caller's name).
package me.jingbin.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Context mContext;
    private final Paint mPaint = new Paint();
    private int mHeight;

    public SpacesItemDecoration(Context context) {
        mContext = context;
    }

    public SpacesItemDecoration i(int colorRes, int heightDp) {
        mPaint.setColor(ContextCompat.getColor(mContext, colorRes));
        mHeight = (int) (heightDp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}
