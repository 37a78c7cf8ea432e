// Stand-in for ByteDance DanmakuRenderEngine (not served): one danmaku's data.
package com.bytedance.danmaku.render.engine.data

open class DanmakuData {
    /** which IDrawItemFactory draws it */
    open var drawType: Int = 0
    var layerType: Int = 0
    var showAtTime: Long = 0
}
