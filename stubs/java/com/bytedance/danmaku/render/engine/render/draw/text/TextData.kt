// Stand-in for ByteDance DanmakuRenderEngine (not served): a text danmaku.
package com.bytedance.danmaku.render.engine.render.draw.text

import android.graphics.Color
import android.graphics.Typeface
import com.bytedance.danmaku.render.engine.data.DanmakuData

open class TextData : DanmakuData() {
    var text: String? = null
    var textSize: Float? = null
    var textColor: Int? = Color.WHITE
    var typeface: Typeface? = null
    var textStrokeWidth: Float? = 0f
    var textStrokeColor: Int? = Color.BLACK
}
