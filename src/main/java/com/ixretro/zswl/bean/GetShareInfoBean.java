/*
 * Keeps the four share strings as plain mutable fields with no checks, so each stays null until
 * its setter runs, and each getter returns whatever was last set.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Share text of an article: title, content, url and logo.
 */
public class GetShareInfoBean implements Serializable {
    private String title;
    private String content;
    private String url;
    private String logo_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    /**
     * The accessor names keep the field's underscore, getLogo_url and setLogo_url, where the other
     * accessors here are camel case.
     */
    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
}
