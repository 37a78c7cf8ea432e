/*
 * Holds the events a page subscribed to and the _cp_event text sent back when one fires; toString
 * prints both fields.
 */
package com.pribevan.web.bean;

import java.util.List;

/**
 * 页面订阅的事件（zjrb_cp_subscribe_event 的参数）：事件列表及回传给页面的 _cp_event
 */
public class Zjrb_Save_cp_subscribe_event {
    /**
     * 订阅的事件，按 key 查找（见 {@link Zjrb_cp_subscribe_event#equals}）
     */
    public List<Zjrb_cp_subscribe_event> events;
    /**
     * 触发事件时原样回传的信息
     */
    public String _cp_event;

    @Override
    public String toString() {
        return "Zjrb_Save_cp_subscribe_event{events=" + events + ", _cp_event='" + _cp_event + "'}";
    }
}
