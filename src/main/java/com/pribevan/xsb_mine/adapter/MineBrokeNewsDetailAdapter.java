/*
 * Shows a report's attachments as thumbnails at a fixed height given by the caller, with a play
 * icon on files that are not still images.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineBrokeAppendixMsgBean;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.selrovel.core.common.glide.GlideApp;

public class MineBrokeNewsDetailAdapter extends BaseRecyclerAdapter<MineBrokeAppendixMsgBean, BaseRecycleViewHolder> {
    private int imageHeight;

    public MineBrokeNewsDetailAdapter(int imageHeight) {
        super(R.layout.xsb_mine_item_broke_news_detail);
        this.imageHeight = imageHeight;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, MineBrokeAppendixMsgBean data, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.civ_img);
        ImageView playView = (ImageView) holder.getView(R.id.civ_videoIcon);
        // fileType 0 hides the play icon; any other value marks the file as a video.
        NewsUtil.setVisibility(playView, data.fileType == 0 ? View.GONE : View.VISIBLE);
        GlideApp.with(imageView.getContext()).load(data.filePath)
                .error(R.color.color_img_bg_line).placeholder(R.color.color_img_bg_line).into(imageView);
        // Only the height is forced, on every bind; the width stays as the layout declares it.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = imageHeight;
        imageView.setLayoutParams(params);
    }
}
