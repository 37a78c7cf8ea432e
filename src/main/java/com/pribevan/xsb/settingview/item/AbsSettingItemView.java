/*
 * Lays out one setting row and shows a SettingData in it: bind copies text, sizes, colours, margin
 * and icon onto the title, subtitle and icon views built in the constructor. Subclasses call the
 * constructor with the layout they want, may add a control after the icon, and extend bind for its
 * state.
 */
package com.pribevan.xsb.settingview.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevan.utils.DensityUtil;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.settingview.entity.SettingData;

/**
 * A setting row: title, subtitle and right icon in a horizontal line ({@code columns} puts the
 * subtitle under the title); subclasses add their control at the right end.
 */
public abstract class AbsSettingItemView extends LinearLayout {
    protected final RoundTextView mTitle;
    protected final TextView mSubTitle;
    protected final ImageView mRightIcon;

    protected AbsSettingItemView(Context context, boolean subTitleUnderTitle) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The row is at least 50 dp high, with 15 dp of padding on the right only; the left gap
        // comes from the data's left margin.
        setMinimumHeight(DensityUtil.dip2px(context, 50));
        int pad = DensityUtil.dip2px(context, 15);
        setPadding(0, 0, pad, 0);
        mTitle = new RoundTextView(context);
        mSubTitle = new TextView(context);
        mRightIcon = new ImageView(context);
        // Either branch puts one child at index 0, the column or the title alone, with weight 1
        // and zero width. It fills the spare width and pushes the rest to the right, and bind sets
        // the left margin on that child.
        if (subTitleUnderTitle) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.addView(mTitle);
            column.addView(mSubTitle);
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        } else {
            addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(mSubTitle);
        }
        addView(mRightIcon);
    }

    public TextView getTitle() {
        return mTitle;
    }

    /** shows data */
    public void bind(SettingData data) {
        ((LayoutParams) getChildAt(0).getLayoutParams()).leftMargin = data.getLeftMargin();
        mTitle.setText(data.getTitle());
        // A size of 0 or less, or a colour of 0, leaves the value from an earlier bind in place.
        if (data.getTitleSize() > 0) mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.getTitleSize());
        if (data.getTitleColor() != 0) mTitle.setTextColor(data.getTitleColor());
        mSubTitle.setText(data.getSubTitle());
        mSubTitle.setVisibility(TextUtils.isEmpty(data.getSubTitle()) ? View.GONE : View.VISIBLE);
        if (data.getSubTitleSize() > 0) mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.getSubTitleSize());
        if (data.getSubTitleColor() != 0) mSubTitle.setTextColor(data.getSubTitleColor());
        mRightIcon.setImageDrawable(data.getRightIcon());
        mRightIcon.setVisibility(data.getRightIcon() == null ? View.GONE : View.VISIBLE);
        // The left margin was changed on the existing LayoutParams without setLayoutParams, so a
        // layout pass is asked for here.
        requestLayout();
    }
}
