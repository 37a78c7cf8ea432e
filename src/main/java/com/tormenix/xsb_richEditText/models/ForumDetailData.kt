/*
 * Forum post model filled from a server response, serializable so it can be passed around, and
 * usable as a voice-player item through IPlayerBean. Nearly every field is a nullable server
 * value. Getters derive a cover picture, an analytics title, a numeric like count and permission
 * checks from those fields. The player methods map the post onto audio playback: the audio comes
 * from textVoiceUrl, the display title from title, and the detail route is built from a string
 * resource plus the post id.
 */
package com.tormenix.xsb_richEditText.models

import android.text.TextUtils

import cn.torvavel.news.listen.IPlayerBean

import com.tormenix.forum_activity_component.data.UploadActivityComponentData
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.widget.ForumTopicBean
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse

import java.io.Serializable

data class ForumDetailData(
    var apiSimpleUserVO: SimpleUserData? = null,
    var auditRemark: String? = null,
    var auditStatus: Int? = null,
    var categoryId: Int? = null,
    var categoryName: String? = null,
    var channelArticleUrl: String? = null,
    var collectNum: Int? = null,
    var commentNum: String? = null,
    var content: String? = null,
    var createdAt: String? = null,
    var focus: Int? = null,
    private var id: String? = null,
    var isZan: Int? = null,
    var isCollect: Int? = null,
    var link: String? = null,
    var linkPic: String? = null,
    var linkUrl: String? = null,
    var location: String? = null,
    var piecewiseContentArray: List<PiecewiseContentArrayBean>? = null,
    var postType: Int? = null,
    var subjectId: Int? = null,
    var subjectLabel: String? = null,
    var subjectName: String? = null,
    var subjectLinkUrl: String? = null,
    var tenantName: String? = null,
    var title: String? = null,
    var url: String? = null,
    var viewCount: String? = null,
    var viewTime: String? = null,
    var zanNum: String? = null,
    var ipArea: String? = null,
    var contentJsUrl: List<String>? = null,
    var contentCssUrl: List<String>? = null,
    var subjectDetailVO: ForumSubjectData? = null,
    var labelListVOS: List<ForumTagData>? = null,
    var deleted: Int? = null,
    var isReporter: Int? = null,    //是否是记者
    var categoryTopTag: Int? = null,
    var recommendHotTag: Int? = null,
    var subjectTopTag: Int? = null,
    var recommendHomeTop: Int? = null,
    //  post:recommend改进推荐/取消改进推荐; post:edit编辑 ;post:transfer漂流;post:through:audit帖子审核
    // post:push 推送帖子到记者站
    var permissions: String? = null,
    var isShow: Int? = null,
    var shareLinkUrl: String? = null,
    var textVoiceUrl: String? = null, // 语音贴地址
    var videoTime: Long? = null,
    var videoUrl: String? = null, //视频贴地址
    var sendScoreStatus: Boolean? = null,
    var reporterPostName: String? = null,
    var reporterName: String? = null, //记者名称
    var reporterDefaultStatus: Int? = null,
    var isShowSubjectName: Int? = null,
    var allowReplyImg:Int?=null,
    var temporarilyTitle: String?= null,  //贴子标题为空时使用
    var attachmentImageUrls:List<String>?=null, //附件图片地址数组
    var relatedTopicList: List<ForumTopicBean>?=null, //相关话题列表
    var componentDataBO: UploadActivityComponentData? = null, //专题活动数据
) : BaseResponse(), Serializable, IPlayerBean {

    // The result comes only from apiSimpleUserVO, regardless of the flag, and is null when that
    // object is absent.
    fun getCreatorHeader(isForumVerify:Boolean): String? {
        return apiSimpleUserVO?.headimgurl
    }

    // Like the header getter, this reads apiSimpleUserVO alone and yields null when it is missing.
    fun getCreatorUserName(isForumVerify:Boolean): String? {
        return apiSimpleUserVO?.nickname
    }

    // linkPic holds comma-separated picture addresses, and the first one is the cover. For
    // example, "a.jpg,b.jpg" gives "a.jpg", a value with no comma is returned whole, and an empty
    // value gives an empty string.
    val pic: String?
      get() {
          if (linkPic != null) {
              val list = linkPic!!.split(",")
              return list[0]
          }
          return null
      }

    // The id is kept private and exposed through this override, so player code reads the same
    // value that setId writes.
    override fun getId(): String? {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    // Falls back to temporarilyTitle when title is null or empty, then strips every whitespace
    // character. For example, "Hello World\n" becomes "HelloWorld".
    val analyticsTitle: String? //数据统计使用
        get() {
            return (if (!TextUtils.isEmpty(title)) title else temporarilyTitle)
                ?.replace("\\s*|\r|\n|\t".toRegex(), "")
        }


    // Always null for posts.
    val time: String?
    get() = null

//---------------------------------------------voice---------------------------------------

    override fun getChannel_id(): String? {
        // Posts have no channel, so the player always receives null here.
        return null
    }

    override fun getAudio_url(): String? {
        return textVoiceUrl
    }

    override fun getList_title() = title

    fun getPiecewiseContentArrayList(): Array<String?>? {
        return piecewiseContentArray?.map { it.value}?.toTypedArray()
    }

    // The id is appended as a query parameter, so id "42" gives the route followed by "?id=42". A
    // null id leaves "?id=" with nothing after it.
    override fun getRouterUrl(): String? {
        return XSBCoreApplication.getInstance().getResources()
                .getString(R.string.are_router_forum_voice_detail) +"?id="+(id ?: "")
    }

    // When the boolean resource is true, no picture is offered and the player shows its default
    // image. Otherwise the first linked picture is used.
    override fun urlByIndex(): String? {
        return if (XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_voice_use_default)) null else pic
    }

    // Parses zanNum as a whole number. A null or empty value gives 0.
    var zanNumCount: Long
        get() {
            return if (zanNum != null && zanNum != "") {
                try {
                    return zanNum!!.toLong()
                } catch (e: Exception) {
                    // A value that cannot be parsed, such as "1.2k", is logged and counted as 0
                    // instead of throwing.
                    LogUtils.logCallback("-----------点赞数有问题----->")
                    0
                }
            } else {
                0
            }
        }
        set(count) {
            // Writes the count back as a decimal string, so 5 becomes "5" and the getter reads it
            // again the same way.
            zanNum = count.toString()
        }

    /**
     * 是否有权限编辑
     */
    fun hasForumEditPermissions() = permissions?.contains("post:edit") == true

    /**
     * 是否有权限运营
     */
    fun hasForumOperatePermissions() = permissions?.contains("post:through:audit") == true

    /**
     * 是否有权限推荐
     */
    fun hasForumRecommendPermissions() = permissions?.contains("post:recommend") == true

    /**
     * 是否有权限推送帖子到记者站
     */
    fun hasForumReporterPermissions() = permissions?.contains("post:push") == true

    /**
     * 是否有权限漂流
     */
    fun hasForumTransferPermissions() = permissions?.contains("post:transfer") == true
}
