/*
 * Key and value that a page stores or reads, plus where the value is kept.
 */
package com.pribevan.web.bean;

/**
 * 页面存取数据（zjrb_cp_setdata / zjrb_cp_getdata）的参数
 */
public class Zjrb_cp_setdata {
    public String key;
    public String value;
    /**
     * 0 只存在本页（内存），其他存入 SharedPreferences
     */
    public int storage;
}
