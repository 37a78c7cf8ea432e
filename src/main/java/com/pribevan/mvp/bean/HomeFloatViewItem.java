package com.pribevan.mvp.bean;

/**
 * One picture of a float slot and where a tap on it leads.
 */
public class HomeFloatViewItem {
    public String img_url;
    public TurnTo turn_to;

    public static class TurnTo {
        public String url;
        public String articleIds;
        public String op_jump_type;
        public String op_jump_address;
    }
}
