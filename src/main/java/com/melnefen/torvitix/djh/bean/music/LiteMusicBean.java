/*
 * Holds three lists of music data with plain getters and setters and no logic between them:
 * groups, whole lists and recomm entries.
 */
package com.melnefen.torvitix.djh.bean.music;

import java.util.List;

public class LiteMusicBean {
    private List<MusicGroupBean> groups;
    private List<MusicListBean> list;
    /**
     * Unlike list, which holds whole MusicListBean entries, recomm holds bare MusicListItemBean
     * items with no enclosing list.
     */
    private List<MusicListItemBean> recomm;

    public List<MusicGroupBean> getGroups() {
        return groups;
    }

    public List<MusicListBean> getList() {
        return list;
    }

    public List<MusicListItemBean> getRecomm() {
        return recomm;
    }

    public void setGroups(List<MusicGroupBean> groups) {
        this.groups = groups;
    }

    public void setList(List<MusicListBean> list) {
        this.list = list;
    }

    public void setRecomm(List<MusicListItemBean> recomm) {
        this.recomm = recomm;
    }
}
