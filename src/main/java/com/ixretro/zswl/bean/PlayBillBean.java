/*
 * Holds a programme guide as one list, jsonp_program, of entries with a name, start and end time
 * strings, a live id and a check flag. Times are kept as text; nothing here parses or orders them.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A channel's programme guide (epg.json).
 */
public class PlayBillBean implements Serializable {
    /**
     * Null until set, which differs from an empty guide, so callers test for null before
     * iterating.
     */
    private List<Data> jsonp_program;

    public List<Data> getJsonp_program() {
        return jsonp_program;
    }

    public void setJsonp_program(List<Data> jsonp_program) {
        this.jsonp_program = jsonp_program;
    }

    public static class Data implements Serializable {
        private String name;
        private String start_time;
        private String end_time;
        private String liveid;
        /**
         * A boxed Boolean that starts as null, not false; unboxing it in a condition while null
         * throws NullPointerException.
         */
        private Boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public Boolean getCheck() {
            return check;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }
    }
}
