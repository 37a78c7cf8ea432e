/*
 * Sets an image compression builder to fit within 600 by 600, using scale mode 3 and skipping
 * images already smaller.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import me.shouheng.compress.ConcreteBuilder

internal object SendVideoMainActivityComplessBitmapResultClosure2x1 : (ConcreteBuilder) -> Unit{
    override fun invoke(builder: ConcreteBuilder) {
        builder.apply {
            withMaxWidth(600.0f)
            withMaxHeight(600.0f)
            withScaleMode(3)
            withIgnoreIfSmaller(true)
        }

    }
}
