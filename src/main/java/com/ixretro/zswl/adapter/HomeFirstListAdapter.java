/*
 * Renders a home news feed in a list, choosing one of three blocks inside a single first_news_item
 * row from each entry's type code. Code 1 shows the single-video block, 2 the multi-video block,
 * and 3 the plain-news block with up to three thumbnails. The backing list is untyped, and only
 * entries that cast to FirstNewsListBean.DataBean are drawn. Callers replace data with setList and
 * then call notifyDataSetChanged. getView caches child lookups in a ViewHolder stored as the row
 * tag and loads images through Glide.
 */
package com.ixretro.zswl.adapter;

import android.annotation.SuppressLint;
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
import com.ixretro.zswl.utils.StringUtil;

import java.util.List;

public class HomeFirstListAdapter extends BaseAdapter {

    private List<Object> mList;
    private Context mContext;

    static final int TYPE_DATA = 0;//数据
    static final int TYPE_COUNT = 2;

    /**
     * The raw list is stored by reference. A null list makes getCount throw.
     */
    public HomeFirstListAdapter(Context context, List mData) {
        super();
        this.mContext = context;
        this.mList = mData;
    }

    /**
     * 刷新数据
     *
     * @param mData
     */
    public void setList(List mData) {
        // Only the reference is swapped here; rows are not redrawn until notifyDataSetChanged is
        // called.
        this.mList = mData;
    }

    /**
     * Delegates to BaseAdapter with no extra work.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<Object> getAdapterData() {
        // Returns the same instance the adapter reads from, so edits through it show once
        // notifyDataSetChanged runs.
        return this.mList;
    }

    /**
     * 获取条目数
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * 获取条目
     */
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * 获取条目ID
     */
    @Override
    public long getItemId(int position) {
        // The position itself serves as the row ID, so IDs shift when entries are inserted or
        // removed.
        return position;
    }

    /**
     * 条目布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every row reports TYPE_DATA, so the list may hand any recycled row to any position.
        return TYPE_DATA;
    }

    /**
     * 条目布局类型总数
     */
    @Override
    public int getViewTypeCount() {
        // Must exceed every value getItemViewType returns; 0 is below 2, so this holds.
        return TYPE_COUNT;
    }

