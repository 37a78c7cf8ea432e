/*
 * Shows AppMessageListBean entries in two row kinds: entries with type -1 become empty divider
 * rows (FgxHolder), and all others become ItemHolder rows with a title, a time or jt marker, a
 * remark, a badge and a logo. getItemViewType picks the kind and onCreateViewHolder picks the
 * layout. itemMove reorders entries and rebinds the moved range, because ItemHolder's last-row
 * check reads position.
 */
package com.melnefen.torvitix.djh.adapter.message

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralmeria.chat_layout.emoji.FaceManager
import com.github.panpf.sketch.displayImage
import com.github.panpf.sketch.transform.CircleCropTransformation
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.message.AppMessageListBean
import com.melnefen.torvitix.view.BadgeTextView
import com.melnefen.torvitix.view.SkinImageView

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class AppMessageAdapter : BaseByRecyclerViewAdapter<AppMessageListBean, BaseByViewHolder<AppMessageListBean>>() {
    override fun getItemViewType(position: Int): Int {
        // A null type counts as 0, so only an explicit -1 selects the divider row.
        return if(getItemData(position).type != null && getItemData(position).type == -1) -1 else 0
    }

    fun itemMove(fromPosition: Int, toPosition: Int) {
        // Example: moving from 5 to 2 removes index 5 and inserts it at 2, shifting the old items
        // 2 to 4 down by one.
        data.add(toPosition, data.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
        // For 5 to 2 this rebinds 4 rows starting at 2, covering positions 2 to 5, so the fgx
        // visibility that depends on being last is recomputed.
        notifyItemRangeChanged(
            Math.min(fromPosition, toPosition),
            Math.abs(fromPosition - toPosition) + 1
        )
    }

    inner class ItemHolder(viewGroup: ViewGroup?, layoutId: Int) :
        BaseByViewHolder<AppMessageListBean>(viewGroup, layoutId) {
        override fun onBaseBindView(holder: BaseByViewHolder<AppMessageListBean>, bean: AppMessageListBean,position: Int) {
            holder.setText(R.id.title, bean.title)
            // Types 1, 2 and 3 show the jt view in place of the time; other types show the time
            // only when intime is positive.
            if(bean.type != null && (bean.type == 1 || bean.type == 2||bean.type==3)){
                holder.setVisible(R.id.jt,true)
                holder.setVisible(R.id.time,false)
            } else {
                holder.setVisible(R.id.jt,false)
                if(bean.intime>0) {
                    holder.setVisible(R.id.time,true)
                    // intime is multiplied by 1000L, so 90 becomes 90000 milliseconds, and the
                    // Long literal keeps the product in Long arithmetic.
                    holder.setText(
                        R.id.time,
                        AppUtils.formatDate(AppUtils.fromMillis(bean.intime * 1000L), "yyyy-MM-dd HH:mm", true)
                    )
                } else {
                    holder.setVisible(R.id.time,false)
                }
            }

            if(TextUtils.isEmpty(bean.remark)){
                holder.setGone(R.id.remark,false)
            } else {
                holder.setGone(R.id.remark,true)
            }
            FaceManager.d(
                holder.getView<View>(R.id.remark) as TextView,
                FaceManager.f,
                bean.remark,
                0.6
            )

            //角标
            val count = bean.count
            if(count!=null) {
                // The badge count is still set when the root view is hidden for a zero or negative
                // count.
                if(count.toInt()>0) {
                    holder.setVisible(R.id.msg_num_root_id,true)
                } else {
                    holder.setVisible(R.id.msg_num_root_id,false)
                }
                (holder.getView<View>(R.id.msg_num_root_id) as BadgeTextView).setBadgeCount(count.toInt(), false)
            } else {
                holder.setVisible(R.id.msg_num_root_id,false)
            }
            // A numeric face is parsed as a resource id and loaded with a circle crop; any other
            // face goes to display with isCircle set.
            if(AppUtils.isNumeric(bean.face)){
                if(bean.face!=null){

                    val resId = Integer.parseInt(bean.face)


                (holder.getView<View>(R.id.logo) as SkinImageView).setImageResource(resId)
                val glideImageView = holder.getView<View>(R.id.logo) as ImageView
                glideImageView.displayImage(resId) {

                    addTransformations(CircleCropTransformation())
                }


            } } else {
                holder.getView<ImageView>(R.id.logo).display(bean.face, isCircle = true)
            }
            // Hides fgx only on the last row, which is why itemMove rebinds the whole moved range.
            if(position == itemCount - 1){
                holder.setVisible(R.id.fgx,false)
            } else {
                holder.setVisible(R.id.fgx,true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseByViewHolder<AppMessageListBean> {
        return if(viewType==-1) FgxHolder(parent,R.layout.app_message_fgx_item_layout) else ItemHolder(
            parent,
            R.layout.app_message_sys_item_layout
        )
    }

    private class FgxHolder(viewGroup: ViewGroup?, layoutId: Int) :
        BaseByViewHolder<AppMessageListBean>(viewGroup, layoutId) {
        /**
         * Divider rows take no data from their bean.
         */
        override fun onBaseBindView(holder: BaseByViewHolder<AppMessageListBean>, bean: AppMessageListBean,position: Int) {}
    }
}
