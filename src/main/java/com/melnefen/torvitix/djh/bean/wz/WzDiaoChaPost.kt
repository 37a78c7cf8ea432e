/*
 * All four request parameters are nullable strings that default to null, so callers set only those
 * they need, and page stays text.
 */
package com.melnefen.torvitix.djh.bean.wz

data class WzDiaoChaPost(
    val channelid: String? = null,//121517183", // 这里选中，请求列表，大央视121,地方电视台135
    val page: String? = null,// "1", // 当前页码
    val tmid: String? = null,// 调查问卷 id
    val Tmpassword: String? = null// 调查问卷密码
    )
