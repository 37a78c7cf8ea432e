/*
 * Shows a mixed list of text and image items, and each bean's layout id doubles as its view type.
 * getItemViewType picks the layout and onCreateViewHolder inflates it. It also hands the holder
 * the shared text styling and this adapter. onBindViewHolder then finds the TextView or ImageView
 * to fill. Styling and beans are set from outside and read when holders are created or bound.
 */
package com.pribevan.view.textImg

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.mvp.R

class TextWithImageAdapter : RecyclerView.Adapter<TextWithImageViewHolder>() {
    companion object {
        /**
         * These are the default layouts, used when a bean gives no layout or 0. TEXT is also
         * compared with the view type to decide whether text colour and size apply.
         */
        val TEXT = R.layout.xsb_view_item_text_with_img_text
        val IMAGE = R.layout.xsb_view_item_text_with_img_img

    }

    var textStyle: Int? = null
    var textColor: Int? = null
    var textSize: Float? = null
    var beans: MutableList<TextWithImageWarpBean>? = null
    var onClickListener: ((ImageView, String) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val bean = beans?.get(position)
        // Type 0 uses textViewLayout and type 1 uses imageViewLayout, each falling back to its
        // default when null or 0. Any other type, or a null bean, gets TEXT. For example, a type 1
        // bean with imageViewLayout 0 gets IMAGE.
        return when (bean?.type) {
            0 -> {
                bean.textViewLayout?.takeIf { it != 0 } ?: TEXT
            }
            1 -> {
                bean.imageViewLayout?.takeIf { it != 0 } ?: IMAGE
            }
            else -> {
                TEXT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextWithImageViewHolder {
        return TextWithImageViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)).also {
            it.mAdapter = this
            it.textColor = textColor
            it.textSize = textSize
            it.textStyle = textStyle
            it.initTextView(viewType)
        }
    }

    override fun onBindViewHolder(holder: TextWithImageViewHolder, position: Int) {
        val bean = beans?.get(position)
        holder.itemView.apply {
            when (this) {
                is TextView -> {
                    holder.bindText(bean, this)
                }
                is ImageView -> {
                    holder.bindImage(bean, this)
                }
                is ViewGroup -> {
                    // In a container layout only the first child is bound. A container whose first
                    // child is neither a TextView nor an ImageView is left as inflated.
                    when (val child = getChildAt(0)) {
                        is TextView -> {
                            holder.bindText(bean, child)
                        }
                        is ImageView -> {
                            holder.bindImage(bean, child)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = beans?.size ?: 0
}
