/*
 * Holds the id and name of one top-level category shown as a tab; the two-argument constructor
 * fills both fields.
 */
package com.pribevan.xsb_service.bean;

/**
 * 吸顶标签栏的一个标签（一级分类）
 */
public class ServiceTab {
    public String category_id;
    public String category_name;

    public ServiceTab() {
    }

    public ServiceTab(String category_id, String category_name) {
        this.category_id = category_id;
        this.category_name = category_name;
    }
}
