/*
 * Supplies one row per news entry to a list widget, each row showing a Glide-loaded image, a title
 * and a time string. Views are inflated once and cached in a ViewHolder stored as the tag, and
 * every bind rewrites all three views, so a recycled row shows only the current entry's data.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FirstNewsListBean.DataBean> mList = new ArrayList<>();

    public SpecialListAdapter(Context context, List<FirstNewsListBean.DataBean> list) {
        this.mContext = context;
        // The caller's list is kept, not copied; after changing it the caller has to call
        // notifyDataSetChanged for the widget to redraw.
        this.mList = list;
    }



    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.special_list_item, null);
            viewHolder.item_img = convertView.findViewById(R.id.item_img);
            viewHolder.item_title = convertView.findViewById(R.id.item_title);
            viewHolder.item_time = convertView.findViewById(R.id.item_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FirstNewsListBean.DataBean dataBean = mList.get(position);
        // The image path goes through UrlUtils.addHomeUrl before loading, while the time text is
        // shown exactly as the entry holds it.
        Glide.with(mContext).load(UrlUtils.addHomeUrl(dataBean.getImage_url())).into(viewHolder.item_img);
        viewHolder.item_title.setText(dataBean.getTitle());
        viewHolder.item_time.setText(dataBean.getTime());

        return convertView;
    }

    /**
     * Holds the three views of one row, looked up once when the row is inflated.
     */
    private class ViewHolder {
        private ImageView item_img;
        private TextView item_title;
        private TextView item_time;
    }

}
