/*
 * Fills each featured-broadcast row with the title, comment count, play count and duration of a
 * content item, and loads its cover image with Glide after passing the URL through
 * UrlUtils.addHomeUrl.
 */
package com.ixretro.zswl.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.UrlUtils;

public class ChoicenessBroadAdapter extends BaseQuickAdapter<ContentsAboutBean.Data,BaseViewHolder> {

    public ChoicenessBroadAdapter() {
        super(R.layout.item_broad_choiceness);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentsAboutBean.Data item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // Both counts are objects turned into text with toString, so both must be non-null.
        helper.setText(R.id.tv_comment,item.getComments().toString());
        helper.setText(R.id.tv_play_num,item.getClicks().toString());
        helper.setText(R.id.tv_time,item.getVideo_duration());
        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getImage_url())).into((ImageView) helper.getView(R.id.civ_image));
    }
}
