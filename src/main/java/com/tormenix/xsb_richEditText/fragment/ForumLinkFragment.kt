/*
 * Shows a forum post as a web page with a draggable bottom sheet of comments over it. initView
 * sets up the web view, the sheet's states, its height and an optional read countdown.
 * onGetForumDetail then loads the post into the web view, builds the comment header and attaches
 * the comment adapter and its load-more listener. The reply callbacks fill that list and can open
 * the sheet once. Fields such as headerViewBind and javaScriptObjectInterface stay null until
 * detail data arrives, so header updates and result forwarding before then do nothing.
 */
package com.tormenix.xsb_richEditText.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.FragmentForumLinkDetailBinding
import com.tormenix.xsb_richEditTex.databinding.IncludeLinkCommentHeaderBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.widget.ForumCommentAdapter
import com.tormenix.xsb_richEditText.widget.ForumDetailCallback
import com.tormenix.xsb_richEditText.widget.ForumDetailContentView
import com.tormenix.xsb_richEditText.widget.addTopicText
import com.tormenix.xsb_richEditText.widget.getPlaceText
import com.pribevan.mvp.BaseActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.view.webview.BaseWebView
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.web.BaseWebPresenter
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView

class ForumLinkFragment : BaseForumDetailFragment<FragmentForumLinkDetailBinding>() {
    /**
     * allowReplyImg is read only on first access, so the value forumDetailData holds at that
     * moment fixes the flag for the adapter's lifetime; the first access normally happens in
     * onGetForumDetail.
     */
    val commentAdapter by lazy {
        ForumCommentAdapter(false
            , forumDetailData?.allowReplyImg == 1, null, ForumLinkFragmentCommentAdapterClosure2x1(this)).apply {
            delCallBackLambda = ForumLinkFragmentCommentAdapterClosure2x2x1(this@ForumLinkFragment)
        }
    }
    override fun FragmentForumLinkDetailBinding.initView() {
        initWbViewSetting(mBinding!!.contentView)
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding!!.includeComment.root)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        // Toggles only between hidden and collapsed; a tap while the sheet is expanded or settling
        // leaves its state unchanged.
        mBinding!!.includeComment.root.setOnClickListener {
            // 评论列表隐藏时恢复折叠，折叠时隐藏
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        // The arrow is selected only in the fully expanded state, and the shade's alpha follows
        // the slide offset, which rises from 0 when collapsed to 1 when expanded.
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                mBinding!!.includeComment.ivSliding.isSelected = newState == BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                mBinding!!.commentShade.alpha = slideOffset
            }
        })
        // Any state other than expanded, including hidden, goes to expanded.
        mBinding!!.includeComment.ivSliding.setOnClickListener {
            bottomSheetBehavior?.let { behavior ->
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        //这个要乘以这个比例
        val width = DensityUtil.getScreenHeight(context)
        // Hosts other than ForumDetailActivity contribute no bottom height.
        val bottomHeight = if (activity is ForumDetailActivity) (activity as ForumDetailActivity).bottomHeight else 0
        // 计算折叠的高度
        val peekHeight = bottomHeight
        // 设置整个布局高度，包含输入框
        val height = width - peekHeight // 整个布局的高度
        // Multiplying before dividing keeps integer precision: a height of 2000 with bottomHeight
        // 150 gives 1850 * 561 / 729 = 1423 px.
        mBinding!!.includeComment.root.layoutParams.height = height * 561 / 729
        // In verify mode the sheet is hidden and addReadCountdown returns before adding anything.
        mBinding!!.includeComment.root.visibility = if (isForumVerify) View.GONE else View.VISIBLE
        //增加倒计时
        addReadCountdown()
    }
    /**
     * 添加倒计时
     */
    private fun addReadCountdown() {
        if (isForumVerify)
            return
        //从url中取出倒计时时间
        val readCountFromUrl = NewsCommonUtils.getReadCountdownFromUrl(JumpUtils.getString(null,activity?.intent))
        //取出倒计时时间
        val time = NewsCommonUtils.getDefaultReadCountdownTime(readCountFromUrl)
        // A zero or negative countdown time means no countdown view is added.
        if (time <= 0)
            return
        val countdownView = NewsReadCountdownView(requireContext())
        countdownView.setCountdownTime(time)
        mBinding!!.flCountdown.addView(countdownView)
        countdownView.startCountdown()
    }

    /**
     * Assigned in onGetForumDetail and forwarded to the activity-result and permission callbacks;
     * null until then.
     */
    private var javaScriptObjectInterface :NewsJavaScriptObjectInterface<*>? = null
    /**
     * Builds a new BaseWebPresenter on each call and requires the fragment's context to be a
     * BaseActivity, otherwise the cast throws.
     */
    private fun getJavaScriptObjectInterface(webView: BaseWebView, content: String?): NewsJavaScriptObjectInterface<*> =
    BaseWebPresenter(this).initUrlWebView(
        context as BaseActivity<*>,
        content,
        webView,
        true,
        jsProxy
    )

    /**
     * Null detail data skips all setup, but the progress indicator is still dismissed at the end.
     */
    override fun onGetForumDetail(forumDetailData: ForumDetailData?) {
        forumDetailData?.let {
            content = it.content
            mBinding!!.contentView.apply {
                javaScriptObjectInterface = getJavaScriptObjectInterface(this, forumDetailData.content)
            }
            //初始化header
            val headerView = LayoutInflater.from(activity).inflate(R.layout.include_link_comment_header, mBinding!!.includeComment.rlvComment, false)
            // The header is inflated without attaching to the list, because addHeaderView attaches
            // it below.
            headerViewBind = IncludeLinkCommentHeaderBinding.bind(headerView)
            headerViewBind?.apply {
                includeLike.viewLikeLine.visibility = View.GONE
                includeLike.root.visibility = View.GONE
                headerViewBind?.includeUser?.formUserImgBg?.setImageResource(0)
                ForumDetailContentView.setUserNameWithMedalBean(includeUser, forumDetailData.apiSimpleUserVO, isForumVerify,this@ForumLinkFragment)
                ForumDetailContentView.rewardAuthor(this@ForumLinkFragment,imgRewardReporter, it, includeUser.root)
                includeUser.tvState.text = if (TextUtils.isEmpty(it.ipArea)) "" else it.ipArea
                //下方属地ing
                tvLocation.text = it.location
                // INVISIBLE rather than GONE keeps the location's space in the layout when it is
                // empty.
                tvLocation.visibility = if (TextUtils.isEmpty(it.location)) View.INVISIBLE else View.VISIBLE
                //浏览时间，浏览量，
                val time = if (it.viewTime == null) "" else it.viewTime.toString() + " "
                val viewCount = if (TextUtils.isEmpty(it.viewCount)) "" else it.viewCount + "浏览"
                tvTimeSeed.text = String.format("%s%s", time, viewCount)
                setCommentUm(it.commentNum)
                ForumDetailContentView.setSubjectName(llSubjectName, imgTopicIcon, rtvSubjectName, it)
                // post waits for layout so measuredWidth is real; the topic text is then padded by
                // the width getPlaceText derives from the subject label, and without a visible
                // subject it gets no padding.
                if (llSubjectName.visibility == View.VISIBLE) {
                    llSubjectName.post {
                        val subjectWidth = llSubjectName.measuredWidth
                        val paddingWidth = getPlaceText(subjectWidth, rtvTopicText)
                        //重置TopicText
                        addTopicText(rtvTopicText,it.relatedTopicList,paddingWidth)
                    }
                } else {
                    //重置TopicText
                    addTopicText(rtvTopicText, it.relatedTopicList)
                }
                topicAndSubjectLayout.visibility = if (llSubjectName.visibility == View.VISIBLE || rtvTopicText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                includeUser.tvUserIntro.visibility = View.GONE
                includeLike.tvLikeCount.text = it.zanNumCount.toString()
            }
            // The chosen tab index becomes commentLoadType, which loadMore also reuses, so later
            // pages follow the same ordering.
            headerViewBind?.forumNewHotTitle?.setOnItemSelect { index ->
                when (index) {
                    0 -> {
                        commentLoadType = 0
                        getReplyData(LoadType.LOAD, commentLoadType)
                    }
                    1 -> {
                        commentLoadType = 1
                        getReplyData(LoadType.LOAD, commentLoadType)
                    }
                }
            }
            val rlvComment = mBinding!!.includeComment.rlvComment
            // Pull-to-refresh is turned off and onFlash is empty; only load-more requests come
            // from the list.
            rlvComment.setFlashEnable(false).setIsHuiTan(false)
            rlvComment.addHeaderView(headerView)
            rlvComment.layoutManager = LinearLayoutManager(rlvComment.context)
            val commentAdapter = commentAdapter
            commentAdapter.isReport = it.isReporter
            rlvComment.adapter = commentAdapter
            rlvComment.setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                override fun onFlash() {}
                override fun loadMore() {
                    getReplyData(LoadType.MORE, commentLoadType)
                }
            })
            val rtvAuditStatus = mBinding!!.rtvAuditStatus
            initAuditStatus(it,rtvAuditStatus)
        }
        disMissProgress()
    }

    override fun onGetForumLikes(data: ForumLikeListData) {
        // Passes request code 133, which onActivityResult matches to replay a like click after a
        // successful return.
        ForumDetailContentView.setForumLikes(this,forumDetailData,data,headerViewBind?.includeLike,object :ForumDetailCallback{
            override fun onClickLike(isLike: Boolean) {
                forumDetailData?.isZan = if (isLike) 1 else 0
                // The unchecked cast throws if the host is not a ForumDetailActivity.
                getLikeList(true,isLike)
                (activity as ForumDetailActivity).setZanNum(isLike)
            }

        },133)
    }

    override fun onLoadUrlTitle(view: IBaseWebView?, title: String?) {

    }

    override fun getWebView(): IBaseWebView? = mBinding!!.contentView

    //回复列表
    override fun onGetForumReply(replyListData: ReplyListData?, loadType: LoadType, hasMore: Boolean) {
        // Appends or replaces the rows according to loadType and updates the footer with hasMore.
        mBinding!!.includeComment.rlvComment.notifyComplete(loadType, replyListData?.records, hasMore)
        // 自动打开评论列表
        val scrollToTarget = getScrollToTarget()
        // Only a first-page load with target 1, 2 or 3 expands the sheet; the target is reset to 0
        // first so later loads do not reopen it, and target 3 also opens the comment input.
        if (loadType == LoadType.LOAD && (scrollToTarget == 2 || scrollToTarget == 1|| scrollToTarget ==3)) {
            setScrollToTarget(0)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            if (scrollToTarget == 3) {
                openCommentInputDialog()
            }
        }
    }

    override fun onGetForumReplyFail(loadType: LoadType) {
        // Falls back to a literal message when the fragment has no context.
        mBinding!!.includeComment.rlvComment.stopFlashOrLoad(loadType, context?.getString(R.string.news_load_more_error)?:"加载失败，点击重试")
    }

    override fun onToolBarRefreshClick(titleRefresh: View) {
        // Pivot type 1 is relative to the view itself, so the icon spins about its centre,
        // repeating every 700 ms until disMissProgress clears the animation on the activity's
        // refresh icon.
        val rotate = RotateAnimation(0F,360F,1,0.5f,1,0.5f).apply {
            interpolator = LinearInterpolator() // 平均速率效果
            duration = 700
            repeatCount = Animation.INFINITE
            startOffset = 10 //延迟十毫秒
        }
        titleRefresh.startAnimation(rotate)
        mBinding!!.contentView.reload()
    }

    private fun stopTitleRefreshIcon() {
        (activity as? ForumDetailActivity)?.ivTitleRefresh?.apply {
            clearAnimation()
        }
    }

    override fun hasJsProxy(): Boolean = true

    /**
     * Removes the web container's padding along with hiding the comment sheet.
     */
    override fun forumVerifyAndGoneSomeView() {
        mBinding!!.includeComment.root.visibility = View.GONE
        mBinding!!.webParent.setPadding(0,0,0,0)
    }
    /**
     * 设置评论数目
     * @param um
     */
    fun setCommentUm(um: String?) {
        commentCount = um
        // A null count is formatted by String.format as the text null.
        headerViewBind?.tvComment?.text = String.format("评论·%s", commentCount)
        headerViewBind?.tvCommentCount?.text = String.format("(%s)", commentCount)
        // 评论数为0或负数时隐藏评论入口
        headerViewBind?.llComment?.visibility = if (commentCount == "0" || commentCount?.startsWith("-") == true) View.GONE else View.VISIBLE
    }

    override fun clickAddForumLikes(isClickedReply: Boolean, rollBack: Boolean) {
        // Delegates to the base overload, passing the like section from the header, which is null
        // before detail data arrives.
        clickAddForumLikes(isClickedReply, rollBack, headerViewBind?.includeLike)
    }

    fun updateLikeContainer(likeCount: Long) {
        headerViewBind?.includeLike?.tvLikeCount?.text = likeCount.toString()
    }

    override fun addComment(replyData: ReplyData) {
        // Uses the lazy adapter, so a call before onGetForumDetail creates the adapter at this
        // point.
        commentAdapter.assembleReplyList(replyData)
    }

    override fun onRewardAuthorClick() {
        headerViewBind?.imgRewardReporter?.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The web view and the JS interface each see every result before the fragment's own
        // handling.
        mBinding!!.contentView.onActivityResult(requestCode, resultCode, data)
        NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface,resultCode,requestCode,mBinding!!.contentView,data)
        // Only a successful result with a logged-in user is passed to the comment adapter and
        // replays a pending click: code 13 taps the follow-style notice button, and code 133 taps
        // the like button.
        if (resultCode == Activity.RESULT_OK && XSBCoreApplication.getInstance().isLogin) {
            commentAdapter.onActivityForResult(requestCode, resultCode, data)
            when (requestCode) {
                13 -> {
                    headerViewBind?.includeUser?.tvAddNotice?.performClick()
                }
                133 -> {
                    headerViewBind?.includeLike?.ivLike?.performClick()
                }
            }
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mBinding!!.contentView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface,requestCode,permissions,grantResults,mBinding!!.contentView)
    }
    override fun getJavaScriptObjectInterface(): NewsJavaScriptObjectInterface<*>? = javaScriptObjectInterface

    lateinit var adapter: MultiTypeAdapter
    /**
     * Set in initView; the sheet listeners and the reply callbacks read it through safe calls.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var headerViewBind: IncludeLinkCommentHeaderBinding? = null
    var content: String? = null
    /**
     * 0 or 1, set by the header tabs and passed to every reply request.
     */
    var commentLoadType = 0
    /**
     * Holds the raw count string shown in the header.
     */
    var commentCount: String? = "0"
    /**
     * Stored by saveSubscribeEvent and returned unchanged by getSubscribeEvent.
     */
    var events: Zjrb_Save_cp_subscribe_event? = null
    override fun getWebViewParentView(): View = mBinding!!.webParent
    override fun getSubscribeEvent(): Zjrb_Save_cp_subscribe_event? = events

    override fun saveSubscribeEvent(events: Zjrb_Save_cp_subscribe_event?) {
        this.events = events
    }
    override fun subscribe_event(event: String?, dataKey: String?, dataValue: String?, _cp_event: String?) {
        // Creates a new presenter for each event and sends it to the fragment's web view.
        BaseWebPresenter(this).subscribe_event(webView, event, dataKey, dataValue, _cp_event)
    }

    private fun initWbViewSetting(mWebView: BaseWebView) {
        // Lets page media start playing without a tap, and the focus requests let the page take
        // key and touch input.
        mWebView.settings.mediaPlaybackRequiresUserGesture = false
        mWebView.requestFocus()
        mWebView.requestFocusFromTouch()
        mWebView.requestFocus(View.FOCUS_DOWN)
    }
    override fun disMissProgress() {
        // Stops the title spinner first so a reload's animation ends along with the activity's
        // progress.
        stopTitleRefreshIcon()
        (activity as? BaseActivity<*>)?.disMissProgress()
    }
    /**
     * Errors end loading the same way as success; msg and errorCode are not used here.
     */
    override fun disMissProgressError(msg: String?, errorCode: Int) {
        disMissProgress()
    }
    override fun getProgressBar(): ProgressBar? = mBinding!!.pbLoad
    override fun initRequestData() {

    }
}
