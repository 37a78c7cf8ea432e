/*
 * Shows an image-and-text forum post by handing almost everything to the ForumDetailContentView in
 * the binding. The base fragment's callbacks for detail, replies, reply failures, likes and new
 * comments are routed into that view. Its embedded web view and JavaScript interface are exposed
 * for the web plumbing. initView must run first: it wires the share buttons to ForumDetailActivity
 * and, unless isForumVerify, adds a read countdown. Activity and permission results are forwarded
 * to the web view and JavaScript interface, and some results replay a click once the user is
 * logged in.
 */
package com.tormenix.xsb_richEditText.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tormenix.xsb_richEditTex.databinding.FragmentForumDetailBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.widget.ForumDetailBottomShareCallBack
import com.tormenix.xsb_richEditText.widget.ForumDetailCallback
import com.tormenix.xsb_richEditText.widget.ForumDetailContentView
import com.pribevan.mvp.BaseActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.web.BaseWebPresenter
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView

class ForumImageTextDetailFragment : BaseForumDetailFragment<FragmentForumDetailBinding>() {

    /**
     * Set in initView; until then it is null, so addComment calls made earlier are dropped.
     */
    var detailContentView: ForumDetailContentView? = null


    override fun FragmentForumDetailBinding.initView() {
        detailContentView = mBinding.contentView
        mBinding.contentView.fragment = this@ForumImageTextDetailFragment
        mBinding.contentView.shareCallBack = object : ForumDetailBottomShareCallBack {
            override fun onClick(type: Int, forumDetailData: ForumDetailData?) {
                // The share index picks the platform: 0 to 3 go to sharePlatformType with the post
                // id, and 4 opens the toolbar's share menu; other indexes do nothing.
                when (type) {
                    0 -> {//分享给微信好友
                        (activity as? ForumDetailActivity)?.sharePlatformType(PlatformType.WEIXIN, forumDetailData?.id)
                    }
                    1 -> {//分享到微信朋友圈
                        (activity as? ForumDetailActivity)?.sharePlatformType(PlatformType.WEIXIN_CIRCLE, forumDetailData?.id)
                    }
                    2 -> {//分享给qq好友
                        (activity as? ForumDetailActivity)?.sharePlatformType(PlatformType.QQ, forumDetailData?.id)
                    }
                    3 -> {//分享钉钉
                        (activity as? ForumDetailActivity)?.sharePlatformType(PlatformType.DINGDING, forumDetailData?.id)
                    }
                    // Casts the fragment's context rather than activity; if it is not a
                    // ForumDetailActivity the click has no effect.
                    4 -> {//更多分享
                        (context as? ForumDetailActivity)?.onToolbarRightClick()
                    }
                }
            }
        }
        addReadCountdown()
    }

