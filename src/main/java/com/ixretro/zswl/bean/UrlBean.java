/*
 * Holds three link strings for one item, www, h5 and share, as a Serializable bean;
 * NewsContentBean keeps one of these in content_urls.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

public class UrlBean implements Serializable {

    /**
     * These fields have package access, so code in this package can set them without the setters;
     * each stays null until assigned.
     */
    String www;
    String h5;
    String share;



    public UrlBean(){}


    public UrlBean(String www, String h5, String share) {
        this.www = www;
        this.h5 = h5;
        this.share = share;
    }

    public String getWww() {
        return www;
    }

    public void setWww(String www) {
        this.www = www;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    @Override
    public String toString() {
        return "UrlBean{" +
                "www='" + www + '\'' +
                ", h5='" + h5 + '\'' +
                ", share='" + share + '\'' +
                '}';
    }
}
