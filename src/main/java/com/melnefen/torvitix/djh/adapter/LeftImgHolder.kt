/*
 * Binds one news item into a layout with a single image: the image view is switched by whether
 * face_1 is empty and loaded from face_1 otherwise, then the search flag and item go into the data
 * binding.
 */
package com.melnefen.torvitix.djh.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhListItemLeftimgLayoutBinding

 class LeftImgHolder(binding: DjhListItemLeftimgLayoutBinding,search:Boolean = false) :
    BaseVBindingHolder<ColunmNewsListBean, DjhListItemLeftimgLayoutBinding>(binding) {
     private var isSearch = false
     init {
         isSearch=search
     }
    override fun onBindingView(
        holder: BaseVBindingHolder<ColunmNewsListBean, DjhListItemLeftimgLayoutBinding>,
        bean: ColunmNewsListBean,
        position: Int
    ) {
        // setGone gets false when face_1 is empty and true otherwise, and no image load starts for
        // an empty face_1.
        if(TextUtils.isEmpty(bean.face_1)){
            holder.setGone(R.id.itemimg, false)
        }else{
            holder.setGone(R.id.itemimg, true)
            val imageView = holder.getView<ImageView>(R.id.itemimg)
            imageView.display(bean.face_1)
        }
        holder.binding.issearch =isSearch
        holder.binding.item=bean
        holder.binding.executePendingBindings()
        // setTheSameData is called last, after the binding has been applied.
        setTheSameData(this, bean, position, holder.itemView)
    }
}