    /**
     * Adds a countdown view to flCountdown and starts it, but only when the post is not under
     * verification and the computed time is positive.
     */
    private fun addReadCountdown() {
        if (isForumVerify) return
        // Reads a string from the host activity's intent, extracts the countdown setting from it,
        // and lets NewsCommonUtils turn that into a time.
        val countdownTime = NewsCommonUtils.getDefaultReadCountdownTime(NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null, activity?.intent))
        )
        if (countdownTime <= 0) return
        val countdownView = NewsReadCountdownView(requireContext())
        countdownView.setCountdownTime(countdownTime)
        mBinding.flCountdown.addView(countdownView)
        countdownView.startCountdown()
    }

    override fun initRequestData() {
    }

    override fun addComment(replyData: ReplyData) {
        detailContentView?.assembleReplyList(replyData)
    }


    /**
     * The web view, its parent and the JavaScript interface all come from the content view's
     * layout binding.
     */
    override fun getWebView(): IBaseWebView =
        mBinding.contentView.contentLayoutBinding.webView


    override fun getWebViewParentView(): View =
        mBinding.contentView.contentLayoutBinding.topContainer

    override fun hasJsProxy(): Boolean = true


    override fun getJavaScriptObjectInterface(): NewsJavaScriptObjectInterface<*>? =
        mBinding.contentView.javaScriptObjectInterface

    override fun onLoadUrlTitle(view: IBaseWebView?, title: String?) {
    }

    override fun subscribe_event(event: String?, dataKey: String?, dataValue: String?, _cp_event: String?) {
        // Each call builds a new BaseWebPresenter around this fragment and forwards the event with
        // the current web view.
        BaseWebPresenter(this).subscribe_event(webView, event, dataKey, dataValue, _cp_event)
    }

    /**
     * Holds the last value given to saveSubscribeEvent; getSubscribeEvent returns null until that
     * has been called.
     */
    private var events: Zjrb_Save_cp_subscribe_event? = null
    override fun saveSubscribeEvent(events: Zjrb_Save_cp_subscribe_event?) {
        this.events = events
    }

    override fun getSubscribeEvent(): Zjrb_Save_cp_subscribe_event? =
        events

    override fun registerNetReceiver() {
    }

    override fun clickAddForumLikes(zanClick: Boolean, isLike: Boolean) {
        // Forwards to the base overload with the includeLike block so the like UI inside the
        // content view is updated.
        clickAddForumLikes(zanClick, isLike, mBinding.contentView.contentLayoutBinding.includeLike)
    }

    override fun disMissProgress() {
        (activity as? BaseActivity<*>)?.disMissProgress()
    }

    override fun onGetForumLikes(forumLikeListData: ForumLikeListData) { //点赞列表数据返回
        // The trailing 133 matches the request code that onActivityResult answers by clicking
        // ivLike again after a successful login.
        ForumDetailContentView.setForumLikes(this, mBinding.contentView.forumDetailData, forumLikeListData, mBinding.contentView.contentLayoutBinding.includeLike,
                object : ForumDetailCallback {
                    override fun onClickLike(isLike: Boolean) {
                        // Stores the like state as 1 or 0, reloads the like list, then updates the
                        // activity's like count.
                        forumDetailData?.isZan = if (isLike) 1 else 0
                        getLikeList(true, isLike)
                        (activity as? ForumDetailActivity)?.setZanNum(isLike)
                    }
                }, 133)
    }

    override fun onGetForumDetail(forumDetailData: ForumDetailData?) {
        mBinding.contentView.setForumDetail(forumDetailData)
    }

    override fun onGetForumReply(replyListData: ReplyListData?, loadType: LoadType, hasMore: Boolean) {
        mBinding.contentView.setForumReply(replyListData, loadType, hasMore)
    }

    override fun onGetForumReplyFail(loadType: LoadType) {
        mBinding.contentView.setForumReplyFail(loadType)
    }

    override fun onRewardAuthorClick() {
        // Simulates a tap so the reward image's own click handler does the work.
        mBinding.contentView.contentLayoutBinding.imgRewardReporter.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBinding.contentView.contentLayoutBinding.webView.onActivityResult(requestCode, resultCode, data)
        // Results with codes 1001, 3001 and 4001 reach only the web view; every other code also
        // goes to the JavaScript interface.
        if (requestCode != 1001 && requestCode != 3001 && requestCode != 4001) {
            NewsJavaScriptObjectInterface.onActivityResult(mBinding.contentView.javaScriptObjectInterface, resultCode, requestCode,
                    mBinding.contentView.contentLayoutBinding.webView, data)
        }
        // Only a successful result while logged in reaches the comment adapter and the replayed
        // clicks.
        if (resultCode == Activity.RESULT_OK && XSBCoreApplication.getInstance().isLogin) {
            mBinding.contentView.commentAdapter.onActivityForResult(requestCode, resultCode, data)
            when (requestCode) {
                // Code 13 taps the user header's tvAddNotice view again; code 133 taps the like
                // button again.
                13 ->
                    mBinding.contentView.contentLayoutBinding.includeUser.tvAddNotice.performClick()
                133 -> //点赞
                    mBinding.contentView.contentLayoutBinding.includeLike.ivLike.performClick()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are sent to both the web view and the JavaScript interface with no
        // code filter.
        mBinding.contentView.contentLayoutBinding.webView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(mBinding.contentView.javaScriptObjectInterface, requestCode, permissions, grantResults, mBinding.contentView.contentLayoutBinding.webView)
    }

}
