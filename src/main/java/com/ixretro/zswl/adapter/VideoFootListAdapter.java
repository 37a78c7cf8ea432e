/*
 * Shows news or video items in a ListView. Each row has a picture loaded by Picasso, a title, a
 * time text and, for video entries that have a duration, two duration labels. Rows are recycled
 * through a ViewHolder stored in the view's tag, and every field is read from the list by position
 * on each bind.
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

public class VideoFootListAdapter extends BaseAdapter {
    
    /**
     * This empty list is replaced by the one the constructor receives; getCount calls size() on
     * that list.
     */
    private List<FirstNewsListBean.DataBean> mList = new ArrayList<>();

    private Context mContext;

    public VideoFootListAdapter(Context context, List<FirstNewsListBean.DataBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        ImageView item_img;
        TextView item_title;
        TextView item_time;
        TextView item_video_time;
        TextView item_video_duration;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.video_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.item_img = convertView.findViewById(R.id.item_img);
            viewHolder.item_title = convertView.findViewById(R.id.item_title);
            viewHolder.item_time = convertView.findViewById(R.id.item_time);
            viewHolder.item_video_time = convertView.findViewById(R.id.item_video_time);
            viewHolder.item_video_duration = convertView.findViewById(R.id.item_video_duration);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Falls back to the first entry of images when image_url is empty; that path is skipped
        // when images is missing or empty, and when neither has a URL the recycled row keeps its
        // old picture.
        if (StringUtil.isNotEmpty(mList.get(position).getImage_url())) {
            Picasso.with(mContext).load(mList.get(position).getImage_url())
                    .fit()
                    .into(viewHolder.item_img);
        } else if (mList.get(position).getImages() != null && !mList.get(position).getImages().isEmpty()
                && StringUtil.isNotEmpty(mList.get(position).getImages().get(0).getUrl())) {
            Picasso.with(mContext).load(mList.get(position).getImages().get(0).getUrl())
                    .fit()
                    .into(viewHolder.item_img);
        }
        // Joining with "" turns a null title or time into the text "null".
        viewHolder.item_title.setText(mList.get(position).getTitle() + "");
        viewHolder.item_time.setText(mList.get(position).getTime_trans() + "");

        // The duration labels show only when the item has both a video URL and a duration, and
        // both views get the same text. Every other case hides both, so recycled rows don't keep
        // old labels.
        if (StringUtil.isNotEmpty(mList.get(position).getVideo_url())) {
            if (StringUtil.isNotEmpty(mList.get(position).getVideo_duration())) {
                viewHolder.item_video_time.setVisibility(View.VISIBLE);
                viewHolder.item_video_duration.setVisibility(View.VISIBLE);

                viewHolder.item_video_time.setText(mList.get(position).getVideo_duration());
                viewHolder.item_video_duration.setText(mList.get(position).getVideo_duration());
            } else {
                viewHolder.item_video_duration.setVisibility(View.GONE);
                viewHolder.item_video_time.setVisibility(View.GONE);
            }

        } else {
            viewHolder.item_video_duration.setVisibility(View.GONE);
            viewHolder.item_video_time.setVisibility(View.GONE);
        }
        return convertView;
    }
}
