/*
 * Builds forum post requests from editor state and sends them, along with small publishing
 * helpers. getPublishRequest fills a PublishForumRequest from the chosen circle, tags, titles,
 * location and cover. createPublishTask submits such a request through CreateTaskFactory with
 * request code 0, first uploading an activity component when one is given. The other helpers gate
 * actions behind login, offer save-or-discard on exit, and cache the fetched emoji groups as JSON
 * in SPUtil under EmojiJsonKey.
 */
package com.tormenix.xsb_richEditText.utils

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.amap.api.services.core.PoiItem
import com.core.network.api.ApiCall
import com.utovr.gson.Gson
import com.tormenix.forum_activity_component.ForumActivityComponentViewModel
import com.tormenix.forum_activity_component.data.ForumActivityComponentDetailData
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditText.activities.PublishForumImageTextActivity
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData
import com.tormenix.xsb_richEditText.request.PublishForumRequest
import com.tormenix.xsb_richEditText.saveUserRecentPublishCircle
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.utils.EmojiJsonGroup
import com.pribevan.utils.LogUtils
import com.pribevan.view.dialog.XSBBottomDialog
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

class RequestUtil {
    companion object {
        fun createPublishTask(
            netCallBack: NetCallBack,
            request: PublishForumRequest,
            topicArray: List<String>? = null,
            forumActivityComponentDetailData: ForumActivityComponentDetailData? = null,
            deleteActivityComponentId: String? = null
        ) {
           // Topics are joined with '#', so ["a", "b"] becomes "a#b"; a null list gives null and
           // an empty list gives an empty string.
           val topics = topicArray?.joinToString(prefix = "", postfix = "", separator = "#")
            if (forumActivityComponentDetailData != null) {

                // Publishing waits for the component upload and is only started inside this
                // callback when code is true. On failure no publish request is sent, and only a
                // ForumNetCallBack is told, via fail(msg, 1).
                ForumActivityComponentViewModel().uploadActivityComponent(forumActivityComponentDetailData.id, forumActivityComponentDetailData) { code, activityId, msg ->
                    if (code){
                        // 修改活动ID
                        forumActivityComponentDetailData.requestActivityComponent?.apply {
                            this.activityId = activityId
                            this.title = forumActivityComponentDetailData.title
                            this.startTime = forumActivityComponentDetailData.start_time
                            this.endTime = forumActivityComponentDetailData.end_time
                        }
                        CreateTaskFactory.createTask(
                            netCallBack,
                            NetApiInstance.netApi.publishForum(
                                request.apply {
                                    this.topicTitleList = topics
                                    this.componentData = Gson().toJson(forumActivityComponentDetailData.requestActivityComponent)
                                }
                            ),
                            0
                        )
                    }else{
                        (netCallBack as? ForumNetCallBack)?.fail( msg ,1)
                    }

                }
            } else {
                // Only this branch can attach a deletion ID, and only when it is non-empty;
                // otherwise any existing deleteComponentDataId is left as it is.
                request.topicTitleList = topics
                if (!deleteActivityComponentId.isNullOrEmpty()){
                    request.deleteComponentDataId = deleteActivityComponentId
                }
                CreateTaskFactory.createTask(
                    netCallBack,
                    NetApiInstance.netApi.publishForum(request),
                    0
                )
            }
        }
        /**
         * Returns true when the user is not logged in, which means the caller should stop. A
         * Fragment or Activity context is then sent to the login route with requestCode; any other
         * context gets no navigation but still gets true.
         */
        fun checkLoginAndToLogin(context: Any?, requestCode: Int): Boolean {
            val isLogin = XSBCoreApplication.getInstance().isLogin
            if (!isLogin) {
                if (context is Fragment) {
                    JumpUtils.activityJump(context, R.string.loginregister_login_path, requestCode)
                } else if (context is Activity) {
                    JumpUtils.activityJump(
                        context,
                        R.string.loginregister_login_path,
                        requestCode
                    )
                }
            }
            return !isLogin
        }

        fun createSaveDialog(context: Activity, onClickListener: View.OnClickListener) {
            if (context is PublishForumImageTextActivity) {
                context.clearFocus()
            }
            // Options are matched by their label text, so the literals checked in the callback
            // must stay identical to the labels passed below ("abandon publishing" and "save to
            // drafts"). Saving hands off to onClickListener without dismissing the dialog here,
            // while abandoning dismisses it and finishes the activity.
            XSBBottomDialog.createNewDialog(context,
                { v, text, position, dialog ->
                    if (text == "保存到草稿箱") {
                        onClickListener.onClick(v)
                    } else if (text == "放弃发布") {
                        dialog.dismiss()
                        context.finish()
                    }
                }, "放弃发布", "保存到草稿箱"
            )
                .show()
        }

        // the callback is an object whose @MvpNetResult methods the task calls (a lambda's body has none)
        fun getEmojiJson(): ApiCall = CreateTaskFactory.createTask(
            NetApiInstance.netApi.forumEmojiJson(XSBCoreApplication.getInstance().TENANT_ID), object : NetCallBack() {
            // Stores the emoji groups as a fastjson string under EmojiJsonKey; a null list leaves
            // any earlier stored value in place.
            @MvpNetResult(isSuccess = true, netRequestCode = 0)
            fun success(data: MutableList<EmojiJsonGroup>?) {
                data?.run {
                    SPUtil.get().put(EmojiJsonKey, JSON.toJSONString(this))
                }
            }

            // Failures are ignored, so any previously cached emoji JSON stays stored.
            @MvpNetResult(isSuccess = false, netRequestCode = 0)
            fun fail(msg: String?, code: Int?) {
            }
        })

        /**
         * Separator appended after each non-empty segment title; the trailing one is trimmed
         * afterwards.
         */
        private const val forumPiecewiseTitleOpr = "+"

        fun getPublishRequest(
            id1: String?,
            isDraft: Boolean,
            selectedForumSubjectData: ForumSubjectData?,
            selectedTagList: MutableList<ForumTagData>?,
            title: String?,
            content: String?,
            poiItem: PoiItem?,
            ll_piecewise: ViewGroup?,
            linkPic: String?,
            type: Int,
        ): PublishForumRequest {
            // Saves the circle as a recent choice for drafts and final posts alike, before the
            // request is built.
            selectedForumSubjectData?.apply {
                // 本地保存最近入圈
                saveUserRecentPublishCircle(this)
            }
            return PublishForumRequest().apply {
                this.id = id1
                // A missing circle gives empty strings, not null, for both categoryId and
                // subjectId.
                categoryId = if (selectedForumSubjectData == null) "" else selectedForumSubjectData.categoryId
                subjectId = if (selectedForumSubjectData != null) selectedForumSubjectData.id else ""
                this.title = title
                this.content = content
                this.postType = type
                // 多段落标题
                var piecewiseChildCount = ll_piecewise?.childCount ?: 0
                // Each child of ll_piecewise must contain an EditText with id ret_title. Non-empty
                // texts are joined with '+', so "A", "", "B" gives "A+B+" and then "A+B". The
                // result replaces the title parameter and also goes into piecewiseContent; if
                // every segment title is empty, title keeps its passed value.
                if (piecewiseChildCount > 0){
                    val topTile = StringBuilder()
                    for (index in 0 until  piecewiseChildCount){
                        val piecewiseTitle = ll_piecewise!!.getChildAt(index).findViewById<EditText>(R.id.ret_title).text.toString()
                        if (!TextUtils.isEmpty(piecewiseTitle)){
                            topTile.append(piecewiseTitle).append(forumPiecewiseTitleOpr)
                        }
                    }
                    if (topTile.isNotEmpty() && topTile.endsWith(forumPiecewiseTitleOpr)){
                        topTile.deleteCharAt(topTile.lastIndex).run {
                            piecewiseContent = this.toString()
                            this@apply.title = this.toString()
                        }
                    }
                }
                // Tag titles and IDs are comma-joined in the same order and the trailing comma is
                // dropped. For example, tags ("1", "Food") and ("2", "Travel") give subjectLabel
                // "Food,Travel" and labelIds "1,2". A null or empty list leaves both unset.
                if (selectedTagList != null && selectedTagList.isNotEmpty()) {
                    val labels = StringBuilder()
                    val ids = StringBuilder()
                    val size = selectedTagList.size
                    for (i in 0 until size) {
                        labels.append(selectedTagList[i].title)
                        labels.append(",")
                        ids.append(selectedTagList[i].id)
                        ids.append(",")
                    }
                    subjectLabel = labels.deleteCharAt(labels.lastIndex).toString()
                    labelIds = ids.deleteCharAt(ids.lastIndex).toString()
                    LogUtils.logCallback("---------------->" + subjectLabel + "--->" + labelIds)
                }
                //auditStatus为0表示正常上传，为100表示存为草稿
                auditStatus = if (isDraft) 100 else 0
                // Location takes the POI title; coordinates are doubles turned into strings, set
                // only when the POI has a lat/lon point.
                poiItem?.let { poi ->
                    location = poi.title
                    poi.latLonPoint?.let {
                        lng = it.longitude.toString()
                        lat = it.latitude.toString()
                    }
                }
                //封面图
                this.linkPic = linkPic

            }
        }

        /**
         * Preference key under which getEmojiJson caches the emoji JSON.
         */
        const val EmojiJsonKey = "EmojiJsonKey"
    }
}
