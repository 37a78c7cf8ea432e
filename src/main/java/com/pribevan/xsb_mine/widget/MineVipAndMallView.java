/*
 * A card-style FrameLayout that shows an image, a top label and an optional bottom label, all set
 * up from XML attributes. The constructor reads bottomTextHasBg, imgSrc, topText and bottomText
 * once. After that, callers switch between two arrangements with setLayoutType, move the content
 * block with setCenter, and swap images through setImgNet or the exposed ImageViews. The bottom
 * label's text also acts as state: setLayoutType(0) shows the label only if it still holds text,
 * so setBottomText and setLayoutType can be called in either order.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.utils.NewsUtil;
import com.selrovel.core.common.glide.GlideApp;

public class MineVipAndMallView extends FrameLayout {
    ImageView civ_image;      //图片
    ImageView civ_imageTop;   //顶部图片
    RoundTextView rtv_topText;  //顶部文字
    RoundTextView rtv_bottomText;   //底部文字
    LinearLayout llRightLayout; //右边布局
    LinearLayout ll_content; //整体布局

    public MineVipAndMallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views under this FrameLayout, so the findViewById
        // calls below look them up here and must come after inflation.
        LayoutInflater.from(context).inflate(R.layout.xsb_mine_view_vip_mall, this, true);
        ll_content = findViewById(R.id.ll_content);
        llRightLayout = findViewById(R.id.llRightLayout);
        rtv_bottomText = findViewById(R.id.rtv_bottomText);
        civ_image = findViewById(R.id.civ_image);
        civ_imageTop = findViewById(R.id.civ_imageTop);
        rtv_topText = findViewById(R.id.rtv_topText);
        //读取属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineVipAndMallView);
        // The two branches swap colour roles: with a background the label is white text on a
        // golden pill, and without one it is coloured text on white.
        boolean hasBg = a.getBoolean(R.styleable.MineVipAndMallView_bottomTextHasBg, false);
        if (hasBg) {
            rtv_bottomText.setTextColor(context.getResources().getColor(R.color.white));
            rtv_bottomText.setRoundBg(context.getResources().getColor(R.color.color_mine_vip_center_golden_shallow));
        } else {
            rtv_bottomText.setRoundBg(context.getResources().getColor(R.color.white));
            rtv_bottomText.setTextColor(context.getResources().getColor(R.color.mine_fragment_mallLayout_BottomTextBgColor));
        }

        // Without imgSrc the transparent colour resource is used, so both images draw nothing
        // instead of failing. civ_image and civ_imageTop always get the same source, and
        // setLayoutType decides which one is visible.
        int imgSrc = a.getResourceId(R.styleable.MineVipAndMallView_imgSrc, R.color.transparent);
        civ_image.setImageResource(imgSrc);
        civ_imageTop.setImageResource(imgSrc);
        String topText = a.getString(R.styleable.MineVipAndMallView_topText);
        rtv_topText.setText(topText);
        String bottomText = a.getString(R.styleable.MineVipAndMallView_bottomText);
        rtv_bottomText.setText(bottomText);
        // A missing or empty bottomText attribute hides the label from the start, the same rule
        // setBottomText applies.
        NewsUtil.setVisibility(rtv_bottomText, TextUtils.isEmpty(bottomText) ? GONE : VISIBLE);
        a.recycle();
    }

    public ImageView getCiv_image() {
        return civ_image;
    }

    public ImageView getCiv_imageTop() {
        return civ_imageTop;
    }

    /**
     * Empty text clears the stored text and hides the label. setLayoutType(0) checks the stored
     * text when deciding whether to show the label again.
     */
    public void setBottomText(String text) {
        if (TextUtils.isEmpty(text)) {
            rtv_bottomText.setText(text);
            NewsUtil.setVisibility(rtv_bottomText, GONE);
        } else {
            rtv_bottomText.setText(text);
            NewsUtil.setVisibility(rtv_bottomText, VISIBLE);
        }
    }

    /**
     * 设置整体布局内容的位置
     *
     * @param isCenter true:居中 false:垂直居中靠左
     */
    public void setCenter(boolean isCenter) {
        // The cast needs ll_content to sit directly in a FrameLayout, because the gravity set here
        // is FrameLayout's child gravity.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_content.getLayoutParams();
        if (isCenter) {
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
            // The margin is 20dp converted to pixels for the current density. The centred branch
            // resets it to 0, so toggling back and forth does not leave the margin behind.
            layoutParams.leftMargin = DensityUtil.dip2px(getContext(), 20f);
        }
        ll_content.setLayoutParams(layoutParams);
    }

    public void setImgNet(Object obj, int errorRes) {
        // Both images get the same source and error drawable, so whichever layout type is active
        // shows the loaded picture.
        GlideApp.with(getCiv_image()).load(obj).error(errorRes).into(getCiv_image());
        GlideApp.with(getCiv_imageTop()).load(obj).error(errorRes).into(getCiv_imageTop());
    }


    /**
     * 设置布局样式
     *
     * @param type 0:有图片,文字在底部 其他:无图片,文字在顶部,居中
     */
    public void setLayoutType(int type) {
        // Any value other than 0 selects the text-only arrangement; for example, 1 and -1 behave
        // the same.
        if (type == 0) {
            //有图片,文字在底部
            llRightLayout.setGravity(Gravity.LEFT);
            rtv_topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            NewsUtil.setVisibility(civ_imageTop, GONE);
            NewsUtil.setVisibility(civ_image, VISIBLE);

            CharSequence text = rtv_bottomText.getText();
            // The label comes back only if it still holds text, so text cleared earlier by
            // setBottomText keeps it hidden.
            NewsUtil.setVisibility(rtv_bottomText, TextUtils.isEmpty(text) ? GONE : VISIBLE);
        } else {
            //无图片,文字在顶部
            llRightLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            rtv_topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            NewsUtil.setVisibility(civ_imageTop, VISIBLE);
            NewsUtil.setVisibility(civ_image, GONE);
            // The bottom label is hidden whatever its text. The text itself is kept, so switching
            // back to type 0 brings the label back.
            NewsUtil.setVisibility(rtv_bottomText, GONE);
        }
    }

    public void setTopText(String text) {
        rtv_topText.setText(text);
    }
}
