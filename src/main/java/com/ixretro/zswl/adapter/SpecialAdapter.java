/*
 * Feeds a list widget with one row per special topic, each row showing a cover image, up to three
 * of the topic's content entries, and a more button when the topic has over three entries. Rows
 * are recycled through a ViewHolder kept as the view's tag, so getView resets visibility and
 * listeners on every bind. Every tap goes to the single onSpItemListener registered through
 * setOnSpItemClickListener, which receives a code for the tapped element and the row position.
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
import com.ixretro.zswl.bean.SpecialBean;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced by the list passed to the constructor, so the adapter reads the caller's list
     * directly rather than a copy.
     */
    private List<SpecialBean.DataBean> mList = new ArrayList<>();
    private onSpItemListener mOnSpItemListener;

    public SpecialAdapter(Context context, List<SpecialBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's data object.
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
            // Inflated without a parent, so layout attributes on the root element of the XML are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.special_item_layout, null);
            viewHolder.item_img = convertView.findViewById(R.id.item_img);
            viewHolder.item1 = convertView.findViewById(R.id.item1);
            viewHolder.item1_img = convertView.findViewById(R.id.item1_img);
            viewHolder.item1_title = convertView.findViewById(R.id.item1_title);
            viewHolder.item1_time = convertView.findViewById(R.id.item1_time);
            viewHolder.item2 = convertView.findViewById(R.id.item2);
            viewHolder.item2_img = convertView.findViewById(R.id.item2_img);
            viewHolder.item2_title = convertView.findViewById(R.id.item2_title);
            viewHolder.item2_time = convertView.findViewById(R.id.item2_time);
            viewHolder.item3 = convertView.findViewById(R.id.item3);
            viewHolder.item3_img = convertView.findViewById(R.id.item3_img);
            viewHolder.item3_title = convertView.findViewById(R.id.item3_title);
            viewHolder.item3_time = convertView.findViewById(R.id.item3_time);
            viewHolder.item_more = convertView.findViewById(R.id.item_more);
            // The holder travels with the view as its tag, so recycled rows skip these
            // findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SpecialBean.DataBean dataBean = mList.get(position);
        //获取头部图片
        Glide.with(mContext).load(UrlUtils.addHomeUrl(mList.get(position).getCover_url())).into(viewHolder.item_img);

        // More than three entries shows the more button: four entries give three slots plus more,
        // while three or fewer hide it.
        if (dataBean.getContents().size() > 3) {
            viewHolder.item_more.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_more.setVisibility(View.GONE);
        }

        if (dataBean.getContents().size() > 0) {
            // The loop visits every entry, but only indexes 0, 1 and 2 fill a slot. Each slot
            // first hides the later ones, so a recycled row that showed three entries shows one
            // when this topic has one; the following iterations reveal slots again as needed.
            for (int i = 0; i < dataBean.getContents().size(); i++) {
                SpecialBean.DataBean.ContentsBean contentsBean = dataBean.getContents().get(i);
                if (i == 0) {
                    viewHolder.item1.setVisibility(View.VISIBLE);
                    viewHolder.item2.setVisibility(View.GONE);
                    viewHolder.item3.setVisibility(View.GONE);
                    Glide.with(mContext).load(UrlUtils.addHomeUrl(contentsBean.getImage_url())).into(viewHolder.item1_img);
                    viewHolder.item1_title.setText(contentsBean.getTitle());
                    // Characters 5 through 15 of the publish time are shown, so each entry's time
                    // string must be at least 16 characters long.
                    viewHolder.item1_time.setText(contentsBean.getPublished_at().substring(5, 16));
                }
                if (i == 1) {
                    viewHolder.item2.setVisibility(View.VISIBLE);
                    viewHolder.item3.setVisibility(View.GONE);
                    Glide.with(mContext).load(UrlUtils.addHomeUrl(contentsBean.getImage_url())).into(viewHolder.item2_img);
                    viewHolder.item2_title.setText(contentsBean.getTitle());
                    viewHolder.item2_time.setText(contentsBean.getPublished_at().substring(5, 16));
                }
                if (i == 2) {
                    viewHolder.item3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(UrlUtils.addHomeUrl(contentsBean.getImage_url())).into(viewHolder.item3_img);
                    viewHolder.item3_title.setText(contentsBean.getTitle());
                    viewHolder.item3_time.setText(contentsBean.getPublished_at().substring(5, 16));
                }
            }
        } else {
            // With no entries all three slots are hidden, leaving only the cover image and, since
            // the size is not over three, no more button.
            viewHolder.item1.setVisibility(View.GONE);
            viewHolder.item2.setVisibility(View.GONE);
            viewHolder.item3.setVisibility(View.GONE);

        }

        // Listeners are reattached on each bind so the captured position matches this row. The
        // first argument is 1, 2 or 3 for a slot, 4 for more and 5 for the cover; the second is
        // the row position.
        viewHolder.item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSpItemListener.onSpClick(1, position);
            }
        });
        viewHolder.item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSpItemListener.onSpClick(2, position);
            }
        });
        viewHolder.item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSpItemListener.onSpClick(3, position);
            }
        });
        viewHolder.item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSpItemListener.onSpClick(4, position);
            }
        });
        viewHolder.item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSpItemListener.onSpClick(5, position);
            }
        });
        return convertView;
    }

    /**
     * Stores the one listener that every row's click handlers call; a later call replaces it for
     * all rows.
     */
    public void setOnSpItemClickListener(onSpItemListener listener) {
        mOnSpItemListener = listener;
    }

    /**
     * Caches one row's views so they are looked up only when the row is first inflated.
     */
    private class ViewHolder {
        private ImageView item_img;
        private RelativeLayout item1;
        private ImageView item1_img;
        private TextView item1_title;
        private TextView item1_time;
        private RelativeLayout item2;
        private ImageView item2_img;
        private TextView item2_title;
        private TextView item2_time;
        private RelativeLayout item3;
        private ImageView item3_img;
        private TextView item3_title;
        private TextView item3_time;
        private RelativeLayout item_more;
    }

    /**
     * Going by the calls in getView, the first argument is the tapped element code and the second
     * is the row position.
     */
    public interface onSpItemListener {
        void onSpClick(int position, int sonposition);
    }
}
