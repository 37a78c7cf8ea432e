/*
 * Plain serializable holder for one application record: scalar fields plus a nested examinee and a
 * nested master, each read and written only through its own getter and setter. Java serialization
 * of an instance also serializes the examinee and master objects it references, so both must be
 * serializable for writeObject to succeed.
 */
package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;

public class HeadLineApplyInfoBean implements Serializable {
    private String description;
    /**
     * Null until setExaminee is called; none of the getters here supply a default.
     */
    private HeadLineExamiee examinee;
    private int type;
    private String name;
    private int id;
    private String logo;
    /**
     * The underscored name is kept in getTerritory_id and setTerritory_id; the int is 0 when never
     * set.
     */
    private int territory_id;
    private HeadLineApplyMaster master;

    public String getDescription() {
        return description;
    }

    public HeadLineExamiee getExaminee() {
        return examinee;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public HeadLineApplyMaster getMaster() {
        return master;
    }

    public String getName() {
        return name;
    }

    public int getTerritory_id() {
        return territory_id;
    }

    public int getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExaminee(HeadLineExamiee examinee) {
        this.examinee = examinee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaster(HeadLineApplyMaster master) {
        this.master = master;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTerritory_id(int territory_id) {
        this.territory_id = territory_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
