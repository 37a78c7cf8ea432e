/*
 * Wraps one Message in its single field, with no logic.
 */
package com.pribevan.xsb_mine.bean;

/**
 * 通知列表的一项
 */
public class MessageWrapper {
    public Message account_notice_dto;
}
