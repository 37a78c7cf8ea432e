/*
 * Callback with no arguments that calls success on the captured LiveTaskAdapterPostType.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.view.adapter.LiveTaskAdapterPostType

internal class LiveRoomActivityInitObserveClosure10x5(
    private val type: LiveTaskAdapterPostType
) : () -> Unit {
    override fun invoke() {
        type.success()
    }
}
