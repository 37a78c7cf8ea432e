/*
 * Holds one circle from a list response and exposes its joined state to data binding, which reads
 * isAddCircle and re-reads it when setAddCircle notifies.
 */
package com.melnefen.torvitix.djh.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melnefen.torvitix.attendance.utils.UserUtils
import com.melnefen.torvitix.djh.BR

data class CircleListResponse(
    //数据表的id
    var id: Int?,
    //圈子标题
    val title: String?,
    //圈子描述
    val description: String?,
    //圈子头像链接
    val face: String?,
    //圈子列表顶部背景图
    val banner: String?,
    //圈子作品数
    val works: Int?,
    //圈子成员数
    val members: Int?,
    //排序
    val sort: Int?,
    //推荐值
    val recommend: Int?,
    //添加时间
    val intime: Long?,
) : BaseObservable() {
    //用于标识圈子是否被加入，默认没有加入
    private var addCircle = false

    /**
     * Each read looks the state up in UserUtils by this circle's id, passing 0 when id is null.
     */
    @Bindable
    fun isAddCircle(): Boolean {
        //通过UserUtils判断是否已加入，true已加入，false未加入
        return UserUtils.isJoinCircle(this.id ?: 0)
    }

    /**
     * 更改加入状态，true加入
     */
    fun setAddCircle(isAdd: Boolean) {
        addCircle = isAdd
        notifyPropertyChanged(BR.addCircle)
    }
}
