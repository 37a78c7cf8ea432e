/*
 * Binds one news item into a layout with a nine-cell image grid. The search flag and item go into
 * the data binding first. The grid's images then come either from the three face fields or from
 * the pictures in extend. Each image is wrapped as an ImageInfo whose thumbnail and large URLs are
 * the same absolute URL, and the grid is shown or hidden to match.
 */
package com.melnefen.torvitix.djh.adapter

import android.text.TextUtils
import android.view.View
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.base.BaseVBindingHolder
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhListItemMutilimgLayoutBinding
import com.melnefen.torvitix.view.gridimageview.ImageInfo
import com.melnefen.torvitix.view.gridimageview.NineGridView
import com.melnefen.torvitix.view.gridimageview.NineGridViewClickAdapter

 class TelttextImgHolder(binding: DjhListItemMutilimgLayoutBinding,search:Boolean = false) :
    BaseVBindingHolder<ColunmNewsListBean, DjhListItemMutilimgLayoutBinding>(binding) {
     private var isSearch = false
    init {
        isSearch=search
    }
    override fun onBindingView(
        holder: BaseVBindingHolder<ColunmNewsListBean, DjhListItemMutilimgLayoutBinding>,
        bean: ColunmNewsListBean,
        position: Int
    ) {
        binding.issearch= isSearch
        binding.item = bean
        binding.executePendingBindings()
        val mDatas2 = ArrayList<ImageInfo>()
        // mDatas1 collects extend.pictures and stays empty when extend or its pictures list is
        // null.
        val mDatas1 = ArrayList<String>()
        if (bean.extend != null&&bean.extend.pictures!=null) {
            mDatas1.addAll(bean.extend.pictures)
        }

        val gridview = holder.getView<NineGridView>(R.id.gridview_id)
        val one = bean.face_1
        val two = bean.face_2
        val there = bean.face_3
        // The faces win only when all three are non-empty: with face_1 and face_2 set, face_3
        // empty and four pictures, the grid shows those four pictures, not two faces.
        if(!TextUtils.isEmpty(one)&&!TextUtils.isEmpty(two)&&!TextUtils.isEmpty(there)){
            val imageInfo = ImageInfo()
            imageInfo.thumbnailUrl = AppUtils.toAbsoluteUrl(one)
            imageInfo.bigImageUrl = AppUtils.toAbsoluteUrl(one)
            mDatas2.add(imageInfo)

            val imageInfo2 = ImageInfo()
            imageInfo2.thumbnailUrl = AppUtils.toAbsoluteUrl(two)
            imageInfo2.bigImageUrl = AppUtils.toAbsoluteUrl(two)
            mDatas2.add(imageInfo2)

            val imageInfo3 = ImageInfo()
            imageInfo3.thumbnailUrl = AppUtils.toAbsoluteUrl(there)
            imageInfo3.bigImageUrl = AppUtils.toAbsoluteUrl(there)
            mDatas2.add(imageInfo3)
            // A new NineGridViewClickAdapter is built on every bind from this item's list alone.
            gridview.adapter = NineGridViewClickAdapter(holder.itemView.context, mDatas2)
            gridview.visibility = View.VISIBLE
        }else{
            if(!mDatas1.isEmpty()){
                for (s in mDatas1) {
                    val imageInfo = ImageInfo()
                    imageInfo.thumbnailUrl = AppUtils.toAbsoluteUrl(s)
                    imageInfo.bigImageUrl = AppUtils.toAbsoluteUrl(s)
                    mDatas2.add(imageInfo)
                }
                gridview.adapter = NineGridViewClickAdapter(holder.itemView.context, mDatas2)
                gridview.visibility = View.VISIBLE
            }else{
                // Visibility is set in every branch, so the grid never keeps the state left by an
                // earlier bind of this view.
                gridview.visibility = View.GONE
            }
        }
        setTheSameData(this, bean, position, holder.itemView)
    }
}
