package com.pribevan.mvp.bean

/**
 * Every field is nullable or defaulted, so a response missing any key still builds; isSelf
 * defaults to true and is a var, so it can be changed after parsing.
 */
data class PersonalDetailResponse(
    val id: Int?,
    val nick: String?,
    val face: String?,
    val face_md: String?,
    val face_sm: String?,
    val cover: String?,
    val works: Int?,
    val likes: Int?,
    val view: Int?,
    val idols: Int?, // 偶像数量
    val fans: Int?, // 粉丝数量
    val ident: Int?,
    val autograph: String?,
    val location: LocationBean?,
    val share: ShareBean?,
    var isSelf: Boolean = true,
    val target: String?, //首页 works 作品
    val follow_url: String?, //关注 url 关注的 H5 页面
    val fans_url: String?, //粉丝 url 粉丝的 H5 页面
    val home: String?, //Ta的主页
    val follow_num: Int = 0, //关注人数
    val fans_num: Int = 0 //粉丝人数
)
