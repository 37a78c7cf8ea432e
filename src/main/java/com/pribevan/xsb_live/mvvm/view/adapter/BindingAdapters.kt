/*
 * Data-binding adapters that let layout XML drive views. They toggle visibility, build and start a
 * Glide image request from several image attributes, put a Bitmap into an AppCompatImageView and
 * switch on fake-bold text. Each one is a static extension function, so data binding calls it with
 * the view as the receiver.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("android:isShow")
    fun View.isShow(isShow: Boolean = false) {
        // A false value hides the view with GONE rather than INVISIBLE, so it also gives up its
        // layout space.
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl","isCircle", "isBlur", "imageRoundCorner", "previewEnable", "placeHolder"],
        requireAll = false
    )
    @SuppressLint("CheckResult")
    fun ImageView.loadImage(
        imageUrl: String?,
        isCircle: Boolean = false,
        isBlur: Boolean = false,
        imageRoundCorner: Float = -1f,
        previewEnable: Boolean = false,
        placeHolderDrawable: Drawable? = null
    ) {
        // With requireAll = false, any attribute missing from the layout arrives as its Kotlin
        // default, and the request is skipped only when there is neither a URL nor a placeholder.
        if (imageUrl.isNullOrEmpty() && placeHolderDrawable == null) {
            return
        }

        val multiTransform = mutableListOf<Transformation<Bitmap>>()

        // The first transformation follows the view's scale type, so the bitmap is cropped or
        // fitted the way the ImageView would show it; any other scale type uses FitCenter.
        when (scaleType) {
            ScaleType.CENTER_CROP -> {
                multiTransform.add(CenterCrop())
            }
            ScaleType.CENTER_INSIDE -> {
                multiTransform.add(CenterInside())
            }
            else -> {
                multiTransform.add(FitCenter())
            }
        }

        // A circle takes priority over the corner radius. A radius of 0 or less, including the -1
        // default, adds nothing, and a fraction is truncated, so 12.7 gives RoundedCorners(12).
        if (isCircle) {
            multiTransform.add(CircleCrop())
        } else if (imageRoundCorner > 0) {
            multiTransform.add(RoundedCorners(imageRoundCorner.toInt()))
        }

        Glide.with(this)
            .load(imageUrl)
            .apply {
                if (multiTransform.isNotEmpty()) {
                    apply(
                        RequestOptions.bitmapTransform(MultiTransformation(multiTransform))
                            .override(measuredWidth, measuredHeight)
                            .priority(Priority.HIGH)
                    )
                }

            }.apply {
                placeHolderDrawable?.let {
                    placeholder(placeHolderDrawable)
                }
            }.into(this)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun AppCompatImageView.setSrc(bitmap: Bitmap?) {
        // A null bitmap is passed straight through.
        setImageBitmap(bitmap)
    }


    @JvmStatic
    @BindingAdapter("textMediumBold")
    fun TextView.setTextBold(textMediumBold:Boolean = false){
        // This bolds by setting the paint's fake-bold flag, so the current typeface is kept.
        paint.isFakeBoldText = textMediumBold
    }
}
