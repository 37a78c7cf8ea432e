/*
 * Binds community videos to a two-column grid of cards with a fixed 3:4 aspect. The constructor
 * derives one card width from the screen width, side padding and column spacing, and each bind
 * applies the derived height. The title falls back to the content text, the duration is hidden
 * when unknown or zero, and the location is hidden when empty.
 */
package com.pribevan.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * @Description:视频网格列表适配器
 */
public class CommunityVideoGridAdapter extends BaseRecyclerAdapter<CommunityVideoBean, BaseRecycleViewHolder> {
    /**
     * Width of one column: the screen width minus both side paddings and the gap between the two
     * columns, halved.
     */
    int itemWidth;
    int itemHeight;
    int spacing;

    public CommunityVideoGridAdapter(int layoutId, int spacing) {
        super(layoutId);
        this.spacing = spacing;
        // Example: with a 1080 px screen, 30 px padding and 20 px spacing, (1080 - 60 - 20) / 2
        // gives 500.
        itemWidth = (int) (( DensityUtil.getScreenWidth(XSBCoreApplication.getInstance())-XSBCoreApplication.getInstance().getResources().getDimension(R.dimen.news_video_padding_left)*2-spacing)/2.0f);
         // Integer math truncates; a 500 px width gives 2000 / 3 = 666 px height.
         itemHeight = itemWidth * 4 / 3;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, CommunityVideoBean videoBean, int position) {
        View cardView = holder.getView(R.id.view_cardView);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // Only the height is forced, so the column width comes from the grid layout itself.
        layoutParams.height = itemHeight;
        cardView.setLayoutParams(layoutParams);
        ImageView imageView = ((ImageView) holder.getView(R.id.image_view));
        GlideAppUtils.disPlay(imageView.getContext(), videoBean.cover, imageView);
        // The title takes priority and falls back to the content. When both are empty the text is
        // cleared.
        if (!TextUtils.isEmpty(videoBean.thread_title))
            holder.setText(R.id.rtv_title, videoBean.thread_title);
        else if (!TextUtils.isEmpty(videoBean.thread_content))
            holder.setText(R.id.rtv_title, videoBean.thread_content);
        else
            holder.setText(R.id.rtv_title, "");

        TextView rtv_time = (TextView) holder.getView(R.id.rtv_time);
        long value = videoBean.getVideoTime();
        // A value of -1 is hidden here; the check below also hides 0, so only a positive duration
        // is formatted and shown.
        Utils.setVisibilityIfChanged(rtv_time, (value == -1) ? View.GONE : View.VISIBLE);
        if ((value == -1) || (value == 0))
            Utils.setVisibilityIfChanged(rtv_time, View.GONE);
        else
            rtv_time.setText(NewsCommonUtils.getStringForTime(value));
        TextView texview =((TextView) holder.getView(R.id.rtv_address));
        // The address view is shown again when data is present, because recycled rows may have
        // hidden it.
        if (TextUtils.isEmpty(videoBean.location_name))
            Utils.setVisibilityIfChanged(texview, View.GONE);
        else {
            texview.setText(videoBean.location_name);
            Utils.setVisibilityIfChanged(texview, View.VISIBLE);
        }


    }
}
