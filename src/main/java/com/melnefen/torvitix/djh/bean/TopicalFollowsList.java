/*
 * Holds a single topical_id, which stays 0 until setTopical_id is called.
 */
package com.melnefen.torvitix.djh.bean;

public class TopicalFollowsList {
    private int topical_id;

    public int getTopical_id() {
        return topical_id;
    }

    public void setTopical_id(int topical_id) {
        this.topical_id = topical_id;
    }

}
