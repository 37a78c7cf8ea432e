/*
 * Binds banner entries into image slides: each slide loads data.img_url through GlideApp, with a
 * default picture while loading and on error. The title is shown or hidden by the showTitle flag
 * fixed at construction. Before each load, applyMargins resets the image's side margins, then adds
 * 15dp on each side only when the list holds exactly one entry. replaceData refills the inherited
 * list and refreshes every slide, which also reapplies that one-entry margin rule.
 */
package com.pribevan.xsb_mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.RelationVoListBean;
import com.pribevan.xsb_mine.databinding.ActivityBannerItemBinding;
import com.pribevan.xsb_mine.widget.banner.adapter.BannerAdapter;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<RelationVoListBean, BannerImageAdapter.ImageHolder> {
    boolean showTitle;

    public BannerImageAdapter(List<RelationVoListBean> datas, boolean showTitle) {
        super(datas);
        this.showTitle = showTitle;
    }

    /**
     * Multiplies by screen density and adds 0.5 so the int cast rounds to nearest; e.g. 15dp at
     * density 3.0 gives 45.5, then 45.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBindItem(ImageHolder holder, RelationVoListBean data, int position, int size) {
        Context context = holder.binding.getRoot().getContext();
        // Margins are recomputed on every bind because holders are recycled and the list size may
        // have changed since the holder was last bound.
        applyMargins(holder.binding);
        //图片加载自己实现
        GlideRequest<Drawable> request = GlideApp.with(context).load(data.img_url);
        request.error(R.mipmap.mine_topic_defalut_pic)
                .placeholder(R.mipmap.mine_topic_defalut_pic)
                .into(holder.binding.bannerImage);
        if (showTitle) {
            holder.binding.bannerTitle.setVisibility(View.VISIBLE);
            holder.binding.bannerTitle.setText(data.title);
        } else {
            holder.binding.bannerTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public ImageHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_banner_item, parent, false));
    }

    /**
     * 只有一条数据的时候处理边距.
     */
    public void applyMargins(ActivityBannerItemBinding binding) {
        Context context = binding.getRoot().getContext();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bannerImage.getLayoutParams();
        // Zeroing first keeps a recycled holder from holding the 15dp margins it got while the
        // list had one entry.
        params.leftMargin = 0;
        params.rightMargin = 0;
        if (dataList.size() == 1) {
            params.leftMargin = dp2px(context, 15);
            params.rightMargin = dp2px(context, 15);
        }
        binding.bannerImage.setLayoutParams(params);
    }

    public void replaceData(List<RelationVoListBean> list){
        // The inherited list is emptied and refilled rather than replaced, then every item is
        // rebound.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        ActivityBannerItemBinding binding;
        public ImageHolder(@NonNull View view) {
            super(view);
            binding = ActivityBannerItemBinding.bind(view);
        }
    }
}
