/*
 * Holds one forum activity's details: identity, time window, vote questions, templates and a
 * nested upload component, plus integer vote settings that take fixed defaults when omitted.
 */
package com.tormenix.forum_activity_component.data

import java.io.Serializable

/**
 * All properties are mutable and nullable; Java serialization succeeds only if every non-null
 * nested object is itself Serializable.
 */
data class ForumActivityComponentDetailData(
    var id: String? = null,
    var title: String? = null, // 标题
    var activity_type: Int? = null, // 活动类型

    var start_time: Long? = null, // 开始时间
    var end_time: Long? = null, // 结束时间

    var items: List<ForumVoteQuestionData>? = null,

    var default_template: Int? = null,
    var only_client: Int? = 1,
    var vote_type: Int? = 1, // 投票类型
    var allow_guest: Int? = 0,
    var show_result_num: Int? = 1, // 展示结果数
    var limit_type: Int? = 2, // 限制类型
    var limit_type_value: Int? = 0, // 限制数量
    var min_votes: Int? = 0, // 最少投票数量
    var max_votes: Int? = 0, // 最多投票数量
    var order_rule: Int? = 0, // 排序规则
    var status: Int? = 1, // 状态

    var templates: List<ForumActivityTemplate>? = null,

    var requestActivityComponent: UploadActivityComponentData? = null
) : Serializable
