/*
 * Int codes 0 to 3 for view-holder styles, kept on a source-retention annotation that is dropped
 * at compile time.
 */
package com.pribevan.xsb_news_common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ViewHolder类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NewsViewHolderViewType {
    int TYPE_DEFAULT = 0;                   //默认类型
    int TYPE_WEN_JI = 1;
    int TYPE_TRANSPARENT = 2;               //透明样式背景
    int TYPE_MINE = 3;                      //蒙版背景
}
