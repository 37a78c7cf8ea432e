/*
 * Success callback that ignores the result and passes the captured type's content to the
 * activity's commentAnalytics.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.xsb_live.mvvm.view.adapter.LiveTaskAdapterPostType

internal class LiveRoomActivityInitObserveClosure10x3(
    private val activity: LiveRoomActivity,
    private val type: LiveTaskAdapterPostType
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.commentAnalytics(type.content)
    }
}
