/*
 * Defines four task kinds: listening to news, reading news, watching video, and publishing.
 */
package com.pribevan.xsb_mine.fragment.mineViewHolder.viewHolder

internal enum class ItemType{TYPE_TASK_LISTEN_NEWS, TYPE_TASK_LOOK_NEWS, TYPE_TASK_LOOK_VIDEO, TYPE_TASK_PUBLISH}
