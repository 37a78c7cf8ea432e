package com.pribevan.xsb.loginregister.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Description: 候选账号
 * @param accountId 账号id
 * @param accountLogo 账号头像
 * @param collectArticleNum 收藏文章数量
 * @param commentNum 评论数
 * @param currentLogin true当前登录
 * @param nickName 昵称
 * @param userIntegral 积分
 * @param bindingLogoMap 绑定的第三方
 */
@Parcelize
data class CandidateAccount(val accountId: String?,
                            val accountLogo: String?,
                            val collectArticleNum: Int?,
                            val commentNum: Int?,
                            val currentLogin: Boolean?,
                            val nickName: String?,
                            val userIntegral: Int?,
                            val bindingLogoMap: BindingLogoMapData?) : Parcelable
