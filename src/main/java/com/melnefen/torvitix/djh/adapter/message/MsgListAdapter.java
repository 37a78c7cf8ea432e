/*
 * Binds each message row: the sender's avatar and nickname, optional body text, an optional linked
 * item with a title and one of two image slots, a heading, a like icon and a formatted time. One
 * bindView pass reads a single MsgListInfoBean and sets each optional section to shown or gone on
 * both branches, so a recycled row keeps nothing from its previous item. Taps on the avatar, the
 * name and the link area are registered as child clicks on every bind; the reply background and
 * like button are registered only when a comment exists.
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

public class MsgListAdapter extends BaseRecyclerAdapter<MsgListInfoBean> {
    private int msgType;

    public MsgListAdapter(int msgType) {
        super(R.layout.message_list_item_news_layout);
        this.msgType = msgType;

    }

    @Override
    protected void bindView(BaseByViewHolder<MsgListInfoBean> holder, MsgListInfoBean MsgListInfoBean, int position) {
        KtFlowKt.display(holder.getView(R.id.comment_user_face_id), MsgListInfoBean.getFrom().getFace(), R.drawable.skin_user_center_face);
        holder.setText(R.id.u_name_id, MsgListInfoBean.getFrom().getNick());
        // As used here, setGone(id, true) shows a view and false removes it, so the remark appears
        // only for non-empty content.
        if (!TextUtils.isEmpty(MsgListInfoBean.getContent())) {
            holder.setText(R.id.remark_id, MsgListInfoBean.getContent());
            holder.setGone(R.id.remark_id, true);
        } else {
            holder.setGone(R.id.remark_id, false);
        }

        MsgListInfoBean.LinkDTO linkDTO = MsgListInfoBean.getLink();
        if (linkDTO != null) {
            // The reply background and like button get click handling only when the link carries a
            // comment, because only then is the comment area shown.
            if (linkDTO.getComment() == null) {
                holder.setGone(R.id.comment_root_id, false);
            } else {
                holder.setGone(R.id.comment_root_id, true);
                holder.addOnClickListener(R.id.hf_bg);
                holder.addOnClickListener(R.id.like);
            }
            holder.setGone(R.id.link_root_id, true);
            // stype is read from the query string of the link's face URL: the value "1" selects
            // the second image slot, and any other or missing value selects the first.
            String stype = AppUtils.getQueryParameter2("stype", linkDTO.getFace());
            holder.setText(R.id.title_id, linkDTO.getTitle());
            if (TextUtils.isEmpty(linkDTO.getTitle())) {
                holder.setGone(R.id.title_id, false);
            } else {
                holder.setGone(R.id.title_id, true);
            }
            // With stype "1" the title is hidden even when it has text, overriding the check just
            // above, and the title's bottom constraint is cleared with -1, ConstraintLayout's
            // unset value.
            if (!TextUtils.isEmpty(stype) && stype.equals("1")) {
                holder.setGone(R.id.title_id, false);
                holder.setGone(R.id.netimg_night_img_id_root, false);
                ((ConstraintLayout.LayoutParams) holder.getView(R.id.title_id).getLayoutParams()).bottomToBottom = -1;
                KtFlowKt.display(holder.getView(R.id.netimg_night_img1_id), linkDTO.getFace());
                holder.setGone(R.id.netimg_night_img1_id_root, true);
            } else {
                holder.setGone(R.id.netimg_night_img1_id_root, false);
                // Without a face URL both image roots end hidden and the title loses its bottom
                // anchor; with one, the title is pinned to the bottom of the image root.
                if (!TextUtils.isEmpty(linkDTO.getFace())) {
                    KtFlowKt.display(holder.getView(R.id.netimg_night_img_id), linkDTO.getFace());
                    holder.setGone(R.id.netimg_night_img_id_root, true);
                    ((ConstraintLayout.LayoutParams) holder.getView(R.id.title_id).getLayoutParams()).bottomToBottom = R.id.netimg_night_img_id_root;
                } else {
                    holder.setGone(R.id.netimg_night_img_id_root, false);
                    ((ConstraintLayout.LayoutParams) holder.getView(R.id.title_id).getLayoutParams()).bottomToBottom = -1;
                }
            }
        } else {
            holder.setGone(R.id.comment_root_id, false);
            holder.setGone(R.id.link_root_id, false);
            holder.setGone(R.id.netimg_night_img1_id_root, false);
        }

        if (!TextUtils.isEmpty(MsgListInfoBean.getTitle())) {
            holder.setText(R.id.type_title_id, MsgListInfoBean.getTitle());
            holder.setGone(R.id.type_title_id, true);
        } else {
            holder.setGone(R.id.type_title_id, false);
        }


        if (MsgListInfoBean.isLike()) {
            holder.setBackgroundRes(R.id.like, R.mipmap.freely_zan_yes);
        } else {
            holder.setBackgroundRes(R.id.like, R.mipmap.freely_zan_not);
        }


        // intime is in seconds, and multiplying by the long 1000L keeps the product in long:
        // 1,700,000,000 s becomes 1,700,000,000,000 ms, far above the int limit.
        holder.setText(R.id.time_id, AppUtils.formatTime(MsgListInfoBean.getIntime() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.addOnClickListener(R.id.link_root_id);
        holder.addOnClickListener(R.id.comment_user_face_id);
        holder.addOnClickListener(R.id.u_name_id);
    }
}