    /**
     * 视图初始化
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final int type = getItemViewType(position);

        // A view without a holder tag is treated like no view at all and re-inflated, so the cast
        // in the else branch never sees a null tag.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new ViewHolder();
            // Inflating with no parent leaves the root's layout_* attributes unresolved against
            // the list; InflateParams is suppressed for this call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.first_news_item, null);
            viewHolder.item1 = convertView.findViewById(R.id.item1);
            viewHolder.item2 = convertView.findViewById(R.id.item2);
            viewHolder.item3 = convertView.findViewById(R.id.item3);
            viewHolder.item1_img1 = convertView.findViewById(R.id.item1_img1);
            viewHolder.item1_img2 = convertView.findViewById(R.id.item1_img2);
            viewHolder.item1_img3 = convertView.findViewById(R.id.item1_img3);
            viewHolder.item2_img = convertView.findViewById(R.id.item2_imgView);
            viewHolder.item3_img = convertView.findViewById(R.id.item3_imgView);
            viewHolder.item3_video_play = convertView.findViewById(R.id.item3_video_play);

            viewHolder.item1_title = convertView.findViewById(R.id.item1_title);
            viewHolder.item2_title = convertView.findViewById(R.id.item2_title);
            viewHolder.item3_title = convertView.findViewById(R.id.item3_title);

            viewHolder.item1_time = convertView.findViewById(R.id.item1_time);
            viewHolder.item2_time = convertView.findViewById(R.id.item2_time);
            viewHolder.item2_video_time = convertView.findViewById(R.id.item2_video_time);
            viewHolder.item3_time = convertView.findViewById(R.id.item3_time);
            viewHolder.item3_video_time = convertView.findViewById(R.id.item3_video_time);

            viewHolder.item1_tag = convertView.findViewById(R.id.item1_tag);
            viewHolder.item2_tag = convertView.findViewById(R.id.item2_tag);
            viewHolder.item3_tag = convertView.findViewById(R.id.item3_tag);
            viewHolder.item1_clicks = convertView.findViewById(R.id.item1_clicks);

            viewHolder.item2_clicks = convertView.findViewById(R.id.item2_clicks);
            viewHolder.item3_clicks = convertView.findViewById(R.id.item3_clicks);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // TYPE_DATA is the only handled type, matching what getItemViewType returns.
        switch (type) {
            case TYPE_DATA:
                try {
                    // An entry that is not a DataBean throws ClassCastException here. The empty
                    // catch below swallows it and the row is returned without new content, so a
                    // recycled row keeps the previous entry's text and images.
                    FirstNewsListBean.DataBean dataBean = (FirstNewsListBean.DataBean) mList.get(position);
                    // Each case sets the visibility of all three blocks, because a recycled row
                    // may still show the block of another type.
                    switch (dataBean.getType()) {
                        case 1:
                            //单个视频
                            viewHolder.item1.setVisibility(View.GONE);
                            viewHolder.item2.setVisibility(View.VISIBLE);
                            viewHolder.item3.setVisibility(View.GONE);
                            // Glide loads the cover image asynchronously into the single-video
                            // image view.
                            Glide.with(mContext).load(dataBean.getImage_url()).into(viewHolder.item2_img);
                            viewHolder.item2_title.setText(dataBean.getTitle());
                            viewHolder.item2_time.setText(dataBean.getTime());

                            if (StringUtil.isNotEmpty(dataBean.getTags())) {
                                String tag = dataBean.getTags();
                                // Strips spaces, ASCII commas, "推荐" and full-width commas from the
                                // tags. For example, "推荐, 科技" becomes "科技", while "推荐" alone
                                // becomes empty and the original text is shown instead.
                                String it_tag = tag.replace(" ", "").replace(",", "").replace("推荐", "").replace("，", "").replace("，", "");
                                viewHolder.item2_tag.setVisibility(View.VISIBLE);
                                if (it_tag.isEmpty()) {
                                    viewHolder.item2_tag.setText(tag);
                                } else {
                                    viewHolder.item2_tag.setText(it_tag);
                                }
                            } else {
                                // Hidden here; a later row with tags shows it again.
                                viewHolder.item2_tag.setVisibility(View.GONE);
                            }
                            viewHolder.item2_clicks.setVisibility(View.VISIBLE);
                            // Concatenating with "" converts the click count to a String before
                            // setText.
                            viewHolder.item2_clicks.setText("" + dataBean.getClicks());
                            // The duration shows only when both the video URL and the duration are
                            // non-empty. A null from either getter throws NullPointerException,
                            // which the ClassCastException catch does not handle.
                            if (!dataBean.getVideo_url().isEmpty()) {
                                if (!dataBean.getVideo_duration().isEmpty()) {
                                    viewHolder.item2_video_time.setVisibility(View.VISIBLE);
                                    viewHolder.item2_video_time.setText(dataBean.getVideo_duration());
                                } else {
                                    viewHolder.item2_video_time.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.item2_video_time.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            //多个视频
                            viewHolder.item1.setVisibility(View.GONE);
                            viewHolder.item2.setVisibility(View.GONE);
                            viewHolder.item3.setVisibility(View.VISIBLE);
                            // Multi-video rows load their cover into item3_img, not into the item2
                            // view used by type 1.
                            Glide.with(mContext).load(dataBean.getImage_url()).into(viewHolder.item3_img);
                            viewHolder.item3_title.setText(dataBean.getTitle());
                            viewHolder.item3_time.setText(dataBean.getTime());

                            if (StringUtil.isNotEmpty(dataBean.getTags())) {
                                String tag = dataBean.getTags();
                                String it_tag = tag.replace(" ", "").replace(",", "").replace("推荐", "").replace("，", "").replace("，", "");
                                viewHolder.item3_tag.setVisibility(View.VISIBLE);
                                if (it_tag.isEmpty()) {
                                    viewHolder.item3_tag.setText(tag);
                                } else {
                                    viewHolder.item3_tag.setText(it_tag);
                                }
                            } else {
                                viewHolder.item3_tag.setVisibility(View.GONE);
                            }
                            viewHolder.item3_clicks.setText("" + dataBean.getClicks());
                            // The play icon appears only for entries that have a video URL.
                            if (!dataBean.getVideo_url().isEmpty()) {
                                viewHolder.item3_video_play.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.item3_video_play.setVisibility(View.GONE);
                            }
                            if (!dataBean.getVideo_url().isEmpty()) {
                                if (!dataBean.getVideo_duration().isEmpty()) {
                                    viewHolder.item3_video_time.setVisibility(View.VISIBLE);
                                    viewHolder.item3_video_time.setText(dataBean.getVideo_duration());
                                } else {
                                    viewHolder.item3_video_time.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolder.item3_video_time.setVisibility(View.GONE);
                            }

                            break;
                        case 3:
                            //普通新闻
                            viewHolder.item1.setVisibility(View.VISIBLE);
                            viewHolder.item2.setVisibility(View.GONE);
                            viewHolder.item3.setVisibility(View.GONE);
                            // Zero images load the default drawable into all three slots. With one
                            // or two images, the unused slots also get the default drawable.
                            if (((FirstNewsListBean.DataBean) mList.get(position)).getImages().size() == 0) {
                                Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(viewHolder.item1_img1);
                                Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(viewHolder.item1_img2);
                                Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(viewHolder.item1_img3);
                            }
                            if (dataBean.getImages().size() == 1) {
                                Glide.with(mContext).load(dataBean.getImages().get(0).getUrl()).into(viewHolder.item1_img1);
                                Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(viewHolder.item1_img2);
                                Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(viewHolder.item1_img3);
                            }
                            if (dataBean.getImages().size() == 2) {
                                Glide.with(mContext).load(dataBean.getImages().get(0).getUrl()).into(viewHolder.item1_img1);
                                Glide.with(mContext).load(dataBean.getImages().get(1).getUrl()).into(viewHolder.item1_img2);
                                Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(viewHolder.item1_img3);
                            }
                            // Lists longer than three still fill only the three slots, from the
                            // first three images.
                            if (dataBean.getImages().size() == 3 || dataBean.getImages().size() > 3) {
                                Glide.with(mContext).load(dataBean.getImages().get(0).getUrl()).into(viewHolder.item1_img1);
                                Glide.with(mContext).load(dataBean.getImages().get(1).getUrl()).into(viewHolder.item1_img2);
                                Glide.with(mContext).load(dataBean.getImages().get(2).getUrl()).into(viewHolder.item1_img3);
                            }
                            viewHolder.item1_title.setText(dataBean.getTitle());
                            viewHolder.item1_time.setText(dataBean.getTime());

                            // Applies the same tag cleanup as the video cases: an empty cleaned
                            // result falls back to the raw tags, and missing tags hide the view.
                            if (StringUtil.isNotEmpty(dataBean.getTags())) {
                                String tag = dataBean.getTags();
                                String it_tag = tag.replace(" ", "").replace(",", "").replace("推荐", "").replace("，", "").replace("，", "");
                                viewHolder.item1_tag.setVisibility(View.VISIBLE);
                                if (it_tag.isEmpty()) {
                                    viewHolder.item1_tag.setText(tag);
                                } else {
                                    viewHolder.item1_tag.setText(it_tag);
                                }
                            } else {
                                viewHolder.item1_tag.setVisibility(View.GONE);
                            }
                            viewHolder.item1_clicks.setText("" + dataBean.getClicks());
                            break;
                        // Unknown type codes change nothing, so a recycled row keeps the block and
                        // content it showed before.
                        default:
                            break;
                    }
                } catch (ClassCastException e) {
                }
                break;
            default:
                break;
        }
        // Always non-null, either inflated above or the recycled view.
        return convertView;
    }

    /**
     * 自定义视图管理器
     */
    @SuppressWarnings("ALL")
    private class ViewHolder {

        /**
         * One reference per child of first_news_item, looked up once per inflated row. The item1
         * fields belong to the plain-news block, item2 to the single-video block and item3 to the
         * multi-video block.
         */
        RelativeLayout item1;
        RelativeLayout item2;
        RelativeLayout item3;
        TextView item1_clicks;
        TextView item2_clicks;
        TextView item3_clicks;
        TextView item1_title;
        TextView item2_title;
        TextView item3_title;
        TextView item1_tag;
        TextView item2_tag;
        TextView item3_tag;
        TextView item1_time;
        TextView item2_time;
        TextView item3_time;
        TextView item2_video_time;
        TextView item3_video_time;
        ImageView item1_img1;
        ImageView item1_img2;
        ImageView item1_img3;
        ImageView item2_img;
        ImageView item3_img;
        ImageView item3_video_play;
    }
}
