/*
 * Backs a photo and video picker grid in which a null entry at the end acts as the "add" slot.
 * insertMedia and removeMedia keep that slot consistent with maxCount. After a removal, a trailing
 * null is re-added when the list is empty, or when it is below maxCount and lacks one. After an
 * insertion that pushes the size past maxCount, a trailing null is dropped. setViewData draws
 * thumbnails, the add slot, delete buttons in edit mode and a mm:ss length for videos. Long clicks
 * on views with id fl_photo report the position stored in the view's tag.
 */
package com.pribevan.xsb_mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MediaBean;
import com.pribevan.xsb_mine.utils.ImageUtil;

public
class MineSubmitPhotoAdapter extends BaseRecyclerAdapter< MediaBean, BaseRecycleViewHolder > implements View.OnLongClickListener {
    public
    interface OnItemLongClickListener {
        void onItemLongClick( int position );
    }

    public
    interface OnDeleteListener {
        void onDelete( int position );
    }

    private OnItemLongClickListener longClickListener;
    /**
     * Pixel size of each square cell, used both for the item layout params and for image loading.
     */
    private int                               itemSize;
    private Context                           context;
    /**
     * Caps the list size while the add slot exists. With maxCount 9, eight media plus the null
     * slot fill nine entries, and adding a ninth medium drops the slot.
     */
    private int                               maxCount;
    private OnDeleteListener                  deleteListener;
    private boolean                           editMode   = false;
    /**
     * Only stored and returned here; nothing in this adapter reads it.
     */
    private RecyclerView.ViewHolder           currentHolder;

    public
    MineSubmitPhotoAdapter( Context context, int itemLayoutId, int itemSize, int maxCount, OnItemClickListener< MediaBean > itemClickListener, OnItemLongClickListener longClickListener ) {
        super( itemLayoutId );
        this.context = context;
        this.itemSize = itemSize;
        this.maxCount = maxCount;
        this.onItemClickListener = itemClickListener;
        this.longClickListener = longClickListener;
    }

    public
    void clear() {
        // Leaves a single null so the grid still shows the add slot.
        getData().clear();
        getData().add( null );
        notifyDataSetChanged();
    }

    public
    void setMaxCount( int maxCount ) {
        this.maxCount = maxCount;
    }


    public
    void setDeleteListener( OnDeleteListener deleteListener ) {
        this.deleteListener = deleteListener;
    }

    public
    void setEditMode( Boolean editMode ) {
        this.editMode = editMode;
    }

    @Override
    protected
    void setViewData( BaseRecycleViewHolder h, MediaBean someThing, int position ) {
        // Bind-time position, read back by onLongClick.
        h.itemView.setTag( R.id.xsb_view_tag_item_position, position );
        // The adapter itself is the listener, and onLongClick reports only views whose id is
        // fl_photo.
        h.itemView.setOnLongClickListener( this );


        ImageView       imgView         = ( ImageView ) h.getView( R.id.iv_photo );
        FrameLayout     appreaChoosePhoto = ( FrameLayout ) h.getView( R.id.appreal_choose );
        Context         context          = this.context;
        String          path             = someThing == null ? null : someThing.getFile();
        int             width            = itemSize;
        int             height           = itemSize;
        // Only the trailing null slot gets placeholder 0; every other cell uses the
        // background-line colour while loading.
        ImageUtil.disPlay( context, path, width, height, imgView, position == getItemCount() - 1 && someThing == null ? 0 : R.color.color_img_bg_line );
        if( editMode ) {
            // In edit mode the add slot shows the chooser overlay, and media cells show a delete
            // button instead.
            if( position == getItemCount() - 1 && someThing == null ) {
                appreaChoosePhoto.setVisibility( View.VISIBLE );
                h.getView( R.id.delete_tv ).setVisibility( View.GONE );
            }
            else {
                appreaChoosePhoto.setVisibility( View.GONE );
                h.getView( R.id.delete_tv ).setVisibility( View.VISIBLE );
                h.getView( R.id.delete_tv ).setOnClickListener( new View.OnClickListener() {
                    @Override
                    public
                    void onClick( View v ) {
                        // Removes the bind-time position directly and redraws everything. This
                        // bypasses removeMedia, so the add-slot and maxCount handling there does
                        // not run.
                        getData().remove( position );
                        notifyDataSetChanged();
                        if( deleteListener != null )
                            deleteListener.onDelete( position );
                    }
                } );
            }
        }
        else {
            appreaChoosePhoto.setVisibility( View.GONE );
            // Outside edit mode the add slot gets the default picker image as background, and
            // other cells have their background cleared.
            imgView.setBackgroundResource( position == getItemCount() - 1 && someThing == null ? R.mipmap.newsinformantspage_item_imagepicker_default : 0 );
            h.getView( R.id.delete_tv ).setVisibility( View.GONE );
        }
        TextView tvDuration = ( TextView ) h.getView( R.id.tv_duration );
        if( someThing != null && someThing.getType() == MediaBean.Type.Video ) {
            // getDuration() is in milliseconds. 125000 gives minutes 2 and seconds 5, shown as
            // "02:05". Minutes are not wrapped at 60, so 3725000 shows "62:05".
            int seconds = ( int ) ( someThing.getDuration() / 1000 % 60 );
            int minutes = ( int ) ( someThing.getDuration() / 60000 );
            tvDuration.setText( String.format( "%s:%s", minutes < 10 ? "0" + minutes : String.valueOf( minutes ), seconds < 10 ? "0" + seconds : String.valueOf( seconds ) ) );
            tvDuration.setVisibility( View.VISIBLE );
        }
        else tvDuration.setVisibility( View.GONE );
    }

