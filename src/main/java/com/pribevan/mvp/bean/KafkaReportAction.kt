/*
 * Lists the event kinds that can be reported, each constant carrying the string that is sent as
 * the event name.
 */
package com.pribevan.mvp.bean

/**
 *describe: 上报类型
 */
enum class KafkaReportAction(val value : String) {
    START("startApp"),
    STOP("stopApp"),
    REGISTER("userRegister"),
    LOGIN("userLogin"),
    LOGOUT("userLogout"),
    EXPOSURE("contentExposure"),
    CONTENT_CLICK("contentClick"),
    COMEIN("comeIn"),
    LEAVE("leave"),
    PRAISE("praise"),
    COLLECT("contentCollect"),
    FORWARD("forward"),
    COMMENT("comment"),
    FEEDBACK("contentFeedback"),
    SEARCH("search"),
    PAGEVIEW("pageView"),
    PLAYVIDEO("playVideo"),
    ACTIVE("active"),
    INACTIVE("inactive"),
    STARTPLAY("startPlay"),
    STOPPLAY("stopPlay"),
    /**
     * NOACTION supplies KafkaReportBean's default event, so a report built without an event sends
     * noAction.
     */
    NOACTION("noAction")
}
