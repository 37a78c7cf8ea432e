/*
 * Common envelope for a server reply: a numeric code and a message, plus optional pop-up entries,
 * a single score notice, a list of score notices and bound-user info. code, message,
 * pop_up_info_list and score_notify are reachable both as public fields and through getters and
 * setters. bind_info and notify_list are exposed only as fields.
 */
package com.pribevan.xsb_core_net.basebean;

import java.util.List;

public class BaseResponse {
    /**
     * code : 0
     * message :
     * score_notify : {"name":"积分","grade":"","euqity_num":"","integral":12,"experience":0,"frequency":0}
     */

    public int code;
    public String message;
    /**
     * The getter hands back this same list object, not a copy, so changes made through it are seen
     * by every holder of this response.
     */
    public List<PopUpInfoList> pop_up_info_list;
    public ScoreNotify score_notify;
    public String bind_info;//绑定打开app时接口返回的用户信息
    public List<ScoreNotify> notify_list;//多条积分提示

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PopUpInfoList> getPop_up_info_list() {
        return pop_up_info_list;
    }

    public void setPop_up_info_list(List<PopUpInfoList> pop_up_info_list) {
        this.pop_up_info_list = pop_up_info_list;
    }

    public ScoreNotify getScore_notify() {
        return score_notify;
    }

    public void setScore_notify(ScoreNotify score_notify) {
        this.score_notify = score_notify;
    }

    /**
     * Static nested class, so instances exist independently of any BaseResponse.
     */
    public static  class PopUpInfoList {
        public String title;
        public String content;
        public String link;
        public String icon;
        public String extended_info;
        public int type;
    }

    /**
     * The same shape serves both the single score_notify and each element of notify_list.
     */
    public static class ScoreNotify {
        /**
         * name : 积分
         * grade :
         * euqity_num :
         * integral : 12
         * experience : 0
         * frequency : 0
         */

        public String name;
        public String grade;
        public String euqity_num;
        public int integral;
        public int experience;
        public int frequency;
    }
}
