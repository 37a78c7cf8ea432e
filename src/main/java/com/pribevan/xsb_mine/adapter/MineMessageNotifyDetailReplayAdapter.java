/*
 * Shows child replies inside a parent comment row by reusing the parent adapter's binding with the
 * nesting parts turned off. Every row uses the item layout, no further nested list is built, no
 * ViewStub is inflated, and the reply button is always hidden. onCreateViewHolder shrinks the
 * avatar and tightens spacing to give replies a compact, indented look.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public
class MineMessageNotifyDetailReplayAdapter extends MineMessageNotifyDetailAdapter {
    @Override
    public
    int getItemViewType( int position ) {
        // list_type no longer picks the layout here, but the inherited setViewData still stops
        // after the title when list_type is not 0.
        return R.layout.xsb_mine_item_message_notify_mine_comment;
    }

    @Override
    public
    void bindChildReplies( BaseRecycleViewHolder holder, MineMessageNotifyDetailComment item ) {
    }

    @Override
    public
    void bindReplyClick( View parentView, View replyView, int position, MineMessageNotifyDetailComment item ) {
        // Overrides the visibility the parent set just before calling this, and attaches no click
        // listener, so replies cannot be replied to.
        NewsCommonUtils.setVisibility( replyView, View.GONE );
    }

    @Override
    protected
    void setViewData( BaseRecycleViewHolder holder, MineMessageNotifyDetailComment item, int position ) {
        super.setViewData( holder, item, position );

    }

    @Override
    public
    void inflateCommentStub( BaseRecycleViewHolder holder ) {
    }

    @Override
    public
    BaseRecycleViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType ) {
        BaseRecycleViewHolder holder = super.onCreateViewHolder( viewGroup, viewType );
        // Applied once per holder: 12dp top padding, a 20dp square avatar, and a 6dp left margin
        // on ll_right. The cast requires ll_right's parent to supply margin layout params.
        holder.itemView.setPadding( 0, DensityUtil.dip2px( holder.itemView.getContext(), 12f ), 0, 0 );
        View    vHead             = holder.getView( R.id.civ_header );
        ViewGroup.LayoutParams headLps  = vHead.getLayoutParams();
        headLps.width = headLps.height = DensityUtil.dip2px( holder.itemView.getContext(), 20f );
        vHead.setLayoutParams( headLps );
        View                 v       = holder.getView( R.id.ll_right );
        ViewGroup.MarginLayoutParams lp      = ( ViewGroup.MarginLayoutParams ) v.getLayoutParams();
        lp.leftMargin = DensityUtil.dip2px( holder.itemView.getContext(), 6f );
        v.setLayoutParams( lp );

        return holder;
    }
}
