/*
 * Binds one content entry per row into special_item_layout using only its first slot: the slot and
 * the line view are shown, the image is loaded with Glide from a URL passed through
 * UrlUtils.addHomeUrl, and the title and a slice of the publish time are displayed.
 */
package com.ixretro.zswl.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.SpecialBean;
import com.ixretro.zswl.utils.UrlUtils;

public class Special2Adapter extends BaseQuickAdapter<SpecialBean.DataBean.ContentsBean, BaseViewHolder> {
    public Special2Adapter() {
        super(R.layout.special_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialBean.DataBean.ContentsBean item) {
        helper.setVisible(R.id.item1, true);
        helper.setVisible(R.id.line,true);
        ImageView imgLevel = helper.getView(R.id.item1_img);
        TextView item1_title = helper.getView(R.id.item1_title);
        TextView item1_time = helper.getView(R.id.item1_time);

        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getImage_url())).into(imgLevel);

        item1_title.setText(item.getTitle());
        // Only characters 5 through 15 of the publish time are shown, so that string must be at
        // least 16 characters long.
        item1_time.setText(item.getPublished_at().substring(5,16));


    }


}
