/*
 * Holds one message row: its title, the count and flag of new messages, a chat address and its
 * MessageItemEnum kind.
 */
package com.pribevan.xsb_mine.bean;

public class MessageNewBean {
    public String title;
    public int newMessageNum;
    public boolean hasNewMessage;
    public String chatUrl;
    public MessageItemEnum itemEnum;
}
