/*
 * A fastjson-mapped bean for a graphic page entry, with the constructor fields bound to JSON keys
 * and the body properties holding display state. createdAt() turns the createdAt text into a
 * millisecond timestamp and formats it with NewsCommonUtils, picking the format from an app-wide
 * tag. isShowImage() counts what resultImgList() returns, which prefers imgList and otherwise
 * builds strings from mediaList.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PageGraphicBean (
    @JSONField(name = "id")
    var id: Int? = null,
    @JSONField(name = "content")
    var content: String? = null,
    @JSONField(name = "imgList")
    var imgList: MutableList<String>? = null,
    @JSONField(name = "mediaList")
    var mediaList: MutableList<MediaData>? = null,
    @JSONField(name = "topStatus")
    var topStatus: Boolean? = null,
    @JSONField(name = "topSortNo")
    var topSortNo: Int? = null,
    @JSONField(name = "createdAt")
    var createdAt: String? = null,
    ) {

    var isBottom: Boolean = false
    var isTop: Boolean = false
    @Transient var webViewHeight: Int =   0
    var adminName: String? = ""
    var adminImg: String? = ""
    var themeColor: String? = "" //主题颜色

    /**
     * 时间格式为：yyyy-MM-dd HH:mm:ss
     * 该方法将上述时间格式转换为时间戳
     */
    private fun convertDateTimeToTimestamp(dateTimeString: String?): Long? {
        // Null or empty input gives null, which createdAt() renders as an empty string.
        if (dateTimeString.isNullOrEmpty()) {
            return null
        }
        // 定义日期格式
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // 解析日期字符串
        val date: Date? = dateFormat.parse(dateTimeString)
        // 返回毫秒时间戳
        return date?.time ?: 0
    }

    /**
     * 格式化后的创建时间，解析失败时返回空字符串
     */
    fun createdAt(): String {
        // A ParseException or any other exception from parsing or formatting yields an empty
        // string.
        return try {
            val time = convertDateTimeToTimestamp(createdAt?:"")

            // newTimeFormat is used only when the tag value equals 2 and a timestamp exists;
            // otherwise displayTimeByMS is used, or empty text when there is no timestamp.
            return if (XSBCoreApplication.getInstance()
                    .getTag(R.id.news_bottom_show_style, false) == 2 && time != null
            ) {
                //新闻底部按刷新样式展示时，使用新的时间格式
                NewsCommonUtils.newTimeFormat(time)
            } else {
                if (time == null) {
                    ""
                } else {
                    NewsCommonUtils.displayTimeByMS(time)
                }
            }
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * 是否展示图片
     */
    fun isShowImage() : Boolean{
        return (resultImgList()?.size ?: 0) > 0
    }

    /**
     * 优先使用imgList，为空时从mediaList中提取图片地址
     */
    fun resultImgList(): MutableList<String>? {
        if (imgList.isNullOrEmpty().not()) return imgList
        // Type 2 entries contribute img and all others url, with missing values stored as empty
        // strings, so the list keeps mediaList's size; for example, [type 2 with img a, type 1
        // with url b] gives [a, b].
        if (mediaList.isNullOrEmpty().not()) {
            val list: MutableList<String> = mutableListOf()
            mediaList?.forEach {
                if (it?.type == 2) {
                    list.add(it.img ?: "")
                } else {
                    list.add(it?.url ?: "")
                }
            }
            return list
        }
        // When both lists are null or empty the result is null, so isShowImage() is false.
        return null
    }

}
