/*
 * Row of LiteOrm table follows_table holding an id and an int follow state, keyed by an
 * auto-increment pid.
 */
package com.melnefen.torvitix.newsdetail;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("follows_table")
public class UserFollowSaveDbListBean implements Serializable {
    private int id;
    private int isFollow;
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int pid;

    public UserFollowSaveDbListBean()
    {
    }

    public int getIsFollow() {
        return this.isFollow;
    }

    /**
     * The Topic_id accessors read and write the id field; no accessor exposes pid.
     */
    public int getTopic_id() {
        return this.id;
    }

    public void setIsFollow(final int isFollow) {
        this.isFollow = isFollow;
    }

    public void setTopic_id(final int id) {
        this.id = id;
    }
}
