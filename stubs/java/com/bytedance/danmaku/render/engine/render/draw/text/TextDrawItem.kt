// Stand-in for ByteDance DanmakuRenderEngine (not served): draws a TextData.
package com.bytedance.danmaku.render.engine.render.draw.text

import android.graphics.Canvas
import android.graphics.Paint
import com.bytedance.danmaku.render.engine.control.DanmakuConfig
import com.bytedance.danmaku.render.engine.render.draw.DrawItem

/**
 * No outline is drawn from textStrokeWidth or textStrokeColor here, unlike the engine's text item,
 * which strokes the text.
 */
open class TextDrawItem : DrawItem<TextData>() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getDrawType(): Int = DRAW_TYPE_TEXT

    override fun onBindData(data: TextData) {
        paint.textSize = data.textSize ?: 40f
        paint.color = data.textColor ?: 0xFFFFFFFF.toInt()
        paint.typeface = data.typeface
    }

    override fun onMeasure(config: DanmakuConfig) {
        val text = data?.text ?: ""
        width = paint.measureText(text)
        height = paint.fontMetrics.let { it.descent - it.ascent }
    }

    override fun onDraw(canvas: Canvas, config: DanmakuConfig) {
        val text = data?.text ?: return
        canvas.drawText(text, x, y - paint.fontMetrics.ascent, paint)
    }

    companion object {
        const val DRAW_TYPE_TEXT = 1000
    }
}
