/*
 * Serializable holder for one entry made of a key, link, title and content, plus a flag telling
 * whether the content is HTML; it has only a no-argument constructor and plain accessors.
 */
package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

public class UserAbortUsBean implements Serializable {
    private String Key;
    private String Link;
    private String Title;
    private String Content;
    /**
     * Stays false until setIsHtml is called, because the constructor sets nothing.
     */
    private boolean IsHtml;

    public UserAbortUsBean() {
    }

    public String getContent() {
        return this.Content;
    }

    public String getKey() {
        return this.Key;
    }

    public String getLink() {
        return this.Link;
    }

    public String getTitle() {
        return this.Title;
    }

    public boolean isIsHtml() {
        return this.IsHtml;
    }

    public void setContent(final String content) {
        this.Content = content;
    }

    public void setIsHtml(final boolean isHtml) {
        this.IsHtml = isHtml;
    }

    public void setKey(final String key) {
        this.Key = key;
    }

    public void setLink(final String link) {
        this.Link = link;
    }

    public void setTitle(final String title) {
        this.Title = title;
    }
}
