/*
 * Gathers integer message-type codes as compile-time constants with Chinese names, so callers can
 * compare a received type number against a readable name.
 */
package com.pribevan.xsb_mine.utils

/**
 * Codes run 1–8, 11–16 and 19, with 11 and 12 declared last; 9, 10, 17 and 18 have no name here,
 * and no two names share a value.
 */
object MessageType {
    /**
     * 回复帖子
     */
     const val 回复帖子: Int = 1
    /**
     * 回复评论
     */
     const val 回复评论: Int = 2
    /**
     * 点赞帖子
     */
     const val 点赞帖子 : Int = 3
    /**
     * 点赞评论
     */
     const val 点赞评论: Int = 4
    /**
     * 帖子未通过
     */
     const val 帖子未通过: Int = 5
    /**
     * 评论未通过
     */
     const val 评论未通过: Int = 6
    /**
     * 帖子被删除
     */
     const val 帖子被删除: Int = 7
    /**
     * 评论被删除
     */
     const val 评论被删除: Int = 8
    /**
     * 收藏帖子
     */
     const val 收藏帖子: Int = 13
    /**
     * 关注
     */
     const val 关注: Int = 14
    /**
     * 变更帖子所属社群
     */
     const val 变更帖子所属社群: Int = 15
    /**
     * 星社区赠送积分经验
     */
     const val 星社区赠送积分经验: Int = 16
    /**
     * 星社区移动帖子
     */
     const val 星社区移动帖子: Int = 19
    /**
     * 帖子审核通过
     */
     const val 帖子审核通过 = 11
    /**
     * 评论审核通过
     */
     const val 评论审核通过 = 12


}
