/*
 * Holds display settings as public fields that also have getters and setters, so code may read or
 * write either way with the same effect: a credit switch, a gray-mode flag, logo and
 * navigation-bar image URLs, a background color string and five pairs of image URLs.
 * CSSSettingBean.toAppSetting fills it from its own fields. Unlike the other beans here, it does
 * not implement Serializable.
 */
package com.ixretro.zswl.bean;

public class AppSettingBean {
    /**
     * Starts at 0 and is copied unchanged from CSSSettingBean.credit_switch.
     */
    public int credit_switch = 0;
    /**
     * Derived, not copied: toAppSetting sets it true only when css_switch is greater than 0.
     */
    public boolean grayMode = false;
    /**
     * Every String field starts as an empty string rather than null, but toAppSetting passes its
     * source values through unchanged, so any field whose source was never set becomes null after
     * conversion.
     */
    public String logoUrl = "";
    public String navbarBgUrl = "";
    public String mineBgColor = "";
    /**
     * Each name and name_on pair holds the normal and the selected image of one slot, filled from
     * one numbered pair of CSSSettingBean.
     */
    public String gz_url = "";
    public String gz_on_url = "";
    public String sp_url = "";
    public String sp_on_url = "";
    public String rong_url = "";
    public String rong_on_url = "";
    public String fw_url = "";
    public String fw_on_url = "";
    public String wd_url = "";
    public String wd_on_url = "";
    public int getCredit_switch() {
        return credit_switch;
    }

    public void setCredit_switch(int credit_switch) {
        this.credit_switch = credit_switch;
    }

    public boolean isGrayMode() {
        return grayMode;
    }

    public void setGrayMode(boolean grayMode) {
        this.grayMode = grayMode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getNavbarBgUrl() {
        return navbarBgUrl;
    }

    public void setNavbarBgUrl(String navbarBgUrl) {
        this.navbarBgUrl = navbarBgUrl;
    }

    public String getMineBgColor() {
        return mineBgColor;
    }

    public void setMineBgColor(String mineBgColor) {
        this.mineBgColor = mineBgColor;
    }

    public String getGz_url() {
        return gz_url;
    }

    public void setGz_url(String gz_url) {
        this.gz_url = gz_url;
    }

    public String getGz_on_url() {
        return gz_on_url;
    }

    public void setGz_on_url(String gz_on_url) {
        this.gz_on_url = gz_on_url;
    }

    public String getSp_url() {
        return sp_url;
    }

    public void setSp_url(String sp_url) {
        this.sp_url = sp_url;
    }

    public String getSp_on_url() {
        return sp_on_url;
    }

    public void setSp_on_url(String sp_on_url) {
        this.sp_on_url = sp_on_url;
    }

    public String getRong_url() {
        return rong_url;
    }

    public void setRong_url(String rong_url) {
        this.rong_url = rong_url;
    }

    public String getRong_on_url() {
        return rong_on_url;
    }

    public void setRong_on_url(String rong_on_url) {
        this.rong_on_url = rong_on_url;
    }

    public String getFw_url() {
        return fw_url;
    }

    public void setFw_url(String fw_url) {
        this.fw_url = fw_url;
    }

    public String getFw_on_url() {
        return fw_on_url;
    }

    public void setFw_on_url(String fw_on_url) {
        this.fw_on_url = fw_on_url;
    }

    public String getWd_url() {
        return wd_url;
    }

    public void setWd_url(String wd_url) {
        this.wd_url = wd_url;
    }

    public String getWd_on_url() {
        return wd_on_url;
    }

    public void setWd_on_url(String wd_on_url) {
        this.wd_on_url = wd_on_url;
    }
}
