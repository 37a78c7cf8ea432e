/*
 * Tells DiffUtil how sidebar layout entries changed between an old and a new list, in one of two
 * modes chosen before diffing. In group mode an entry is matched by its name and by its children's
 * names and icons. Otherwise identity is the url, and content is the name plus the icon. Null
 * lists count as empty.
 */
package com.pribevan.xsb_mine.callback

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean

class MinePersonalSidebarContentItemDiffCallback (
        val oldData: List<MineFragmentLayoutBean>? = null,
        val newData: List<MineFragmentLayoutBean>? = null
) : DiffUtil.Callback() {
    
    var isGroup  = false
    
    /**
     * Returns this so the mode can be chained onto the constructor before the callback is passed
     * to DiffUtil.
     */
    fun isGroupData(isGroup: Boolean):MinePersonalSidebarContentItemDiffCallback {
        this.isGroup = isGroup
        return this
    }
    
    override fun getOldListSize(): Int = oldData?.size ?: 0
    
    override fun getNewListSize(): Int = newData?.size ?: 0
    
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // 比较每条类型对象的数据是否一样
        return if(oldItemPosition >= oldListSize || newItemPosition >= newListSize){
            false
        }else {
            // The bounds check above makes these non-null, because a null list has size 0 and so
            // every position fails it.
            val oldUser = oldData!![oldItemPosition]
            val newUser = newData!![newItemPosition]
            if (isGroup) {
                // 结果取最后一个子项的比较结果
                oldUser.name == newUser.name && ((oldUser.children?.size ?: 0) == (newUser.children?.size
                        ?: 0))
                        && newUser.children?.isNotEmpty() == true
                        && newUser.children!!.withIndex().map {
                    // Equal child counts guarantee this old-side index exists, and an empty or
                    // null new child list has already produced false.
                    oldUser.children!![it.index].name == it.value.name
                            && oldUser.children!![it.index].icon.toString() == it.value.icon.toString()
                }.last()
            } else {
                oldUser.url == newUser.url
            }
        }
    }
    
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldItemPosition >= oldListSize || newItemPosition >= newListSize){//位置越界时视为不同
            false
        }else{
            val oldUser = oldData!![oldItemPosition]
            val newUser = newData!![newItemPosition]
            if (isGroup) {
                // 结果取所有子项的比较结果
                oldUser.name == newUser.name && ((oldUser.children?.size ?: 0) == (newUser.children?.size
                        ?: 0))
                        && newUser.children?.isNotEmpty() == true
                        && newUser.children!!.withIndex().all {
                    oldUser.children!![it.index].name == it.value.name
                            && oldUser.children!![it.index].icon.toString() == it.value.icon.toString()
                }
            } else {
                // Icons are compared through toString, so two distinct objects with the same text
                // form count as equal.
                oldUser.name == newUser.name && oldUser.icon.toString() == newUser.icon.toString()
            }
        }
        
    }
}
