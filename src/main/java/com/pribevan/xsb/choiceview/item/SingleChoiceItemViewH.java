package com.pribevan.xsb.choiceview.item;

import android.content.Context;
import android.widget.RadioButton;

import com.pribevan.xsb.settingview.entity.SettingData;
import com.pribevan.xsb.settingview.item.AbsSettingItemView;

/**
 * A row of a single-choice list: title at the left, the check mark at the right.
 */
public class SingleChoiceItemViewH extends AbsSettingItemView {
    private final RadioButton mCheck;

    public SingleChoiceItemViewH(Context context) {
        super(context, false);
        mCheck = new RadioButton(context);
        mCheck.setClickable(false);
        addView(mCheck);
    }

    @Override
    public void bind(SettingData data) {
        super.bind(data);
        mCheck.setChecked(data.isChecked());
    }
}
