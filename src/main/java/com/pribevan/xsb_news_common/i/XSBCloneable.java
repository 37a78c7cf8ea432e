package com.pribevan.xsb_news_common.i;

/**
 * A bean that can be copied with clone(); Utils.cloneList copies lists of them item by item.
 */
public interface XSBCloneable extends Cloneable {
    Object clone();
}
