package com.pribevan.xsb_live.mvvm.view.adapter

/**
 * A seat task posted on the "recommendSeat" bus by [LiveTaskAdapter]: its kind (comment, like,
 * share), the text a comment task asks for, and what the room calls once the task is done.
 */
abstract class LiveTaskAdapterPostType(val type: Int, val content: String?) {
    abstract fun success()
}
