/*
 * Combines an icon with either a text label (type 0) or an unread badge (other types), inflated
 * from xsb_view_img_text_layout and configured from ImgTextLayout XML attributes. The constructor
 * reads those attributes, switches to vertical orientation when asked, sizes the image, applies
 * text, spacing and badge color, and adjusts constraint anchors. After construction, setChoose
 * swaps between normal and chosen icon and text color, and setText routes text to the label or the
 * badge depending on type. The chaining setters ignore zero values, so a 0 resource, color or size
 * leaves the current one unchanged.
 */
package com.pribevan.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class ImgTextLayout extends FrameLayout {
    /**
     * The only constructor, so the view must be created with an AttributeSet, normally from XML.
     */
    public ImgTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.xsb_view_img_text_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImgTextLayout);
        this.type = typedArray.getInt(R.styleable.ImgTextLayout_ImgTextLayout_Type, 0);
        LinearLayout ll_layout = findViewById(R.id.ll_layout);
        fl_img = findViewById(R.id.fl_img);
        civ_img = findViewById(R.id.civ_img);
        rtv_text = findViewById(R.id.rtv_text);
        tv_point = findViewById(R.id.tv_point);
        fl_point = findViewById(R.id.fl_point);
        // Defaults to true; when false, the row becomes vertical, fl_img height becomes
        // wrap_content for type 0 or match_parent otherwise, and the label wraps its height.
        ItemImg_horizontal = typedArray.getBoolean(R.styleable.ImgTextLayout_ItemImg_horizontal, true);
        if (!ItemImg_horizontal) {//纵向显示图标文字
            fl_img.getLayoutParams().height = this.type == 0? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            fl_img.setLayoutParams(fl_img.getLayoutParams());
            rtv_text.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rtv_text.setLayoutParams(rtv_text.getLayoutParams());
            ll_layout.setOrientation(LinearLayout.VERTICAL);
        }
        leftImg = typedArray.getResourceId(R.styleable.ImgTextLayout_ItemImg, 0);
        // Both fall back to WRAP_CONTENT when the attribute is absent.
        int imgWith = typedArray.getDimensionPixelSize(R.styleable.ImgTextLayout_ItemImgWith, LayoutParams.WRAP_CONTENT);
        int imgHeight = typedArray.getDimensionPixelSize(R.styleable.ImgTextLayout_ItemImgHeight, LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams imgLayoutParams = civ_img.getLayoutParams();
        if (imgLayoutParams != null) {
            imgLayoutParams.width = imgWith;
            imgLayoutParams.height = imgHeight;
            civ_img.setLayoutParams(imgLayoutParams);
        }
        CharSequence text = typedArray.getString(R.styleable.ImgTextLayout_ItemText);
        // A missing size gives 0, which setTextSize ignores, keeping the layout's own size.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.ImgTextLayout_ItemTextSize, 0);
        float ItemSpace = typedArray.getDimension(R.styleable.ImgTextLayout_ItemSpace, 0);
        normalColor = typedArray.getColor(R.styleable.ImgTextLayout_ItemTextColor, getResources().getColor(R.color.xsb_view_itemLayout_subTitle));
        img_choose = typedArray.getResourceId(R.styleable.ImgTextLayout_ItemImg_Choose, 0);
        textColor_choose= typedArray.getColor(R.styleable.ImgTextLayout_ItemTextColor_Choose, context.getResources().getColor(R.color.xsb_view_switch_open));
        ImgTextLayout_TypeCenter = typedArray.getBoolean(R.styleable.ImgTextLayout_ImgTextLayout_TypeCenter, true);
        int pointGravity = typedArray.getInt(R.styleable.ImgTextLayout_ImgTextLayout_Gravity, 0);
        // Recycled only after every attribute has been read; the typed array is not touched
        // afterwards.
        typedArray.recycle();
        // Type 0 hides the badge views; other types hide the label and leave badge visibility to
        // the layout until setText runs.
        if (type == 0) {
            rtv_text.setVisibility(View.VISIBLE);
            tv_point.setVisibility(View.GONE);
            fl_point.setVisibility(View.GONE);
        } else {
            rtv_text.setVisibility(View.GONE);
        }
        setImg(leftImg);
        if (type == 0) {
            setText(text).setTextColor(normalColor).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Space goes on the left of the label when horizontal and on its top when vertical,
        // separating it from the icon.
        if (ItemSpace > 0 && type == 0) {//icon与文本间距
            rtv_text.setPadding(ItemImg_horizontal ? (int) ItemSpace : 0, ItemImg_horizontal ? 0 : (int) ItemSpace, 0, 0);
        }
        if (normalColor != 0 && type == 0) {
            rtv_text.setTextColor(normalColor);
        }
        // Passes a color resource id, which setPointColor resolves itself.
        setPointColor(R.color.xsv_view_point_bg_color);
        setPointGravity(pointGravity);//未读数、小点位置
        // Adds a right-to-parent constraint to ll_layout, whose layout params must be
        // ConstraintLayout params here.
        if (ImgTextLayout_TypeCenter) {
            ConstraintLayout.LayoutParams ll_layout_LayoutParams = (ConstraintLayout.LayoutParams) ll_layout.getLayoutParams();
            ll_layout_LayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            ll_layout.setLayoutParams(ll_layout_LayoutParams);
        }
        // The badge background takes the app theme color only when tv_point is a RoundTextView.
        if (tv_point instanceof RoundTextView){
            ((RoundTextView) tv_point).setRoundBg(XSBCoreApplication.getInstance().getAppThemeColor());
        }
    }

    public CircleImageView getCiv_img() {
        return civ_img;
    }

    public TextView getRtv_text() {
        return rtv_text;
    }

    public TextView getTv_point() {
        return tv_point;
    }

    CircleImageView civ_img;
    TextView rtv_text, tv_point;
    int type;

    public int getType() {
        return type;
    }

    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * If img_choose is 0, setImg ignores it and the previous icon stays; the same holds for a zero
     * color in setTextColor.
     */
    public ImgTextLayout setChoose(boolean choose) {
        isChoose = choose;
        return setImg(isChoose ? img_choose : leftImg).setTextColor(isChoose ? textColor_choose : normalColor);
    }

    /**
     * A 0 resource id leaves the current image in place.
     */
    public ImgTextLayout setImg(int imgRes) {
        if (imgRes != 0) {
            civ_img.setImageResource(imgRes);
        }
        return this;
    }

    /**
     * A non-zero id also becomes the normal icon that setChoose(false) restores; 0 changes
     * nothing.
     */
    public void setLeftImg(int leftImg) {
        if (leftImg != 0) {
            this.leftImg = leftImg;
        }
        setImg(leftImg);

    }

    /**
     * For type 1, text starting with a digit shows the badge and sets it ("5" shows 5), exactly
     * "0" hides it, and text starting with anything else hides it; null or empty text leaves it as
     * is. Any other type writes non-empty text to the label.
     */
    public ImgTextLayout setText(CharSequence text) {
        if (type == 1) {
            if (!TextUtils.isEmpty(text)) {
                if (Character.isDigit(text.charAt(0))) {
                    // Visibility is turned on before the "0" check so that any other number is
                    // shown even when the badge was hidden.
                    if (tv_point.getVisibility() == View.GONE) {
                        fl_point.setVisibility(View.VISIBLE);
                        tv_point.setVisibility(View.VISIBLE);
                    }
                    if ("0".contentEquals(text)) {
                        fl_point.setVisibility(View.GONE);
                        tv_point.setVisibility(View.GONE);
                    } else {
                        tv_point.setText(text);
                    }
                } else {
                    fl_point.setVisibility(View.GONE);
                    tv_point.setVisibility(View.GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                rtv_text.setText(text);
            }
        }

        return this;
    }

    /**
     * Ignores 0, so a fully transparent black cannot be set this way, and does nothing unless type
     * is 0.
     */
    public ImgTextLayout setTextColor(@ColorInt int color) {
        if (color != 0 && type == 0) {
            rtv_text.setTextColor(color);
        }
        return this;
    }

    public ImgTextLayout setTextSize(int unit, float size) {
        if (size != 0 && type == 0) {
            rtv_text.setTextSize(unit, size);
        }
        return this;
    }

    /**
     * Uses TextView's default unit, scaled pixels, unlike the overload above.
     */
    public ImgTextLayout setTextSize(float size) {
        if (size != 0 && type == 0) {
            rtv_text.setTextSize(size);
        }
        return this;
    }

    /**
     * Only stores the value; the visibility chosen in the constructor is not updated.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes a color resource id, not a color value, and only applies it when the badge background
     * is a GradientDrawable.
     */
    public void setPointColor(int color) {
        if (null != fl_point && fl_point.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) fl_point.getBackground()).setColor(getResources().getColor(color));
        }
    }

    //未读数与角标是否放在上方
    public void setPointGravity(int pointGravity) {
        // Only acts in horizontal mode. Gravity 0 anchors fl_img to the top of ll_layout with an
        // 8dp top margin; any other value anchors it to the bottom with an 8dp bottom margin. The
        // opposite constraint is set to UNSET so that both anchors never apply together.
        if (ItemImg_horizontal && null != fl_img) {
            ConstraintLayout.LayoutParams fl_imgLayoutParams = (ConstraintLayout.LayoutParams) fl_img.getLayoutParams();
            int presentId = R.id.ll_layout;
            if (fl_imgLayoutParams != null) {
                if (pointGravity == 0) {
                    fl_imgLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.DIMEN_8DP);
                    fl_imgLayoutParams.bottomMargin = 0;
                    fl_imgLayoutParams.topToTop = presentId;
                    fl_imgLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                } else {
                    fl_imgLayoutParams.topMargin = 0;
                    fl_imgLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.DIMEN_8DP);
                    fl_imgLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    fl_imgLayoutParams.bottomToBottom = presentId;
                }
                fl_img.setLayoutParams(fl_imgLayoutParams);
            }
        }
    }

    View fl_point;
    public RelativeLayout fl_img;
    /**
     * Icon shown when chosen; 0 means no separate chosen icon.
     */
    int img_choose;
    int leftImg;
    int normalColor;
    /**
     * Label color applied by setChoose(true); normalColor is restored by setChoose(false).
     */
    int textColor_choose;
    /**
     * 是否需要位于item中间
     */
    boolean ImgTextLayout_TypeCenter;
    /**
     * 图标与文字是否为横向显示
     */
    boolean ItemImg_horizontal;
}
