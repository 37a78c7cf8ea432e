/*
 * Binds a list of media items, each showing an image from media_url, a title and a video marker.
 */
package com.pribevan.xsb_news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailLiveSingleListBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

public class NewsDetailLiveSingleListAdapter extends BaseRecyclerAdapter<NewsDetailLiveSingleListBean, BaseRecycleViewHolder> {

    /**
     * Edge padding in pixels, set by setEdgePadding; it is 0 until then.
     */
    int padding;

    public NewsDetailLiveSingleListAdapter(int layoutId) {
        super(layoutId);
    }

    public void setEdgePadding(int padding) {
        this.padding = padding;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsDetailLiveSingleListBean item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.civ_img);
        ImageView videoView = (ImageView) holder.getView(R.id.img_video);
        TextView titleView = (TextView) holder.getView(R.id.tv_title);
        GlideAppUtils.disPlay(imageView.getContext(), item.media_url, imageView);
        titleView.setText(item.title);
        // Even positions pad the title on the left and odd positions on the right. With padding
        // 16, position 0 gets left 16 and position 1 gets right 16.
        titleView.setPadding(position % 2 == 0 ? padding : 0, 0, position % 2 == 0 ? 0 : padding, 0);
        int type = item.type;
        // The video marker shows only for types 3 and 4; every other type hides it.
        Utils.setVisibilityIfChanged(videoView, (type == 3 || type == 4) ? View.VISIBLE : View.GONE);
    }
}
