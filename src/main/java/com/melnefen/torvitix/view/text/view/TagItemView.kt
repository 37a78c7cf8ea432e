/*
 * Builds one tag as a LinearLayout that holds a text view and an image view, both created lazily.
 * setConfig is the only entry point. It adds both children in the order and direction the config
 * asks for, sizes the image, then shows, hides and fills each child by the config's type. Children
 * are added inside setConfig, not in init.
 */
package com.melnefen.torvitix.view.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.melnefen.torvitix.view.text.config.Orientation
import com.melnefen.torvitix.view.text.config.TagConfig
import com.melnefen.torvitix.view.text.config.Type
import kotlin.jvm.JvmOverloads

/**
 * Tag Item View
 *
 * 标签子View
 */
class TagItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens inside setConfig; they become children only when
     * setOrientation adds them.
     */
    private val textView: AppCompatTextView by lazy { AppCompatTextView(context) }
    private val imageView: AppCompatImageView by lazy { AppCompatImageView(context) }

    init {

        // 默认显示居中
        gravity = Gravity.CENTER
    }

    //设置图片
    private fun setImage(config: TagConfig) {

        imageView.apply {

            // A resource wins over a drawable, and a drawable wins over a bitmap; with none set,
            // the image view keeps what it showed before.
            if (config.imageResource != null) {
                setImageResource(config.imageResource!!)
            } else if (config.imageDrawable != null) {
                setImageDrawable(config.imageDrawable)
            } else if (config.imageBitmap != null) {
                setImageBitmap(config.imageBitmap)
            }
        }
    }

    //设置图片尺寸,当参数为null时用默认值
    private fun setImageSize(imageWidth: Int?, imageHeight: Int?) {

        // A null width or height (no image size and no text size in the config) falls back to the
        // text view's current text size in pixels. For example, 42px text gives a 42x42 image.
        imageView.layoutParams = LayoutParams(imageWidth
                ?: textView.textSize.toInt(), imageHeight
                ?: textView.textSize.toInt())
    }

    /**
     * The gap is a transparent square divider, so it works in either orientation; a
     * textMarginImage of 8 gives 8px between image and text, both side by side and stacked.
     */
    private fun setMargin(textMarginImage: Int) {

        // SHOW_DIVIDER_MIDDLE draws the divider only between the two children, never at the edges.
        showDividers = SHOW_DIVIDER_MIDDLE

        val shapeDrawable = GradientDrawable().apply {
            setSize(textMarginImage, textMarginImage)
            // 设置透明间隔，即父布局的背景色
            setColor(Color.TRANSPARENT)
        }
        dividerDrawable = shapeDrawable
    }

    //设置图片和文本的排列方向
    private fun setOrientation(orientation: Orientation) {

        when (orientation) {

            // LEFT and TOP put the image first, while RIGHT and BOTTOM put the text first.
            Orientation.LEFT -> {
                // The qualified this is needed because the parameter named orientation hides the
                // property.
                this@TagItemView.orientation = HORIZONTAL
                addView(imageView)
                // The image gets default params here, and setImageSize replaces them.
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            Orientation.TOP -> {
                this@TagItemView.orientation = VERTICAL
                addView(imageView)
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            Orientation.RIGHT -> {
                this@TagItemView.orientation = HORIZONTAL
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
            Orientation.BOTTOM -> {
                this@TagItemView.orientation = VERTICAL
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
        }
    }

    //文本相关的设置
    private fun setTextView(config: TagConfig) {

        textView.apply {

            text = config.text
            setTextColor(config.textColor)
            val textSize = config.textSize
            // A null config size keeps the current size; a config size of 36f gives 36px text.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize ?: this.textSize)
            // The typeface is replaced only when the config gives one.
            if (config.typeface != null) {
                typeface = config.typeface
            }
        }
    }

    //设置基本属性
    fun setConfig(config: TagConfig) {

        //设置图片和文本的排列方向
        setOrientation(config.imageAlignText)

        //设置图片尺寸
        // A null image width or height follows the config's text size, which the text view gets
        // only further down.
        setImageSize(config.imageWidth ?: config.textSize?.toInt(), config.imageHeight ?: config.textSize?.toInt())

        // Any type other than these three throws.
        when (config.type) {

            Type.TEXT -> {
                //设置子view的可见性
                textView.visibility = View.VISIBLE
                // Text-only tags never call setMargin, so no gap divider is set.
                imageView.visibility = View.GONE

                //文本相关的设置
                setTextView(config)
            }
            // Only this branch shows both children, fills both and adds the gap.
            Type.TEXT_IMAGE -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE

                //设置图片
                setImage(config)

                //文本相关的设置
                setTextView(config)

                //设置图片和文本的间隔
                setMargin(config.textMarginImage)

            }
            // The text view is hidden and its text is left unset.
            Type.IMAGE -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE

                //设置图片
                setImage(config)
            }
            else -> throw IllegalArgumentException("${TagItemView::class.java.simpleName}不支持此类型")
        }
    }
}
