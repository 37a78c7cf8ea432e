/*
 * A list row with a title over a subtitle, a right-hand text and a switch, built from a
 * view-binding layout; callers fill and wire the row through the four getters, which return the
 * bound child views.
 */
package com.pribevan.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewViewItemTwolinesLayoutBinding;

/**
 * A row with a title over a subtitle (xsb_view_view_item_twolines_layout), a right-hand text and
 * a switch.
 */
public class ItemTwoLinesLayout extends FrameLayout {
    /**
     * Created once in the constructor; each getter returns one of its fields, so every call hands
     * back the same view.
     */
    private final XsbViewViewItemTwolinesLayoutBinding binding;

    public ItemTwoLinesLayout(Context context) {
        this(context, null);
    }

    public ItemTwoLinesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTwoLinesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true adds the inflated views as children of this frame,
        // so the row needs no further addView.
        binding = XsbViewViewItemTwolinesLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public RoundTextView getTitle() {
        return binding.rtvItemLayoutTitle;
    }

    public RoundTextView getSubTitle() {
        return binding.rtvItemLayoutSubTitle;
    }

    public RoundTextView getRightText() {
        return binding.rtvRightText;
    }

    public SwitchCompat getSwitch() {
        return binding.switchSwitch;
    }
}
