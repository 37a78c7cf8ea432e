package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.widget.ImageView;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.adapter.base.adapter.BaseViewHolder;
import com.melnefen.torvitix.djh.adapter.base.adapter.SuperBaseAdapter;
import com.melnefen.torvitix.djh.bean.AdvertListBean;

/**
 * The special-topic cards of a channel list, side by side: each shows its topic's banner, and a
 * tap opens what the advert points at.
 */
public class SpecialGroupListAdapter extends SuperBaseAdapter<AdvertListBean> {
    public SpecialGroupListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewLayoutId(int position, AdvertListBean item) {
        return R.layout.torvitix_column_item_special_group_layout;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdvertListBean item, int position) {
        ImageView image = holder.getView(R.id.bg_img_id);
        KtUtilsKt.display(image, AppconfigBase.ImageUrl(item.getBanner()));
        holder.itemView.setOnClickListener(v -> AppconfigBase.advertStartActivity(item, mContext));
    }
}
