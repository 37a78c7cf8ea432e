/*
 * Serializable, mutable model of one article or list item, with a default for every field so it
 * can be built empty and then filled in. releaseTime falls back to intime when it is unset, and
 * videoUrl picks the first .mp4 link from video, then from face_3. news can hold nested items of
 * the same type.
 */
package com.pribevan.mvp.bean

import android.text.TextUtils
import java.io.Serializable

class ArticleResponse : Serializable {
    var partake = 0
    var id = 0
    var title: String? = null
    var face_1: String? = null
    var face_2: String? = null
    var face_3: String? = null
    var icon: String? = null
    var type = -1
    var hots = 0
    var intime: Long = 0
    var group = 0
    var link: String? = null
    var view = 0
    var readable = 0
    var isCommentLike = false
    var isLikeClick = false
    var url_listpage: String? = null
    var original = 0
    var recommend = 0
    var isHaveDivision = false
    var isAd = false

    var item_id = 0

    var tag: String? = null
    private var mType: String? = null
    private var reply_count = 0

    var searchKey: String? = null
    var source: String? = null
    var description: String? = null
    var group_id = 0
    var banner: String? = null

    var content: String? = null

    var shareCount = 0

    var commentCount = 0

    var isHaveDouble = false

    var headOrTop = 0
    var param: String? = null
    var enable_content = 0

    var sort = 0
    private var pid = 0

    var releaseTime: Long = 0
        get() = if (field > 0) field else if (intime > 0) intime else field

    //专题是否播放后置广告
    var isPlayRear = false

    //专题自定义-->>>(播放的视频链接)
    var video: String? = null
        private set

    //取video或face_3中的mp4链接，都没有则返回空串
    var videoUrl: String?
        get() {
            // Only a link containing .mp4 counts; with neither, the getter returns an empty string
            // and never null, though the type allows null.
            return if (!TextUtils.isEmpty(video) && video!!.contains(".mp4")) {
                video
            } else if (!TextUtils.isEmpty(face_3) && face_3!!.contains(".mp4")) {
                face_3
            } else {
                ""
            }
        }
        set(value) {
            video = value
        }

    var urlPageIndex = 0

    var news: List<ArticleResponse>? = null

    fun getmType(): String? = mType

    fun setmType(mType: String?) {
        this.mType = mType
    }
}
