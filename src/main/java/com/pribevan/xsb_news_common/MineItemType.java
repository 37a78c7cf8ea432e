/*
 * IntDef annotation that limits an int to the five item type codes 81 to 85; with source retention
 * the check exists only at lint time and is gone from compiled classes.
 */
package com.pribevan.xsb_news_common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({  MineItemType.ITEM_TYPE_81, MineItemType.ITEM_TYPE_82, MineItemType.ITEM_TYPE_83, MineItemType.ITEM_TYPE_84, MineItemType.ITEM_TYPE_85})
@Retention(RetentionPolicy.SOURCE)
public @interface MineItemType {
    int ITEM_TYPE_81 = 81;  //待办任务
    int ITEM_TYPE_82 = 82; //消息通知
    int ITEM_TYPE_83 = 83;  //我的收藏
    int ITEM_TYPE_84 = 84;  //我的点赞
    int ITEM_TYPE_85 = 85;  //我的关注
}
