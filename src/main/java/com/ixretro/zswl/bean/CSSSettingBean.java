/*
 * Receives visual settings in a raw form and has toAppSetting turn them into an AppSettingBean
 * with named slots and a boolean gray mode. The raw form is two int switches, a logo and
 * navigation image, a background color and five numbered normal/select image pairs. Only the gray
 * flag is computed. Everything else is copied at call time, so later setter calls here do not
 * change a setting already returned.
 */
package com.ixretro.zswl.bean;

public class CSSSettingBean {

    /**
     * Both switches are set to 0 explicitly, while the String fields below start as null.
     */
    private int credit_switch = 0;
    private int css_switch = 0;
    private String logo;
    private String navi_img;
    private String mine_bgcolor;

    /**
     * The number in each name picks the AppSettingBean slot in toAppSetting, and normal versus
     * select picks the plain or the on URL, so renumbering these fields changes where each image
     * ends up.
     */
    private String img1_normal;
    private String img1_select;
    private String img2_normal;
    private String img2_select;
    private String img3_normal;
    private String img3_select;
    private String img4_normal;
    private String img4_select;
    private String img5_normal;
    private String img5_select;

    public int getCredit_switch() {
        return credit_switch;
    }

    public void setCredit_switch(int credit_switch) {
        this.credit_switch = credit_switch;
    }

    public int getCss_switch() {
        return css_switch;
    }

    public void setCss_switch(int css_switch) {
        this.css_switch = css_switch;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNavi_img() {
        return navi_img;
    }

    public void setNavi_img(String navi_img) {
        this.navi_img = navi_img;
    }

    public String getMine_bgcolor() {
        return mine_bgcolor;
    }

    public void setMine_bgcolor(String mine_bgcolor) {
        this.mine_bgcolor = mine_bgcolor;
    }

    public String getImg1_normal() {
        return img1_normal;
    }

    public void setImg1_normal(String img1_normal) {
        this.img1_normal = img1_normal;
    }

    public String getImg1_select() {
        return img1_select;
    }

    public void setImg1_select(String img1_select) {
        this.img1_select = img1_select;
    }

    public String getImg2_normal() {
        return img2_normal;
    }

    public void setImg2_normal(String img2_normal) {
        this.img2_normal = img2_normal;
    }

    public String getImg2_select() {
        return img2_select;
    }

    public void setImg2_select(String img2_select) {
        this.img2_select = img2_select;
    }

    public String getImg3_normal() {
        return img3_normal;
    }

    public void setImg3_normal(String img3_normal) {
        this.img3_normal = img3_normal;
    }

    public String getImg3_select() {
        return img3_select;
    }

    public void setImg3_select(String img3_select) {
        this.img3_select = img3_select;
    }

    public String getImg4_normal() {
        return img4_normal;
    }

    public void setImg4_normal(String img4_normal) {
        this.img4_normal = img4_normal;
    }

    public String getImg4_select() {
        return img4_select;
    }

    public void setImg4_select(String img4_select) {
        this.img4_select = img4_select;
    }

    public String getImg5_normal() {
        return img5_normal;
    }

    public void setImg5_normal(String img5_normal) {
        this.img5_normal = img5_normal;
    }

    public String getImg5_select() {
        return img5_select;
    }

    public void setImg5_select(String img5_select) {
        this.img5_select = img5_select;
    }

    /**
     * Builds a fresh AppSettingBean on every call, so callers never share one result object.
     */
    public AppSettingBean toAppSetting() {
        AppSettingBean setting = new AppSettingBean();
        setting.setCredit_switch(credit_switch);
        // Any positive css_switch turns gray mode on: 1 or 5 gives true, while 0 or a negative
        // value gives false.
        setting.setGrayMode(css_switch > 0);
        // Null Strings here replace the empty-string defaults of the new setting with null.
        setting.setLogoUrl(logo);
        setting.setNavbarBgUrl(navi_img);
        setting.setMineBgColor(mine_bgcolor);

        // img1 goes to gz, img2 to sp, img3 to rong, img4 to fw and img5 to wd, with each normal
        // image set as the plain URL and each select image as the on URL.
        setting.setGz_url(img1_normal);
        setting.setGz_on_url(img1_select);
        setting.setSp_url(img2_normal);
        setting.setSp_on_url(img2_select);
        setting.setRong_url(img3_normal);
        setting.setRong_on_url(img3_select);
        setting.setFw_url(img4_normal);
        setting.setFw_on_url(img4_select);
        setting.setWd_url(img5_normal);
        setting.setWd_on_url(img5_select);

        return setting;
    }

}
