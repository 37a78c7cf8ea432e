/*
 * Creates a new AdvancedDanmakuDrawItem whenever the engine needs a draw item for data whose draw
 * type is DRAW_TYPE_ADVANCED.
 */
package com.pribevan.mvp.view.danmaku

import com.bytedance.danmaku.render.engine.render.draw.DrawItem
import com.bytedance.danmaku.render.engine.render.draw.IDrawItemFactory

/**
 * DrawItem 的创建工厂，负责外部驱动绑定弹幕数据时创建对应的 DrawItem
 */
class AdvancedDanmakuFactory : IDrawItemFactory {
    override fun getDrawType(): Int {
        return DRAW_TYPE_ADVANCED
    }

    override fun generateDrawItem(): DrawItem<*> {
        return AdvancedDanmakuDrawItem()
    }
}
