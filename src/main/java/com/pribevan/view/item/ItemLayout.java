/*
 * Inflates a single row and exposes its title, value text, status label and left and right images
 * through getters, so callers can style them. The constructor reads the standard android:text
 * attribute from the row's XML tag and puts it in the title, so a row's title can be set where the
 * row is declared. The other views are left for callers to fill.
 */
package com.pribevan.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewViewItemlayoutBinding;

/**
 * One settings-style row (xsb_view_view_itemlayout): a title on the left, a value text and an
 * arrow image on the right, and a status label.
 */
public class ItemLayout extends FrameLayout {
    private final XsbViewViewItemlayoutBinding binding;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = XsbViewViewItemlayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // the row's title, as the layout names it (android:text)
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // getText(0) reads the single attribute requested; with no attrs or no android:text it
        // returns null and the title stays empty.
        setTextLeft(a.getText(0));
        // Recycling returns the array to the system for reuse, so it must come after the read.
        a.recycle();
    }

    public RoundTextView getTextLeft() {
        return binding.rtvItemLayoutTitle;
    }

    public RoundTextView getTextRight() {
        return binding.rtvItemLayoutSubTitle;
    }

    public RoundTextView getRtv_itemLayout_status() {
        return binding.rtvItemLayoutStatus;
    }

    public CircleImageView getImgLeft() {
        return binding.civItemLayoutLeft;
    }

    public CircleImageView getImgRight() {
        return binding.civItemLayoutRight;
    }

    public void setTextLeft(CharSequence text) {
        binding.rtvItemLayoutTitle.setText(text);
    }

    public void setTextRight(CharSequence text) {
        binding.rtvItemLayoutSubTitle.setText(text);
    }

    /** Shows the right image; 0 removes it. */
    public void setImgRight(int resId) {
        // 0 is never a valid resource id, so it marks removal; GONE also frees the image's space
        // in the row instead of leaving a blank gap.
        if (resId == 0) {
            binding.civItemLayoutRight.setImageDrawable(null);
            binding.civItemLayoutRight.setVisibility(View.GONE);
        } else {
            binding.civItemLayoutRight.setImageResource(resId);
            binding.civItemLayoutRight.setVisibility(View.VISIBLE);
        }
    }
}
