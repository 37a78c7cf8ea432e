/*
 * Shows the detail screen for one forum post: it reads the post id from the launching intent,
 * loads the post, and then hosts a detail fragment chosen from the loaded data inside
 * frg_container. The intent path decides two modes: the normal reader mode with a
 * like/collect/comment bottom bar, and the verify mode, which loads the audit version of the post
 * and shows an audit bar whose actions recover, edit, move or review the post. Until the network
 * result arrives, forumDetailFragment is not initialized, so every web-view, permission, location
 * and toolbar call made to this activity checks isInitialized before forwarding to it. Like and
 * collect counts are changed locally on forumDetailData through the companion helpers, and the
 * bottom bar and fragment are then redrawn from that object. Page-stay analytics are built on
 * resume or when the detail loads, and sent on pause.
 */
package com.tormenix.xsb_richEditText.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.listen.AbsPlayerCallbacks
import cn.torvavel.news.listen.AudioPlayer
import cn.torvavel.news.listen.AudioPlayerCompat

import com.amap.api.location.AMapLocation
import com.core.network.BaseTask
import com.gyf.immersionbar.ImmersionBar
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityForumDetailBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.tormenix.xsb_richEditText.dialog.ForumAuditDialog
import com.tormenix.xsb_richEditText.dialog.ForumTransferDialog
import com.tormenix.xsb_richEditText.ext.getShareTitle
import com.tormenix.xsb_richEditText.fragment.BaseForumDetailFragment
import com.tormenix.xsb_richEditText.fragment.ForumImageTextDetailFragment
import com.tormenix.xsb_richEditText.fragment.ForumLinkFragment
import com.tormenix.xsb_richEditText.fragment.ForumNewImageTextDetailFragment
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.request.ForumRecoveryRequest
import com.tormenix.xsb_richEditText.widget.DetailBottomView
import com.tormenix.xsb_richEditText.widget.ForumAuditCallback
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.AnimUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ShareUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.toast
import com.pribevan.utils.toastTop
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.web.IWebView
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsNoPicViewHolder

/**
 *
 * describe： 帖子详情
 */
open class ForumDetailActivity : BaseUIActivity<ActivityForumDetailBinding>(), IWebView {
    /**
     * Measured height of bottomView, set after layout by the post() call at the end of
     * isAuditPass; it stays 0 until then.
     */
    var bottomHeight: Int = 0
    var forumDetailData: ForumDetailData? = null
    /**
     * Filled from the "id" intent extra in initParam before creation continues; it is the id sent
     * in every detail and recovery request.
     */
    var forumId = ""
    var tenantId=""

