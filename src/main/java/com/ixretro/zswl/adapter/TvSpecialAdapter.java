/*
 * Binds category entries into the same tile layout as TvBottomAdapter, showing each category's
 * name and cover picture. The type "special" puts the cover in the second image view and hides the
 * first; any other value, or null, uses the first. The image size is recomputed from the display
 * width on each bind.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.zswl.R;
import com.ixretro.zswl.bean.CategoriesListBean;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.UrlUtils;

public class TvSpecialAdapter extends BaseQuickAdapter<CategoriesListBean.Data, BaseViewHolder> {

    private Context context;
    private String type;
    public TvSpecialAdapter(Context context,String type) {
        super(R.layout.item_tv_bottom);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoriesListBean.Data item) {
        ImageView ivContent;
        // The view not chosen is hidden, so each tile shows exactly one image.
        if (type!=null&&type.equals("special")){
            ivContent = holder.getView(R.id.iv_content2);
            holder.getView(R.id.iv_content).setVisibility(View.GONE);
        }else {
            ivContent = holder.getView(R.id.iv_content);
            holder.getView(R.id.iv_content2).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title,item.getName());

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = ivContent.getLayoutParams();

        // Same sizing as the bottom tiles: half the screen width minus 10dp wide, and 0.41667 of
        // that high. A 720px screen where 10dp is 20px gives 340 wide and 141 high.
        int width = screenWidth / 2;
        layoutParams.height = (int) ((width - MyUtils.dp2px(10,mContext)) * 0.41667);
        layoutParams.width = width - MyUtils.dp2px(10,mContext);
        ivContent.setLayoutParams(layoutParams);
        ivContent.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(UrlUtils.addHomeUrl(item.getCover_url())).into(ivContent);
    }
}
