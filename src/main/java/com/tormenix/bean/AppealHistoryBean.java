/*
 * Holds a list of point appeal records; AppealBean is one appeal and is also the response type of
 * the single-appeal query in Api.
 */
package com.tormenix.bean;

import java.io.Serializable;
import java.util.List;

public class AppealHistoryBean {
    public static class AppealBean implements Serializable {
        public List<String> pic_list;
        public String id;
        public String user_int_log_id;
        public String approve_reason;//审核原因
        public String title; //申诉描述
        public String status;
        /**
         * created_at is a long, while every other scalar field here is a String.
         */
        public long   created_at;
        public String reason;
        public String contact_information;
        public String appeal_int;
    }

    public List<AppealBean> records;
}
