/*
 * RecyclerView form of the comment row. It binds chat data into the disclose_list_new_item1 layout
 * with a circular avatar, a nickname masked when MyUtils.isMobileNumber accepts it, a
 * ten-character date and the text.
 */
package com.ixretro.zswl.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ChartBean;
import com.ixretro.zswl.utils.MyUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CommentsAdapter extends BaseQuickAdapter<ChartBean.Data, BaseViewHolder> {

    public CommentsAdapter() {
        super(R.layout.disclose_list_new_item1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartBean.Data item) {
        ImageView imageView = helper.getView(R.id.myImageView_head_img);

        // The appended current time makes the URL differ on every bind, so an avatar cached under
        // an earlier URL is not reused.
        x.image().bind(imageView, item.getAvatar_url()+"?timestamp="+System.currentTimeMillis(),new ImageOptions.Builder().setCircular(true).build());

        if (MyUtils.isMobileNumber("" + item.getNick_name())) {
            helper.setText(R.id.myTextView_username,
                    item.getNick_name().substring(0, 3) + "****" + item.getNick_name()
                            .substring(7));
        } else {
            helper.setText(R.id.myTextView_username,""+ item.getNick_name());
        }
        helper.setText(R.id.myTextView_time, item.getTime().substring(0,10));
        helper.setText(R.id.myTextView_title, item.getContent());
    }
}
