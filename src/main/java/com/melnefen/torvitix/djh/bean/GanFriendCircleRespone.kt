/*
 * Groups a list of circles under a named friend-circle entry, with a selection flag watched by
 * data binding.
 */
package com.melnefen.torvitix.djh.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melnefen.torvitix.djh.BR

data class GanFriendCircleRespone(
    var circles: ArrayList<CircleListResponse>?,
    //数据表的id
    val id: Int?,
    //赶友圈名称
    val name: String?
): BaseObservable(){
    //选中状态
    @get:Bindable
    var select = false
        set(value) {
            field=value
            // Only assigning select notifies bound views; changing the circles list raises no
            // change event here.
            notifyPropertyChanged(BR.select)
        }
}
