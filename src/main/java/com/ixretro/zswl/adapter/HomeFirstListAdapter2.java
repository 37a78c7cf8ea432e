/*
 * Draws the same home news feed rows on BaseQuickAdapter, which inflates first_news_item for each
 * holder and calls convert with the DataBean for that position. convert picks a block from the
 * bean's type code (1 single video, 2 multi video, 3 plain news), hides the other two blocks, and
 * fills text and Glide-loaded images. The base class owns the data list and the view holders, so
 * no tag caching is done here.
 */
package com.ixretro.zswl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.FirstNewsListBean;
import com.ixretro.zswl.utils.StringUtil;

public class HomeFirstListAdapter2 extends BaseQuickAdapter<FirstNewsListBean.DataBean,BaseViewHolder> {

    public HomeFirstListAdapter2( ) {
        // The base class inflates this layout for every holder it creates.
        super(R.layout.first_news_item);
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, FirstNewsListBean.DataBean dataBean) {
        RelativeLayout item1= helper.getView(R.id.item1);
        RelativeLayout item2=helper.getView(R.id.item2);
        RelativeLayout item3=helper.getView(R.id.item3);
        ImageView item1_img1=helper.getView(R.id.item1_img1);
        ImageView item1_img2=helper.getView(R.id.item1_img2);
        ImageView item1_img3=helper.getView(R.id.item1_img3);
        ImageView item2_img=helper.getView(R.id.item2_imgView);
        ImageView item3_img=helper.getView(R.id.item3_imgView);
        ImageView item3_video_play=helper.getView(R.id.item3_video_play);

        TextView item1_title=helper.getView(R.id.item1_title);
        TextView item2_title=helper.getView(R.id.item2_title);
        TextView item3_title=helper.getView(R.id.item3_title);

        TextView item1_time=helper.getView(R.id.item1_time);
        TextView item2_time=helper.getView(R.id.item2_time);
        TextView item2_video_time=helper.getView(R.id.item2_video_time);
        TextView item3_time=helper.getView(R.id.item3_time);
        TextView item3_video_time=helper.getView(R.id.item3_video_time);

        TextView item1_tag=helper.getView(R.id.item1_tag);
        TextView item1_clicks=helper.getView(R.id.item1_clicks);
        TextView item2_clicks=helper.getView(R.id.item2_clicks);
        TextView item3_clicks=helper.getView(R.id.item3_clicks);
        try {
            FirstNewsListBean.DataBean bean = dataBean;
            // Every case sets the visibility of all three blocks because holders are reused for
            // beans of other types.
            switch (bean.getType()) {
                case 1:
                    //单个视频
                    item1.setVisibility(View.GONE);
                    item2.setVisibility(View.VISIBLE);
                    item3.setVisibility(View.GONE);
                    // Glide loads the single-video cover asynchronously into item2_img.
                    Glide.with(mContext).load(bean.getImage_url()).into(item2_img);
                    item2_title.setText(bean.getTitle());
                    item2_time.setText(bean.getTime());

                    if (StringUtil.isNotEmpty(bean.getTags())) {
                        String tag = bean.getTags();
                        String it_tag = tag.replace(" ", "").replace(",", "").replace("推荐", "").replace("，", "").replace("，", "");
                    } else {
                        item2_clicks.setVisibility(View.VISIBLE);
                    }
                    // Concatenating with "" turns the click count into a String for setText.
                    item2_clicks.setText("" + bean.getClicks());
                    // The duration appears only when both the video URL and the duration are
                    // non-empty. A null getter result throws NullPointerException, which the
                    // ClassCastException catch does not cover.
                    if (!bean.getVideo_url().isEmpty()) {
                        if (!bean.getVideo_duration().isEmpty()) {
                            item2_video_time.setVisibility(View.VISIBLE);
                            item2_video_time.setText(bean.getVideo_duration());
                        } else {
                            item2_video_time.setVisibility(View.GONE);
                        }
                    } else {
                        item2_video_time.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //多个视频
                    item1.setVisibility(View.GONE);
                    item2.setVisibility(View.GONE);
                    item3.setVisibility(View.VISIBLE);
                    // The multi-video cover goes into item3_img.
                    Glide.with(mContext).load(bean.getImage_url()).into(item3_img);
                    item3_title.setText(bean.getTitle());
                    item3_time.setText(bean.getTime());
                    if (StringUtil.isNotEmpty(bean.getTags())) {
                        String tag = bean.getTags();
                        String it_tag = tag.replace(" ", "").replace(",", "").replace("推荐", "").replace("，", "").replace("，", "");
                    }
                    item3_clicks.setText("" + bean.getClicks());
                    // The play icon is tied to the presence of a video URL.
                    if (!bean.getVideo_url().isEmpty()) {
                        item3_video_play.setVisibility(View.VISIBLE);
                    } else {
                        item3_video_play.setVisibility(View.GONE);
                    }
                    // Same URL-then-duration test as the single-video case, applied to
                    // item3_video_time.
                    if (!bean.getVideo_url().isEmpty()) {
                        if (!bean.getVideo_duration().isEmpty()) {
                            item3_video_time.setVisibility(View.VISIBLE);
                            item3_video_time.setText(bean.getVideo_duration());
                        } else {
                            item3_video_time.setVisibility(View.GONE);
                        }
                    } else {
                        item3_video_time.setVisibility(View.GONE);
                    }

                    break;
                case 3:
                    //普通新闻
                    item1.setVisibility(View.VISIBLE);
                    item2.setVisibility(View.GONE);
                    item3.setVisibility(View.GONE);
                    // Zero images load placeholders into all three slots. With one or two images
                    // the remaining slots get placeholders, and with more than three
                    // images only the first three are loaded.
                    if (bean.getImages().size() == 0) {
                        Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(item1_img1);
                        Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(item1_img2);
                        Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(item1_img3);
                    }
                    if (bean.getImages().size() == 1) {
                        Glide.with(mContext).load(bean.getImages().get(0).getUrl()).into(item1_img1);
                        Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(item1_img2);
                        Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(item1_img3);
                    }
                    if (bean.getImages().size() == 2) {
                        Glide.with(mContext).load(bean.getImages().get(0).getUrl()).into(item1_img1);
                        Glide.with(mContext).load(bean.getImages().get(1).getUrl()).into(item1_img2);
                        Glide.with(mContext).load(R.drawable.bg2_news_item_default).into(item1_img3);
                    }
                    // The condition is equivalent to size >= 3.
                    if (bean.getImages().size() == 3 || bean.getImages().size() > 3) {
                        Glide.with(mContext).load(bean.getImages().get(0).getUrl()).into(item1_img1);
                        Glide.with(mContext).load(bean.getImages().get(1).getUrl()).into(item1_img2);
                        Glide.with(mContext).load(bean.getImages().get(2).getUrl()).into(item1_img3);
                    }
                    item1_title.setText(bean.getTitle());
                    item1_time.setText(bean.getTime());

                    if (StringUtil.isNotEmpty(bean.getTags())) {
                        String tag = bean.getTags();
                        // Strips spaces, ASCII commas, "推荐" and full-width commas. For example,
                        // "推荐, 科技" becomes "科技", and "推荐" alone becomes empty, so the raw tags are
                        // shown instead.
                        String it_tag = tag.replace(" ", "").replace(",", "").replace("推荐", "").replace("，", "").replace("，", "");
                        item1_tag.setVisibility(View.VISIBLE);
                        if (it_tag.isEmpty()) {
                            item1_tag.setText(tag);
                        } else {
                            item1_tag.setText(it_tag);
                        }
                    } else {
                        // The tag is hidden here and shown again when a later bean on this holder
                        // has tags.
                        item1_tag.setVisibility(View.GONE);
                    }
                    // Plain-news rows set only the click text, not its visibility.
                    item1_clicks.setText("" + bean.getClicks());
                    break;
                // Unknown type codes leave the holder as it was last bound, so it keeps showing
                // the previous bean's block.
                default:
                    break;
            }
        } catch (ClassCastException e) {
        }

    }
}
