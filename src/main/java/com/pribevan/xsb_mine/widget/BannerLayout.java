/*
 * Shows one recommendation section as a titled, horizontally paging banner. Every constructor
 * inflates the binding once. setData then applies the title, the "more" visibility, looping and a
 * gallery style chosen by item count. The two listener setters forward clicks from the "more" view
 * and from banner items.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb_mine.adapter.BannerImageAdapter;
import com.pribevan.xsb_mine.bean.MineRecommendItemBean;
import com.pribevan.xsb_mine.databinding.ActivityBannerLayoutBinding;
import com.pribevan.xsb_mine.widget.banner.listener.OnBannerListener;

public class BannerLayout extends FrameLayout {
    ActivityBannerLayoutBinding binding;

    public BannerLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this frame makes the binding's views direct content of BannerLayout, and
        // all three constructors call this, so binding is set before any setter runs.
        binding = ActivityBannerLayoutBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    //数据显示的规则: 按数据条数设置轮播的画廊效果
    //当只有一条数据: 不显示两侧，且不自动轮播
    //当有两条数据: 只露出右侧，并加左内边距
    //当数据条数多于两条: 左右两侧都露出
    public void setData(MineRecommendItemBean item){
        binding.bannerTitle.setText(item.title);
        // A null has_more counts as false, so the "more" view shows only when the flag is true.
        if (item.has_more != null){
            binding.hasMore.setVisibility(item.has_more?VISIBLE:GONE);
        }else {
            binding.hasMore.setVisibility(GONE);
        }
        // Looping follows is_cycle == 1, but a single item overrides this to false in the switch
        // below.
        binding.banner1.isAutoLoop(item.is_cycle == 1);

        if (item.relation_vo_list != null) {
            binding.banner1.setVisibility(VISIBLE);
            binding.banner1.setPadding(0,0,0,0);
            switch (item.relation_vo_list.size()){
                case 1:
                    // Only the first two arguments differ between the three cases.
                    binding.banner1.setBannerGalleryEffect(0, 0, 10, 1f);
                    binding.banner1.isAutoLoop(false);
                    break;
                case 2:
                    binding.banner1.setBannerGalleryEffect(0, 28, 10, 1f);
                    // Padding is cleared before the switch, so a reused layout that later gets
                    // one or three items does not keep the left padding.
                    binding.banner1.setPadding(BannerImageAdapter.dp2px(getContext(),15f),0,0,0);
                    break;
                default:
                    binding.banner1.setBannerGalleryEffect(28, 28, 10, 1f);
                    break;
            }
        } else {
            // A null list hides the banner, yet an adapter is still built from that null list
            // below.
            binding.banner1.setVisibility(GONE);
        }
        binding.banner1.setAdapter(new BannerImageAdapter(item.relation_vo_list,item.title_show == 1));//设置适配器
        // Keeps the bean on the "more" view so a listener given to setMoreClickListener can read
        // it back with getTag.
        binding.hasMore.setTag(item);
    }
    public void setMoreClickListener(View.OnClickListener listener){
        binding.hasMore.setOnClickListener(listener);
    }

    public void setOnClickListener(OnBannerListener listener){
        binding.banner1.setOnBannerListener(listener);
    }

}
