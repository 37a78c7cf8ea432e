/*
 * Holds one reply as a serializable data class whose fields are all nullable and mutable. It also
 * has helpers that build a display time and tell whether reward points or experience were granted.
 */
package com.tormenix.xsb_richEditText.models

import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import java.io.Serializable

/**
 * Both null and 0 count as no reward in hasExperience and hasIntegral, so only a nonzero
 * qualityExp or qualityScore returns true.
 */
data class ReplyData(

    var createdAt: String?,
    var categoryId: String?,
    var content: String?,
    var id: String?,
    // ip位置
    var location: String?,
    var postId: String?,
    // 是否精华 0->不是  1-》是
    var rank: Int?,
    // 点赞数
    var zanCount: Long?,
    // 是否点赞 0->未 1->是
    var isZan: Int?,
    var creatorId: String?,
    // 回复id
    var replyId: String?,
    // 评论图片
    var replyImages: List<String>?,
    var replyPage: ReplyPage?,
    // 创建者
    var simpleUser: SimpleUserData?,
    var subjectId: String?,
    var tenantId: String?,
    // 引用的post
    var postListQuoteVO: PostListQuoteVO?,
    // 引用的reply
    var replyQuoteVO:  ReplyQuoteVO?,
    // 被回复用户
    var replyUser: SimpleUserData?,
    /*是否优质评论 0->不是 1->是*/
    var isQuality: Int?,
    //优质评论获得的积分
    var qualityScore: Long?,
    var qualityExp: Long?,
    /*是否将收获的积分成功发送至会员中心 true是 false否*/
    var sendScoreStatus: Boolean?,
) : Serializable {
    /*格式化时间*/
    fun getTime(): String {
        // The raw createdAt is handed to getTimeByYMD, and its result then goes to
        // displayTimeByMS.
        val time = NewsCommonUtils.getTimeByYMD(createdAt)
        // A null from displayTimeByMS becomes an empty string, so callers never get null.
        return NewsCommonUtils.displayTimeByMS(time) ?: ""
    }
    /*是否有经验值奖励*/
    fun hasExperience(): Boolean = qualityExp != null && qualityExp != 0L
    /*是否有积分奖励*/
    fun hasIntegral(): Boolean = qualityScore != null && qualityScore != 0L
}
