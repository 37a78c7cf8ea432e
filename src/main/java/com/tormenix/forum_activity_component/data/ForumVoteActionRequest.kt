package com.tormenix.forum_activity_component.data

//活动组建 投票基本信息请求
data class ForumVoteActionRequest constructor(
    val app_id: String,
    val action: String = "voteGetDefault",
    val session_id: String
)
