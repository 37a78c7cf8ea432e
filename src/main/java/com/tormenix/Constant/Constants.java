package com.tormenix.Constant;

/**
 * 会员模块的常量
 */
public class Constants {
    /**
     * 邀请记录每页条数：整页即认为还有下一页
     */
    public static final int PAGE_SIZE = 20;
}
