/*
 * Describes one music item that LiteOrm can store in the music_tables table, with an
 * auto-increment row key separate from the item's own id. Its collected status is not read from
 * the stored field but worked out on each call by querying that table for rows with the same id.
 * isSelect carries a selection flag beside the stored data.
 */
package com.melnefen.torvitix.djh.bean.music;

import com.melnefen.torvitix.DjhApplication;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

@Table("music_tables")
public class MusicListItemBean implements Serializable {
    /**
     * Row key assigned by the ORM on insert; id is not declared as a key, so nothing here stops
     * two rows sharing one id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int pid;
    /**
     * Written by setCollected but never read by this class; getCollected derives its value from
     * the database instead.
     */
    private int collected;
    private String face;
    private int group_id;
    private int id;
    private long intime;
    private String singer;
    private String title;
    private int type;
    private String url;

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Gives 1 when music_tables holds at least one row with this item's id and 0 otherwise; for
     * example, id 42 with one stored row gives 1. Each call runs a query.
     */
    public int getCollected() {
        return isCollection(id) ? 1 : 0;
    }

    public String getFace() {
        return face;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public long getIntime() {
        return intime;
    }

    public String getSinger() {
        return singer;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds the where clause "id = " plus the int by string joining and returns true for one or
     * more matches; a null or empty result counts as not found.
     */
    protected boolean isCollection(int id) {
        QueryBuilder<MusicListItemBean> qb = new QueryBuilder(MusicListItemBean.class).v("id = " + id);
        List<MusicListItemBean> mylist = DjhApplication.openLiteOrm().query(qb);
        if (mylist != null && mylist.size() > 0) {
            return true;
        }
        return false;
    }
}
