/*
 * Binds a forum news item that shows one picture, on top of the no-picture forum holder's
 * bindData. The constructor finds the picture view, inflates the duration stub and styles the
 * duration label. bindData then shows the first picture, resized to the view's width, and shows
 * the video duration only for posts whose post_type is 3.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsSinglePicForumItemViewHolder extends NewsNoPicForumItemViewHolder {

    public CircleImageView civ_pic;
    ViewStub vs_video_duration;
    TextView rtv_video_time;

    public NewsSinglePicForumItemViewHolder(View view, int type) {
        super(view, type);
        civ_pic = (CircleImageView) view.findViewById(R.id.civ_pic_with_tag);
        // The stub is inflated before rtv_video_time is looked up, so a duration view that comes
        // from the stub's layout exists by the time of that lookup.
        this.vs_video_duration = (ViewStub) view.findViewById(R.id.vs_video_duration);
        if (vs_video_duration != null)
            vs_video_duration.inflate();
        this.rtv_video_time = (TextView) view.findViewById(R.id.rtv_video_time);
        setVideoTimeDrawable(rtv_video_time);
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        super.bindData(position, newsBean);
        displayFirstImg(newsBean);
        setVideoIcon(newsBean);
        // Only post_type 3 shows the duration label. Every other type hides it with GONE, so a
        // recycled row does not keep an old duration.
        NewsCommonUtils.setVisibility(rtv_video_time,newsBean.post_type == 3 ? View.VISIBLE : View.GONE);
        if (rtv_video_time!=null)
            rtv_video_time.setText(NewsCommonUtils.getStringForTime(newsBean.video_duration));
    }


    public void displayFirstImg(NewsBean item) {
        // A null or empty picture list passes an empty url to displayImg rather than reading index
        // 0.
        String url = NewsCommonUtils.isListEmpty(item.list_pics) ? "" : item.list_pics.get(0);
        displayImg(item, civ_pic, url);
    }

    /**
     * 根据图片控件的宽度返回压缩后的图片url
     *
     * @param imgUrl    传入的图片地址
     * @param imageView 图片ImageView
     * @return 压缩后的图片url
     */
    @Override
    public String getDisplayImgUrl(String imgUrl, ImageView imageView) {
        // A MATCH_PARENT layout width is -1, so with a measured width of 300 the max is 300 and
        // the url is built for 300.
        return MVPForumUtilsKt.getImgZipUrl(imgUrl, Math.max(imageView.getLayoutParams().width, imageView.getMeasuredWidth()));
    }

    public void setVideoIcon(NewsBean newsBean) {
        NewsCommonUtils.setVisibility(rtv_video_time,newsBean.post_type == 3 ? View.VISIBLE : View.GONE);
        if (rtv_video_time!=null)
            rtv_video_time.setText(NewsCommonUtils.getStringForTime(newsBean.video_duration));
    }
}
