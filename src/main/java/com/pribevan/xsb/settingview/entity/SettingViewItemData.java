package com.pribevan.xsb.settingview.entity;

import com.pribevan.xsb.settingview.item.AbsSettingItemView;

/**
 * One row of a SettingView: its data and the view that shows it.
 */
public class SettingViewItemData {
    private SettingData data;
    private AbsSettingItemView itemView;

    public SettingData getSettingData() { return data; }
    public void setSettingData(SettingData data) { this.data = data; }
    public void setData(SettingData data) { this.data = data; }
    public AbsSettingItemView getItemView() { return itemView; }
    public void setItemView(AbsSettingItemView itemView) { this.itemView = itemView; }
}
