package com.melnefen.torvitix.djh.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels above and below every item, and between neighbouring items.
 */
class SpacesItemTopButtomDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space
        outRect.bottom = space
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
