/*
 * Binds one cell of the horizontal followed-user strip: its width, its avatar or the "all" icon,
 * the name, and a marker for newer posts.
 */
package com.melnefen.torvitix.djh.fragment

import android.view.View
import android.widget.ImageView

import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.attendance.utils.displayResource
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean
import com.pribevan.mvp.utils.SPUtil_MMKV

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class ChannelItemFragmentMTopAdapterClosure(layoutId: Int) : BaseRecyclerAdapter<UserFollowListBean>(layoutId){
    override fun bindView(holder: BaseByViewHolder<UserFollowListBean>, bean: UserFollowListBean, position: Int) {
       // The width is the screen width divided by 4.5, so about four and a half cells fit; a 1080
       // px screen gives 240 px.
       val width1: Float = AppUtils.getScreenWidth() / 4.5f
        holder.getView<View>(R.id.root_id)?.layoutParams?.width = width1.toInt()

        // Type -1 is the trailing "all" cell that the fragment appends, so it uses a bundled image
        // and has no logo.
        if (bean.type == -1) {
            // 直接加载
            holder.getView<ImageView>(R.id.user_face_id).displayResource(R.mipmap.dynamic_all_click)
        } else {
            holder.getView<ImageView>(R.id.user_face_id)?.display(bean.logo, R.drawable.skin_user_center_face)
        }
        holder.setText(R.id.name_id, bean.name)

       // The marker shows when the user's lastArticleDatetime is later than the stored
       // dynamic_see_time value, which is read again on every bind.
       val haveReadId = SPUtil_MMKV.get().getLong(dynamic_see_time)
        if (bean.lastArticleDatetime > haveReadId) {
            holder.setVisible(R.id.visable_id, true);
        } else {
            holder.setVisible(R.id.visable_id, false);
        }
    }
}
