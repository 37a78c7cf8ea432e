/*
 * Draws an advanced danmaku as an optional tag text followed by body text, inside a stroked
 * rounded rectangle. onBindData binds both text items and sets up the border paint, and onMeasure
 * sizes the item from the measured texts. The x and y setters and onMeasure call updateXY, so the
 * child texts follow the item's position. onDraw paints the texts, then the border around them,
 * using the padding from the bound data.
 */
package com.pribevan.mvp.view.danmaku

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bytedance.danmaku.render.engine.control.DanmakuConfig
import com.bytedance.danmaku.render.engine.render.draw.DrawItem
import com.bytedance.danmaku.render.engine.render.draw.text.TextDrawItem
import com.pribevan.mvp.utils.getDp

class AdvancedDanmakuDrawItem : DrawItem<AdvancedDanmakuData>() {

    private val mTextItem = TextDrawItem()
    private val mTagTextItem = TextDrawItem()
    private val mTagMargin = getDp(9).toFloat()
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val mBorderRectF = RectF()

    private var mHasTag = false

    // 标签在前，正文在其后，两者按内边距和边框宽度下移
    private fun updateXY(){
        mTagTextItem.x = this.x
        // The body starts after the tag's width plus mTagMargin; a 60px tag at x=100 puts the body
        // at 160 plus the margin.
        mTextItem.x = if (mHasTag) mTagTextItem.x + mTagTextItem.width + mTagMargin else this.x
        // Without bound data, both texts sit at the item's top edge.
        val offsetY = data?.run { paddingTop + borderWidth }
            ?: 0f
        mTagTextItem.y = this.y + offsetY
        mTextItem.y = this.y + offsetY
    }

    override fun getDrawType(): Int {
        return DRAW_TYPE_ADVANCED
    }

    // outer region
    override var x: Float = 0f
        set(value) {
            field = value
            updateXY()
        }

    override var y: Float = 0f
        set(value) {
            field = value
            updateXY()
        }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        mTextItem.draw(canvas, config)
        // The border's left edge starts at the tag when there is one, otherwise at the body text.
        val startPosX = if (mHasTag){
            mTagTextItem.draw(canvas, config)
            mTagTextItem.x
        } else {
            mTextItem.x
        }

        data?.run {
            // The rectangle runs from the start position to the body's right edge, widened by
            // paddingLeft on both sides and paddingTop above and below.
            mBorderRectF.set(
                startPosX - paddingLeft,
                mTextItem.y - paddingTop,
                mTextItem.x + mTextItem.width + paddingLeft,
                mTextItem.y + mTextItem.height + paddingTop
            )
            canvas.drawRoundRect(mBorderRectF, getDp(borderRadius).toFloat(), getDp(borderRadius).toFloat(), mBorderPaint)
        }
    }

    override fun onMeasure(config: DanmakuConfig) {
        mTextItem.measure(config)
        mTagTextItem.measure(config)
        height = mTextItem.height
        // The width covers only the texts and the tag gap; it does not include the border padding.
        width = mTextItem.width + if (mHasTag) {
            mTagMargin + mTagTextItem.width
        } else {
            0f
        }
        updateXY()
    }

    override fun recycle() {
        super.recycle()
        mTagTextItem.recycle()
        mTextItem.recycle()
    }

    override fun onBindData(data: AdvancedDanmakuData) {
        // This is reset on every bind, so a reused item draws no tag when the new data has none.
        mHasTag = data.tagTextData != null
        data.textData?.let {
            mTextItem.bindData(it)
        }
        data.tagTextData?.let {
            mTagTextItem.bindData(it)
        }

        mBorderPaint.style= Paint.Style.STROKE
        mBorderPaint.color = data.borderColor
        mBorderPaint.strokeWidth = getDp(data.borderWidth).toFloat()
    }
}
