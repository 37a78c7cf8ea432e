/*
 * Placeholder list row that inflates a skeleton layout. It sizes the image block as a third of the
 * screen width after taking off two picture margins and two image gaps, with the height from the
 * app's single-picture ratio. When a resource integer is 1, the image is pinned to the right edge
 * and the title runs from the parent's left to the image, with a 15 dp right margin. Otherwise the
 * inflated constraints stand.
 */
package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.DensityUtil;
import com.pribevan.xsb_news.R;

/**
 * 列表页 占位View Item
 */
public class NewsListPlaceholderViewItem extends ConstraintLayout {
    View view_img;
    View view_topTitle;

    public NewsListPlaceholderViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.news_list_layout_placeholder_view_item, this, true);
        view_topTitle = findViewById(R.id.view_topTitle);
        view_img = findViewById(R.id.view_img);
        // A 1080 px screen with a 45 px picture margin and a 15 px gap gives (1080 - 90 - 30) / 3
        // = 320 px.
        int imgWidth = (DensityUtil.getScreenWidth(context) - (int) context.getResources().getDimension(R.dimen.news_item_pic_space) * 2 - (int) context.getResources().getDimension(R.dimen.new_news_img_item_space) * 2) / 3;
        LayoutParams layoutParams = (LayoutParams) view_img.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = (int) (imgWidth * AppBaseConfigUtils.getInstance().getNewsListOnePicRatio());
        int type = context.getResources().getInteger(R.integer.news_listType_singlePicType);//是否使用单图右侧小图模式
        if (type == 1) {
            // Clearing the left constraint leaves only the right one, so the image is held against
            // the parent's right edge.
            layoutParams.rightToRight = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.UNSET;
        }
        view_img.setLayoutParams(layoutParams);
        LayoutParams layoutParams1 = (LayoutParams) view_topTitle.getLayoutParams();
        if (type == 1) {//使用单图右侧小图模式
            // Both horizontal sides of the title are rewired so it fills the space left of the
            // image. The constraints from the layout file are unset so they do not conflict with
            // the new ones.
            layoutParams1.rightToRight = LayoutParams.UNSET;
            layoutParams1.rightToLeft = view_img.getId();
            layoutParams1.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams1.leftToRight = LayoutParams.UNSET;
            layoutParams1.leftMargin = 0;
            layoutParams1.rightMargin = DensityUtil.dip2px(context, 15);
        }
        view_topTitle.setLayoutParams(layoutParams1);
    }
}
