/*
 * Binds related-content items into a tile with an image half the screen wide and a title; the type
 * string passed to the constructor picks the layout variant. "special" uses the second image view
 * and hides the first, and "tv_list" also shows the second title and the time. The image size is
 * recomputed from the display width on each bind, and the picture is loaded from the item's image
 * URL through UrlUtils.addHomeUrl.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.ContentsAboutBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;

public class TvBottomAdapter extends BaseQuickAdapter<ContentsAboutBean.Data, BaseViewHolder> {

    private Context context;
    /**
     * Layout variant, compared with "special" and "tv_list"; any other value, or null, gives the
     * default tile.
     */
    private String type;
    public TvBottomAdapter(Context context,String type) {
        super(R.layout.item_tv_bottom);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContentsAboutBean.Data item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(item.getTime());
        ImageView ivContent;
        // One of the two image views is hidden here; the other is made visible near the end of
        // convert.
        if (type!=null&&type.equals("special")){
            ivContent = holder.getView(R.id.iv_content2);
            holder.getView(R.id.iv_content).setVisibility(View.GONE);
        }else {
            ivContent = holder.getView(R.id.iv_content);
            holder.getView(R.id.iv_content2).setVisibility(View.GONE);
        }
        // Only "tv_list" shows tv_title2 and the time. tv_title still gets its text below but
        // stays hidden in that case.
        if (type!=null&&type.equals("tv_list")){
            holder.setText(R.id.tv_title2,item.getTitle());
            holder.setVisible(R.id.tv_title,false);
            holder.setVisible(R.id.tv_title2,true);
            tvTime.setVisibility(View.VISIBLE);
        }else {
            holder.setVisible(R.id.tv_title2,false);
            tvTime.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_title,item.getTitle());

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = ivContent.getLayoutParams();

        // The tile is half the screen wide minus 10dp, and its height is that width times 0.41667.
        // On a 1080px screen where 10dp is 30px, it is 540 - 30 = 510 wide and 510 * 0.41667 =
        // 212.5 high, cast to 212.
        int width = screenWidth / 2;
        layoutParams.height = (int) ((width - MyUtils.dp2px(10,mContext)) * 0.41667);
        layoutParams.width = width - MyUtils.dp2px(10,mContext);
        ivContent.setLayoutParams(layoutParams);
        ivContent.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getImage_url())).into(ivContent);
    }
}
