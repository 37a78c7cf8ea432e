/*
 * Fills list rows from ContentsAboutBean.Data items. It reuses a recycled item_video_neo view when
 * one is given, or inflates a new one. Each row gets its title, its time and a cover that Glide
 * loads. A row's position doubles as its id.
 */
package com.ixretro.zswl.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.List;

/**
 * TV and radio channels (contents/about items): cover, title and time.
 */
public class TvAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is kept by reference, not copied, so a caller that changes it must call
     * notifyDataSetChanged before the widget shows the change.
     */
    private final List<ContentsAboutBean.Data> list;

    public TvAdapter(Context context, List<ContentsAboutBean.Data> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ContentsAboutBean.Data getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.item_video_neo, parent, false);
        ContentsAboutBean.Data data = list.get(position);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView time = convertView.findViewById(R.id.tv_time);
        ImageView cover = convertView.findViewById(R.id.iv_content);
        // Each view is null-checked, so a layout without the title, time or cover view still binds
        // the rest without crashing.
        if (title != null) title.setText(data.getTitle());
        if (time != null) time.setText(data.getTime());
        // The image address goes through UrlUtils.addHomeUrl first. Loading into a recycled cover
        // replaces Glide's earlier request for that view, so a scrolled row does not show the old
        // image.
        if (cover != null) Glide.with(context).load(UrlUtils.addHomeUrl(data.getImage_url())).into(cover);
        return convertView;
    }
}
