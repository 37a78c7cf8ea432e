/*
 * Holds a user's profile summary, badge links and follow counts as a serializable value. Equality
 * and hashing are written by hand so that the two counts declared outside the constructor take
 * part. The medal, icon, intro and latest profile fields do not take part.
 */
package com.tormenix.xsb_richEditText.models

import java.io.Serializable

/**
 * 用户数据
 */
data class SimpleUserData constructor(
    /** 头像链接 */
    var headimgurl: String? = null,
    /** 昵称 */
    var nickname: String? = null,
    /** 租户id */
    var tenantId: String? = null,
    /** 用户id */
    var userId: String? = null,
    /** 用户信息链接地址 */
    var link: String? = null,

    /** 是否关注 */
    var isFocus: Int? = null,
    /**
     * 勋章地址队列
     */
    var medalImgUrls: List<String>? = null,
    /**
     * 勋章地址
     */
    var medalHrefUrl: String? = null,
        /** 身份认证图标 */ var authenticationIcons: List<String>? = null,

    /**
     * 账号简介
     */
    var accountIntro: String? = null,
    /**
     * 最新动态
     */
    var latestProfile: String? = null,

    ) : Serializable {
    /** 粉丝数 */
    var fanCount: Int? = null
    /** 关注数 */
    var focusCount: Int? = null

    /**
     * Requires the exact same runtime class, then compares the same eight fields that hashCode
     * mixes. Two users that differ only in medals, icons, intro or latest profile therefore
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        // The class check above makes this cast succeed, which exposes other's fields for
        // comparison.
        other as SimpleUserData

        if (headimgurl != other.headimgurl) return false
        if (nickname != other.nickname) return false
        if (tenantId != other.tenantId) return false
        if (userId != other.userId) return false
        if (link != other.link) return false
        if (isFocus != other.isFocus) return false
        if (fanCount != other.fanCount) return false
        if (focusCount != other.focusCount) return false

        return true
    }

    /**
     * Folds the eight fields from equals with the multiplier 31, counting null as 0, so equal
     * objects get equal hashes and overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = headimgurl?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (isFocus?.hashCode() ?: 0)
        result = 31 * result + (fanCount?.hashCode() ?: 0)
        result = 31 * result + (focusCount?.hashCode() ?: 0)
        return result
    }


}
