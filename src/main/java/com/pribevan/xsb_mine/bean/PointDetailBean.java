/*
 * Maps a points-detail response: rst carries an int has_next and a list of DetailBean records with
 * log id, point amount, time, task name and complain value; only DetailBean is Serializable.
 */
package com.pribevan.xsb_mine.bean;

import java.io.Serializable;
import java.util.List;

public class PointDetailBean {

    public RstBean rst;

    public static class RstBean {

        public int has_next;
        public List<DetailBean> detail;

        public static class DetailBean implements Serializable {

            public String user_int_log_id;

            public int in_out_point;

            public long occur_time;
            public String task_name;

            public int complain;
        }
    }
}
