/*
 * Uses the same compression settings as the bitmap path setup: at most 600 by 600, scale mode 3,
 * and smaller images left unscaled.
 */
package com.melnefen.torvitix.djh.activity.editer

import me.shouheng.compress.ConcreteBuilder

/**
 * 功效：压缩文件时的图片配置信息
 */
internal object NewEditorViewModleCompressFilesDeferredListAClosure2x1x1x1 : (ConcreteBuilder) -> Unit {
    override fun invoke(concrete: ConcreteBuilder) {
        concrete.withMaxWidth(600f)
        concrete.withMaxHeight(600f)
        concrete.withScaleMode(3)
        concrete.withIgnoreIfSmaller(true)

    }
}
