/*
 * Binds a news detail list that mixes a comment header, comment rows, a load-more row and a
 * recommendation header with the column items of MelneFenColumnAdapter. It picks the layout in
 * getItemViewLayoutId and the binding in convert from each item's gtype, and passes unmatched
 * types to the superclass. Comment rows show avatar, nickname, time and region, an author badge
 * tied to setAuthorId, an optional quoted parent comment and a like area. The like hooks receive
 * adapter positions and map them to mData indexes by subtracting the header count, unless
 * setIsTopic(true) was called, so that flag decides which mData entry a like reads or changes.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean;

import java.util.List;

public class NewsDetaillRecommentAdapter extends MelneFenColumnAdapter {

    /**
     * Values compared with getGtype(); 1 to 4 each have a layout in getItemViewLayoutId, while
     * ALL_RECOMMENT_TYPE (5) matches no case there or in convert and is laid out and bound by the
     * superclass.
     */
    public static final int ALL_COMMETN_TOP_TYPE = 0x001; /** 全部评论 */
    public static final int ALL_COMMETN_TYPE = 0x002; /** 评论 */
    public static final int ALL_COMMETN_LOADMORE_TYPE = 0x003; /** 分页逻辑*/
    public static final int ALL_RECOMMENT_TOP_TYPE = 0x004; /** 推荐 */
    public static final int ALL_RECOMMENT_TYPE = 0x005;

    private final LayoutInflater mLayoutInflater;
    /** 作者ID*/
    private int mAuthorId;
    private int mAllCommentCount;
    /** 专题的逻辑控制*/
    private boolean isTopic;

    public NewsDetaillRecommentAdapter(final Context mContext) {
        super(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 在指定位置插入评论
     */
    public void addCommentData(List<ColunmNewsListBean> lastCommentlist , int loadMore) {
        // A null list is ignored. The list lands at mData index loadMore, which has to lie between
        // 0 and mData.size() or addAll throws IndexOutOfBoundsException, and the notified range
        // starts at header count + loadMore + 1. Example: one header, loadMore 3 and two comments
        // make them mData[3] and mData[4], and positions 5 and 6 are reported inserted.
        if (lastCommentlist != null) {
            mData.addAll(loadMore , lastCommentlist);
            notifyItemRangeInserted(getHeaderViewCount() + loadMore + 1, lastCommentlist.size());
        }
    }

    /**
     * Binds one row by gtype; ALL_RECOMMENT_TOP_TYPE binds nothing beyond its layout, and gtypes
     * not listed here are bound by the superclass.
     */
    @Override
    public void convert(final BaseViewHolder holder, ColunmNewsListBean dataBean, final int position) {
        switch (dataBean.getGtype()) {
            case ALL_COMMETN_TOP_TYPE:
                // Uses the count carried by this header item; a count of 0 or less takes the else
                // branch, which sets only detail_comment_not_root_id.
                if (dataBean.getCommentCount() > 0) {
                    /** 全部评论*/
                    holder.o(R.id.detail_comment_not_id, true);
                    holder.o(R.id.detail_comment_not_root_id, false);
                } else {
                    holder.o(R.id.detail_comment_not_root_id, true);
                }
                break;
            case ALL_COMMETN_LOADMORE_TYPE:
                /** loadmore 显示方式*/
                holder.k(R.id.detail_comment_more_pl_id,dataBean.getTitle());
                break;
            case ALL_COMMETN_TYPE:
                /** 可能会存在空*/
                CommentListNewBean commentBean = dataBean.getComment();
                if (commentBean == null) {
                    break;
                }
                if (TextUtils.isEmpty(commentBean.id)) {
                    /** 说明该评论被删除*/
                    holder.o(R.id.dz_click_root_id, false);
                } else {
                    holder.o(R.id.dz_click_root_id, true);
                }
                holder.f(R.id.comment_user_face_id, new SuperBaseAdapter.OnItemChildClickListener());
                holder.f(R.id.comment_user_name_id,new SuperBaseAdapter.OnItemChildClickListener());
                holder.k(R.id.comment_user_other_comment_id, commentBean.content);
                holder.k(R.id.comment_user_time_id, AppConfig.getLongTime(commentBean.created_at, "yyyy-MM-dd HH:mm") + " " + commentBean.region);
                KtUtilsKt.display((ImageView) holder.getView(R.id.comment_user_face_id),commentBean.portrait_url, R.drawable.skin_user_center_face);
                holder.k(R.id.comment_user_name_id, commentBean.nick_name);
                // The author badge compares the commenter's account id with mAuthorId; an unset
                // id of 0 or less never matches.
                if (String.valueOf(mAuthorId).equals(commentBean.account_id) && mAuthorId > 0) {
                    /** 作者*/
                    holder.o(R.id.comment_user_zz_id, true);
                } else {
                    /** 游客*/
                    holder.o(R.id.comment_user_zz_id, false);
                }
                LinearLayout twoLayout = (LinearLayout) holder.getView(R.id.two_line_view);
                // Holders are recycled, so the quoted view added on an earlier bind is removed
                // first; without this each rebind of a reply row would stack another TextView.
                twoLayout.removeAllViews();

                if (!TextUtils.isEmpty(commentBean.parent_id)) {
                    /** 回复评论 添加新的UI显示界面(父评论昵称 + 内容)*/
                    twoLayout.setVisibility(View.VISIBLE);
                    // Inflated with a null parent, so the layout_ attributes of the item's root
                    // are not applied before it is added to twoLayout.
                    TextView textView = (TextView)mLayoutInflater.inflate(R.layout.comment_list_item_two_layout,null);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(commentBean.parent_nick_name).append("\n")
                            .append(commentBean.parent_content);
                    textView.setText(stringBuilder.toString());
                    twoLayout.addView(textView);
                } else {
                    /** 直接回复评论*/
                    twoLayout.setVisibility(View.GONE);
                    holder.o(R.id.app_comment_id, false);
                }

                // A status of 1 shows the like area and any other status hides it, whatever the id
                // check above decided.
                if (commentBean.status == 1) {
                    /** 说明的正常的*/
                    holder.o(R.id.dz_click_root_id, true);
                } else {
                    holder.o(R.id.dz_click_root_id, false);
                }
                setDzListener(holder, dataBean, position);
                updadaDzData(holder, commentBean.liked, (int) commentBean.like_count);
                break;
            case ALL_RECOMMENT_TOP_TYPE:
                break;
            default:
                super.convert(holder, dataBean, position);
                break;
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, ColunmNewsListBean item) {
        switch (item.getGtype()) {
            case ALL_COMMETN_TOP_TYPE:
                return R.layout.new_detail_app_new_comment_item_layout;
            case ALL_COMMETN_TYPE:
                return R.layout.newsdetail_comment_item_layout;
            case ALL_COMMETN_LOADMORE_TYPE:
                return R.layout.new_detail_app_new_loadmore_comment_item_layout;
            case ALL_RECOMMENT_TOP_TYPE:
                return R.layout.news_detail_app_new_recomment_item_layout;
        }

        return super.getItemViewLayoutId(position, item);
    }

    /***注意全部评论 --最新评论 传递的是dataBean*/
    @Override
    protected boolean isaddLike(int position) {
        // Maps the adapter position to an mData index: with one header and isTopic false, position
        // 3 reads mData[2]; with isTopic true it reads mData[3]. Items without a comment bean
        // defer to the superclass.
        if (mData.get(position - (isTopic ?  0 : getHeaderViewCount())).getComment() != null) {
            return mData.get(position - (isTopic ?  0 : getHeaderViewCount())).getComment().liked;
        }
        return super.isaddLike(position);
    }

    /**
     * 增加点赞成功(如果是增加点赞需要进行改变评论的数据)
     */
    @Override
    protected void addCommentLikeSuccess(final int position) {
        // Marks the comment liked and adds one to its count in place. Example: one header, isTopic
        // false and position 4 give datapositon 3, and the change is then reported for adapter
        // position 4 (datapositon + 1).
        int datapositon = position - (isTopic ?  0 : getHeaderViewCount());
        mData.get(datapositon).getComment().liked = true;
        mData.get(datapositon).getComment().like_count++;
        Handler mHandler = new Handler(Looper.getMainLooper());
        // Posted to the main looper so the adapter is notified on the UI thread whichever thread
        // calls this method.
        mHandler.post(() -> notifyItemChanged(datapositon + 1));
    }

    /**
     * 获取评论ID
     */
    @Override
    protected String getCommentId(int position) {
        return getItem(position - (isTopic ?  0 : getHeaderViewCount())).getComment().id;
    }

    @Override
    protected void updataDz(BaseViewHolder holder, ColunmNewsListBean item, int position) {
        // Indexes mData with position as given, without the header or isTopic adjustment, and
        // reads the item's own isCommentLike and getLikeCount instead of its comment bean.
        updadaDzData(holder, mData.get(position).isCommentLike(), mData.get(position).getLikeCount());
    }

    public void setAuthorId(final int authorId) {
        mAuthorId = authorId;
    }


    public void setCommentCount(final int mAllCommentCount) {
        this.mAllCommentCount = mAllCommentCount;
    }

    /**
     * When true, the like hooks use adapter positions as mData indexes directly instead of
     * subtracting the header count.
     */
    public void setIsTopic(final boolean topic) {
        isTopic = topic;
    }
}