    var shareBean: UMengToolsInit.ShareBean?=null
    var playerCallbacks: AbsPlayerCallbacks? = null
    /**
     * True when the launching URI path equals the verify route string. The audit request, the
     * audit bar and the hiding of the share and voice icons all depend on this value, and it is
     * read once per activity.
     */
    val isForumVerify by lazy(fun(): Boolean {
        return intent.data?.path==this.getString(R.string.are_router_ImageText_detail_Verify)
    })
    /**
     * One transaction, created on first use and then kept for the activity's life.
     * initRequestDataSuccess adds and commits the detail fragment through it.
     */
    val fragmentTransaction by lazy(fun(): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
    })

    /**
     * Assigned only inside initRequestDataSuccess, when the fragment is created, so any method
     * that can run before the detail has loaded must check isInitialized first.
     */
    lateinit var forumDetailFragment:BaseForumDetailFragment<*>

    override fun isOnCallBackLocation(): Boolean {
        return true
    }

    override fun ActivityForumDetailBinding.initView() {
        rightIcon?.visibility=View.VISIBLE
        // Tapping reload on the error page calls initRequestData again. Returning false is passed
        // back to the loading view's listener.
        mBinding.loadingView.setReloadListener {
            initRequestData()
            false
        }
        rightIcon?.visibility=View.GONE

        clTitle.imgBack.setOnClickListener {
            finish()
        }
    }
    override fun initObserve() {
        // At this point no data has loaded yet, so isVideoDetail decides from the intent path
        // alone. isAuditPass later sets the bar's final visibility.
        if(isVideoDetail()){
            mBinding.detailBottom.visibility=View.GONE
        }
        mBinding.detailBottom.setDetailBottomViewCallback(object : DetailBottomView.DetailBottomViewCallback {
            override fun onBottomCollectClick(isCollected: Boolean) {
                this@ForumDetailActivity.onBottomCollectClick(isCollected)
            }

            override fun onBottomLikeClick(isLike: Boolean) {
                // Likes can arrive before the fragment exists. setZanNum still updates the local
                // count and the bottom bar in that case.
                if(::forumDetailFragment.isInitialized){
                    forumDetailFragment.onClickLike(isLike)
                }
                setZanNum(isLike)
            }

            override fun onRefreshComment(replyData: ReplyData) {
                if(::forumDetailFragment.isInitialized){
                    forumDetailFragment.addComment(replyData)
                }
            }
        })
    }

    /**
     * Shows the loading view, then calls the audit or normal detail endpoint for forumId depending
     * on isForumVerify. On success the result goes to initRequestDataSuccess. On failure the
     * message is toasted and the loading view switches to the 404 error page with reload enabled.
     */
    override fun initRequestData() {
        showProgressDialog("正在获取详情...")
        val task= if (isForumVerify) {
                NetApiInstance.netApi.getAuditForumDetail(ForumIdRequest(forumId))
            } else{
                NetApiInstance.netApi.getForumDetail(ForumIdRequest(forumId))
            }

        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
                msg?.toastTop()
                // Leaves the reload listener set in initView active, so the user can retry from
                // the error page.
                mBinding.loadingView.stopLoadingError(R.mipmap.default_page_404,msg,true)
            }

            @MvpNetResult
            fun onNetSuccess(rt: Any?) {
                initRequestDataSuccess(rt as ForumDetailData?)
            }
        },task, 0)
    }

     /**
      * Applies a loaded post. Non-verify visitors are sent away from posts they may not see. A
      * post with auditStatus 100 is routed to the editor. Otherwise it sets the title bar, the
      * share data and the bottom bars, then creates the fragment for this post type and commits it
      * with commitAllowingStateLoss, so a result that arrives after state was saved still adds the
      * fragment. A null result changes nothing, and the loading view stays shown.
      */
     open fun initRequestDataSuccess(forumDetailData:ForumDetailData?) {
        if(forumDetailData!=null){
            this.forumDetailData=forumDetailData

            //个人投稿 如果获取详情失败肯定不存在，不让进入详情
            val canEnterDetailWhenDetailFail= isSelfForum(forumDetailData)
            // Only other users' posts are filtered here. A reader who is not the author is turned
            // away when auditStatus is anything other than 1, including null, or when isShow is 0.
            // The author's own post passes both checks. Verify mode skips these checks entirely.
            if ( !isForumVerify) {
                if (canEnterDetailWhenDetailFail.not()
                        && forumDetailData.auditStatus?.equals(1) != true
                        ) {
                    "帖子不存在".toastTop()
                    finish()
                    return
                    //当前帖子是自己不可见的帖子 不让进入详情
                } else if (canEnterDetailWhenDetailFail.not()
                        &&( forumDetailData.isShow?.equals(0) == true)
                ) {
                    "帖子不存在".toastTop()
                    finish()
                    return

                }
            }

            // For auditStatus 100, the screen opens the posting route that matches postType (1, 2,
            // 3 or 4, any other value goes to the empty route), passes the id with has_DRAFT set
            // to 1, and closes itself. No detail fragment is created in this case.
            if(forumDetailData.auditStatus?.equals(100) == true){
                val table=when(forumDetailData.postType){
                    1 -> R.string.are_router_post_ImageText_forum
                    3 -> R.string.are_router_post_video_forum
                    4 -> R.string.are_router_post_NewImageText_forum
                    2 -> R.string.are_router_post_link_forum
                    else -> R.string.are_router_post_empty_forum
                }
                val bundle=Bundle()
                // Prefers the id returned by the server and falls back to the id from the intent.
                bundle.putString("id",this.forumDetailData?.id?:this.forumId)
                bundle.putInt(has_DRAFT,1)
                JumpUtils.activityJump(this,table,bundle)
                finish()
                return
            }
            // postType 3 is the video layout. Only the other types get the voice icon and the
            // right toolbar icon, and the right icon stays hidden in verify mode.
            if(forumDetailData.postType!=3){
                showTitleVoice(forumDetailData)
                rightIcon?.visibility= (if(isForumVerify) View.GONE else View.VISIBLE)
            }
            //页面统计开始
            onPageStart()

            //分享
            shareBean= UMengToolsInit.ShareBean(
                forumDetailData.getShareTitle(),
                forumDetailData.shareLinkUrl,
                forumDetailData.pic,resources.getString(R.string.forum_detail_share_content))
            // Must run after forumDetailData is stored, because the recovery and edit actions it
            // wires up read this.forumDetailData.
            isAuditPass(forumDetailData)

            //若为链接则使用原生标题
            if (forumDetailData.postType==2) {
                setTitle(forumDetailData.title)
            }
            val titleBarView=mBinding.clTitle.root
            // Video posts use the custom title bar with light status-bar icons and hide the
            // toolbar. All other types hide the custom bar and show the toolbar.
            if (forumDetailData.postType!=3) {
                titleBarView.visibility=View.GONE
            } else {
                ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init()
                titleBarView.visibility=View.VISIBLE
            }
            mBinding.clTitle.imgPublish.visibility=View.GONE
            toolBarView?.let {
                it.visibility = if (forumDetailData.postType==3) View.GONE else View.VISIBLE
            }
            // The refresh icon is shown only for link posts (postType 2).
            ivTitleRefresh?.let {
                it.visibility = if (forumDetailData.postType==2) View.VISIBLE else View.GONE
            }
            // The click can only happen after this method finishes, and by then the fragment below
            // has been assigned.
            ivTitleRefresh?.setOnClickListener { forumDetailFragment.onToolBarRefreshClick(ivTitleRefresh!!) }

            //添加详情页
            fragmentTransaction.add(R.id.frg_container, BaseForumDetailFragment.getInstance(forumDetailData)
                .also { forumDetailFragment = it }
              ).commitAllowingStateLoss()
        }
    }


    /**
     * 是否审核
     */
    private fun isAuditPass(forumData: ForumDetailData?) {
        // Sets up the bottom area in one of two ways. In reader mode it shows the like/collect
        // bar. In verify mode it shows the audit bar, gives it the permission flags, and sends
        // each clicked action type to its handler.
        val isForumVerifyValue = isForumVerify
        if (!isForumVerifyValue) {
            mBinding.auditBottom.visibility = View.GONE
            // For someone else's post the bar is always shown. For the author's own post it is
            // shown only when auditStatus is 1. For example, an author viewing their own post with
            // status 0 sees no bar.
            mBinding.detailBottom.visibility =
                if (isSelfForum(forumData)) (if (forumData?.auditStatus == 1) View.VISIBLE else View.GONE) else View.VISIBLE
            // Video posts never show this bar, whatever the result above.
            if (forumData?.postType == 3) mBinding.detailBottom.visibility = View.GONE
            mBinding.detailBottom.setPostId(forumId)
            setBottomIconStatus(false)
        } else {
            mBinding.auditBottom.visibility = View.VISIBLE
            mBinding.detailBottom.visibility = View.GONE
            mBinding.auditBottom.setForumAuditBg(forumData?.postType == 3)
            // A deleted post is shown with audit type 4, whatever its auditStatus. Otherwise
            // auditStatus is used, and null becomes 0.
            mBinding.auditBottom.setForumAuditType(
                if (forumData?.deleted == 1) {
                    4
                } else forumData?.auditStatus
                    ?: 0
            )
            //审核权限
            mBinding.auditBottom.hasForumRecommendPermissions(forumData?.hasForumRecommendPermissions() ?: false)
            mBinding.auditBottom.hasForumEditPermissions(forumData?.hasForumEditPermissions() ?: false)
            mBinding.auditBottom.hasForumOperatePermissions(forumData?.hasForumOperatePermissions() ?: false)
            mBinding.auditBottom.hasForumTransferPermission(forumData?.hasForumTransferPermissions() ?: false)
            //审核点击回调
            mBinding.auditBottom.setForumAuditCallback(object : ForumAuditCallback {
                override fun onClicked(type: String) {
                    when (type) {
                        "forum_audit_type_recover" -> {
                            // Sends a recovery request for the loaded post id, or forumId when
                            // that id is null. The result is handled by the closure class, which
                            // gets this activity and the post.
                            CreateTaskFactory.createTask(
                                ForumDetailActivityIsAuditPassOnClickedClosure1x2(
                                    this@ForumDetailActivity,
                                    forumData
                                ), NetApiInstance.netApi.recoverForum(ForumRecoveryRequest().setId(forumDetailData?.id?:forumId)),
                                0
                            )
                        }
                        "forum_audit_type_edit" -> {
                            // Opens the posting route for the post type, with 1 and any unknown
                            // type sharing the image-text route, passes the id, and closes this
                            // screen. Nothing happens if the detail has not loaded.
                            forumDetailData?.let {
                                val table = when (it.postType) {
                                    2 -> R.string.are_router_post_link_forum
                                    1 -> R.string.are_router_post_ImageText_forum
                                    3 -> R.string.are_router_post_video_forum
                                    4 -> R.string.are_router_post_NewImageText_forum
                                    else -> R.string.are_router_post_ImageText_forum
                                }
                                JumpUtils.activityJump(this@ForumDetailActivity,table,Bundle().apply { putString(
                                        "id",
                                    this@ForumDetailActivity.forumDetailData?.id?:forumId
                                    )})
                                finish()
                            }
                        }
                        "forum_audit_type_move" -> {
                            // Opens the transfer dialog for this post, with the shared transfer
                            // closure as its result handler.
                            ForumTransferDialog.showDialog(
                                this@ForumDetailActivity,
                                forumData,
                                ForumDetailActivityIsAuditPassOnClickedClosure1x3
                            )
                        }
                        else -> {
                            val reporterName = forumData?.reporterName
                            // The label array is shared and changed in place, so the reporter
                            // option is set to this post's reporter name, or back to the default
                            // option text, before the dialog is built.
                            val tagArray = ForumAuditDialog.tagArray
                            // The index is looked up only while it is unknown. After the entry has
                            // been renamed to a reporter's name, the default text may no longer be
                            // in the array, so the index found the first time is reused for every
                            // later dialog.
                            if (reporterTagIndex == -1) reporterTagIndex = tagArray.indexOf("取为全民记者稿")
                            if (reporterTagIndex != -1) tagArray[reporterTagIndex] =
                                if (!TextUtils.isEmpty(reporterName)) "取为" + reporterName else "取为全民记者稿"
                            val forumAuditDialog = ForumAuditDialog.newInstance(
                                type,
                                forumData?.postType?:1,
                                ForumDetailActivityIsAuditPassOnClickedDialogClosure1x1(this@ForumDetailActivity)
                            )
                            // The dialog's fields are filled from the loaded post before show(),
                            // so the dialog can start in the post's current tag and reporter
                            // state.
                            forumAuditDialog.hasForumReporterPermissions = forumData?.hasForumReporterPermissions()
                            forumAuditDialog.reporterDefaultStatus =
                                forumData?.reporterDefaultStatus ?: 0
                            forumAuditDialog.isReporter = forumData?.isReporter
                            forumAuditDialog.temporarilyTitle = forumData?.temporarilyTitle
                            forumAuditDialog.forumTitle = forumData?.title

                            forumAuditDialog.subjectTopTag = forumData?.subjectTopTag
                            forumAuditDialog.recommendHotTag = forumData?.recommendHotTag
                            forumAuditDialog.categoryTop = forumData?.categoryTopTag
                            forumAuditDialog.homeTag = forumData?.recommendHomeTop
                            forumAuditDialog.show(supportFragmentManager, "ForumAuditDialogTag")
                        }
                    }
                }
            })
        }
        // Runs after the next layout pass, when measuredHeight holds the final value.
        mBinding.bottomView.post { bottomHeight = mBinding.bottomView.measuredHeight }
    }

    /**
     * Once data has loaded, postType 3 decides the result. Before that, the intent path must match
     * one of the two video routes.
     */
    private fun isVideoDetail(): Boolean {
        val path = intent.data?.path
        val forumData: ForumDetailData? = forumDetailData
        if (forumData != null) {
            return forumData.postType == 3
        }
        return getString(R.string.are_router_video_forum_detail_Reporter).equals(
            path
        ) || getString(
            R.string.are_router_video_forum_detail_video
        ).equals(path)
    }
    /**
     * Usually called before the detail loads, so full-screen mode follows the intent path.
     */
    override fun isFullScreen(): Boolean {
        if (isVideoDetail()) {
            return true
        }
        return super.isFullScreen()
    }

    /**
     * toolbar的右侧按钮点击 事件
     */
    override fun onToolbarRightClick() {
        if(::forumDetailFragment.isInitialized){
            forumDetailFragment.onToolbarRightClick()
        }
    }

    /**
     * 设置底部 点赞/收藏 状态
     */
    private fun setBottomIconStatus(onlyInitZan: Boolean) {
        // With onlyInitZan set to true, only the like state is refreshed from the data. false is
        // used once, on first setup, to set the whole bar.
        forumDetailData?.let { mBinding.detailBottom.setForumData(it, onlyInitZan) }
    }
    /**
     * Shares only when shareBean has been built, which happens on load, and a platform is given.
     * If the platform is not supported on this device, a toast naming it is shown instead. The
     * share result goes to a closure that gets the type and this activity.
     */
    fun sharePlatformType(platformType: PlatformType?, type: String?){
        if (shareBean != null && platformType != null) {
            if (UMengTools.isSupported(
                    this,
                    platformType,
                    null
                )
            ) {
                UMengToolsInit.sharePlatformType(
                    this,
                    platformType,
                    shareBean,
                    ForumDetailActivitySharePlatformTypeClosure(type, this))
            } else {
                ("您尚未安装" + platformType.name).toast()
            }
        }
    }
    var analytics: Analytics?= null
    var analyticsBuilder: Analytics.AnalyticsBuilder?= null
    /**
     * 开始统计页面
     */
    fun onPageStart() {
        // Builds a page-stay event for the current post. On onResume before the detail loads, the
        // id, title and link are still null. The call made from initRequestDataSuccess replaces
        // that builder with one that has the post's fields.
        analyticsBuilder = Analytics.createPageBuilder(
            applicationContext,
            "APS0010",
            "新闻详情页",
            true
        )
            .setEventName("页面停留时长")
            .setObjectId(forumDetailData?.id)
            .setObjectName(forumDetailData?.title)
            .setLinkUrl(forumDetailData?.url?:forumDetailData?.linkUrl)
            .setObjectTypeCode(if (forumDetailData?.isReporter == 1) "C01" else "C61")
        // Only this built instance is sent, in onPause.
        analytics = analyticsBuilder?.build()

    }

    /**
     * Starts a new timing window on each resume. The previous one was sent and cleared in onPause.
     */
    override fun onResume() {
        super.onResume()
        this.onPageStart()
    }

    /**
     * Sends the page-stay event and clears it, so a second pause without a resume sends nothing.
     */
    override fun onPause() {
        super.onPause()
        analytics?.sendLegacy()
        analytics=null
    }

    /**
     * Reads the launch extras. A scrollToTarget of -1 becomes 0. forumId and tenantId keep their
     * empty defaults when an extra is missing.
     */
    private fun initParam(intent: Intent?) {
        intent?.apply {
            scrollToTarget=JumpUtils.getInt("scrollToTarget", this)
            if(scrollToTarget==-1){
                scrollToTarget=0
            }
            JumpUtils.getString("id", this)?.let {
                this@ForumDetailActivity.forumId=it
            }
            JumpUtils.getString("tenantId", this)?.let {
                this@ForumDetailActivity.tenantId=it
            }
        }
    }

    var scrollToTarget=0

    /**
     * Reads the extras before the base creation continues, so forumId is set before
     * initRequestData builds its request.
     */
    override fun onInterceptCreate(): Boolean {
        initParam(intent)
        return super.onInterceptCreate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMengTools.onActivityResult(this,requestCode,resultCode,data)
        // The result is passed on in this order: to the share library, to the fragment when it
        // exists, and always to the bottom bar.
        if(::forumDetailFragment.isInitialized)forumDetailFragment.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        mBinding.detailBottom.onActivityForResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(::forumDetailFragment.isInitialized)forumDetailFragment.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Sends the location both to the page's script interface and to the fragment's script proxy.
     * It is dropped if the fragment does not exist yet.
     */
    override fun onLocationCallBack(aMapLocation: AMapLocation?, locationType: Int) {
        if(::forumDetailFragment.isInitialized){
            NewsJavaScriptObjectInterface.onLocationCallBack(forumDetailFragment.webView, aMapLocation)
            val jsProxy= forumDetailFragment.jsProxy
            jsProxy?.onGetLocation(aMapLocation,locationType)
        }
    }

    /**
     * Releases what this screen set up: the fragment's web view, the player callback from
     * showTitleVoice, and the script proxy. It also calls NewsApplication.reset().
     */
    override fun onDestroy() {
        super.onDestroy()
        getWebView()?.destroy()
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
        NewsApplication.reset()
        if(::forumDetailFragment.isInitialized){
            val jsProxy= forumDetailFragment.jsProxy
            jsProxy?.onDestroy()
        }
    }

    override fun showProgressDialog(progressMsg: String) {
        mBinding.loadingView.startLoading(progressMsg)
    }

    /**
     * If the fragment does not exist, the loading view stays visible. For the image-text fragment
     * with a real View web view, it plays the web view animation, then 300 ms later scrolls the
     * comment list to position 0 with offset 10 before hiding the loading view. Every other case
     * hides the loading view at once.
     */
    override fun disMissProgress() {
        if(!::forumDetailFragment.isInitialized) return
        if(forumDetailFragment is ForumImageTextDetailFragment){
            val location =  IntArray(2)
            val webView = forumDetailFragment.webView
            if(webView is View){
                webView.getLocationInWindow(location)
                AnimUtils.animateView(webView, location[0] + 10, location[1])
                val recyclerView = (forumDetailFragment as? ForumImageTextDetailFragment)?.detailContentView?.mBinding?.xrvComment
                if(recyclerView==null){
                    mBinding.loadingView.stopLoading()
                }else{
                    recyclerView.postDelayed({
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        layoutManager?.scrollToPositionWithOffset(0, 10)
                        mBinding.loadingView.stopLoading()
                    }, 300)
                }


            }else{
                mBinding.loadingView.stopLoading()
            }

        }else{
            mBinding.loadingView.stopLoading()

        }
    }

    override fun disMissProgressError(msg: String?, errorCode: Int) {
        super.disMissProgressError(msg, errorCode)
    }

    override fun getJavaScriptObjectInterface(): NewsJavaScriptObjectInterface<*>? {
        return if(::forumDetailFragment.isInitialized) forumDetailFragment.javaScriptObjectInterface else null
    }

    override fun getSubscribeEvent(): Zjrb_Save_cp_subscribe_event? {
        return if(::forumDetailFragment.isInitialized) forumDetailFragment.subscribeEvent else null
    }

    override fun getWebView(): IBaseWebView? {
        return if(::forumDetailFragment.isInitialized) forumDetailFragment.webView else null
    }

    override fun getWebViewParentView(): View? {
        return if(::forumDetailFragment.isInitialized) forumDetailFragment.webViewParentView else null
    }

    override fun onLoadUrlTitle(view: IBaseWebView?, title: String?) {
        if(::forumDetailFragment.isInitialized)forumDetailFragment.onLoadUrlTitle(view, title)
    }

    override fun saveSubscribeEvent(events: Zjrb_Save_cp_subscribe_event?) {
        if(::forumDetailFragment.isInitialized)forumDetailFragment.saveSubscribeEvent(events)
    }

    override fun subscribe_event(
        events: String?,
        key: String?,
        value: String?,
        _cp_event: String?
    ) {
        if(::forumDetailFragment.isInitialized)forumDetailFragment.subscribe_event(
            events,
            key,
            value,
            _cp_event
        )
    }

    override fun onBackPressed() {
        // Back first moves back through the web view's history, and leaves the screen only when
        // there is no page to go back to.
        if (getWebView()?.canGoBack() == true) {
            getWebView()?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Plays the loaded post, tagged with the current time. It does nothing before the detail has
     * loaded.
     */
    override fun onToolbarVoiceClick() {
        forumDetailData?.let {
            AudioPlayerCompat.playBean(
                it,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * 标题条语音
     */
    private fun showTitleVoice(forumData: ForumDetailData?) {
        // The voice icon is shown only outside verify mode, and only when the post has a non-empty
        // textVoiceUrl.
        Utils.setVisibility(rightVoiceIcon, if (!isForumVerify
                && forumData != null && !TextUtils.isEmpty(forumData.textVoiceUrl)) View.VISIBLE else View.GONE)
        if (forumData != null) {
            // The icon starts in the playing state if the player is already playing this post's
            // id.
            if(NewsNoPicViewHolder.isPlayCurrent(forumData.id))
                rightVoiceIcon?.setImageResource(R.drawable.nav_bar_play_btn_select)
            else
                rightVoiceIcon?.setImageResource(R.drawable.nav_bar_play_btn_normal)
            // Registers a player callback for this post so the icon can follow playback. onDestroy
            // removes it.
            playerCallbacks = ForumDetailActivityShowTitleVoiceClosure1x1(forumData,this@ForumDetailActivity)
            AudioPlayer.getInstance().addCallback(playerCallbacks)
        }
    }

    /**
     * Does the same as the bottom bar's like callback, for likes triggered from the content area.
     */
    fun clickContentLike(isLike: Boolean) {
        if(::forumDetailFragment.isInitialized){
            forumDetailFragment.onClickLike(isLike)
        }
        setZanNum(isLike)
    }

    override fun registerNetReceiver() {
        if(::forumDetailFragment.isInitialized){
            forumDetailFragment.registerNetReceiver()
        }
    }


    /**
     * 底部收藏点击回调
     * @param isCollected
     */
     fun onBottomCollectClick(isCollected: Boolean) {
         if(::forumDetailFragment.isInitialized){
             forumDetailFragment.onClickCollect(isCollected)
         }
    }

    /**
     * Changes the local like count first, then redraws the bottom bar's like state. If the
     * fragment exists, it also updates the like container of the image-text, new image-text or
     * link fragment with zanNumCount, or 0 when the data is null.
     */
    fun setZanNum(zan:Boolean) {
        setForumDetailDataZanNum(forumDetailData,zan)
        setBottomIconStatus(true)
        if(!::forumDetailFragment.isInitialized) return

        val detailContentView= (forumDetailFragment as? ForumImageTextDetailFragment)?.detailContentView
        detailContentView?.updateLikeContainer(zan, forumDetailData?.zanNumCount?:0L)
        (forumDetailFragment as? ForumNewImageTextDetailFragment)?.updateLikeContainer(zan, forumDetailData?.zanNumCount?:0L)
        (forumDetailFragment as? ForumLinkFragment)?.updateLikeContainer(forumDetailData?.zanNumCount?:0L)
    }

    /**
     * 设置标题栏透明度
     */
    fun setTitleAlpha(alpha: Float) {
        mBinding.clTitle.root.alpha=alpha
    }



    /**
     * A null task is ignored. Otherwise it runs with a closure that gets the audit dialog and this
     * activity.
     */
    fun doAuditWork(dialog: ForumAuditDialog, task: BaseTask<RT<String>>?) {
        if (task == null) return
        CreateTaskFactory.createTask(
            ForumDetailActivityDoAuditWorkInlinedGoClosure(
                dialog, this
            ), task, 0
        )
    }


    companion object {
        @JvmField
    val has_DRAFT="has_DRAFT"

        /**
         * Kept in the companion because ForumAuditDialog.tagArray is shared and changed in place.
         * -1 means not found yet, and the lookup is repeated on the next dialog until it succeeds.
         */
        private var reporterTagIndex = -1

        /**
         * 是否本人帖子
         */
        fun isSelfForum(forumData:ForumDetailData?): Boolean {
            // True only when a user is logged in and the post author's userId equals the logged-in
            // account id. A null post or author gives false.
            return  XSBCoreApplication.getInstance()
                .isLogin() && forumData?.apiSimpleUserVO?.userId == (XSBCoreApplication.getInstance().getAccount() as Account).id
        }

        fun onShareResultAnalytics(context: Context,
            platformType: PlatformType?,
            forumDetailData: ForumDetailData?
        ) {
            // A null platformType is recorded as the copy-link event. Any platform is recorded as
            // a share-success event with the platform's display name as the action.
            Analytics
                .createPageBuilder(
                    context,
                    if (platformType == null) "A0030" else "A0022",
                    "新闻详情页",
                    false
                )
                .setEventName(
                    if (platformType == null
                    ) "复制链接"
                    else "分享到" + ShareUtils.getPlatformDisplayName(platformType) + "成功"
                )
                .setAction(
                    if (platformType == null
                    ) null
                    else ShareUtils.getPlatformDisplayName(platformType)
                )
                .setObjectId(forumDetailData?.id)
                .setObjectName(forumDetailData?.analyticsTitle )
                .setLinkUrl(forumDetailData?.url?:forumDetailData?.linkUrl)
                .setObjectTypeCode(if (forumDetailData?.isReporter == 1) "C01" else "C61")
                .build()
                .send()
        }



        fun onCollectionAnalytics(
            context: Context?,
            isCollection: Boolean,
            forumDetailData: ForumDetailData?
        ) {
            Analytics.createPageBuilder(
                context,
                if (isCollection) "A0024" else "A0124",
                "新闻详情页",
                false
            )
                .setEventName(if (isCollection) "点击收藏" else "取消收藏")
                .setObjectId(forumDetailData?.id)
                .setObjectName(forumDetailData?.analyticsTitle)
                .setLinkUrl(forumDetailData?.url?:forumDetailData?.linkUrl)
                .setObjectTypeCode(if (forumDetailData?.isReporter == 1) "C01" else "C61")
                .build()
                .send()
        }

        fun onZanAnalytics(context: Context?, isZan: Boolean, forumDetailData: ForumDetailData?) {
            // Only likes are recorded. Unlikes and calls with a null context send nothing.
            if (!isZan) return
            if (context == null) return
            Analytics.createPageBuilder(context, "A0021", "新闻详情页", false)
                .setEventName("点击点赞")
                .setObjectId(forumDetailData?.id)
                .setObjectName(forumDetailData?.analyticsTitle)
                .setLinkUrl(forumDetailData?.url?:forumDetailData?.linkUrl)
                .setObjectTypeCode(if (forumDetailData?.isReporter == 1) "C01" else "C61")
                .build()
                .send()
        }

        fun setForumDetailDataZanNum(forumDetailData: ForumDetailData?, isZan: Boolean) {
            forumDetailData?.let {
                // Writes zanNum from zanNumCount plus or minus one, and a decrement never goes
                // below zero. For example, count 5 with a like gives "6", and count 0 with an
                // unlike gives -1, which takeIf replaces with 0, so the result is "0".
                it.zanNum=((if (isZan) ( it.zanNumCount+1) else (it.zanNumCount - 1).takeIf{it>=0L}?:0)).toString()
            }
        }

        fun setForumDetailDataCollectionNum(
            forumDetailData: ForumDetailData?,
            isCollection: Boolean
        ) {
            forumDetailData?.let {
                // A null collectNum counts as 0 when collecting and as 1 when uncollecting, so
                // both cases give 1 or 0 respectively.
                it.collectNum=((if (isCollection) ((it.collectNum?:0)+1) else ((it.collectNum?:1) - 1))).toInt()
            }
        }

        /**
         * Only shows the success toast and writes a log line. The type, platform, post and context
         * arguments are not read.
         */
        fun shareSuccess(type: String?, platFormType: PlatformType?,forumDetailData:ForumDetailData?,context:Context) {
            "分享成功".toast()
            LogUtils.logCallback("-------shareSuccess---------->")
        }


        /**
         * 投稿详情页分享
         */
        fun doShareTask(type: String?,context:Context) {
            // The share task request is sent only for a non-empty type.
            if (!TextUtils.isEmpty(type)) {
                CreateTaskFactory.createTask(
                NetApiInstance.netApi.shareTask(type), context)
            }
        }
    }
}
