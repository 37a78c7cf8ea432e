/*
 * Binds rows of the user's comments: the commenter's avatar and nickname, the time, the comment
 * text and the source title, with the share control hidden. Row clicks go to OnItemlListener with
 * the position and the bean.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.utils.DateUtils;
import com.pribevan.xsb_mine.utils.ImageUtil;
import com.pribevan.xsb_news.bean.MineDjhCommentBean;

public class MineCommentDjhAdapter extends BaseRecyclerAdapter<MineDjhCommentBean, BaseRecycleViewHolder> {
    OnItemlListener itemListener;

    public void setItemListener(OnItemlListener itemListener) {
        this.itemListener = itemListener;
    }

    public MineCommentDjhAdapter() {
        super(R.layout.user_comment_item_parent_layout);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, final MineDjhCommentBean data, final int position) {
        MineDjhCommentBean.UserBean userBean = data.getUser();
        if (userBean != null) {
            // A face value that starts with http is used as it is; any other value is treated as a
            // path and given a fixed host prefix.
            if (data.getUser().getFace().startsWith("http")) {
                ImageUtil.disPlay(holder.itemView.getContext(), data.getUser().getFace(), (ImageView) holder.getView(R.id.comment_user_face_id), R.mipmap.skin_user_center_face);
            } else {
                ImageUtil.disPlay(holder.itemView.getContext(), "https://media.example" + data.getUser().getFace(), (ImageView) holder.getView(R.id.comment_user_face_id), R.mipmap.skin_user_center_face);
            }
            holder.setText(R.id.comment_user_name_id, userBean.getNick());
        }
        // Time, content and title are set even without a user, and a missing source clears the
        // title.
        holder.setText(R.id.comment_user_time_id, DateUtils.timeStampToStr(data.getIntime()));
        holder.setText(R.id.comment_user_comment_id, (data.getContent()));
        MineDjhCommentBean.SourceBean sourceBean = data.getSource();
        if (sourceBean != null) {
            holder.setText(R.id.user_comment_item_title_id, sourceBean.getTitle());
        } else {
            holder.setText(R.id.user_comment_item_title_id, "");
        }
        // The share control is hidden on every row.
        holder.getView(R.id.comment_user_shared_id).setVisibility(View.GONE);
        // The click listener is replaced on each bind and does nothing until setItemListener has
        // been called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position, data);
                }
            }
        });
    }

    public interface OnItemlListener {
        void onItemClick(int position, MineDjhCommentBean data);
    }
}
