/*
 * Holds one article with its author and three cover image fields. The face_1 and user.logo getters
 * turn relative image paths into full URLs by prefixing a string resource fetched from the
 * application instance, so reading them needs that instance to exist.
 */
package com.pribevan.xsb_news_common.bean

import com.lorvivan.base.utils.DateUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.R

/**
 * Description: 精选API文章新闻数据bean
 */
class NewsDJHaoNewsBean {

    /**
     * 文章id
     */
    var id = 0

    /**
     * 标题
     */
    var title: String? = null

    var source: String? = null

    /**
     * 发布时间
     */
    var releaseTime: Int = 0

    /**
     * 发布时间（秒）转时间字符串
     * @return String
     */
    fun getTimeString() = DateUtils.formatTime(
        releaseTime.toLong() * 1000
    )

    /**
     * 评论数
     */
    var commentCount: Int = 0

    /**
     * 作者
     */
    var user: UserDTO? = null

    var type = 0
    var face_1: String? = null
        /**
         * 封面
         */
        get() {
            // The prefix is looked up again on every read of face_1.
            val prefix: String = XSBCoreApplication.getInstance().getString(R.string.DJHao_image_path)
            // Picks the first usable cover: face_1 if non-empty, else face_2 if non-empty, else
            // face_3, which may still be null or empty.
            val path: String? = when {
                field.isNullOrEmpty() -> {
                    when {
                        face_2.isNullOrEmpty() -> {
                            face_3
                        }
                        else -> {
                            face_2
                        }
                    }
                }
                else -> {
                    field
                }
            }
            return when {
                path.isNullOrEmpty() -> {
                    null
                }
                // Paths starting with "http", including "https", are returned unchanged; "a/b.jpg"
                // becomes the prefix followed by "a/b.jpg".
                path.startsWith("http") -> {
                    path
                }
                else -> {
                    prefix + path
                }
            }
        }

    /**
     * In this code, face_2 and face_3 are read only as fallbacks for face_1.
     */
    var face_2: String? = null
    var face_3: String? = null

    class UserDTO {

        var id = 0

        /**
         * 作者姓名
         */
        var name: String? = null

        var ident = 0

        /**
         * 作者LOgo
         */
        var logo: String? = null
            /**
             * 作者LOGO
             */
            get() {
                val prefix: String = XSBCoreApplication.getInstance().getString(R.string.DJHao_image_path)
                // Uses the same rule as the cover: empty gives null, "http" paths are kept,
                // anything else gets the prefix.
                return when {
                    field.isNullOrEmpty() -> {
                        null
                    }
                    field?.startsWith("http") == true -> {
                        field
                    }
                    else -> {
                        prefix + field
                    }
                }
            }

    }

}
