/*
 * Sets up an image compression builder so output is capped at 600 by 600, with images already
 * smaller left as they are.
 */
package com.melnefen.torvitix.djh.activity.editer

import me.shouheng.compress.ConcreteBuilder

/**
 * 功效：压缩图片配置信息
 */
internal object NewEditorViewModleComplessBitmapPathClosure : (ConcreteBuilder) -> Unit {
    override fun invoke(concrete: ConcreteBuilder) {
        concrete.withMaxWidth(600f)
        concrete.withMaxHeight(600f)
        concrete.withScaleMode(3)
        concrete.withIgnoreIfSmaller(true)
    }
}
