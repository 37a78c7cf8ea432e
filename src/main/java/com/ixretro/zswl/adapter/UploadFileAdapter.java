/*
 * Shows picked files as a photo grid whose first cell is always an add tile. Position 0 shows the
 * add control and ignores its string. Every other position loads its string as an image path or
 * URL and shows a cancel button. Taps reach the owner through BaseQuickAdapter child click
 * listeners on rl_content and iv_cancel.
 */
package com.ixretro.zswl.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;

public class UploadFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadFileAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Because position 0 never shows its string, the data list needs an entry at index 0 ahead
        // of the real files.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.iv_content, false);
            holder.setVisible(R.id.iv_cancel, false);
            holder.setVisible(R.id.iv_add, true);
            holder.setVisible(R.id.rl_content, true);
            holder.addOnClickListener(R.id.rl_content);
        } else {
            holder.setVisible(R.id.iv_content, true);
            holder.setVisible(R.id.iv_cancel, true);
            holder.setVisible(R.id.iv_add, false);
            holder.setVisible(R.id.rl_content, false);
            // A failed load shows the default news image.
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.bg_news_item_default);
            Glide.with(mContext).load(item).apply(options).into((ImageView) holder.getView(R.id.iv_content));
            holder.addOnClickListener(R.id.iv_cancel);
        }
    }
}
