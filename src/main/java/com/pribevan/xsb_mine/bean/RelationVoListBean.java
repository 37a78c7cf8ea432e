/*
 * Holds one image entry; link_url and url are separate fields.
 */
package com.pribevan.xsb_mine.bean;

/**
 * 推荐位里的一张图: 标题、图片与跳转地址
 */
public class RelationVoListBean {
    public String id;
    public String title;
    public String img_url;
    public String link_url;
    public String url;
}
