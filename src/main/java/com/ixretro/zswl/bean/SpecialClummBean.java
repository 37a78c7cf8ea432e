/*
 * Holds one topic column entry as a Serializable bean: its own id, an order_id, a topic_id, and a
 * column name and link, with a toString that prints all five.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

public class SpecialClummBean implements Serializable {
    private int id;
    private int order_id;
    private int topic_id;
    /**
     * Unlike the int fields, topic_column_name and topic_column_link have package access, so other
     * classes in this package can read or write them without the setters.
     */
    String topic_column_name;
    String topic_column_link;

    public SpecialClummBean() {
    }

    /**
     * Copies all five values as given with no checks; the no-argument form leaves the ints at 0
     * and the strings null.
     */
    public SpecialClummBean(int id, int order_id, int topic_id, String topic_column_name, String topic_column_link) {
        this.id = id;
        this.order_id = order_id;
        this.topic_id = topic_id;
        this.topic_column_name = topic_column_name;
        this.topic_column_link = topic_column_link;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_column_name() {
        return topic_column_name;
    }

    public void setTopic_column_name(String topic_column_name) {
        this.topic_column_name = topic_column_name;
    }

    public String getTopic_column_link() {
        return topic_column_link;
    }

    public void setTopic_column_link(String topic_column_link) {
        this.topic_column_link = topic_column_link;
    }

    @Override
    public String toString() {
        return "SpecialClummBean{" +
                "id=" + id +
                ", order_id=" + order_id +
                ", topic_id=" + topic_id +
                ", topic_column_name='" + topic_column_name + '\'' +
                ", topic_column_link='" + topic_column_link + '\'' +
                '}';
    }
}
