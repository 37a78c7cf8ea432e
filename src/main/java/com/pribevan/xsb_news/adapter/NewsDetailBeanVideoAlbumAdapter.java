/*
 * Shows the titles of a video album as a list and highlights the entry at selectedPosition in the
 * app theme color. Binding only reads selectedPosition and never changes it. A tap on a title
 * passes the album, its position, the holder and the RecyclerView to an external listener, which
 * decides what to play and whether to move the selection.
 */
package com.pribevan.xsb_news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;

import java.util.List;

public class NewsDetailBeanVideoAlbumAdapter extends BaseRecyclerAdapter<NewsDetailBean.NewsDetailBeanVideoAlbum , BaseRecycleViewHolder>
{
    /**
     * The RecyclerView is kept only so it can be handed to the click listener together with the
     * item.
     */
    private RecyclerView recyclerView;
    /**
     * Public and set from outside; it starts at 0, so the first title is highlighted until
     * changed, and a change shows only after the rows are rebound.
     */
    public int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public NewsDetailBeanVideoAlbumAdapter(List<NewsDetailBean.NewsDetailBeanVideoAlbum> data , int layout , RecyclerView recyclerView)
    {
        super( data , layout );
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener2(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder , final NewsDetailBean.NewsDetailBeanVideoAlbum album , final int position)
    {
        TextView rtv_name = holder.getView( R.id.rtv_name );
        rtv_name.setText( album.video_title );

        ImageView civ_videoAlbumChoose = holder.getView( R.id.civ_videoAlbumChoose );
        // The selected row uses the theme color and every other row uses the important-text color,
        // so rows that change selection are recolored when rebound.
        rtv_name.setTextColor(selectedPosition == position ? AppBaseConfigUtils.getInstance().getAppThemeColor() : rtv_name.getResources().getColor( R.color.color_text_color_important ));

        // The choose indicator is always hidden in this adapter, whatever the selection.
        Utils.setVisibilityIfChanged( civ_videoAlbumChoose , View.GONE );
        // Only the title text is clickable, not the whole row.
        rtv_name.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener set, a tap does nothing.
                if ( onItemClickListener != null ) {
                    onItemClickListener.onItemClick( album , position , holder , recyclerView );
                }
            }
        } );
    }

    public interface OnItemClickListener
    {
        void onItemClick(NewsDetailBean.NewsDetailBeanVideoAlbum album , int position , BaseRecycleViewHolder holder , RecyclerView recyclerView);
    }
}
