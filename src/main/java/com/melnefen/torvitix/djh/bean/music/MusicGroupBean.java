package com.melnefen.torvitix.djh.bean.music;

/**
 * A music category (歌单分类) of the music page: its id (the list the category opens), name and
 * icon.
 */
public class MusicGroupBean {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
