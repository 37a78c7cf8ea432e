/*
 * Holds one emoji group's data. Assigning emojiMap changes the given map in place, turning each
 * value that does not start with "http" into a full image path built from path, width and height,
 * so those fields must already be set when the map is assigned.
 */
package com.pribevan.utils

import java.io.Serializable

class EmojiJsonGroup : Serializable {
    var title: String? = null
    var emojiMap: LinkedHashMap<String, String>? = null
        set(value) {
            value?.keys?.forEach {
                if (value[it]?.startsWith("http") != true) {
                    value[it] = EmojiUtils.getImagePath(
                        relatePath = value[it],
                        rootPath = path,
                        imgWidth = width,
                        imgHeight = height
                    )
                }
            }
            field = value
        }
    var path: String? = null
    var width: Int? = null
    var height: Int? = null

    //每行列数
    var numColumns = 6

    //是否是基本emoji，非自定义emoji
    var baseEmoji = true
}
