/*
 * Holds one advanced danmaku's body text, optional tag text and border style, which the matching
 * draw item reads when it binds, lays out and draws.
 */
package com.pribevan.mvp.view.danmaku

import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.text.TextData
import com.pribevan.mvp.R
import com.pribevan.mvp.bean.NewsWenJIQZRYBean
import com.pribevan.mvp.utils.getDp
import com.pribevan.mvp.utils.getToColor

class AdvancedDanmakuData : DanmakuData() {
    /**
     * 内容自定义数据
     */
    var wjBean:NewsWenJIQZRYBean? = null
    var textData: TextData? = null
    /**
     * When this is null, the draw item lays out and draws only the body text.
     */
    var tagTextData: TextData? = null

    /**
     * 按钮样式配置参数
     */
    var borderColor = getToColor(R.color.color_345388)
    var borderWidth = 0.5f
    var borderRadius = getDp(20).toFloat()
    var paddingLeft = getDp(14).toFloat()
    var paddingTop = getDp(4).toFloat()

    override var drawType: Int = DRAW_TYPE_ADVANCED
}
