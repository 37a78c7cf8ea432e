/*
 * Body that both ApiProxy.getInviteRecord and getOldInviteRecord return; both lists use the same
 * InviteesBean row type.
 */
package com.tormenix.bean;

import java.util.List;

/**
 * 邀请记录：新用户邀请（invitees）与老用户唤醒（wake_up_list），按 invite_time 由新到旧翻页
 */
public class RecordBean {
    public List<InviteesBean> invitees;
    public List<InviteesBean> wake_up_list;

    public static class InviteesBean {
        public String nick_name;
        public String phone_number;
        /**
         * Boxed, so a missing time stays null, and DateUtils.formatDate shows null as empty text.
         */
        public Long invite_time;
        /**
         * 已完成的邀请任务名；为空时显示活跃天数或 status
         */
        public String task_name;
        public int day;
        /**
         * -1 待下载登录，0 邀请成功
         */
        public int status;
        public long integral;
        public String sort_number;
    }
}
