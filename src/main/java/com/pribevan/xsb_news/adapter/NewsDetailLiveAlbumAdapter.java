/*
 * Shows the albums (tabs) of a live broadcast, each with a title, a cover and a playing indicator.
 * The row at selectedPosition gets the theme color and a visible indicator. setData replaces the
 * list and redraws every row. A tap on a row sets selectedPosition to that row and reports the
 * position and item to the registered listener. The tap does not rebind rows by itself.
 */
package com.pribevan.xsb_news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.response.NewsDetailLiveResponseTemplateItem;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

/**
 * 直播-专辑
 */
public class NewsDetailLiveAlbumAdapter extends RecyclerView.Adapter<NewsDetailLiveAlbumAdapter.NewsDetailLiveAlbumViewHolder>
{
    /**
     * The list is replaced by reference in setData, and the count comes from Utils.sizeOf.
     */
    public List<NewsDetailLiveResponseTemplateItem> items;
    /**
     * Written by row clicks and readable from outside; it starts at 0, so the first album shows as
     * selected.
     */
    public int selectedPosition;
    OnAlbumClickListener onAlbumClickListener;

    @Override
    public void onBindViewHolder(@NonNull NewsDetailLiveAlbumViewHolder holder , int position)
    {
        // The position comes from the RecyclerView, which stays within getItemCount, so it indexes
        // the current list.
        NewsDetailLiveResponseTemplateItem item = items.get( position );
        holder.titleView.setText( item.tab );
        holder.titleView.setTextColor(selectedPosition == position ? AppBaseConfigUtils.getInstance().getAppThemeColor() : holder.titleView.getResources().getColor( R.color.color_text_color_important ));
        // The playing indicator is visible only on the selected row and GONE on the others.
        Utils.setVisibilityIfChanged( holder.playingView ,selectedPosition == position ?View.VISIBLE: View.GONE);
        GlideAppUtils.disPlay( holder.coverView.getContext() , item.image , holder.coverView );
    }

    @NonNull
    @Override
    public NewsDetailLiveAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent , int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so layout params are resolved.
        View root = LayoutInflater.from( parent.getContext() ).inflate( R.layout.news_item_news_detail_live_album , parent , false );
        return new NewsDetailLiveAlbumViewHolder( root );
    }

    @Override
    public int getItemCount()
    {
        return Utils.sizeOf( items );
    }

    public void setOnAlbumClickListener(OnAlbumClickListener onAlbumClickListener)
    {
        this.onAlbumClickListener = onAlbumClickListener;
    }

    /**
     * The list is not copied, so later changes to the caller's list show here after the next
     * refresh.
     */
    public void setData(List<NewsDetailLiveResponseTemplateItem> items)
    {
        this.items = items;
        // The full refresh rebinds every row, so the highlight and indicator reflect the current
        // selectedPosition.
        notifyDataSetChanged();
    }

    public interface OnAlbumClickListener
    {
        void onAlbumClick(int position , NewsDetailLiveResponseTemplateItem item);
    }

    /**
     * An inner, non-static class, so its click listener can read and write the adapter's items,
     * selectedPosition and listener.
     */
    public class NewsDetailLiveAlbumViewHolder extends RecyclerView.ViewHolder
    {

        TextView titleView;
        View playingView;
        ImageView coverView;

        public NewsDetailLiveAlbumViewHolder(@NonNull View root)
        {
            super( root );
            titleView = root.findViewById( R.id.tv_title );
            playingView = root.findViewById( R.id.ll_Playing );
            coverView = root.findViewById( R.id.civ_cover );
            // The listener is set once when the holder is created, so it reads the position at
            // click time rather than at bind time.
            root.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The new selection is stored before the callback, but no rows are redrawn
                    // here; the highlight moves only when the listener or caller refreshes the
                    // adapter.
                    selectedPosition = getAdapterPosition();
                    NewsDetailLiveResponseTemplateItem item = items.get( selectedPosition );
                    if ( onAlbumClickListener != null ) {
                        onAlbumClickListener.onAlbumClick( selectedPosition , item );
                    }
                }
            } );
        }
    }
}
