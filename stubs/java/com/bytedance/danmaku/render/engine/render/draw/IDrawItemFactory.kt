// Stand-in for ByteDance DanmakuRenderEngine (not served): makes the draw items of one draw type.
package com.bytedance.danmaku.render.engine.render.draw

interface IDrawItemFactory {
    fun getDrawType(): Int
    fun generateDrawItem(): DrawItem<*>
}
