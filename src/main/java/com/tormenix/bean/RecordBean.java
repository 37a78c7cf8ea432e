package com.tormenix.bean;

import java.util.List;

/**
 * 邀请记录（invitees）或唤醒记录（wake_up_list）的一页
 */
public class RecordBean {
    public List<Invitee> invitees;
    public List<Invitee> wake_up_list;
    public boolean has_more;

    public static class Invitee {
        public Long id;
        public String nick_name;
        public String image_url;
        public String mobile;
        public Long created_at;
    }
}
