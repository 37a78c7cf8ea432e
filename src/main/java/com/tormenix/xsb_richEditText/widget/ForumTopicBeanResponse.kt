/*
 * Search result for topics: a page of records, a more-pages flag and an optional topic detail,
 * with value equality over these three fields.
 */
package com.tormenix.xsb_richEditText.widget

import com.pribevan.xsb_core_net.basebean.BaseResponse

/**
 * 搜索话题
 */
data class ForumTopicBeanResponse(
    var records: List<ForumTopicBean>?, // 话题列表
    var has_more: Boolean?,// 是否有更多
    var topicDetail: ForumTopicBean? = null,// 话题详情
):BaseResponse(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ForumTopicBeanResponse) return false

        // List equality compares the topics pairwise with ForumTopicBean.equals, so only their ids
        // and their order matter.
        if (records != other.records) return false
        if (has_more != other.has_more) return false
        if( topicDetail != other.topicDetail )return false
        return true
    }

    override fun hashCode(): Int {
        var result = records?.hashCode() ?: 0
        // For example, with records null, has_more true and topicDetail null: 0, then 31*0+1231 =
        // 1231, then 31*1231+0 = 38161.
        result = 31 * result + (has_more?.hashCode() ?: 0)
        result = 31 * result + (topicDetail?.hashCode() ?: 0)
        return result
    }
}
