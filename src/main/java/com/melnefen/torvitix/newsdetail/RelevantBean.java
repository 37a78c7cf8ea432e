/*
 * Related-news item whose own ID and Title take priority when set, falling back to the inherited
 * id and title otherwise.
 */
package com.melnefen.torvitix.newsdetail;

import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

/**
 * describe:相关新闻bean
 */

public class RelevantBean extends ColunmNewsListBean {
    private int ID;
    private String Title;


    public int getID() {
        // An ID left at 0 or negative falls back to super.getId().
        if (ID > 0) {
            return ID;
        } else {
            return super.getId();
        }
    }

    public String getRelevant() {
        if (!StringUtil.isEmptyString(Title)) {
            return Title;
        } else {
            return super.getTitle();
        }

    }
}
