/*
 * Binds notification-detail comments into a RecyclerView, choosing a layout per row from list_type
 * and, for rows with list_type 0, filling in user info, delete, reply, featured-status and like
 * controls. Each clickable control is routed through a dispatch method to the single
 * OnItemViewClickListener, tagged with an action code (0 delete, 1 reply, 2 like). Every holder
 * has its ViewStub inflated once at creation. bindChildReplies then builds a nested
 * MineMessageNotifyDetailReplayAdapter for item.children and hands it the same listener, so clicks
 * on nested replies reach the same handler. Set the listener before rows are bound, because each
 * nested adapter copies it at bind time.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_mine.utils.ImageUtil;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public
class MineMessageNotifyDetailAdapter extends BaseRecyclerAdapter< MineMessageNotifyDetailComment, BaseRecycleViewHolder > {
    /**
     * Read by bindChildReplies and by each dispatch method; while it is null, clicks are silently
     * ignored.
     */
    public        OnItemViewClickListener onItemViewClickListener;
    /**
     * The reply button is only shown when this is 1.
     */
    int sourceType;

    public
    void setSourceType( int sourceType ) {this.sourceType = sourceType;}

    /**
     * Layout resource ids double as view types. list_type 1 and 2 both map to the header layout,
     * and any other value, including 0, maps to the item layout.
     */
    @Override
    public
    int getItemViewType( int position ) {
        int list_type = getData().get( position ).list_type;
        if( list_type == 1 ) return R.layout.xsb_mine_header_message_notify_mine_comment;
        else if( list_type == 2 ) return R.layout.xsb_mine_header_message_notify_mine_comment;
        else return R.layout.xsb_mine_item_message_notify_mine_comment;
    }

    @Override
    protected
    void setViewData( BaseRecycleViewHolder holder, MineMessageNotifyDetailComment item, int position ) {
        holder.setText( R.id.rtv_title, item.content );
        // Header rows (list_type other than 0) show only the title; all binding below applies only
        // to list_type 0.
        if( item.list_type != 0 ) return;

        // 用户信息
        holder.setText( R.id.rtv_name, item.nickname );
        ImageView vHead = holder.getView( R.id.civ_header );
        ImageUtil.disPlay( vHead.getContext(), item.head_img, vHead );
        // 是否自己的发起
        boolean isMe = false;
        // isMe is true only when an account exists and its id equals item.user_id, so with no
        // logged-in account every row counts as someone else's.
        Account  user   = XSBCoreApplication.getInstance().getAccount();
        if( null != user && TextUtils.equals( item.user_id, user.id ) )
            isMe = true;
        // Captured by the delete and like lambdas; this is the position at bind time, not a live
        // adapter position.
        int             finalPosition = position;
        MineMessageNotifyDetailComment finalItem = item;

        // 是否显示删除按钮
        View   deleteView = holder.getView( R.id.rtv_del );
        // Delete appears only for the user's own comment and only when isInMine is set.
        NewsCommonUtils.setVisibility( deleteView, ( isMe && item.isInMine ) ? View.VISIBLE : View.GONE );
        deleteView.setOnClickListener( ( v ) -> dispatchDeleteClick( holder, finalPosition, finalItem, v ) );

        // 回复
        View   replyView       = holder.getView( R.id.rtv_replay );
        // 回复是否显示 为自己
        NewsCommonUtils.setVisibility( replyView, ( isMe && item.isInMine && sourceType == 1 ) ? View.VISIBLE : View.GONE );
        // Visibility is decided just above, before bindReplyClick runs; the reply subclass
        // overrides bindReplyClick to hide the button again.
        bindReplyClick( holder.itemView, replyView, position, item );
        // 精选状态
        TextView isJingXuan = ( RoundTextView ) holder.getView( R.id.rtv_isJingXuan );
        // Only is_selected == 1 gives the first label; any other value, including unset, gives the
        // second.
        isJingXuan.setText( ( item.is_selected == 1 ) ? "已精选" : "未精选" );
        NewsCommonUtils.setVisibility( isJingXuan, ( item.isInMine && isMe ) ? View.VISIBLE : View.GONE );

        ImgTextLayout vZan = ( ImgTextLayout ) holder.getView( R.id.itl_zan );
        // The like control is the inverse case: it shows only when isInMine is false, while delete
        // and featured status need it true.
        NewsCommonUtils.setVisibility( vZan, ( !item.isInMine ) ? View.VISIBLE : View.GONE );
        // A like_num of zero or below shows the placeholder string resource instead of a number;
        // larger counts are formatted by parserLongNum.
        vZan.setChoose( item.is_liked != 0 )
            .setText( item.like_num <= 0 ? vZan.getContext().getString( com.pribevan.xsb_news_common.R.string.news_comment_zan_text ) : NewsCommonUtils.parserLongNum( item.like_num ) );
        // 点赞
        vZan.setOnClickListener( ( v ) -> dispatchZanClick( holder, finalPosition, finalItem, v ) );

        // Runs last, so nested replies are bound after the row's own views.
        bindChildReplies( holder, item );
    }

    @Override
    public
    BaseRecycleViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType ) {
        BaseRecycleViewHolder holder = super.onCreateViewHolder( viewGroup, viewType );
        // Done at creation rather than in setViewData because a ViewStub can be inflated only once
        // and is replaced in the view hierarchy by its content.
        inflateCommentStub( holder );
        return holder;
    }

    public
    void inflateCommentStub( BaseRecycleViewHolder holder ) {
        ViewStub vs = holder.getView( R.id.vs_comment );
        // The null check lets layouts without a vs_comment stub pass through unchanged.
        if( vs != null ) {
            vs.inflate();
        }
    }

    public
    void bindChildReplies( BaseRecycleViewHolder holder, MineMessageNotifyDetailComment item ) {
        // A fresh nested adapter is created on every bind. Rows whose layout has no rlv_replay
        // skip this step.
        RecyclerView rlv_replay = holder.getView( R.id.rlv_replay );
        if( rlv_replay != null ) {
            MineMessageNotifyDetailReplayAdapter localAdapter = new MineMessageNotifyDetailReplayAdapter();
            localAdapter.setOnItemViewClickListener( onItemViewClickListener );
            localAdapter.setData( item.children );
            rlv_replay.setAdapter( localAdapter );
        }
    }

    public
    void bindReplyClick( View parentView, View replyView, int position, MineMessageNotifyDetailComment item ) {
        // Position and item are captured at bind time for the reply dispatch.
        replyView.setOnClickListener( ( v ) -> dispatchReplyClick( parentView, position, item, v ) );
    }

    private
    void dispatchReplyClick( View parentView, int position, MineMessageNotifyDetailComment item, View v ) {
        if( onItemViewClickListener != null )
            onItemViewClickListener.onItemChildClick( this, parentView, v, position, item, 1 );
    }

    private
    void dispatchDeleteClick( BaseRecycleViewHolder holder, int position, MineMessageNotifyDetailComment item, View v ) {
        if( onItemViewClickListener != null )
            onItemViewClickListener.onItemChildClick( this, holder.itemView, v, position, item, 0 );
    }

    private
    void dispatchZanClick( BaseRecycleViewHolder holder, int position, MineMessageNotifyDetailComment item, View v ) {
        if( onItemViewClickListener != null )
            onItemViewClickListener.onItemChildClick( this, holder.itemView, v, position, item, 2 );
    }

    public
    void setOnItemViewClickListener( OnItemViewClickListener onItemViewClickListener ) {this.onItemViewClickListener = onItemViewClickListener;}

    public
    interface OnItemViewClickListener {
        /**
         * @param action 0: delete ; 1: reply ; 2: zan
         */
        void onItemChildClick( MineMessageNotifyDetailAdapter adapter, View parentView, View childView, int position, MineMessageNotifyDetailComment item, int action );
    }
}
