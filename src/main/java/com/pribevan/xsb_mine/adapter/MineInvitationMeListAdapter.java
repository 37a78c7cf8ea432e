/*
 * Lists the invitations the user has received, showing inviter, scene, invite time and invitation
 * code. getViewHolder returns the nested holder type, which adds nothing to the base holder but
 * fixes the adapter's generic holder type.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineInvitationMeListItemBean;
import com.pribevan.xsb_mine.utils.DateUtils;

public class MineInvitationMeListAdapter extends BaseRecyclerAdapter<MineInvitationMeListItemBean, MineInvitationMeListAdapter.MyViewHolder> {
    public MineInvitationMeListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected MyViewHolder getViewHolder(View view, int viewType) {
        return new MyViewHolder(view,viewType);
    }

    @Override
    protected void setViewData(MyViewHolder viewHolder, MineInvitationMeListItemBean bean, int position) {
        // The inviter name and code get fixed labels. The invite time is formatted as
        // year-month-day hour:minute.
        viewHolder.setText(R.id.tv_invitationName, "邀请人：" + bean.inviter_nick_name);
        viewHolder.setText(R.id.tv_subTitle, bean.scene_name);
        viewHolder.setText(R.id.tv_time, DateUtils.displayTimeByMS_YMDHHMM(bean.invite_time));
        viewHolder.setText(R.id.tv_code, "邀请码：" + bean.inviter_ref_code);
    }

    /**
     * Exists only to give the adapter a concrete holder class; it forwards its constructor
     * arguments unchanged.
     */
    public static class MyViewHolder extends BaseRecycleViewHolder {

        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
