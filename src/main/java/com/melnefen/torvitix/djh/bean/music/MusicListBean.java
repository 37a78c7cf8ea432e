/*
 * Pairs a numeric id and a name with the MusicListItemBean items under them; fields are only read
 * and written through accessors, with no checks.
 */
package com.melnefen.torvitix.djh.bean.music;

import java.util.List;

public class MusicListBean {
    private int id;
    private String name;
    /**
     * Stays null until setMusics is called, since nothing here creates an empty list.
     */
    private List<MusicListItemBean> musics;

    public int getId() {
        return id;
    }

    public List<MusicListItemBean> getMusics() {
        return musics;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMusics(List<MusicListItemBean> musics) {
        this.musics = musics;
    }

    public void setName(String name) {
        this.name = name;
    }
}
