/*
 * Fills a vertical layout with the rows of a SettingViewItemData list, binding each item's data to
 * its own view and adding a 1 px grey divider after every row. Switch rows write the new state
 * into their data and call the switch listener; other rows call the click listener. Positions are
 * indexes into the copied list, and modifySubTitle takes the same indexes.
 */
package com.pribevan.xsb.settingview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pribevan.xsb.settingview.entity.SettingViewItemData;
import com.pribevan.xsb.settingview.item.AbsSettingItemView;
import com.pribevan.xsb.settingview.item.SwitchItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of setting rows, each followed by a divider. A row's click (or its switch) reports the
 * row's position. The adapter list is copied: the caller may clear and reuse its own.
 */
public class SettingView extends LinearLayout {
    public interface onSettingViewItemClickListener {
        void onItemClick(int position);
    }

    public interface onSettingViewItemSwitchListener {
        void onItemSwitch(int position, boolean on);
    }

    /**
     * Copy of the last adapter list. A position here is the row's index, but its child view sits
     * at twice that index because of the dividers, so row 2 is child 4.
     */
    protected final List<SettingViewItemData> mData = new ArrayList<>();
    private onSettingViewItemClickListener mClickListener;
    private onSettingViewItemSwitchListener mSwitchListener;

    public SettingView(Context context) {
        this(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSettingViewItemClickListener(onSettingViewItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnSettingViewItemSwitchListener(onSettingViewItemSwitchListener listener) {
        mSwitchListener = listener;
    }

    public void setAdapter(List<SettingViewItemData> data) {
        // Removing the old children first lets the same item views be added again when the same
        // items are passed a second time, since a view that still has a parent cannot be added.
        removeAllViews();
        mData.clear();
        mData.addAll(data);
        for (int i = 0; i < mData.size(); i++) {
            initItemView(mData.get(i), i);
            addDivider();
        }
    }

    /** adds item's row at the end; its clicks report position */
    public void initItemView(SettingViewItemData item, int position) {
        AbsSettingItemView view = item.getItemView();
        view.bind(item.getSettingData());
        // Switch rows get no click listener on the row itself, so a tap outside the switch reports
        // nothing.
        if (view instanceof SwitchItemView) {
            ((SwitchItemView) view).getSwitch().setOnCheckedChangeListener((button, on) -> {
                // With the data kept in step, a later rebind sets the same state, so the switch
                // neither flips back nor fires again.
                item.getSettingData().setSwitchOn(on);
                if (mSwitchListener != null) mSwitchListener.onItemSwitch(position, on);
            });
        } else {
            view.setOnClickListener(v -> {
                if (mClickListener != null) mClickListener.onItemClick(position);
            });
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /** shows subTitle on the row at index */
    public void modifySubTitle(String subTitle, int index) {
        // The index follows the list given to setAdapter; one outside it throws
        // IndexOutOfBoundsException.
        SettingViewItemData item = mData.get(index);
        item.getSettingData().setSubTitle(subTitle);
        item.getItemView().bind(item.getSettingData());
    }
}
