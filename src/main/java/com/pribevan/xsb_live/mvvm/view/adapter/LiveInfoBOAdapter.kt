/*
 * Binds live-room tab rows through data binding. The row at selectPosition is highlighted and
 * shows the live indicator. Each item is flagged as first or last so the layout can round its
 * corners.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.ActivityLiveRoomTabViewItemBinding
import com.pribevan.xsb_live.mvvm.model.bean.LiveInfo

class LiveInfoBOAdapter(layoutId: Int = R.layout.activity_live_room_tab_view_item) : BaseRecyclerAdapter<LiveInfo, BaseRecycleViewHolder>(layoutId) {
    /**
     * Only setViewData reads this index, so changing it affects visible rows only after they are
     * rebound. It defaults to the first row.
     */
    var selectPosition=0
    @SuppressLint("CheckResult")
    override fun setViewData(holder: BaseRecycleViewHolder, item: LiveInfo?, position: Int) {
        val dataBinding = DataBindingUtil.bind<ActivityLiveRoomTabViewItemBinding>(holder.itemView)
        if (dataBinding != null) {
            dataBinding.clRoot.isSelected=selectPosition==position
            dataBinding.ivLiveing.visibility=if (selectPosition==position) View.VISIBLE else View.GONE
            dataBinding.tvName.isSelected=selectPosition==position
            //决定圆角
            item?.isTop= holder.layoutPosition ==0
            item?.isBottom= holder.layoutPosition ==data.size-1
            dataBinding.liveInfo=item
            Glide.with(holder.itemView.context).load(item?.faceUrl?:"").into(holder.getView<ImageView>(R.id.imageView10))
        }
    }
}
