/*
 * Plain holder for one area entry: a numeric id, a name and a parent id, with getters and setters.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * One town/department entry of the member area lists.
 */
public class AreaBean implements Serializable {
    private int id;
    private String name;
    /**
     * This is an int, so an unset parent reads as 0, not null.
     */
    private int parent_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
