/*
 * Names kinds of loading; each constant carries one shared, mutable int tag set by chained setTag.
 */
package com.pribevan.view.xrecyclerview;

public enum LoadType {
    LOAD,//主动加载
    FLASH,
    MORE,
    OTHER,
    FLASH_INSERT_TOP;//无限加载时使用的二级刷新方式
    private int tag;

    public int getTag() {
        return tag;
    }

    public LoadType setTag(int tag) {
        this.tag = tag;
        return this;
    }

}
