package com.pribevan.xsb.choiceview;

import android.content.Context;
import android.util.AttributeSet;

import com.pribevan.xsb.settingview.SettingView;
import com.pribevan.xsb.settingview.entity.SettingViewItemData;

/**
 * A SettingView whose rows form one choice: a clicked row becomes the checked one (the others are
 * unchecked) and the listener gets its index.
 */
public class SingleChoiceView extends SettingView {
    public interface OnSingleCheckChangedListener {
        void onSingleCheckChanged(int selectIndex);
    }

    private OnSingleCheckChangedListener mCheckListener;

    public SingleChoiceView(Context context) {
        this(context, null);
    }

    public SingleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSettingViewItemClickListener(this::check);
    }

    public void setOnSingleCheckListener(OnSingleCheckChangedListener listener) {
        mCheckListener = listener;
    }

    private void check(int index) {
        for (int i = 0; i < mData.size(); i++) {
            SettingViewItemData item = mData.get(i);
            item.getSettingData().setChecked(i == index);
            item.getItemView().bind(item.getSettingData());
        }
        if (mCheckListener != null) mCheckListener.onSingleCheckChanged(index);
    }
}
