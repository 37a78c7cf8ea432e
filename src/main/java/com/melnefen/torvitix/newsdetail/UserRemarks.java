/*
 * Maps a nickname to an integer target as one row of the LiteOrm table user_remarks.
 */
package com.melnefen.torvitix.newsdetail;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("user_remarks")
public class UserRemarks implements Serializable {
    /**
     * Assigned by the ORM on insert; it has no accessor, so callers cannot read it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int pid;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    private String nick;
    private int target;
}
