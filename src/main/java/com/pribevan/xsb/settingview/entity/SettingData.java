package com.pribevan.xsb.settingview.entity;

import android.graphics.drawable.Drawable;

/**
 * What one setting row shows: title and subtitle (text, size in px, colour), the switch or check
 * state, the left margin and the right icon. A size or colour of 0 keeps the view's own.
 */
public class SettingData {
    private String title;
    private String subTitle;
    private int titleSize;
    private int titleColor;
    private int subTitleSize;
    private int subTitleColor;
    private int leftMargin;
    private boolean switchOn;
    private boolean checked;
    private Drawable rightIcon;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public int getTitleSize() { return titleSize; }
    public void setTitleSize(int titleSize) { this.titleSize = titleSize; }
    public int getTitleColor() { return titleColor; }
    public void setTitleColor(int titleColor) { this.titleColor = titleColor; }
    public int getSubTitleSize() { return subTitleSize; }
    public void setSubTitleSize(int subTitleSize) { this.subTitleSize = subTitleSize; }
    public int getSubTitleColor() { return subTitleColor; }
    public void setSubTitleColor(int subTitleColor) { this.subTitleColor = subTitleColor; }
    public int getLeftMargin() { return leftMargin; }
    public void setLeftMargin(int leftMargin) { this.leftMargin = leftMargin; }
    public boolean isSwitchOn() { return switchOn; }
    public void setSwitchOn(boolean switchOn) { this.switchOn = switchOn; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public Drawable getRightIcon() { return rightIcon; }
    public void setRightIcon(Drawable rightIcon) { this.rightIcon = rightIcon; }
    /** the same icon as {@link #setRightIcon} (the about screen names it so) */
    public void setRightDrawable(Drawable rightDrawable) { this.rightIcon = rightDrawable; }
}
