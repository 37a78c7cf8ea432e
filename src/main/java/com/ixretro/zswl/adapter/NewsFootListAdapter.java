/*
 * Binds FirstNewsListBean.DataBean entries to news_list_item rows for a ListView, reusing views
 * through a ViewHolder kept in each row's tag. getView picks a picture from image_url or else the
 * first entry of getImages() and loads it with Picasso. It then fills title, time and click count,
 * and shows a duration label only for video entries.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsFootListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FirstNewsListBean.DataBean> mList;

    /**
     * The caller's list itself is kept, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    public NewsFootListAdapter(Context mContext, List<FirstNewsListBean.DataBean> mList) {
        this.mList = new ArrayList<>();
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * getItem returns the position rather than the bean, and getItemId is likewise the position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Views are looked up once, when a row is inflated, and reached later through the tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.news_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.item_img = view.findViewById(R.id.item_img);
            viewHolder.item_title = view.findViewById(R.id.item_title);
            viewHolder.item_time = view.findViewById(R.id.item_time);
            viewHolder.item_clicks = view.findViewById(R.id.item_clicks);
            viewHolder.item_video_time = view.findViewById(R.id.item_video_time);


            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // image_url comes first; the first entry in getImages() is used only when image_url is
        // empty. When both are empty, any pending load is cancelled and the image is cleared.
        if (StringUtil.isNotEmpty(mList.get(i).getImage_url())) {
            // URLs go to Picasso unchanged, and fit() waits for item_img's measured size and
            // scales the picture to it.
            Picasso.with(mContext).load(mList.get(i).getImage_url()).fit().into(viewHolder.item_img);
        } else if (mList.get(i).getImages().size() > 0 && StringUtil.isNotEmpty(mList.get(i).getImages().get(0).getUrl())) {
            Picasso.with(mContext).load(mList.get(i).getImages().get(0).getUrl()).fit().into(viewHolder.item_img);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.item_img);
            viewHolder.item_img.setImageDrawable(null);
        }


        // Appending an empty string turns the value into text, so a null title would show as the
        // word null.
        viewHolder.item_title.setText(mList.get(i).getTitle() + "");


        viewHolder.item_time.setText(mList.get(i).getTime() + "");

        viewHolder.item_clicks.setText(mList.get(i).getClicks() + "");

        // Without a video_url, item_video_time is hidden.
        if (StringUtil.isNotEmpty(mList.get(i).getVideo_url())) {
            // A video_url with no duration also hides the label, so it appears only when both are
            // non-empty.
            if (StringUtil.isNotEmpty(mList.get(i).getVideo_duration())) {
                viewHolder.item_video_time.setVisibility(View.VISIBLE);
                viewHolder.item_video_time.setText(mList.get(i).getVideo_duration());
            } else {
                viewHolder.item_video_time.setVisibility(View.GONE);
            }
        } else {
            viewHolder.item_video_time.setVisibility(View.GONE);
        }


        return view;

    }

    /**
     * Holds the row's views so that rebinding a recycled row skips findViewById.
     */
    private class ViewHolder {
        ImageView item_img;
        TextView item_title;
        TextView item_time;
        TextView item_clicks;
        TextView item_video_time;
    }
}
