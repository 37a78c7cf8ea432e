/*
 * Maps a list of unread counts, each pairing an int type with its unread number.
 */
package com.pribevan.xsb_mine.bean;

import java.util.List;

public class UnreadNotifyResponse {

    public List<UnreadNotifyBean> list;

    public static class UnreadNotifyBean {

        public int type;
        public int unread;

    }
}
