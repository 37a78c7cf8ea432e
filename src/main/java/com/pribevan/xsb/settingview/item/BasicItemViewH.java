package com.pribevan.xsb.settingview.item;

import android.content.Context;

/**
 * A row that opens something: title at the left, subtitle and arrow at the right.
 */
public class BasicItemViewH extends AbsSettingItemView {
    public BasicItemViewH(Context context) {
        super(context, false);
    }
}
