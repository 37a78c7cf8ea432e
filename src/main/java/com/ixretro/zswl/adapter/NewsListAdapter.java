/*
 * Binds news entries to list rows, where each row inflates one layout holding three alternative
 * sections and shows only the section that matches the entry's type. Type 1 shows a single image
 * with an optional video duration, type 2 a video tile with a play icon, and type 3 a three-image
 * strip. getView reuses rows through a ViewHolder stored as the view tag, so each bind has to
 * reset section visibility itself. Paging goes through notifyDataSetChanged(list), which appends
 * to the list the adapter shares with its caller and then redraws.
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

import com.bumptech.glide.Glide;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

public class NewsListAdapter extends BaseAdapter {
    //xUtils3的图片加载类
    private final ImageOptions imageOptions;
    private Context mContext;
    private List<FirstNewsListBean.DataBean> mList = new ArrayList<>();

    public NewsListAdapter(Context mContext, List<FirstNewsListBean.DataBean> mList) {
        this.mContext = mContext;
        // Keeps the caller's list object, not a copy, so items appended later also appear in the
        // caller's list, and changes the caller makes show up here.
        this.mList = mList;

        // Failed network loads fall back to the same default drawable that type-3 rows put into
        // their empty image slots.
        imageOptions = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.bg2_news_item_default)//网络失败的默认图片
                .setUseMemCache(true) //使用内存缓存
                .setIgnoreGif(false)//是否忽略显示gif动画
                .build();
    }

    /**
     * Appends the given page after the existing entries, then triggers the base redraw, so earlier
     * pages stay; an empty page only redraws.
     */
    public void notifyDataSetChanged(List<FirstNewsListBean.DataBean> list) {
        mList.addAll(list);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count follows the shared list's size at the moment the list asks, so any change
        // to that list needs a notify call afterwards.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the bean, so callers that need the entry
        // must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; they stay valid for old rows because pages are only ever
        // appended at the end.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when the list offers no recycled view, and every child lookup
            // happens once here and is cached in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.first_news_item, null);
            holder = new ViewHolder();
            holder.item1 = (RelativeLayout) convertView.findViewById(R.id.item1);
            holder.item2 = (RelativeLayout) convertView.findViewById(R.id.item2);
            holder.item3 = (RelativeLayout) convertView.findViewById(R.id.item3);
            holder.item1_img1 = (ImageView) convertView.findViewById(R.id.item1_img1);
            holder.item1_img2 = (ImageView) convertView.findViewById(R.id.item1_img2);
            holder.item1_img3 = (ImageView) convertView.findViewById(R.id.item1_img3);
            holder.item2_img = (ImageView) convertView.findViewById(R.id.item2_imgView);
            holder.item3_img = (ImageView) convertView.findViewById(R.id.item3_imgView);
            holder.item3_video_play = (ImageView) convertView.findViewById(R.id.item3_video_play);

            holder.item1_title = (TextView) convertView.findViewById(R.id.item1_title);
            holder.item2_title = (TextView) convertView.findViewById(R.id.item2_title);
            holder.item3_title = (TextView) convertView.findViewById(R.id.item3_title);
            holder.item1_time = (TextView) convertView.findViewById(R.id.item1_time);
            holder.item2_time = (TextView) convertView.findViewById(R.id.item2_time);
            holder.item2_video_time = (TextView) convertView.findViewById(R.id.item2_video_time);
            holder.item3_time = (TextView) convertView.findViewById(R.id.item3_time);
            holder.item3_video_time = (TextView) convertView.findViewById(R.id.item3_video_time);
            holder.item1_tag1 = (TextView) convertView.findViewById(R.id.item1_tag1);
            holder.item1_tag2 = (TextView) convertView.findViewById(R.id.item1_tag2);
            holder.item2_tag1 = (TextView) convertView.findViewById(R.id.item2_tag1);
            holder.item2_tag2 = (TextView) convertView.findViewById(R.id.item2_tag2);
            holder.item3_tag1 = (TextView) convertView.findViewById(R.id.item3_tag1);
            holder.item3_tag2 = (TextView) convertView.findViewById(R.id.item3_tag2);
            holder.item1_clicks = (TextView) convertView.findViewById(R.id.item1_clicks);
            holder.item2_clicks = (TextView) convertView.findViewById(R.id.item2_clicks);
            holder.item3_clicks = (TextView) convertView.findViewById(R.id.item3_clicks);


            // Storing the holder as the tag lets a recycled row skip all findViewById calls on
            // later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may last have shown another type, so each case sets the visibility of all
        // three sections; a type outside 1 to 3 matches no case and leaves the row as it was last
        // bound.
        switch (mList.get(position).getType()) {
            case 1:
                holder.item1.setVisibility(View.GONE);
                holder.item2.setVisibility(View.VISIBLE);
                holder.item3.setVisibility(View.GONE);
                Glide.with(mContext).load(mList.get(position).getImage_url()).into(holder.item2_img);
                holder.item2_title.setText(mList.get(position).getTitle());
                holder.item2_time.setText(mList.get(position).getTime());
                // Appending an empty string turns the count into text, so setText shows it as
                // characters instead of treating the int as a string resource id.
                holder.item2_clicks.setText(mList.get(position).getClicks() + "");
                // The duration label shows only when both the video URL and the duration are
                // non-empty; either one empty hides it, which also clears a label left visible by
                // the row's previous entry.
                if (!mList.get(position).getVideo_url().isEmpty()) {
                    if (!mList.get(position).getVideo_duration().isEmpty()) {
                        holder.item2_video_time.setVisibility(View.VISIBLE);
                        holder.item2_video_time.setText(mList.get(position).getVideo_duration());
                    } else {
                        holder.item2_video_time.setVisibility(View.GONE);
                    }
                } else {
                    holder.item2_video_time.setVisibility(View.GONE);
                }
                break;
            case 2://单视频
                holder.item1.setVisibility(View.GONE);
                holder.item2.setVisibility(View.GONE);
                holder.item3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mList.get(position).getImage_url()).into(holder.item3_img);
                holder.item3_title.setText(mList.get(position).getTitle());
                holder.item3_time.setText(mList.get(position).getTime());
                holder.item3_clicks.setText(mList.get(position).getClicks() + "");
                // The play icon depends only on the video URL, separately from the duration check
                // below, so a video without a duration gets the icon but no time label.
                if (!mList.get(position).getVideo_url().isEmpty()) {
                    holder.item3_video_play.setVisibility(View.VISIBLE);
                } else {
                    holder.item3_video_play.setVisibility(View.GONE);
                }
                //视频时长
                if (!mList.get(position).getVideo_url().isEmpty()) {
                    if (!mList.get(position).getVideo_duration().isEmpty()) {
                        holder.item3_video_time.setVisibility(View.VISIBLE);
                        holder.item3_video_time.setText(mList.get(position).getVideo_duration());
                    } else {
                        holder.item3_video_time.setVisibility(View.GONE);
                    }
                } else {
                    holder.item3_video_time.setVisibility(View.GONE);
                }
                break;
            case 3://三栏图
                holder.item1.setVisibility(View.VISIBLE);
                holder.item2.setVisibility(View.GONE);
                holder.item3.setVisibility(View.GONE);
                // The image count picks how many slots get network images. With 0, all three get
                // the default drawable. With 1 or 2, the unfilled slots get the default drawable.
                // Extra images beyond 3 are ignored.
                if (mList.get(position).getImages().size() == 0) {
                    // The empty case uses Picasso with fit(), which sizes the drawable to each
                    // ImageView; the other cases use Glide even for the default drawable, so all
                    // three slots are overwritten and no recycled image stays behind.
                    Picasso.with(mContext).load(R.drawable.bg2_news_item_default).fit().into(holder.item1_img1);
                    Picasso.with(mContext).load(R.drawable.bg2_news_item_default).fit().into(holder.item1_img2);
                    Picasso.with(mContext).load(R.drawable.bg2_news_item_default).fit().into(holder.item1_img3);
                }
                if (mList.get(position).getImages().size() == 1) {
                    Glide.with(mContext).load(mList.get(position).getImages().get(0).getUrl()).into(holder.item1_img1);
                    Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(holder.item1_img2);
                    Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(holder.item1_img3);
                }
                if (mList.get(position).getImages().size() == 2) {
                    Glide.with(mContext).load(mList.get(position).getImages().get(0).getUrl()).into(holder.item1_img1);
                    Glide.with(mContext).load(mList.get(position).getImages().get(1).getUrl()).into(holder.item1_img2);
                    Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(holder.item1_img3);
                }
                if (mList.get(position).getImages().size() == 3 || mList.get(position).getImages().size() > 3) {
                    Glide.with(mContext).load(mList.get(position).getImages().get(0).getUrl()).into(holder.item1_img1);
                    Glide.with(mContext).load(mList.get(position).getImages().get(1).getUrl()).into(holder.item1_img2);
                    Glide.with(mContext).load(mList.get(position).getImages().get(2).getUrl()).into(holder.item1_img3);
                }
                // This section sets only title and time; its click and tag labels keep whatever
                // the layout or a previous bind left in them.
                holder.item1_title.setText(mList.get(position).getTitle());
                holder.item1_time.setText(mList.get(position).getTime());
                break;
        }


        return convertView;
    }

    /**
     * Holds the views of all three sections, so one holder serves a row whatever type it is
     * rebound to; the fields are filled once, when the row is inflated.
     */
    private class ViewHolder {
        RelativeLayout item1;
        RelativeLayout item2;
        RelativeLayout item3;
        ImageView item1_img1;
        ImageView item1_img2;
        ImageView item1_img3;
        ImageView item2_img;
        ImageView item3_img;
        ImageView item3_video_play;

        TextView item1_title;
        TextView item2_title;
        TextView item3_title;
        TextView item1_time;
        TextView item2_time;
        TextView item3_time;
        TextView item2_video_time;
        TextView item3_video_time;
        TextView item1_tag1;
        TextView item1_tag2;
        TextView item2_tag1;
        TextView item2_tag2;
        TextView item3_tag1;
        TextView item3_tag2;
        TextView item1_clicks;
        TextView item2_clicks;
        TextView item3_clicks;
    }
}
