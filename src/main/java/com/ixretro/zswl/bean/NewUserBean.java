/*
 * Holds a member reply: a status code and a message around one DataBean with the member's id,
 * token, contact and display strings, and three id and name pairs for town, department and
 * country. All fields are set and read as given, with no validation and no link kept between an id
 * and its name.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of members/login and members/info: the member and token.
 */
public class NewUserBean implements Serializable {
    private int status_code;
    private String message;
    /**
     * Null until setData runs, so getData().getToken() throws NullPointerException on a reply
     * without member data.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * id is an int, so a member with no id set reads 0, the same as a real id of 0.
         */
        private int id;
        /**
         * token is an ordinary field, so it is written out with the rest of the object whenever
         * the bean goes through Java serialization.
         */
        private String token;
        /**
         * mobile is a String, so leading zeros and a plus sign are kept exactly as given.
         */
        private String mobile;
        private String nick_name;
        private String avatar_url;
        private String member_name;
        /**
         * Each id and name pair is set separately; changing town_id leaves town_name as it was,
         * and the same holds for department and country.
         */
        private int town_id;
        private String town_name;
        private int department_id;
        private String department_name;
        private int country_id;
        private String country_name;
        /**
         * Unlike the other fields, wechatId is camel case, so its accessors are getWechatId and
         * setWechatId.
         */
        private String wechatId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public int getTown_id() {
            return town_id;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }

        public String getTown_name() {
            return town_name;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public int getCountry_id() {
            return country_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }
    }
}
