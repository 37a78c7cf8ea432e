/*
 * Binds a list of NewsContentBean entries to list rows, one news_item_history layout per entry.
 * getView reuses a recycled row when one is passed in and reads its cached ItemHolder from the row
 * tag instead of looking the child views up again. It then writes the title, source and time text
 * from the entry at that position. The list given to the constructor is stored by reference, so
 * getCount reports whatever that list holds at the moment it is called.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.NewsContentBean;

import java.util.List;

public class HistoryCellAdapter extends BaseAdapter {
    private Context _ctx;
    RequestOptions requestOptions = new RequestOptions();
    private int _pageIndex;

    public HistoryCellAdapter(Context ctx, List<NewsContentBean> dd) {
        super();
        _ctx = ctx;
        // Registers bg_news_item_default as the error image on requestOptions.
        requestOptions.error(R.drawable.bg_news_item_default);
        dataList = dd;
    }


    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    List<NewsContentBean>  dataList;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must lie in 0..getCount()-1, or get throws IndexOutOfBoundsException.
        final NewsContentBean data = dataList.get(position);

        RelativeLayout itemView = null;
        ItemHolder item = null;

        if (convertView == null) {
            // Passing parent with attachToRoot false resolves the root's layout params against the
            // list without adding the row; the list attaches it itself.
            itemView = (RelativeLayout) LayoutInflater.from(_ctx).inflate(
                    R.layout.news_item_history, parent, false);

            item = new ItemHolder();
            item.titleTextView = (TextView) itemView
                    .findViewById(R.id.item3_title);
            item.timeTextView = (TextView) itemView
                    .findViewById(R.id.item3_time);
            item.sourceTextView = (TextView) itemView.findViewById(R.id.news_source);

            // Storing the holder on the row lets later reuses of this row skip every findViewById
            // lookup.
            itemView.setTag(item);
        } else {
            // The cast holds because getViewTypeCount is 1, so every recycled view was built by
            // the branch above.
            itemView = (RelativeLayout) convertView;
            item = (ItemHolder) itemView.getTag();
        }
        item.titleTextView.setText(data.getTitle());
        item.sourceTextView.setText(data.getSource());
        item.timeTextView.setText(data.getPublishTimeString());
        item.timeTextView.setText(data.getView_time());

        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int positon) {

        return 0;
    }

    /**
     * Only the title, time and source fields are filled by getView.
     */
    private class ItemHolder {
        public RelativeLayout imgLayout1;
        public RelativeLayout imgLayout2;
        public RelativeLayout imgLayout3;

        public ImageView imgView1;
        public ImageView imgView2;
        public ImageView imgView3;


        public TextView timeTextView;
        public TextView sourceTextView;

        public TextView titleTextView;

        public TextView tagTextView1;

        public TextView tagTextView2;
        public TextView tagTextView3;

    }
}
