/*
 * Binds a content item to a top-list row with its title, its summary and its picture, loaded by
 * Glide through UrlUtils.addHomeUrl with no placeholder or error image.
 */
package com.ixretro.zswl.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.UrlUtils;

public class TvTopAdapter extends BaseQuickAdapter<ContentsAboutBean.Data, BaseViewHolder> {

    public TvTopAdapter() {
        super(R.layout.item_tv_top);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentsAboutBean.Data item) {
        holder.setText(R.id.tv_content,item.getSummary());
        holder.setText(R.id.tv_title,item.getTitle());
        ImageView ivContent = holder.getView(R.id.iv_content);
        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getImage_url())).into(ivContent);
    }
}