    @Override
    public
    BaseRecycleViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        BaseRecycleViewHolder vh     = super.onCreateViewHolder( parent, viewType );
        // Forces every cell to an itemSize square, whatever the item layout declares.
        ViewGroup.LayoutParams params = new RecyclerView.LayoutParams( itemSize, itemSize );
        vh.itemView.setLayoutParams( params );
        return vh;
    }

    public
    void setCurrentHolder( RecyclerView.ViewHolder currentHolder ) {
        this.currentHolder = currentHolder;

    }

    public
    RecyclerView.ViewHolder getCurrentHolder() {
        return currentHolder;
    }

    /**
     * 删除图片
     */
    public
    MediaBean removeMedia( int index ) {
        MediaBean data = getData().remove( index );
        notifyItemRemoved( index );
        // The whole range is rebound so position tags and delete closures match the shifted
        // indices.
        notifyItemRangeChanged( 0, getItemCount() );
        int count = getItemCount();
        // && binds tighter than ||. With maxCount 9 and nine media, removing one leaves eight
        // non-null entries, so a null slot is appended at index 8.
        if( count == 0 || count < maxCount && getData().get( count - 1 ) != null ) {
            insertMedia( count, null );
        }
        return data;
    }

    /**
     * 插入图片
     */
    public
    void insertMedia( int index, MediaBean photo ) {
        getData().add( index, photo );
        notifyItemInserted( index );
        // Rebinds from index to the end so the shifted cells get fresh position tags.
        notifyItemRangeChanged( index, getItemCount() - index );
        // With maxCount 9, inserting into eight media plus the slot gives ten entries, so the
        // trailing null is removed. The size then equals maxCount, and removeMedia does not re-add
        // it.
        if( getItemCount() > maxCount ) {
            if( getData().get( getItemCount() - 1 ) == null ) {
                removeMedia( getItemCount() - 1 );
            }
        }
    }

    /**
     * 移动图片
     */
    public
    void moveMedia( int fromIndex, int toIndex ) {
        // Removing and then adding at toIndex leaves the entry at toIndex in the final list, which
        // matches notifyItemMoved's semantics.
        MediaBean data = getData().remove( fromIndex );
        getData().add( toIndex, data );
        notifyItemMoved( fromIndex, toIndex );
    }

    @Override
    public
    boolean onLongClick( View v ) {
        if( v.getId() == R.id.fl_photo ) {
            if( longClickListener != null )
                longClickListener.onItemLongClick( ( int ) v.getTag( R.id.xsb_view_tag_item_position ) );
        }
        // Returns true for every view, so the long click is consumed even when nothing is
        // reported.
        return true;
    }
}
