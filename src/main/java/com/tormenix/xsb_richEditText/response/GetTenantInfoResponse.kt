package com.tormenix.xsb_richEditText.response

/**
 * 当前租户的社区设置：视频时长上限（秒）、分享标题、旧版选圈文字与图标、图片压缩（1 压缩）、
 * 发帖是否要话题（showTopic）、全民记者入口（showReporter 1 开）、发帖流程与必选圈子设置、
 * 列表显示的计数类型（如 "1,2,3"）
 */
data class GetTenantInfoResponse(
    val videoLength: Int? = null,
    val frontName: String? = null,
    val originalSubjectName: String? = null,
    val originalSubjectIcon: String? = null,
    val imageCompression: Int? = null,
    val showTopic: Int? = null,
    val showReporter: Int? = null,
    val postProcess: Int? = null,
    val requiredSubject: Int? = null,
    val postingSubjectStyle: Int? = null,
    val defaultSubjectIsAllowAudio: Int? = null,
    val viewNumTypes: String? = null
)
