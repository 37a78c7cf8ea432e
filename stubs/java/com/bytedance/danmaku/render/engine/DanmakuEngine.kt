// Stand-in for ByteDance DanmakuRenderEngine (com.github.bytedance:DanmakuRenderEngine, not served):
// the view, its controller and config, danmaku data, draw items and their factories, as the code
// calls them. Items scroll from right to left in lanes and can be clicked.
@file:JvmName("DanmakuEngine")
package com.bytedance.danmaku.render.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.danmaku.render.engine.control.DanmakuConfig
import com.bytedance.danmaku.render.engine.control.DanmakuController
import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.DrawItem
import com.bytedance.danmaku.render.engine.render.draw.text.TextDrawItem

class DanmakuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    val controller: DanmakuController = DanmakuController(this)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        controller.drawFrame(canvas, width, height)
        if (controller.isRunning && controller.hasItems()) {
            postInvalidateOnAnimation()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            return controller.hasItemAt(event.x, event.y)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            return controller.clickAt(event.x, event.y)
        }
        return super.onTouchEvent(event)
    }
}
