package com.melnefen.torvitix.djh.fragment.wz

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnefen.torvitix.djh.R

/**
 * A right gap after each item of the horizontal video row.
 */
class VideoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, parent.context.resources.getDimensionPixelSize(R.dimen.DIMEN_6DP), 0)
    }
}
