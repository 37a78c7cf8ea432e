/*
 * Keeps one shared ObservableBoolean per string id for as long as the process lives. Every binding
 * that asks for the same id gets the same flag, so a call to setShortDramaCollect notifies all of
 * them.
 */
package com.lorvivan.utils

import androidx.databinding.ObservableBoolean

object ObservableUtils {

    private var utils: ObservableUtils? = null

    val instance: ObservableUtils?
        get() {
            if (utils == null) {
                utils = this
            }
            return utils
        }

    private var shortDramaCollectMap: MutableMap<String, ObservableBoolean> = mutableMapOf()


    /**
     * Creates the flag on first request, starting as false, so the non-null assertion below cannot
     * fail.
     */
    fun getShortDramaCollect(id: String): ObservableBoolean {
        if (!shortDramaCollectMap.containsKey(id)) {
            shortDramaCollectMap[id] = ObservableBoolean()
        }
        return shortDramaCollectMap[id]!!
    }


    fun setShortDramaCollect(id: String, collect: Boolean): ObservableBoolean {
        val collector = getShortDramaCollect(id)
        collector.set(collect)
        return collector
    }

}
