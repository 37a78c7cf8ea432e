/*
 * A serializable topic record used in hint lists and search responses. Equality and hashing look
 * only at id, so lists and sets treat any two beans with the same id as the same topic, whatever
 * their names or counts.
 */
package com.tormenix.xsb_richEditText.widget

import com.tormenix.xsb_richEditText.models.ForumDetailData

import java.io.Serializable

/**
 * 论坛话题数据结构
 */
data class ForumTopicBean(
    var id: String?, // 话题ID
    var topicName: String?,// 话题名称
    var topicIcon: String?, // 话题图标
    var labelImg: String, // 配色图片链接
    var topicIntroduction: String?, // 话题简介
    var topicDisplay: Boolean?, // 话题是否显示
    var topicSortType: Int?, // 话题排序方式
    var topicListStyle: Int?, // 话题列表样式
    var showPostEntry: Boolean?, // 是否显示帖子发布入口
    var firstPostDetail:ForumDetailData?, // 首贴详情
    var totalPostCount: Int?, // 话题帖子总数
    var totalPostCountText: String?, // 话题帖子文本
    var highlightTopicName: String?, // 高亮话题名称
    var link:String?,
    ):Serializable {
    /**
     * The no-argument form fills in empty strings, true flags, zero numbers and a null
     * firstPostDetail.
     */
    constructor() : this("", "", "", "","",true,0,0, true, null,0,"","","")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForumTopicBean

        // Two beans whose ids are both null count as equal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which stays consistent with equals.
        return id?.hashCode() ?: 0
    }
}
