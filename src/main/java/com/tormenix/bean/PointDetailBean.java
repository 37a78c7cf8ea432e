/*
 * rst.detail holds point change entries, each with a time, an amount, a task name and an appeal
 * status, with has_next kept as an int beside them.
 */
package com.tormenix.bean;

import java.io.Serializable;
import java.util.List;

public class PointDetailBean {
    public static class RstBean {
        /**
         * Serializable, like AppealBean, so a single entry can be stored as a serializable object.
         */
        public static class DetailBean implements Serializable{
            public long occur_time;
            public int in_out_point;
            public String task_name;
            public int complain;//申诉状态
            public String user_int_log_id;
        }

        public List<DetailBean> detail;
        public int has_next;


    }

    public RstBean rst;


}
