/*
 * Shows the user's favourites with the shared news list adapter and adds a long-press callback per
 * row. Each holder from the base adapter gets a long-click listener that reads the item and its
 * position back from the row view's tags and passes them to the listener given at construction.
 */
package com.pribevan.xsb_mine.adapter;

import android.content.Context;
import android.view.View;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * 收藏列表
 */
public class MineFavouriteAdapter extends NewsBeanListAdapter {
    private onItemClickListener listener;
    public MineFavouriteAdapter(Context context, onItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected NewsBeanViewHolder getViewHolder(View itemView, int viewType) {
        NewsBeanViewHolder itemHolder = super.getViewHolder(itemView, viewType);
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // The position tag is unboxed to int, so the row must carry both tags before a
                    // long press. Returning false reports the event as not consumed.
                    listener.onItemLongClick((NewsBean) view.getTag(R.id.xsb_view_tag_item), (Integer) view.getTag(R.id.xsb_view_tag_item_position));
                }
                return false;
            }
        });
        return itemHolder;
    }


    public interface onItemClickListener {
        void onItemClick(NewsBean newsBean, int position);

        void onItemLongClick(NewsBean newsBean, int position);
    }
}
