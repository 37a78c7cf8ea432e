/*
 * Binds a simpler message row: an optional linked item with its title and image, the message
 * content and a formatted time. The link part uses the same stype rule as the news-style message
 * list. It chooses between two image slots by the stype query parameter of the link's face URL,
 * and it toggles each optional view on both branches so recycled rows start clean. Only the link
 * area is registered for child clicks.
 */
package com.melnefen.torvitix.djh.adapter.message;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.message.MsgListInfoBean;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SettingMsgListAdapter extends BaseRecyclerAdapter<MsgListInfoBean> {
    private int msgType;

    public SettingMsgListAdapter(int msgType) {
        super(R.layout.message_list_item_setting_layout);
        this.msgType = msgType;
    }

    @Override
    protected void bindView(BaseByViewHolder<MsgListInfoBean> holder, MsgListInfoBean MsgListInfoBean, int position) {
        MsgListInfoBean.LinkDTO linkDTO = MsgListInfoBean.getLink();
        if (linkDTO != null) {
            holder.setText(R.id.title_id, linkDTO.getTitle());
            // Unlike the news list, the title stays shown here even when it is empty or stype is
            // "1".
            holder.setGone(R.id.title_id, true);

            holder.setGone(R.id.link_root_id, true);
            String stype = AppUtils.getQueryParameter2("stype", linkDTO.getFace());
            // stype "1" shows the second image slot and drops the title's bottom constraint (-1 is
            // ConstraintLayout's unset value); otherwise the first slot is used when a face URL
            // exists.
            if (!TextUtils.isEmpty(stype) && stype.equals("1")) {
                ((ConstraintLayout.LayoutParams) holder.getView(R.id.title_id).getLayoutParams()).bottomToBottom = -1;
                holder.setGone(R.id.netimg_night_img_id_root, false);
                holder.setGone(R.id.netimg_night_img1_id_root, true);
                KtFlowKt.display(holder.getView(R.id.netimg_night_img1_id), linkDTO.getFace());
            } else {
                holder.setGone(R.id.netimg_night_img1_id_root, false);
                if (!TextUtils.isEmpty(linkDTO.getFace())) {
                    ((ConstraintLayout.LayoutParams) holder.getView(R.id.title_id).getLayoutParams()).bottomToBottom = R.id.netimg_night_img_id_root;
                    KtFlowKt.display(holder.getView(R.id.netimg_night_img_id), linkDTO.getFace());
                    holder.setGone(R.id.netimg_night_img_id_root, true);
                } else {
                    ((ConstraintLayout.LayoutParams) holder.getView(R.id.title_id).getLayoutParams()).bottomToBottom = -1;
                    holder.setGone(R.id.netimg_night_img_id_root, false);
                }
            }

        } else {
            holder.setGone(R.id.title_id, false);
            holder.setGone(R.id.link_root_id, false);
        }
        // The content row is hidden for null or empty content, but setText below still runs either
        // way.
        if (TextUtils.isEmpty(MsgListInfoBean.getContent())) {
            holder.setGone(R.id.title, false);
        } else {
            holder.setGone(R.id.title, true);
        }
        holder.setText(R.id.title, MsgListInfoBean.getContent());
        // intime is in seconds and becomes milliseconds through long arithmetic before it is
        // formatted.
        holder.setText(R.id.title_time, AppUtils.formatTime(MsgListInfoBean.getIntime() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.addOnClickListener(R.id.link_root_id);

    }
}
