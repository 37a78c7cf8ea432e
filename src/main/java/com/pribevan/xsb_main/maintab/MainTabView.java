/*
 * Shows one bottom tab as an image, a label and a count badge held by MainMaintabLayoutBinding.
 * Layout type, text colour and drawable are each kept as a pair, one for the selected state and
 * one for the default, and setTabSelected picks from every pair and applies them together. The
 * type and colour setters only store values, so they take effect on the next setTabSelected call,
 * while the drawable setters also update the image at once when it matches the current state.
 */
package com.pribevan.xsb_main.maintab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribevan.xsb_main.databinding.MainMaintabLayoutBinding;

/**
 * 首页底部的一个 tab：图标 + 文字 + 角标，样式由后台配置的 tabType 决定
 * <p>
 * tabType：2 只显示图片，3 只显示文字，其他 图片在上文字在下
 */
public class MainTabView extends FrameLayout {

    public static final int TYPE_IMAGE_ONLY = 2;
    public static final int TYPE_TEXT_ONLY = 3;

    private MainMaintabLayoutBinding binding;
    private int tabType;
    private int urlType;
    private int tabType_selected;
    private int tabColor_select;
    private int tabColor_default;
    private Drawable selectDrawable;
    private Drawable defaultDrawable;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated and attached to this frame, so the binding's views are children of the tab
        // itself.
        binding = MainMaintabLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setTabType_selected(int tabType_selected) {
        this.tabType_selected = tabType_selected;
    }

    public void setText(String text) {
        binding.rtvTabText.setText(text);
    }

    public void setTabColor_select(int tabColor_select) {
        this.tabColor_select = tabColor_select;
    }

    public void setTabColor_default(int tabColor_default) {
        this.tabColor_default = tabColor_default;
    }

    public void setSelectDrawable(Drawable selectDrawable) {
        this.selectDrawable = selectDrawable;
        // Shown now only if the tab is already selected; otherwise it waits for the next
        // setTabSelected(true).
        if (isSelected()) {
            binding.civTabImg.setImageDrawable(selectDrawable);
        }
    }

    public void setDefaultDrawable(Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
        if (!isSelected()) {
            binding.civTabImg.setImageDrawable(defaultDrawable);
        }
    }

    public TextView getRtv_TabText() {
        return binding.rtvTabText;
    }

    /**
     * 按类型显示图片和文字
     *
     * @param type tabType 或选中时的 tabType_selected
     */
    public void initLayout(int type) {
        // Any type other than 2 or 3, including 0 when never set, shows both image and text.
        binding.civTabImg.setVisibility(type == TYPE_TEXT_ONLY ? View.GONE : View.VISIBLE);
        binding.rtvTabText.setVisibility(type == TYPE_IMAGE_ONLY ? View.GONE : View.VISIBLE);
    }

    /**
     * 切换选中状态：选中用选中的类型、颜色和图片，否则用默认的
     */
    public void setTabSelected(boolean selected) {
        setSelected(selected);
        initLayout(selected ? tabType_selected : tabType);
        binding.rtvTabText.setTextColor(selected ? tabColor_select : tabColor_default);
        Drawable drawable = selected ? selectDrawable : defaultDrawable;
        // A null drawable leaves whichever image was shown before in place.
        if (drawable != null) {
            binding.civTabImg.setImageDrawable(drawable);
        }
    }

    /**
     * 角标：有未读时显示数量（超过 99 显示 99+），没有时隐藏
     */
    public void setPointCount(int count) {
        FrameLayout point = binding.mainTabPoint;
        // Zero or negative hides the badge; 5 shows "5", 100 shows "99+".
        if (count <= 0) {
            point.setVisibility(View.GONE);
            return;
        }
        point.setVisibility(View.VISIBLE);
        binding.tvPoint.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
