/*
 * Groups two lists of NewsContentBean, slide and list, into one Serializable holder.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {

    //焦点图
    private List<NewsContentBean> slide;

    //文章列表
    private List<NewsContentBean> list;

    public NewsBean() {
    }

    /**
     * Stores both lists as passed, without copying, so later edits to the caller's lists show
     * here; the no-argument form leaves both null.
     */
    public NewsBean(List<NewsContentBean> slide, List<NewsContentBean> list) {
        this.slide = slide;
        this.list = list;
    }

    public List<NewsContentBean> getSlide() {
        return slide;
    }

    public void setSlide(List<NewsContentBean> slide) {
        this.slide = slide;
    }

    public List<NewsContentBean> getList() {
        return list;
    }

    public void setList(List<NewsContentBean> list) {
        this.list = list;
    }
}
