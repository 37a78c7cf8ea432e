/*
 * Builds a new DjhChanelAdapter each time it is invoked, taking no arguments.
 */
package com.melnefen.torvitix.djh.activity.topicircles

import com.melnefen.torvitix.djh.adapter.DjhChanelAdapter

internal object FreelyTopicMainListActivityMAdapterClosure2 : () -> DjhChanelAdapter {

    override fun invoke(): DjhChanelAdapter {
        return  DjhChanelAdapter()
    }

}
