/*
 * Declares five enums whose constant names are the option and tab sets for self and other views,
 * plus string key constants for circle, user and fan-count values.
 */
package com.melnefen.torvitix.attendance.utils

object DjhConstants {

    enum class SelfSettingOptions {
        改资料, 换背景, 去认证
    }

    enum class OtherSettingOptions {
        私信, 关注, 备注
    }

    enum class Options {
        IP属地, 关注, 粉丝, 发布, 阅读, 点赞,
    }

    enum class TabSelfOptions {
        已发布, 审核中, 未通过, 仅我可见, 草稿箱
    }

    enum class TabOtherOptions {
        全部, 文章, 视频, 动态
    }

    const val circleIdKey: String = "circleId"
    const val userIdKey: String = "userId"
    const val userIdKeyPath: String = "id"
    const val userNameKey: String = "userName"
    const val fansNumKey: String = "fansNumber"

}
