/*
 * Fills one invitee row with name, phone, formatted invite time, an integral line and a status
 * label. The label takes the first that applies: the task name, then the active-day count, then a
 * fixed text for the status code.
 */
package com.tormenix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.tormenix.bean.RecordBean;
import com.tormenix.utils.DateUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;

import pribevan.com.xsb_vip.R;

public class RecordItemAdapter extends BaseRecyclerAdapter<RecordBean.InviteesBean, BaseRecycleViewHolder> {
    public RecordItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, RecordBean.InviteesBean model, int position) {
        holder.setText(R.id.tv_name, model.nick_name);
        holder.setText(R.id.tv_phone, model.phone_number);
        holder.setText(R.id.tv_time, DateUtils.formatDate(model.invite_time));
        String moment;
        //优先显示taskName
        if (!TextUtils.isEmpty(model.task_name)) {
            moment = model.task_name;
        } else if (model.day > 0) {
            // A row with no task name and day 3 shows "活跃3天"; day 0 or below falls through to the
            // status code.
            moment = "活跃" + model.day + "天";
        } else {
            switch (model.status) {
                case -1:
                    moment = "待下载登录";
                    break;
                case 0:
                    moment = "邀请成功";
                    break;
                // Status codes other than -1 and 0 leave the status label empty.
                default:
                    moment = "";
            }
        }
        holder.getView(R.id.tv_integral).setVisibility(View.VISIBLE);
        // The integral is always shown with a "积分+" prefix, so a value of 0 reads "积分+0".
        holder.setText(R.id.tv_integral, "积分+" + model.integral);
        holder.setText(R.id.tv_inviteStatus, moment);
    }
}
