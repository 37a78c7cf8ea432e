package com.pribevan.mvp.request;

/**
 * Answer of Api.getUnReadMessageCount: how many messages the user has not read.
 */
public class UnReadMessageResponse {
    public int unreadCount;
}
