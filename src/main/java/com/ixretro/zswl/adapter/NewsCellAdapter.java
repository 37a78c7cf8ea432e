/*
 * Feeds a ListView with NewsContentBean rows in four layouts chosen from each bean's css_id.
 * getItemViewType maps css_id to a view type, and getViewTypeCount declares four so the list
 * recycles rows only within a type. getView inflates the matching layout once, sizes its images,
 * and keeps its views in an ItemHolder stored as the view's tag. On every call it then refills
 * title, source, publish time, tags and images. Network images go through UrlUtils.addHomeUrl into
 * Glide with a shared placeholder.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.PhotosBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.StringUtil;
import com.ixretro.zswl.utils.UrlUtils;

import java.util.List;

public class NewsCellAdapter extends BaseAdapter {

    /**
     * These are the view type ids returned by getItemViewType. They must stay within 0 to 3
     * because getViewTypeCount reports four types and ListView keeps one recycle pool per id.
     */
    static final int CSS_ID_IMAGE_1 = 0;
    static final int CSS_ID_TEXT = 1;
    static final int CSS_ID_IMAGE_3 = 2;
    static final int CSS_ID_BIG_IMAGE = 3;

    private Context _ctx = null;

    /**
     * Caches the views of one inflated row, and which fields get filled depends on the layout.
     * Three-image rows set imgView1 to imgView3, single-image and big-image rows set imgView1 and
     * imgLayout1, and text rows set no image fields.
     */
    private class ItemHolder {

        public TextView titleTextView;
        public TextView timeTextView;
        public TextView sourceTextView;

        public RelativeLayout imgLayout1;
        public RelativeLayout imgLayout2;
        public RelativeLayout imgLayout3;

        public TextView tagTextView1;
        public TextView tagTextView2;
        public TextView tagTextView3;

        public ImageView imgView1;
        public ImageView imgView2;
        public ImageView imgView3;

    }

    private int _pageIndex;
    List<NewsContentBean> dataList;

    /**
     * The placeholder shows while each network image loads; it is configured once in the
     * constructor and applied to every URL load.
     */
    RequestOptions requestOptions = new RequestOptions();

    /**
     * The list is kept by reference and read directly by getCount and getView, so a caller that
     * changes it must call notifyDataSetChanged.
     */
    public NewsCellAdapter(Context ctx, List<NewsContentBean> arrayList) {
        _ctx = ctx;
        requestOptions.placeholder(R.drawable.bg_news_item_default);
        this.dataList = arrayList;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * There is one type per CSS_ID constant, and this count must cover every value getItemViewType
     * can return.
     */
    @Override
    public int getViewTypeCount() {
        return 3 + 1;
    }

    /**
     * Only css_id 0, 3 and 6 get their own layouts. For example, css_id 6 gives CSS_ID_BIG_IMAGE
     * (3), while 1, 2 or any other value falls through to CSS_ID_TEXT (1).
     */
    @Override
    public int getItemViewType(int position) {
        NewsContentBean bean = dataList.get(position);
        int css_id = bean.getCss_id();
        if (css_id == 0) {
            return CSS_ID_IMAGE_1;
        }
        if (css_id == 3) {
            return CSS_ID_IMAGE_3;
        } else if (css_id == 6) {
            return CSS_ID_BIG_IMAGE;

        }

        return CSS_ID_TEXT;
    }

    /**
     * ListView hands back only a view of the same type, so the holder taken from a recycled view's
     * tag was built for this branch's layout.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder holder = null;

        NewsContentBean bean = dataList.get(position);
        Log.v("NewsCell", "tag=" + bean.getTags());
        int type = getItemViewType(position);
        Log.v("NewsCell", "pos=" + position + " type=" + type);
        // split drops trailing empty strings but returns at least one element. So "a,b" and "a,b,"
        // both give two tags, and an empty tags string gives one empty tag. Only the big-image and
        // single-image branches use the result.
        String[] tagList = bean.getTags().split(",");

        if (type == CSS_ID_BIG_IMAGE) {
            if (view == null) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(_ctx).inflate(R.layout.news_item_big_image, viewGroup, false);
                view = layout;
                holder = new ItemHolder();
                holder.titleTextView = (TextView) layout.findViewById(R.id.item3_title);
                holder.sourceTextView = (TextView) layout.findViewById(R.id.news_source);
                holder.timeTextView = (TextView) layout.findViewById(R.id.item3_time);
                holder.tagTextView1 = (TextView) layout.findViewById(R.id.item3_tag1);
                holder.tagTextView2 = (TextView) layout.findViewById(R.id.item3_tag2);
                holder.tagTextView3 = (TextView) layout.findViewById(R.id.item3_tag3);

                holder.imgView1 = (ImageView) layout.findViewById(R.id.item3_imgView);
                holder.imgLayout1 = (RelativeLayout) layout.findViewById(R.id.item3_img);
                // Sizing happens only at inflation because the params stay on recycled rows. The
                // image block spans the screen width at a 984:557 ratio, multiplying before
                // dividing, so a width of 1080 gives 1080*557/984 = 611.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.imgLayout1.getLayoutParams();
                rlp.width = MyUtils.getScreenWidth(_ctx);
                rlp.height = rlp.width * 557 / 984;
                holder.imgLayout1.setLayoutParams(rlp);

                layout.setTag(holder);

            } else {
                view = (RelativeLayout) view;
                holder = (ItemHolder) view.getTag();

            }
            holder.titleTextView.setText(bean.getTitle());
            holder.sourceTextView.setText(bean.getSource());
            holder.timeTextView.setText(bean.getPlanned_publish_time());


            // All three tags are hidden first so a recycled row doesn't keep tags from a bean that
            // had more. Then one slot is filled and shown per available tag, and any fourth or
            // later tag is not shown.
            holder.tagTextView1.setVisibility(View.INVISIBLE);
            holder.tagTextView2.setVisibility(View.INVISIBLE);
            holder.tagTextView3.setVisibility(View.INVISIBLE);

            if (tagList.length > 0) {
                holder.tagTextView1.setText(tagList[0]);
                holder.tagTextView1.setVisibility(View.VISIBLE);
            }

            if (tagList.length > 1) {
                holder.tagTextView2.setText(tagList[1]);
                holder.tagTextView2.setVisibility(View.VISIBLE);
            }

            if (tagList.length > 2) {
                holder.tagTextView3.setText(tagList[2]);
                holder.tagTextView3.setVisibility(View.VISIBLE);
            }

            // The big image is the bean's index_pic, loaded into imgView1 inside the resized
            // block.
            Glide.with(_ctx).load(UrlUtils.addHomeUrl(bean.getIndex_pic())).apply(requestOptions).into(holder.imgView1);


        } else if (type == CSS_ID_IMAGE_1) {
            if (view == null) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(_ctx).inflate(R.layout.news_item_image1, viewGroup, false);
                view = layout;
                holder = new ItemHolder();
                holder.titleTextView = (TextView) layout.findViewById(R.id.item2_title);
                holder.sourceTextView = (TextView) layout.findViewById(R.id.news_source);
                holder.timeTextView = (TextView) layout.findViewById(R.id.item2_time);
                holder.tagTextView1 = (TextView) layout.findViewById(R.id.item2_tag1);
                holder.tagTextView2 = (TextView) layout.findViewById(R.id.item2_tag2);
                holder.tagTextView3 = (TextView) layout.findViewById(R.id.item2_tag3);

                holder.imgView1 = (ImageView) layout.findViewById(R.id.item2_imgView);
                holder.imgLayout1 = (RelativeLayout) layout.findViewById(R.id.item2_img);
                // Here the image view itself is sized rather than its container, at dp2px(125)
                // wide and a 125:84 ratio. For example, a width of 375 gives a height of
                // 375*84/125 = 252.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.imgView1.getLayoutParams();
                rlp.width = MyUtils.dp2px(125, _ctx);
                rlp.height = rlp.width * 84 / 125;
                holder.imgView1.setLayoutParams(rlp);
                Log.v("NewsCell", "w=" + rlp.width + " h=" + rlp.height);
                layout.setTag(holder);
            } else {
                view = (RelativeLayout) view;
                holder = (ItemHolder) view.getTag();
            }
            holder.titleTextView.setText(bean.getTitle());
            holder.timeTextView.setText(bean.getPlanned_publish_time());
            holder.sourceTextView.setText(bean.getSource());

            holder.tagTextView1.setVisibility(View.INVISIBLE);
            holder.tagTextView2.setVisibility(View.INVISIBLE);
            holder.tagTextView3.setVisibility(View.INVISIBLE);
            if (tagList.length > 0) {
                holder.tagTextView1.setText(tagList[0]);
                holder.tagTextView1.setVisibility(View.VISIBLE);
            }
            if (tagList.length > 1) {
                holder.tagTextView2.setText(tagList[1]);
                holder.tagTextView2.setVisibility(View.VISIBLE);
            }
            if (tagList.length > 2) {
                holder.tagTextView3.setText(tagList[2]);
                holder.tagTextView3.setVisibility(View.VISIBLE);
            }
            // These checks override the visibility just set from the tag list for the first two
            // slots. tag1 shows only when is_top yields 1 and tag2 only when is_hot yields 1, each
            // keeping its tag-list text, and GONE frees their space. tag3 still follows the tag
            // list.
            if (StringUtil.StrTrimInt(bean.getIs_top()) == 1) {
                holder.tagTextView1.setVisibility(View.VISIBLE);
            } else {
                holder.tagTextView1.setVisibility(View.GONE);
            }
            if (StringUtil.StrTrimInt(bean.getIs_hot()) == 1) {
                holder.tagTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.tagTextView2.setVisibility(View.GONE);
            }

            // Like the big-image row, the single image comes from index_pic.
            Glide.with(_ctx).load(UrlUtils.addHomeUrl(bean.getIndex_pic())).apply(requestOptions).into(holder.imgView1);
        } else if (type == CSS_ID_IMAGE_3) {
            if (view == null) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(_ctx).inflate(R.layout.news_item_image3, viewGroup, false);
                view = layout;
                holder = new ItemHolder();
                holder.titleTextView = (TextView) layout.findViewById(R.id.item1_title);
                holder.sourceTextView = (TextView) layout.findViewById(R.id.news_source);
                holder.timeTextView = (TextView) layout.findViewById(R.id.item1_time);
                holder.tagTextView1 = (TextView) layout.findViewById(R.id.item1_tag1);
                holder.tagTextView2 = (TextView) layout.findViewById(R.id.item1_tag2);
                holder.tagTextView3 = (TextView) layout.findViewById(R.id.item1_tag3);

                holder.imgView1 = (ImageView) layout.findViewById(R.id.item1_img1);
                holder.imgView2 = (ImageView) layout.findViewById(R.id.item1_img2);
                holder.imgView3 = (ImageView) layout.findViewById(R.id.item1_img3);

                // three images share the screen width minus side margins and gaps
                int _sw = MyUtils.getScreenWidth(_ctx);
                // Each image gets a third of the screen width after two 12dp side margins and two
                // 2dp gaps. For example, 1080 pixels with a margin of 36 and a gap of 6 gives
                // (1080-72-12)/3 = 332 wide and 332*84/125 = 223 high.
                int _margin = MyUtils.dp2px(12, _ctx);
                int _gap = MyUtils.dp2px(2, _ctx);
                int _nw = (_sw - _margin * 2 - _gap * 2) / 3;
                int _nh = _nw * 84 / 125;
                Log.v("NewsCell", "-->w=" + _nw + " h=" + _nh);
                // These casts require the three image views to sit directly inside a LinearLayout
                // in news_item_image3.
                LinearLayout.LayoutParams rlp1 = (LinearLayout.LayoutParams) holder.imgView1.getLayoutParams();
                rlp1.width = _nw;
                rlp1.height = _nh;
                holder.imgView1.setLayoutParams(rlp1);

                LinearLayout.LayoutParams rlp2 = (LinearLayout.LayoutParams) holder.imgView2.getLayoutParams();
                rlp2.width = _nw;
                rlp2.height = _nh;
                // Only the second and third images take the gap as a left margin, so a row spans
                // three widths plus two gaps.
                rlp2.leftMargin = _gap;
                holder.imgView2.setLayoutParams(rlp2);

                LinearLayout.LayoutParams rlp3 = (LinearLayout.LayoutParams) holder.imgView3.getLayoutParams();
                rlp3.width = _nw;
                rlp3.height = _nh;
                rlp3.leftMargin = _gap;
                holder.imgView3.setLayoutParams(rlp3);

                layout.setTag(holder);
            } else {
                view = (RelativeLayout) view;
                holder = (ItemHolder) view.getTag();
            }
            holder.titleTextView.setText(bean.getTitle());
            holder.timeTextView.setText(bean.getPlanned_publish_time());
            holder.sourceTextView.setText(bean.getSource());

            //default
            Glide.with(_ctx).load(R.drawable.bg2_news_item_default).into(holder.imgView1);
            Glide.with(_ctx).load(R.drawable.bg2_news_item_default).into(holder.imgView2);
            Glide.with(_ctx).load(R.drawable.bg2_news_item_default).into(holder.imgView3);

            // Every slot first gets the default drawable, so slots beyond the bean's picture count
            // drop a recycled row's images. Pictures from index_pics then replace slots 1, 2 and 3
            // in order; for example, two pictures leave the third slot on the default.
            List<PhotosBean> indexPicList = bean.getIndex_pics();
            if (indexPicList.size() > 0) {
                Glide.with(_ctx).load(UrlUtils.addHomeUrl(indexPicList.get(0).getUrl())).apply(requestOptions).into(holder.imgView1);
                if (indexPicList.size() > 1) {
                    Glide.with(_ctx).load(UrlUtils.addHomeUrl(indexPicList.get(1).getUrl())).apply(requestOptions).into(holder.imgView2);
                    if (indexPicList.size() > 2) {
                        Glide.with(_ctx).load(UrlUtils.addHomeUrl(indexPicList.get(2).getUrl())).apply(requestOptions).into(holder.imgView3);
                    }
                }


            }
            // This branch writes no tag text. tag3 stays hidden, and tag1 and tag2 show their
            // layout text only as is_top and is_hot allow.
            holder.tagTextView1.setVisibility(View.INVISIBLE);
            holder.tagTextView2.setVisibility(View.INVISIBLE);
            holder.tagTextView3.setVisibility(View.INVISIBLE);

            if (StringUtil.StrTrimInt(bean.getIs_top()) == 1) {
                holder.tagTextView1.setVisibility(View.VISIBLE);
            } else {
                holder.tagTextView1.setVisibility(View.GONE);
            }
            if (StringUtil.StrTrimInt(bean.getIs_hot()) == 1) {
                holder.tagTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.tagTextView2.setVisibility(View.GONE);
            }

        } else { //text


            // Text rows have no images, so only the title, source, time and tag views are looked
            // up.
            if (view == null) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(_ctx).inflate(R.layout.news_item_text, viewGroup, false);
                view = layout;
                holder = new ItemHolder();
                holder.titleTextView = (TextView) layout.findViewById(R.id.item3_title);
                holder.sourceTextView = (TextView) layout.findViewById(R.id.news_source);
                holder.timeTextView = (TextView) layout.findViewById(R.id.item3_time);

                holder.tagTextView1 = (TextView) layout.findViewById(R.id.item3_tag1);
                holder.tagTextView2 = (TextView) layout.findViewById(R.id.item3_tag2);
                holder.tagTextView3 = (TextView) layout.findViewById(R.id.item3_tag3);

                layout.setTag(holder);
            } else {
                view = (RelativeLayout) view;
                holder = (ItemHolder) view.getTag();
            }
            holder.titleTextView.setText(bean.getTitle());
            holder.timeTextView.setText(bean.getPlanned_publish_time());
            holder.sourceTextView.setText(bean.getSource());

            // As in three-image rows, tag text is never set, and only is_top and is_hot control
            // the first two tags.
            holder.tagTextView1.setVisibility(View.INVISIBLE);
            holder.tagTextView2.setVisibility(View.INVISIBLE);
            holder.tagTextView3.setVisibility(View.INVISIBLE);

            if (StringUtil.StrTrimInt(bean.getIs_top()) == 1) {
                holder.tagTextView1.setVisibility(View.VISIBLE);
            } else {
                holder.tagTextView1.setVisibility(View.GONE);
            }
            if (StringUtil.StrTrimInt(bean.getIs_hot()) == 1) {
                holder.tagTextView2.setVisibility(View.VISIBLE);
            } else {
                holder.tagTextView2.setVisibility(View.GONE);
            }

        }
        // Returns either the newly inflated layout or the recycled one, now bound to this
        // position.
        return view;
    }

}
