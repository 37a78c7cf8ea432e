/*
 * Base fragment for a forum post detail screen: a factory picks a concrete subclass from the post
 * type, and the base loads the post's like list and reply pages over the network and hands the
 * results to open hooks that subclasses render. Post data arrives as a serialized argument read in
 * onViewCreated, and in verify mode the like and reply loads are skipped. Shared state
 * (forumDetailData, the like list, the latest reply page and the comment page counter) is updated
 * by the network callbacks and by the like and collect actions. Reading time runs from onResume
 * and is uploaded in onPause, while activity and permission results are passed on to the share
 * dialog and an optional JS proxy.
 */
package com.tormenix.xsb_richEditText.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.torvavel.news.analytics.Analytics
import com.core.network.BaseTask
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityForumDetailBinding
import com.tormenix.xsb_richEditTex.databinding.IncludeForumLikesBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.activities.ForumVideoTabActivity
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumDetailLikeHolder
import com.tormenix.xsb_richEditText.api.NetApi
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.BaseUIFragment
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.response.ForumNumResponse
import com.tormenix.xsb_richEditText.utils.doDisLike
import com.tormenix.xsb_richEditText.utils.shareForumDetailData
import com.pribevan.dialog.ShareDialog
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.view.IBaseView
import com.pribevan.utils.ToastUtils
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.web.IProgressWebView
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event
import com.pribevan.web.weblistener.JsProxy
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

abstract class BaseForumDetailFragment<VB : ViewBinding> : BaseUIFragment<VB>(), IProgressWebView {
    companion object {
        const val ARG_DATA = "arg_data"
        const val PAGE_SIZE = 10
        /**
         * Request codes for login-gated actions; onActivityResult in this class handles only the
         * report and dislike codes, plus one literal code for the reward flow.
         */
        const val LIKE_REQUEST_CODE = 133
        const val COLLECTION_REQUEST_CODE = 134
        const val ATTENTION_REQUEST_CODE = 13
        const val REPORT_REQUEST_CODE = 135
        const val DisLike_REQUEST_CODE = 136

        /**
         * Puts the whole ForumDetailData into the argument bundle and picks the subclass from
         * postType; a null data or an unknown type falls through to the else branch, and that
         * fallback fragment gets no arguments.
         */
        fun getInstance(data: ForumDetailData?): BaseForumDetailFragment<*> {
            val bundle = Bundle()
            bundle.putSerializable(ARG_DATA, data)
            return when (data?.postType) {
                4 -> {
                    ForumNewImageTextDetailFragment().apply { arguments = bundle }
                }//新图文

                1 -> {
                    ForumImageTextDetailFragment().apply { arguments = bundle }
                }//老图文
                3 -> {
                    ForumVideoDetailFragment().apply { arguments = bundle }
                }//视频
                2 -> {
                    data?.linkUrl
                    ForumLinkFragment().apply { arguments = bundle }
                }  //链接
                else -> {
                    //兜底页面：无仅论坛使用
                    ForumEmptyDetailFragment()
                }
            }
        }
    }

    /**
     * Delegates to the shared doDisLike helper and routes its completion callback to delSuccess,
     * so subclasses react to the removal there.
     */
    private fun disLike(forumDetailData: ForumDetailData?) {
        doDisLike(activity, forumDetailData) { forumDetailData, i ->
            delSuccess(forumDetailData, i)
        }
    }

    /**
     * Read from the host activity once and then cached for the fragment's life; any host other
     * than ForumDetailActivity yields false.
     */
    protected val isForumVerify: Boolean by lazy {
        (activity as? ForumDetailActivity)?.isForumVerify ?: false
    }
    open var forumDetailData: ForumDetailData? = null
    var analyticsBuilder: Analytics.AnalyticsBuilder? = null
    var analytics: Analytics? = null
    /**
     * Set in onResume and read in onPause; zero means no resume has happened yet, so nothing is
     * uploaded.
     */
    private var startReadTime: Long = 0
    /**
     * Page for the like list request; nothing in this class changes it from 1.
     */
    var currentPage: Int = 1
    /**
     * One-based page for page-numbered reply loads, reset on LOAD or FLASH and rolled back when a
     * MORE page fails.
     */
    var currentCommentPage: Int = 1
    open var forumLikeListData: ForumLikeListData? = null
    open var forumReplyListData: ReplyListData? = null

