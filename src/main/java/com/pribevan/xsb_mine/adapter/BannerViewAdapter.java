/*
 * Outer list adapter where each row is a BannerLayout carousel fed one MineRecommendItemBean.
 * Binding passes the bean to setData and installs two listeners that both open a link through
 * RouterUtil.startActivity. A slide click uses the clicked RelationVoListBean's url, and the
 * "more" button uses link_url of the MineRecommendItemBean stored as that view's tag. The list
 * reference is kept as given, and a null list yields no rows.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineRecommendItemBean;
import com.pribevan.xsb_mine.bean.RelationVoListBean;
import com.pribevan.xsb_mine.utils.RouterUtil;
import com.pribevan.xsb_mine.widget.BannerLayout;
import com.pribevan.xsb_mine.widget.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Description:
 * banner区域的recycleView
 */
public class BannerViewAdapter extends RecyclerView.Adapter<BannerViewAdapter.MyBannerViewHolder> {
    private List<MineRecommendItemBean> items;

    public BannerViewAdapter(List<MineRecommendItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyBannerViewHolder holder, int position) {
        // Both listeners are recreated on every bind, replacing whatever a recycled holder had,
        // and use the holder's current context.
        holder.bannerLayout.setData(items.get(position));
        // 轮播图条目的点击监听
        holder.bannerLayout.setOnClickListener(new OnBannerListener() {
            @Override
            public void onBannerClick(Object data, int position) {
                // Slide data arrives as Object, so the cast requires the banner's items to be
                // RelationVoListBean.
                RelationVoListBean bean = (RelationVoListBean) data;
                String link = bean.url;
                RouterUtil.startActivity(holder.bannerLayout.getContext(), link);
            }
        });
        // 轮播图标题bar 更多按钮的点击监听
        holder.bannerLayout.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean comes from the clicked view's tag, not from items, so the tag must hold
                // a MineRecommendItemBean for the cast and link_url read to succeed.
                MineRecommendItemBean bean = (MineRecommendItemBean) v.getTag();
                String link = bean.link_url;
                RouterUtil.startActivity(holder.bannerLayout.getContext(), link);
            }
        });
    }

    @NonNull
    @Override
    public MyBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyBannerViewHolder holder = new MyBannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_multi_banner_item, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }


    class MyBannerViewHolder extends RecyclerView.ViewHolder {

        public BannerLayout bannerLayout;

        public MyBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerLayout = itemView.findViewById(R.id.bannerLayout);
        }
    }
}
