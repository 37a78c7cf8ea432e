package com.pribevan.web.bean;

/**
 * 发给网页的原生事件：以广播发出（action 为 {@link #getEvent()}），网页容器的 JsProxy 收到后转给页面
 */
public enum EventEnum {
    /**
     * 分享完成，extras: shareTo
     */
    SHARE("xsb.web.event.share"),
    /**
     * 屏幕尺寸变化，extras: screenWidth, screenHeight
     */
    VIEW_SIZE("xsb.web.event.viewSize");

    private final String event;

    EventEnum(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
