/*
 * Holds one hot-search term; equality and hash code use content alone, so two terms with the same
 * text but a different id or sort_number count as duplicates, and a null content equals only
 * another null.
 */
package com.pribevan.xsb_news.bean;

public class NewsHotSearchBean {
    public int id;// 从服务器获取到热搜词的ID
    public String content;
    public long sort_number;

    public NewsHotSearchBean(String content) {
        this.content = content;
    }

    public NewsHotSearchBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsHotSearchBean that = (NewsHotSearchBean) o;

        return content != null ? content.equals(that.content) : that.content == null;
    }

    @Override
    public int hashCode() {
        return content != null ? content.hashCode() : 0;
    }

}
