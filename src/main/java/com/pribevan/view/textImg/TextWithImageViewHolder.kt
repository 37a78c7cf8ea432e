/*
 * Holds one item view and fills it. Styling from the adapter is copied in at creation, and
 * initTextView applies colour and size once. bindText or bindImage runs on each bind to set the
 * content. The adapter reference lets image clicks reach the adapter's current listener.
 */
package com.pribevan.view.textImg

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class TextWithImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var textColor: Int? = null
    var textSize: Float? = null
    var textStyle: Int? = null
    var mAdapter: TextWithImageAdapter? = null

    fun initTextView(viewType: Int) {
        (this.itemView as? TextView)?.apply {
            // Colour and size apply only to views inflated from the default TEXT layout, so custom
            // text layouts keep their own styling. The size is in pixels, as read with
            // getDimension.
            if (viewType == TextWithImageAdapter.TEXT) {
                this@TextWithImageViewHolder.textColor?.let {
                    this.setTextColor(it)
                }
                this@TextWithImageViewHolder.textSize?.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                }
            }
        }
    }
    fun bindImage(bean: TextWithImageWarpBean?, imageView: ImageView?) {
        imageView?.apply {
            val image = this
            // With no url nothing is loaded, and a recycled view drops the image and click
            // listener of the item it showed before.
            bean?.imgUrl?.apply {
                // The listener is looked up on the adapter at click time, so one set after binding
                // still applies. It receives the image view and this url.
                setOnClickListener {
                    mAdapter?.onClickListener?.invoke(image, this)
                }
                Glide.with(image)
                    .load(this)
                    .into(image)
            } ?: run {
                setOnClickListener(null)
                Glide.with(image).clear(image)
            }
        }
    }

    fun bindText(bean: TextWithImageWarpBean?, textView: TextView?) {
        bean?.apply {
            if (textStyle == null || textStyle != -1) {
                if (textStyle != null && textViewLayout == null) {
                    textView?.paint?.isFakeBoldText = textStyle == Typeface.BOLD
                }
            }
            textView?.text = "$content"
        }
    }
}