    var shareDialog: ShareDialog? = null

    private var jsProxyInstance: JsProxy<in IBaseView>? = null
    override fun getJavaScriptObjectInterface(): NewsJavaScriptObjectInterface<*>? = null
    @Suppress("UNCHECKED_CAST")
    val jsProxy: JsProxy<IBaseView>?
        get() {
            // The proxy exists only for subclasses that override hasJsProxy to return true; it is
            // created on first access and reused afterwards.
            if (!hasJsProxy()) return null
            if (jsProxyInstance == null) {
                jsProxyInstance = JsProxy.getInstance(this)
            }
            return jsProxyInstance as JsProxy<IBaseView>
        }

    open fun hasJsProxy(): Boolean = false

    override fun registerNetReceiver() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //打赏
        if (Activity.RESULT_OK == resultCode && 12187 == requestCode && XSBCoreApplication.getInstance().isLogin) {
            onRewardAuthorClick()
        }
        //举报
        if (Activity.RESULT_OK == resultCode && REPORT_REQUEST_CODE == requestCode && XSBCoreApplication.getInstance().isLogin) {
            jumpForumReport(forumDetailData?.id)
        }
        if (Activity.RESULT_OK == resultCode && DisLike_REQUEST_CODE == requestCode && XSBCoreApplication.getInstance().isLogin) {
            disLike(forumDetailData)
        }
        // Every result is still passed on to the JS proxy when one exists, whether or not a branch
        // above handled it.
        jsProxy?.onActivityResult(requestCode, resultCode, data)
    }

    private fun jumpForumReport(id: String?) {
        // A null or empty id opens nothing.
        if (!id.isNullOrEmpty()) {
            val path = R.string.are_router_forum_report
            val bundle = Bundle()
            bundle.putString("id", id)
            JumpUtils.activityJump(this@BaseForumDetailFragment, path, bundle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Skipped when onResume never ran; startReadTime is not cleared here, and the next
        // onResume overwrites it.
        if (startReadTime != 0L) {
            upLoadReadTime()
        }
    }

    fun onPageEnd() {
        // Sends the event built by onPageStart and drops it, so a second onPageEnd without a new
        // onPageStart sends nothing.
        analytics?.sendLegacy()
        analytics = null
    }

    fun onPageStart() {
        // The link falls back to linkUrl only when url is null.
        analyticsBuilder = Analytics.createPageBuilder(this@BaseForumDetailFragment.context, "APS0010", "新闻详情页", true).setEventName("页面停留时长").setObjectId(forumDetailData?.id).setObjectName(forumDetailData?.title).setLinksUrl(forumDetailData?.url ?: forumDetailData?.linkUrl).setObjectTypeCode(
            if (forumDetailData?.isReporter == 1) "C01" else "C61"//这里判断是否是记者发帖
        )
        analytics = analyticsBuilder?.build()
    }

    override fun onResume() {
        super.onResume()
        startReadTime = System.currentTimeMillis()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results reach the share dialog only while it is showing, since it may have
        // asked for the permission.
        shareDialog.takeIf { it?.isShowing == true }?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        jsProxy?.onRequestPermissionsResult(requestCode, permissions.asList(), grantResults.asList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // Without the ARG_DATA argument no detail, like list or reply load starts.
            this.getSerializable(ARG_DATA)?.let {
                forumDetailData = it as ForumDetailData
                onGetForumDetail(forumDetailData)
                if (!isForumVerify) {
                    // Normal mode loads the first like page and the first reply page; verify mode
                    // skips both and lets the subclass hide views instead.
                    onGetLikeList()
                    getReplyData(LoadType.LOAD)
                } else {
                    forumVerifyAndGoneSomeView()
                }
            }
        }
    }

    override fun saveSubscribeEvent(events: Zjrb_Save_cp_subscribe_event?) {

    }

    override fun subscribe_event(event: String?, dataKey: String?, dataValue: String?, _cp_event: String?) {

    }

    open fun initWhenShow() {
    }

    open fun initWhenShowGetData(forumId: String?, position: Int) {
        // A null id sends no request; on success the refreshed data replaces forumDetailData
        // before the hook runs, and failures are ignored.
        if (forumId != null) {
            CreateTaskFactory.createTask(object : NetCallBack() {
                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                fun success(data: ForumDetailData?) {
                    forumDetailData = data
                    onGetForumDetailAgain(data)
                }

                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                fun fail(errorMsg: String, errorCode: Int) {}
            }, NetApiInstance.netApi.getForumDetail(ForumIdRequest(forumId)), 0)
        }
    }

    open fun initAuditStatus(forumDetailData: ForumDetailData?, rtvAuditStatus: TextView) {
        if (forumDetailData == null) return
        // The label is shown only for the user's own post or in verify mode.
        if (!ForumDetailActivity.isSelfForum(forumDetailData) && !isForumVerify) {
            rtvAuditStatus.visibility = View.GONE
        } else {
            // A deleted post shows the deleted text whatever its auditStatus; otherwise each known
            // status maps to a string, and status 5 includes auditRemark.
            val status: String? = if (forumDetailData.deleted == 1) {
                resources.getString(R.string.forum_audit_del)
            } else {
                when (forumDetailData.auditStatus) {
                    2 -> resources.getString(R.string.forum_audit_wait)
                    // passed audits are only labelled in verify mode
                    1 -> if (isForumVerify) resources.getString(R.string.forum_audit_pass) else null
                    0 -> resources.getString(R.string.forum_auditing)
                    5 -> String.format("审核未通过：%s", forumDetailData.auditRemark)
                    else -> null
                }
            }
            // When the status gives no text, the label is hidden. Otherwise the text is set
            // and the label is shown.
            if (status.isNullOrEmpty()) {
                rtvAuditStatus.visibility = View.GONE
            } else {
                rtvAuditStatus.text = status
                rtvAuditStatus.visibility = View.VISIBLE
            }
        }
    }

    override fun onLoadUrlTitle(view: IBaseWebView?, title: String?) {

    }

    /**
     * The web view hooks of IProgressWebView return null or do nothing here; subclasses that host
     * a web view override them.
     */
    override fun getWebView(): IBaseWebView? {
        return null
    }

    override fun getWebViewParentView(): View? {
        return null
    }

    override fun getSubscribeEvent(): Zjrb_Save_cp_subscribe_event? {
        return null
    }

    fun getScrollToTarget(): Int {
        // Reads the scroll target from whichever of the two host activity types holds this
        // fragment; any other host gives 0.
        val act = activity
        if (act is ForumDetailActivity) {

            return act.scrollToTarget
        } else if (act is ForumVideoTabActivity) {
            return act.scrollToTarget
        }
        return 0
    }

    fun setScrollToTarget(scrollToTarget: Int) {
        (activity as? ForumDetailActivity)?.scrollToTarget = scrollToTarget
        (activity as? ForumVideoTabActivity)?.scrollToTarget = scrollToTarget
    }

    override fun getProgressBar(): ProgressBar? {
        return null
    }

    open fun delSuccess(forumDetailData: ForumDetailData, type: Int) {}

    open fun onRewardAuthorClick() {}

    open fun clickAddForumLikes(zanClick: Boolean, isLike: Boolean) {}

    fun zanClickNet(isLike: Boolean) {
        forumDetailData?.let {
            // isZan is updated locally before the request, and the empty callback means the
            // server's reply never changes it back.
            it.isZan = if (isLike) 1 else 0
            CreateTaskFactory.createTask(object : NetCallBack() {}, NetApiInstance.netApi.zanForum(ForumIdRequest(it.id, if (isLike) 1 else 0)), 0)
        }
    }

    fun collectionCLickNet(collectionOpr: Boolean) {
        forumDetailData?.let { forumDetail ->
            CreateTaskFactory.createTask(object : NetCallBack() {
                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                fun success(baseResponse: BaseResponse?) {
                    // Analytics and the local collect flag are updated only after the server
                    // confirms; a failure shows the error message as a toast instead.
                    ForumDetailActivity.onCollectionAnalytics(this@BaseForumDetailFragment.context, collectionOpr, forumDetailData)
                    onClickCollect(collectionOpr)
                }

                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                fun fail(errorMsg: String?, errorCode: Int) {
                    ToastUtils.showTopToast(this@BaseForumDetailFragment.context, errorMsg)
                }
            }, NetApiInstance.netApi.collectForum(ForumIdRequest(forumDetail.id)), 0)
        }
    }

    open fun forumVerifyAndGoneSomeView() {}
    fun openCommentInputDialog() {
        (activity as? ForumDetailActivity)?.run {
            (mBinding as ActivityForumDetailBinding?)?.detailBottom?.mInputCommentContainer?.performClick()
        }
    }

    open fun releaseResource() {}

    abstract fun addComment(replyData: ReplyData)

    open fun getLikeList(zanClick: Boolean, isLike: Boolean) {
        forumDetailData?.let {
            // A like tap updates the list locally through the two-argument clickAddForumLikes,
            // which does nothing in this class, rather than fetching from the network.
            if (zanClick) {
                clickAddForumLikes(true, isLike)
            } else {
                CreateTaskFactory.createTask(object : NetCallBack() {
                    @MvpNetResult(isSuccess = true, netRequestCode = 0)
                    fun success(forumLikeList: ForumLikeListData?) {
                        //点赞列表都没有,不需要考虑请求失败不请求后面接口,数据为null就不用bind
                        forumLikeList?.run {
                            forumLikeListData = forumLikeList
                            onGetForumLikes(forumLikeList)
                        }
                    }

                    @MvpNetResult(isSuccess = false, netRequestCode = 0)
                    fun fail(msg: String, errorCode: Int) {}
                }, NetApiInstance.netApi.getForumLikeList(currentPage, PAGE_SIZE, it.id), 0)
            }
        }
    }

    open fun getReplyData(loadType: LoadType, type: Int = 0) {
        // LOAD and FLASH restart at page 1; MORE with type 1 moves to the next page, while MORE
        // with type 0 leaves the counter alone and pages by the last loaded reply id.
        if (loadType == LoadType.LOAD || loadType == LoadType.FLASH) {
            currentCommentPage = 1
        } else if (type == 1) {
            currentCommentPage++
        }
        forumDetailData?.let {
            val api = if (type == 0)
                NetApiInstance.netApi.getReplyListByLastId(getReplyDataLastId(loadType), PAGE_SIZE, it.id)
            else
                NetApiInstance.netApi.getReplyListByPage(currentCommentPage.toString(), PAGE_SIZE, it.id)

            CreateTaskFactory.createTask(object : NetCallBack() {
                @MvpNetResult(isSuccess = true, netRequestCode = 0)
                fun success(replyListData: ReplyListData?) {
                    forumReplyListData = replyListData
                    // hasMore needs a full page and the server's own flag: 10 records with
                    // hasMore() true gives true, while 7 records gives false whatever the flag
                    // says.
                    onGetForumReply(replyListData, loadType, (replyListData?.records?.size ?: 0) >= PAGE_SIZE && replyListData != null && replyListData.hasMore())
                }

                @MvpNetResult(isSuccess = false, netRequestCode = 0)
                fun fail(errorMsg: String, errorCode: Int) {
                    // Undoes the increment so the next MORE request asks for the same page again.
                    if (loadType == LoadType.MORE && type == 1) currentCommentPage--
                    onGetForumReplyFail(loadType)
                }
            }, api, 0)
        }
    }

    open fun onGetLikeList() {
        // Reporter posts (isReporter == 1) do not load a like list.
        if (forumDetailData?.isReporter != 1) {
            getLikeList(false, false)
        }
    }

    private fun getReplyDataLastId(loadType: LoadType): String {
        // An empty id asks the server for the first page; MORE continues after the last reply of
        // the previous response.
        return if (loadType == LoadType.MORE) {
            forumReplyListData?.records?.last()?.id ?: ""
        } else {
            ""
        }
    }

    open fun onGetForumDetail(forumDetailData: ForumDetailData?) {

    }

    open fun onGetForumDetailAgain(forumDetailData: ForumDetailData?) {

    }

    open fun onGetForumReply(replyListData: ReplyListData?, loadType: LoadType, hasMore: Boolean) {

    }

    open fun onGetForumReplyFail(loadType: LoadType) {

    }

    open fun onClickLike(isLike: Boolean) {
        // Updates only the local flag and the like list; the server request is made by
        // zanClickNet.
        forumDetailData?.isZan = if (isLike) 1 else 0
        getLikeList(true, isLike)
    }


    open fun onClickCollect(isCollected: Boolean) {

        forumDetailData?.isCollect = if (isCollected) 1 else 0
    }

    fun onToolbarRightClick() {
        // The dialog is kept so that permission results can be forwarded to it while it is
        // showing.
        shareDialog = shareForumDetailData(
            activity,
            this@BaseForumDetailFragment,
            forumDetailData,
            { forumDetailData, i ->
                delSuccess(forumDetailData, i)
            },
            { this.jumpForumReport(it) },
            disLike = { data ->
                disLike(data)
            }
        )
    }

    open fun onToolBarRefreshClick(view: View) {

    }

    open fun onGetForumLikes(forumLikeListData: ForumLikeListData) {
    }

    open fun upLoadReadTime() {
        // Elapsed milliseconds since the last onResume, sent as a string: a resume at 1000 and a
        // pause at 6000 uploads "5000"; the response is ignored.
        val readTime = System.currentTimeMillis() - startReadTime
        val netApi: NetApi = NetApiInstance.netApi
        val task: BaseTask<RT<ForumNumResponse>> = netApi.uploadReadTime(forumDetailData?.id, readTime.toString())
        CreateTaskFactory.createTask(object : NetCallBack() {}, task, 0)
    }

    fun clickAddForumLikes(zanClick: Boolean, isLike: Boolean, includeForum: IncludeForumLikesBinding?) {
        // The layout manager doubles as an "already set up" flag: the horizontal layout and the
        // adapter are created only on the first call for this RecyclerView.
        var layoutManager = includeForum?.rvLikes?.layoutManager
        //初始化数据
        if (null == layoutManager) {
            layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            includeForum?.rvLikes?.layoutManager = layoutManager
            MultiTypeAdapter().run {
                register(SimpleUserData::class.java, ForumDetailLikeHolder())
                includeForum?.rvLikes?.adapter = this
            }
        }
        (includeForum?.rvLikes?.adapter as? MultiTypeAdapter)?.run {
            //数据跟接口有点不一样，需要改一下
            XSBCoreApplication.getInstance().account?.let { account ->
                val user = SimpleUserData(
                    account.image_url, account.nick_name,
                    XSBCoreApplication.getInstance().TENANT_ID, account.id,
                    null, null, null, null, null, null, null
                )
                val items = this.items.toMutableList()
                var indexResult = -1
                // Scans every item, so indexResult ends at the last entry with the current user's
                // id, or -1 if there is none.
                items.forEachIndexed { index, item ->
                    if (TextUtils.equals((item as? SimpleUserData)?.userId, user.userId)) {
                        indexResult = index
                    }
                }
                // A like moves or inserts the current user at the front: [A, me, B] becomes [me,
                // A, B]. An unlike only removes: [A, me, B] becomes [A, B].
                if (isLike) {
                    //点赞
                    //先把记录删除
                    if (indexResult != -1 && indexResult < items.size) {
                        items.removeAt(indexResult)

                    }
                    items.add(0, user)
                } else {
                    //取消点赞
                    if (indexResult != -1 && indexResult < items.size) {
                        items.removeAt(indexResult)
                    }
                }
                // The edited copy is stored as the records of forumLikeListData and sent to
                // onGetForumLikes for display; when no like list has been loaded yet, nothing is
                // shown.
                forumLikeListData?.apply {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        records = items as MutableList<SimpleUserData>
                    } catch (e: Exception) {

                    }
                    onGetForumLikes(this)
                }

            }
        }
    }
}
