/*
 * Sizes and fills RecyclerView item views for a grid of course items. The constructor computes a
 * content width once; getItemWidth and getAspectRatio map a view type to a width and a
 * height-to-width ratio; applyLayoutSize or applyLayoutSizeForItem combine the two into the view's
 * layout params. Subclasses put their binding in bindItem and may override loadImage, getItemWidth
 * or getAspectRatio. Both sizing methods call these through the instance, so an override takes
 * effect in both.
 */
package com.torsadex.widgetadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.utils.DensityUtil;

public class TorsaDexBaseViewHolder extends BaseRecycleViewHolder {

    protected int contentWidth;

    public TorsaDexBaseViewHolder(View itemView,int itemSpace) {
        super(itemView, itemSpace);
        // Takes the value from DensityUtil.getScreenWidth and subtracts two 19dp margins as
        // converted by dip2px. For example, 1080 px with dip2px giving 57 yields 966. It is
        // computed once, in the constructor, so it keeps the width seen at creation.
        contentWidth = DensityUtil.getScreenWidth(itemView.getContext()) - DensityUtil.dip2px(itemView.getContext(),19.0F) * 2;
    }

    /**
     * Does nothing here; subclasses override it to bind their own data.
     */
    public void bindItem(TorsaDexBaseItemBean itemBean,int position){

    }

    /** 图片加载方法 可以重写该方法统一修改图片展示*/
   public void loadImage(ImageView imageView,String url){
        Constants.loadImage(imageView,url);
   }


    /**
     * 获取itemview宽高比规则
     */
    public float getAspectRatio(TorsaDexBaseItemBean data, int viewType, View itemView) {
        if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_30) {	// 3:10
            return 0.3f;
        } else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_40) {	// 2:5
            return 0.4f;
        } else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_16_9_A || viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_16_9_B) {
            return 0.5625f;		// 9:16
        } else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_56_A || viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_56_B) {
            return 0.56f;
        }  else {
            return -1;
        }
    }

    /**
     * 获取itemView宽度规则
     */
    public int getItemWidth(int viewType,View itemView) {
        if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_30) {
            return contentWidth;
        } else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_40) {
            return contentWidth;
        } else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_16_9_A || viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_16_9_B) {
            // Two columns with a 10dp gap: if contentWidth is 966 and dip2px gives 30, each item
            // is (966 - 30) / 2 = 468 px wide.
            return (contentWidth - DensityUtil.dip2px(itemView.getContext(),10.0F)) / 2;
        } else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_56_A || viewType == TorsaDexBaseAdapter.VIEW_TYPE_RATIO_56_B) {
            return DensityUtil.dip2px(itemView.getContext(),125.0F);
        }  else if (viewType == TorsaDexBaseAdapter.VIEW_TYPE_FULL_WIDTH) {
            return contentWidth;
        } else {
            // Unknown view types keep the width already set in the layout params, which therefore
            // must not be null.
            return itemView.getLayoutParams().width;
        }
    }

    /**
     * 截断到最大长度后setText
     * @param tvTrancate 目标控件
     * @param srcTxt 原文本
     * @param maxLength 最大长度
     */
    public void setTruncatedText(TextView tvTrancate, CharSequence srcTxt, int maxLength) {
        if (srcTxt == null || srcTxt.length() <= maxLength) {
            tvTrancate.setText(srcTxt);
        } else {
            tvTrancate.setText(srcTxt.subSequence(0, maxLength));
        }
    }

    /**
     * 初始化viewholder的布局控件
     * @param itemView viewholder的itemview
     * @param viewType item的类型
     */
    protected void applyLayoutSize(View itemView, int viewType) {
        if (null == itemView) {
            return;
        }

        // 此处设置 宽高 可根据具体业务改动
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = getItemWidth(viewType,itemView);
        float aspectRatio = getAspectRatio(null, viewType,itemView);
        if (aspectRatio == -1.0f) {
            // 宽高比未定义，保持高度不变
        } else {
            // The cast drops the fraction: width 966 at ratio 0.3 gives 289.8, which is stored as
            // 289.
            params.height = (int) (params.width * aspectRatio);
        }
        // Assigning the params back makes the view request a new layout with the changed size.
        itemView.setLayoutParams(params);
    }


    /**
     * 按item数据设置控件宽高
     * @param viewToFit 需要设置宽高的控件
     */
    protected void applyLayoutSizeForItem(final View viewToFit, @Nullable TorsaDexBaseItemBean data) {
        ViewGroup.LayoutParams params = viewToFit.getLayoutParams();
        // Takes the view type from the holder's own getItemViewType() instead of a parameter;
        // viewToFit and its layout params must be non-null, since there is no null check here.
        params.width = getItemWidth(getItemViewType(), viewToFit);
        float aspectRatio = getAspectRatio(data, getItemViewType(),viewToFit);
        if (aspectRatio == -1.0f) {
            // 宽高比未定义，保持高度不变
        } else {
            params.height = (int) (params.width * aspectRatio);
        }
        viewToFit.setLayoutParams(params);
    }
}
