/*
 * Serializable base model that holds one integer `ID` for subclasses to inherit.
 */
package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

public class BaseModle implements Serializable {
    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
