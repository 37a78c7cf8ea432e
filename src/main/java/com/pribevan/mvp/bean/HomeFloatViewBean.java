package com.pribevan.mvp.bean;

import java.util.List;

/**
 * One float slot: its title, whether the user may close it (close_type 0 closable, 1 not) and
 * the pictures it cycles through.
 */
public class HomeFloatViewBean {
    public String title;
    public int close_type;
    public List<HomeFloatViewItem> icon_list;
}
