/*
 * Success callback of a task post that ignores the result and calls success on the captured type.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.view.adapter.LiveTaskAdapterPostType

internal class LiveRoomActivityInitObserveClosure10x1(
    private val type: LiveTaskAdapterPostType
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        type.success()
    }
}
