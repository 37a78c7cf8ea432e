// Stand-in for ByteDance DanmakuRenderEngine (not served): the settings of a DanmakuView.
package com.bytedance.danmaku.render.engine.control

class DanmakuConfig {
    val scroll = ScrollConfig()

    class ScrollConfig {
        /** number of lanes */
        var lineCount = 4
        /** space between lanes, px */
        var lineMargin = 8f
        /** px moved per frame */
        var moveSpeed = 3f
    }
}
