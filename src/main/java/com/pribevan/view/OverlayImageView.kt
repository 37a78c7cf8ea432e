@file:JvmName("OverlayImageViewKt")

package com.pribevan.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView

/**
 * Fills this group with [count] icon slots of [size] dp each (reusing the ImageViews it holds,
 * adding new ones when it holds too few), hands each slot to [block] with its index, and hides
 * the slots past [count].
 */
@JvmOverloads
fun ViewGroup.setImages(size: Int = 13, count: Int, block: (Int, ImageView) -> Unit) {
    val px = (size * resources.displayMetrics.density + 0.5f).toInt()
    val slots = ArrayList<ImageView>()
    for (i in 0 until childCount) {
        (getChildAt(i) as? ImageView)?.let { slots.add(it) }
    }
    while (slots.size < count) {
        val iv = ShapeableImageView(context)
        iv.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(iv, LinearLayout.LayoutParams(px, px))
        slots.add(iv)
    }
    for ((index, iv) in slots.withIndex()) {
        if (index < count) {
            iv.layoutParams = iv.layoutParams.apply { width = px; height = px }
            iv.visibility = View.VISIBLE
            block(index, iv)
        } else {
            iv.visibility = View.GONE
        }
    }
}

/** The same, for callers that take the slot first and its index second. */
@JvmName("setImagesTo")
fun setImages(group: ViewGroup, size: Int, count: Int, block: (ImageView, Int) -> Unit) {
    group.setImages(size, count) { index, iv -> block(iv, index) }
}
