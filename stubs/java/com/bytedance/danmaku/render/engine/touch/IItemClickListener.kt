// Stand-in for ByteDance DanmakuRenderEngine (not served): click on a danmaku.
package com.bytedance.danmaku.render.engine.touch

import android.graphics.PointF
import android.graphics.RectF
import com.bytedance.danmaku.render.engine.data.DanmakuData

interface IItemClickListener {
    fun onDanmakuClick(data: DanmakuData, itemRect: RectF, clickPoint: PointF)
}
