package com.pribevan.xsb_news_common;

/**
 * Binding-variable ids of this module's data-binding layouts, as the data binding compiler
 * generates them; the ids are the app-wide ones (same values as com.pribevan.mvp.BR).
 */
public class BR {
    public static final int _all = 0;
    public static final int bean = 3;
}
