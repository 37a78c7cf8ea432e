package com.pribevan.xsb_news.bean;

/**
 * One picture of a photo-album article (album_image_list of the detail): its address and caption.
 */
public class NewsPhoto {
    public String image_url;// 图片地址
    public String description;// 图片说明
}
