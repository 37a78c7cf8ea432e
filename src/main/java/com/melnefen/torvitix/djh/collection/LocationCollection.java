/*
 * Plain record that LiteOrm stores in the LocationCollection table, holding a type code, a video
 * string, an id, a title and a release time, each with a getter and setter.
 */
package com.melnefen.torvitix.djh.collection;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("LocationCollection")
public class LocationCollection {

    /**
     * LiteOrm fills this key on insert, and the class has no accessor for it, so its value comes
     * only from the auto increment.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int pid;

    private int Type;
    private String video;
    /**
     * This is separate from pid: getId and setId read and write this field, not the table key.
     */
    private int ID;
    private String Title;
    private String ReleaseTime;


    public int getId() {
        return ID;
    }


    public String getReleaseTime() {
        return ReleaseTime;
    }


    public String getTitle() {
        return Title;
    }



    public int getType() {
        return Type;
    }



    public String getVideo() {
        return video;
    }



    public void setId(int id) {
        ID = id;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
