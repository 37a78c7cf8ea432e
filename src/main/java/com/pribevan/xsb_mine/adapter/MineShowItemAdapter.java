/*
 * Shows a list of MineShowItem entries, with each item picking its own layout through its viewType
 * field, which defaults to the content layout. Every row gets a title and a Glide-loaded top
 * image. Rows using NOTIFY_ITEM_LAYOUT also show a red marker, which is either a numeric badge or
 * a small dot. addItem and insertItem only change the backing list and return the adapter for
 * chaining, so callers must send their own change notification.
 */
package com.pribevan.xsb_mine.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.utils.DensityUtil;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.utils.NewsUtil;

import java.util.List;
import java.util.Objects;

public
class MineShowItemAdapter extends BaseRecyclerAdapter<MineShowItemAdapter.MineShowItem, BaseRecycleViewHolder> {
    /**
     * Layout ids serve directly as view types and are returned by getItemViewType.
     */
    public final static int CONTENT_ITEM_LAYOUT = R.layout.xsb_mine_item_show_content_item_layout;
    public final static int NOTIFY_ITEM_LAYOUT  = R.layout.xsb_mine_item_show_content_item_tongzhi_layout;

    public
    MineShowItemAdapter( List< MineShowItem > items ) {
        super( items, 0 );
    }

    public static
    class MineShowItem {
        public int     code;
        public int     sortOrder;
        public boolean enabled;
        public boolean showDot;
        public int     badgeCount;
        /**
         * Set this to NOTIFY_ITEM_LAYOUT for the row to get the badge or dot handling in
         * setViewData.
         */
        public int viewType = CONTENT_ITEM_LAYOUT;
        public String  title;
        public String  imageUrl;
        public String  summary;

        @Override
        public
        boolean equals( Object obj ) {
            if( this == obj ) return true;
            if( obj == null || getClass() != obj.getClass() ) return false;
            MineShowItem that = ( MineShowItem ) obj;
            // showDot and badgeCount are left out, so two items differing only in marker state
            // compare equal. hashCode uses the same fields, which keeps the two consistent.
            return code == that.code && sortOrder == that.sortOrder && viewType == that.viewType && enabled == that.enabled && Objects.equals(
                    title, that.title ) && Objects.equals( summary, that.summary ) && Objects.equals( imageUrl, that.imageUrl );
        }

        @Override
        public
        int hashCode() {
            return Objects.hash( code, sortOrder, title, viewType, summary, enabled, imageUrl );
        }

        /**
         * This constructor leaves imageUrl null, so Glide gets a null model for such rows.
         */
        public
        MineShowItem( int code, int sortOrder, String title, String summary ) {this.code = code;this.sortOrder = sortOrder;this.title = title;this.summary = summary;}

        /**
         * This constructor leaves sortOrder at 0.
         */
        public
        MineShowItem( int code, String img, String title, String summary ) {this.code = code;this.imageUrl = img;this.title = title;this.summary = summary;}
    }

    /**
     * 标题超过4个字时截断并加省略号
     */
    private
    String getShortTitle( MineShowItem item ) {
        // Keeps the first four characters and appends "...": "ABCDEF" becomes "ABCD...", "ABCD"
        // stays as is, and a null or empty title gives "".
        return !TextUtils.isEmpty( item.title ) ? item.title.length() > 4 ? item.title.substring( 0, 4 ) + "..." : item.title : "";
    }

    public
    MineShowItemAdapter addItem(MineShowItem item){
        getData().add( item );
        return this;
    }
    public
    MineShowItemAdapter insertItem( MineShowItem item,int position ) {
        getData().add(position,item);
        return this;
    }

    @Override
    public
    int getItemViewType( int position ) {
        return getData().get( position ).viewType;
    }

    public
    OnItemClickListener< MineShowItem > getOnItemClickListener() {
        // Exposes the listener inherited from BaseRecyclerAdapter.
        return onItemClickListener;
    }

    /**
     * 为TextView设置上部图标
     */
    public
    void applyTopDrawable( Drawable drawable, TextView textView ) {
        if( drawable != null ) {
            // Each side is capped at 32dp but never enlarged. At density 2 the cap is 64px, so a
            // drawable with minimum size 100x48 gets bounds 64x48. setCompoundDrawables relies on
            // these explicit bounds, which is why they must be set first.
            final int size = DensityUtil.dip2px( XSBCoreApplication.getInstance(), 32 );
            drawable.setBounds( 0, 0, Math.min( size, drawable.getMinimumWidth() ), Math.min( size, drawable.getMinimumHeight() ) );
            textView.setCompoundDrawables( null, drawable, null, null );
        }
    }

    @Override
    protected
    void setViewData( BaseRecycleViewHolder holder, MineShowItem item, int position ) {
        RoundTextView tv = ( RoundTextView ) holder.getView( R.id.rtv_ContentName );
        // A null or empty title shows as blank text.
        tv.setText( TextUtils.isEmpty( item.title ) ? "" : item.title );
        ImageView ivTop = ( ImageView ) holder.getView( R.id.imgTop );
        Glide.with(ivTop).load(item.imageUrl).into(ivTop);

        //通知类型
        if( holder.getItemViewType() == NOTIFY_ITEM_LAYOUT ) {
            // holder.getItemViewType() returns the layout id given by getItemViewType, so this
            // branch runs only for notify rows.
            View     vRedPoint = holder.getView( R.id.fl_notify_point );
            TextView tvPoint   = holder.getView( R.id.tv_notify_point );
            // Cleared first because holders are reused and may carry an earlier badge text.
            tvPoint.setText( "" );
            ViewGroup.MarginLayoutParams lp = ( ViewGroup.MarginLayoutParams ) vRedPoint.getLayoutParams();
            // Badge mode wraps the count text and uses a 3dp top margin with an equal negative
            // right margin, which pushes the marker past the right edge. At density 3 that is
            // topMargin 9px and rightMargin -9px.
            if( item.badgeCount > 0 ) {
                NewsUtil.setVisibility( vRedPoint, View.VISIBLE );
                // Counts above 99 are capped, so 150 shows "99+" and 7 shows "7".
                String pointText = item.badgeCount > 99 ? "99+" : ( item.badgeCount == 0 ? "" : String.valueOf( item.badgeCount ) );
                tvPoint.setText( pointText );
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.topMargin = DensityUtil.dip2px( vRedPoint.getContext(), 3 );
                lp.rightMargin = -lp.topMargin;
                vRedPoint.setLayoutParams( lp );
            }
            else {
                // Dot mode appears only when showDot is set. It uses a fixed 7dp square and resets
                // the right margin to 0, so a reused holder does not keep the badge's negative
                // margin.
                NewsUtil.setVisibility( vRedPoint, item.showDot ? View.VISIBLE : View.GONE );
                lp.width = lp.height = DensityUtil.dip2px( vRedPoint.getContext(), 7 );
                lp.topMargin = DensityUtil.dip2px( vRedPoint.getContext(), 3 );
                lp.rightMargin = DensityUtil.dip2px( vRedPoint.getContext(), 0 );
                vRedPoint.setLayoutParams( lp );
            }
        }
    }
}
