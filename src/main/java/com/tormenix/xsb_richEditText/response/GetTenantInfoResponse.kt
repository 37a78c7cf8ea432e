package com.tormenix.xsb_richEditText.response

/**
 * 当前租户的社区设置：视频时长上限（秒）、分享标题、旧版选圈文字与图标、图片压缩（1 压缩）、
 * 发帖是否要话题（showTopic）、全民记者入口（showReporter 1 开）、发帖流程与必选圈子设置、
 * 列表显示的计数类型（如 "1,2,3"）
 */
data class GetTenantInfoResponse(
    var videoLength: Int? = null,
    var frontName: String? = null,
    var originalSubjectName: String? = null,
    var originalSubjectIcon: String? = null,
    var imageCompression: Int? = null,
    var showTopic: Int? = null,
    var showReporter: Int? = null,
    var postProcess: Int? = null,
    var requiredSubject: Int? = null,
    var postingSubjectStyle: Int? = null,
    var defaultSubjectIsAllowAudio: Int? = null,
    var viewNumTypes: String? = null
)
