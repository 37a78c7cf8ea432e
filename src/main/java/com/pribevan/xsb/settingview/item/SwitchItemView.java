package com.pribevan.xsb.settingview.item;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import com.pribevan.xsb.settingview.entity.SettingData;

/**
 * A row with a switch: title with the subtitle under it, the switch at the right.
 */
public class SwitchItemView extends AbsSettingItemView {
    private final SwitchCompat mSwitch;

    public SwitchItemView(Context context) {
        super(context, true);
        mSwitch = new SwitchCompat(context);
        addView(mSwitch);
    }

    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    @Override
    public void bind(SettingData data) {
        super.bind(data);
        mSwitch.setChecked(data.isSwitchOn());
    }
}
