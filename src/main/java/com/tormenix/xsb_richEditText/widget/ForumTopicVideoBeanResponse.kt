/*
 * Paged response of forum detail records, with a has-more flag and optional topic detail.
 */
package com.tormenix.xsb_richEditText.widget

import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.pribevan.xsb_core_net.basebean.BaseResponse

data class ForumTopicVideoBeanResponse(
    var records: List<ForumDetailData>?,
    var has_more: Boolean?,
    var topicDetail: ForumTopicBean? = null
) : BaseResponse()
