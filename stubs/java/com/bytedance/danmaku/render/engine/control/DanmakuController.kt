// Stand-in for ByteDance DanmakuRenderEngine (not served): the controller of a DanmakuView.
package com.bytedance.danmaku.render.engine.control

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.DrawItem
import com.bytedance.danmaku.render.engine.render.draw.IDrawItemFactory
import com.bytedance.danmaku.render.engine.render.draw.text.TextData
import com.bytedance.danmaku.render.engine.render.draw.text.TextDrawItem
import com.bytedance.danmaku.render.engine.touch.IItemClickListener

/**
 * Every danmaku here scrolls right to left by moveSpeed per frame in the next lane, whatever its
 * layerType or showAtTime, unlike the engine, which also keeps top and bottom layers still and
 * shows items by play time.
 */
class DanmakuController(private val view: View) {
    val config = DanmakuConfig()
    var itemClickListener: IItemClickListener? = null
    var isRunning = false
        private set

    private val factories = HashMap<Int, IDrawItemFactory>()
    private val items = ArrayList<DrawItem<DanmakuData>>()
    private var nextLane = 0

    fun registerDrawItemFactory(factory: IDrawItemFactory) {
        factories[factory.getDrawType()] = factory
    }

    fun start() {
        isRunning = true
        view.postInvalidate()
    }

    fun pause() {
        isRunning = false
    }

    fun clear() {
        items.clear()
        view.postInvalidate()
    }

    /** Adds one danmaku now: it enters at the right edge in the next lane. */
    @Suppress("UNCHECKED_CAST")
    fun addFakeData(data: DanmakuData) {
        val item = (factories[data.drawType]?.generateDrawItem()
            ?: if (data is TextData) TextDrawItem() else return) as DrawItem<DanmakuData>
        item.bindData(data)
        item.measure(config)
        val lanes = Math.max(1, config.scroll.lineCount)
        val laneHeight = if (view.height > 0) view.height.toFloat() / lanes else item.height + config.scroll.lineMargin
        item.x = view.width.toFloat()
        item.y = (nextLane % lanes) * laneHeight
        nextLane++
        items.add(item)
        view.postInvalidate()
    }

    fun hasItems() = items.isNotEmpty()

    internal fun drawFrame(canvas: Canvas, width: Int, height: Int) {
        val it = items.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (isRunning) {
                item.x = item.x - config.scroll.moveSpeed
            }
            if (item.x + item.width < 0) {
                it.remove()
                item.recycle()
                continue
            }
            item.draw(canvas, config)
        }
    }

    private fun itemAt(x: Float, y: Float): DrawItem<DanmakuData>? =
        items.lastOrNull { x >= it.x && x <= it.x + it.width && y >= it.y && y <= it.y + it.height }

    internal fun hasItemAt(x: Float, y: Float) = itemClickListener != null && itemAt(x, y) != null

    internal fun clickAt(x: Float, y: Float): Boolean {
        val item = itemAt(x, y) ?: return false
        val data = item.data ?: return false
        itemClickListener?.onDanmakuClick(data, RectF(item.x, item.y, item.x + item.width, item.y + item.height), PointF(x, y))
        return true
    }
}
