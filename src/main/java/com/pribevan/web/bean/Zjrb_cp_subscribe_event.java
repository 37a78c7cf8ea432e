/*
 * Holds a subscription event key. Equality and hash use only key, so two instances with the same
 * key but different once values count as equal.
 */
package com.pribevan.web.bean;

/**
 * 订阅Key
 */
public class Zjrb_cp_subscribe_event {
    public Zjrb_cp_subscribe_event(String key) {
        this.key = key;
    }

    public Zjrb_cp_subscribe_event() {
    }

    /**
     * 事件Key
     */
    public String key;
    public String once;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;

        Zjrb_cp_subscribe_event that = (Zjrb_cp_subscribe_event) o;

        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
