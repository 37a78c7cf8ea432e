/*
 * Shows the body of a forum post as the header of a comment list. The constructor inflates the
 * recycler layout, adds the content layout as a header view of xrvComment and sets commentAdapter
 * as its adapter. setForumDetail spreads one ForumDetailData across the web view, title, topics,
 * location, author block, reporter block, share row and like container, mostly through companion
 * helpers that other screens can also call with their own bindings. Comment pages come in through
 * setForumReply or setForumReplyFail. Load-more, the tab switch and comment deletion all call the
 * hosting BaseForumDetailFragment's getReplyData with the current commentLoadType. A like tap
 * flips local state and the view before it sends its request, while follow and reward taps change
 * the view or show a toast only inside the request's success callback.
 */
package com.tormenix.xsb_richEditText.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumDetailContentLayoutBinding
import com.tormenix.xsb_richEditTex.databinding.ForumDetailRecyclerviewLayoutBinding
import com.tormenix.xsb_richEditTex.databinding.ForumIncludeUserWithMedalsBinding
import com.tormenix.xsb_richEditTex.databinding.IncludeForumLikesBinding
import com.tormenix.xsb_richEditTex.databinding.IncludeLayoutForumTitleBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.adapters.viewholder.ForumDetailLikeHolder
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.base.multitype.MultiTypeAdapter
import com.tormenix.xsb_richEditText.fragment.BaseForumDetailFragment
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.utils.repairHtmlContent
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.getOldSelectTopicIconNormal
import com.pribevan.mvp.view.IBaseView
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.Utils
import com.pribevan.view.setImages
import com.pribevan.view.RoundTextView
import com.pribevan.view.webview.BaseWebView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.web.BaseWebPresenter
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.web.weblistener.NewsWebLoadListener
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.widget.AlignCornerTextView

import java.net.URLDecoder

class ForumDetailContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    var callback: ForumDetailCallback? = null
    /**
     * Selected comment ordering, set to 0 or 1 by the tab listener in init; every getReplyData
     * call from this view passes it, so paging and the reload after a deletion keep the chosen
     * order.
     */
    var commentLoadType = 0

    /**
     * 帖子详情数据
     */
    var forumDetailData: ForumDetailData? = null
    private var forumLikeListData: ForumLikeListData? = null
    var fragment: Fragment? = null
    var javaScriptObjectInterface: NewsJavaScriptObjectInterface<*>? = null
    /**
     * Last page handed to setForumReply; it is stored here, and the list itself is filled by
     * notifyComplete.
     */
    private var replyListData: ReplyListData? = null
    /**
     * Pending scroll task. It stays non-null after running, so scrollToComment does nothing more
     * until onDetachedFromWindow clears it.
     */
    private var scrollToComment: Runnable? = null
    var shareCallBack: ForumDetailBottomShareCallBack? = null

    /**
     * First read in init when it becomes the recycler's adapter, before any detail data exists, so
     * allowReplyImg is false at that point; setForumDetail later sets showCommentPic from the real
     * data.
     */
    val commentAdapter: ForumCommentAdapter by lazy {
        //是否允许回复图片
        val allowReplyImg =
            forumDetailData?.allowReplyImg == 1
        return@lazy ForumCommentAdapter(
            false,
            allowReplyImg,
            null,
            { _ ->
                (fragment as? BaseForumDetailFragment<*>)?.openCommentInputDialog()
            },
        ).apply {
            // After a delete the list is reloaded from the first page in the current order instead
            // of having the row removed locally; nothing happens if fragment is not a
            // BaseForumDetailFragment.
            delCallBackLambda = { _, _ ->
                // 删除评论后刷新评论
                (fragment as? BaseForumDetailFragment<*>)?.getReplyData(LoadType.LOAD, commentLoadType)
            }
        }
    }

    /**
     * Shown in parentheses by setCommentUm; a null value is formatted as "(null)".
     */
    internal var commentCount: String? = "0"

    var mBinding: ForumDetailRecyclerviewLayoutBinding? = null

    var contentLayoutBinding: ForumDetailContentLayoutBinding

    /**
     * Reading settings taken from the launching Activity's intent and URL-decoded; both stay null
     * when the view's context is not an Activity.
     */
    var jsjs: String? = null
    var csscss: String? = null

    init {
        // Inflated without attaching and then added by hand, so the binding's root is this view's
        // only child.
        mBinding = ForumDetailRecyclerviewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mBinding?.root)
        // xrvComment is given as the parent only to produce layout params; the root is attached as
        // a header, so the post scrolls together with the comments.
        contentLayoutBinding = ForumDetailContentLayoutBinding.inflate(LayoutInflater.from(context), mBinding?.xrvComment, false)
        mBinding?.xrvComment?.apply {
            setFlashEnable(false).setIsHuiTan(false)
            addHeaderView(contentLayoutBinding.root)
            layoutManager = LinearLayoutManager(context)
            // This first read of commentAdapter runs its lazy initializer.
            adapter = commentAdapter
            setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                // Paging asks the host fragment for the next page (LoadType.MORE) in the current
                // order.
                override fun loadMore() {
                    (fragment as? BaseForumDetailFragment<*>)?.getReplyData(LoadType.MORE, commentLoadType)
                }

                // Left empty; only loadMore triggers a fetch from this listener.
                override fun onFlash() {}
            })
        }
        //阅读设置
        jsjs = getUrlParamsString("jsjs", context)
        csscss = getUrlParamsString("csscss", context)

        //最热点击
        contentLayoutBinding.forumNewHotTitle.setOnItemSelect {
            when (it) {
                0 -> {
                    commentLoadType = 0
                    (fragment as? BaseForumDetailFragment<*>)?.getReplyData(LoadType.LOAD, commentLoadType)

                }
                1 -> {
                    commentLoadType = 1
                    (fragment as? BaseForumDetailFragment<*>)?.getReplyData(LoadType.LOAD, commentLoadType)
                }
            }
        }
    }

    /**
     * 是否是待审核详情
     */
    val isForumVerify: Boolean by lazy {
        (context as? ForumDetailActivity)?.isForumVerify == true
    }

    /**
     * Cancels a scroll that has not run yet and clears the field, so a later scrollToComment call
     * can schedule again after reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(scrollToComment)
        scrollToComment = null
    }

    /**
     * Schedules at most one delayed jump to the comment section. A scrollToTarget of 3 also opens
     * the comment input dialog after the jump; any other value only scrolls.
     */
    fun scrollToComment(scrollToTarget: Int) {
        if (scrollToComment == null) {
            scrollToComment = Runnable {
                // Drops any other queued copy of this same runnable.
                removeCallbacks(scrollToComment)
                val pos = 2 //使用 headerview 的下标定位
                (mBinding?.xrvComment?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, resources.getDimensionPixelOffset(R.dimen.forum_detail_comment_title_height))
                // With no comment rows, the positioned scroll is followed by a very large smooth
                // scroll, which stops at the end of the list.
                if (commentAdapter.itemCount == 0) {
                    //评论为空时直接滚动到底部
                    mBinding?.xrvComment?.smoothScrollBy(0, 1000000)
                }
                if (scrollToTarget == 3) {
                    //自动打开评论输入框
                    (fragment as? BaseForumDetailFragment<*>)?.openCommentInputDialog()
                }
            }
            // Runs 1050 ms after the call on this view's handler; onDetachedFromWindow cancels it
            // if the view leaves the window first.
            postDelayed(scrollToComment, 1050)
        }
    }

    /**
     * 设置评论数据
     */
    fun setForumReply(replyListData: ReplyListData?, loadType: LoadType, hasMore: Boolean) {
        this.replyListData = replyListData
        // The widget gets the records and hasMore together with the load type, so it can tell a
        // first load from an appended page.
        mBinding?.xrvComment?.notifyComplete(loadType, replyListData?.records, hasMore)
    }

    fun setForumReplyFail(loadType: LoadType) {
        // Stops the refresh or load-more indicator for this load type and shows the load-more
        // error string.
        mBinding?.xrvComment?.stopFlashOrLoad(loadType, context.getString(R.string.news_load_more_error))
    }

    /**
     * Its only caller passes contentLayoutBinding.webView, so the view set up here is the same one
     * the presenter loads. When fragment does not implement IBaseView, the context must, or the
     * hard cast throws. The post HTML goes through repairHtmlContent before loading, and the
     * returned JavaScript interface is stored by setForumDetail.
     */
    private fun intiWebView(baseNativeWebView: BaseWebView, forumDetailData: ForumDetailData): NewsJavaScriptObjectInterface<*> {
        baseNativeWebView.requestFocus()
        baseNativeWebView.requestFocusFromTouch()
        baseNativeWebView.requestFocus(View.FOCUS_DOWN)
        baseNativeWebView.setUrlJsAndCss(jsjs, csscss)
        baseNativeWebView.setTextSize(resources.getInteger(R.integer.are_forum_default_text_size))
        val baseView = fragment as? IBaseView ?: context as IBaseView
        val baseWebPresenter = BaseWebPresenter(baseView)
        return baseWebPresenter.initHtmlWebView(contentLayoutBinding.webView, repairHtmlContent(forumDetailData.content), forumDetailData.contentJsUrl, forumDetailData.contentCssUrl, NewsWebLoadListener.get(baseView, true), (fragment as? BaseForumDetailFragment<*>)?.jsProxy)
    }

    /**
     * Returns false whatever the state.
     */
    fun isCotent(): Boolean {
        return false
    }

    /**
     * Maps type 0 to 16 and 1 to 18; every other value, negatives included, gives 20.
     */
    private fun getTextSize(type: Int): Int {
        val textSize: Int
        when (type) {
            0 -> {
                textSize = 16
            }
            1 -> {
                textSize = 18
            }
            else -> {
                textSize = 20
            }
        }
        return textSize
    }

    /**
     * The heading text is fixed and the count is wrapped, so "12" shows as "(12)"; the whole
     * comment block is hidden on the review detail.
     */
    fun setCommentUm(it: String?) {
        commentCount = it
        contentLayoutBinding.tvComment.text = "精彩评论"
        contentLayoutBinding.tvCommentCount.text = String.format("(%s)", commentCount)
        contentLayoutBinding.llComment.visibility = if (isForumVerify) View.GONE else View.VISIBLE
    }

    /**
     * The adapter flags are written before the null check, so a null detail still resets
     * showCommentPic to false and isReport to null before returning.
     */
    fun setForumDetail(forumDetailData: ForumDetailData?) {
        this.forumDetailData = forumDetailData
        commentAdapter.showCommentPic = forumDetailData?.allowReplyImg == 1
        commentAdapter.isReport = forumDetailData?.isReporter
        if (forumDetailData == null) return
        // The web view is set up first and its JavaScript interface kept in
        // javaScriptObjectInterface.
        javaScriptObjectInterface = intiWebView(contentLayoutBinding.webView, forumDetailData)

        setTitleStatus(contentLayoutBinding.tvTitle, contentLayoutBinding.tvAuthorFail, forumDetailData, isForumVerify)
        //话题
        addTopicText(contentLayoutBinding.rtvTopicText, forumDetailData.relatedTopicList)
        //地址
        contentLayoutBinding.tvLocation.text = forumDetailData.location
        // initHeaderIsReporter below sets this visibility again and also hides it for reporter
        // posts; because that call runs later, its result wins.
        contentLayoutBinding.tvLocation.visibility = if (TextUtils.isEmpty(forumDetailData.location)) View.GONE else View.VISIBLE
        setCommentUm(forumDetailData.commentNum)

        //用户信息
        setUserNameWithMedalBean(contentLayoutBinding.includeUser, forumDetailData.apiSimpleUserVO, isForumVerify, fragment)
        // With ipArea "A" the state reads "来自A " for most post types, "A " for postType 3, and
        // stays empty when ipArea is empty.
        contentLayoutBinding.includeUser.tvState.text = String.format("%s", (if (TextUtils.isEmpty(forumDetailData.ipArea)) "" else (if (forumDetailData.postType != 3) "来自" else "") + forumDetailData.ipArea + " "))
        val atTime = if (TextUtils.isEmpty(forumDetailData.viewTime)) "" else forumDetailData.viewTime + " "
        val views = if (TextUtils.isEmpty(forumDetailData.viewCount)) "" else (forumDetailData.viewCount + "浏览")
        // With viewTime "10:00" and viewCount "35" this shows "10:00  | 35浏览"; when both are empty
        // it still shows " | ".
        contentLayoutBinding.forumTime.text = String.format("%s | %s", atTime, views)
        // Depends on setUserNameWithMedalBean having just set the intro's visibility. When an
        // intro is shown, tvState drops its left-to-right anchor and lines up with the header's
        // left edge at zero margin.
        if (contentLayoutBinding.includeUser.tvUserIntro.visibility == View.VISIBLE) {
            (contentLayoutBinding.includeUser.tvState.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.leftToRight = ConstraintLayout.LayoutParams.UNSET
                it.leftToLeft = contentLayoutBinding.includeUser.flHeader.id
                it.leftMargin = 0
            }
        }
        // Runs after the author block is filled, so its reporter-post visibility rules override
        // the ones set above.
        initHeaderIsReporter(forumDetailData)
        //是否赞过：0-未赞，1-已赞
        val isZan = forumDetailData.isZan == 1
        //点赞数量
        val zanNumCount = forumDetailData.zanNumCount
        updateLikeContainer(isZan, zanNumCount)
        // Setting the listener again on each call replaces the previous one, so repeated binds do
        // not stack handlers.
        contentLayoutBinding.likeContainer.tvLike.setOnClickListener {
            onClickLike()
        }
    }

    /**
     * For reporter posts (isReporter == 1) this hides the author block and location and shows the
     * reporter line, its time line, the like container and the share row; for other posts the
     * reverse.
     */
    private fun initHeaderIsReporter(forumDetailData: ForumDetailData?) {
        //是否是记者，1是，0否
        val forumIsReporter = forumDetailData?.isReporter == 1
        contentLayoutBinding.includeUser.root.visibility = if (forumIsReporter) View.GONE else View.VISIBLE
        // Called after the author block's visibility is set, because rewardAuthor reads that
        // visibility to choose the block's right margin.
        rewardAuthor(fragment, contentLayoutBinding.imgRewardReporter, forumDetailData, contentLayoutBinding.includeUser.root)
        contentLayoutBinding.tvLocation.visibility = if (forumIsReporter || TextUtils.isEmpty(forumDetailData?.location)) View.GONE else View.VISIBLE
        //线色条默认隐藏
        contentLayoutBinding.viewCommentLine.visibility = View.GONE
        contentLayoutBinding.rtvReporter.visibility = if (forumIsReporter) View.VISIBLE else View.GONE
        contentLayoutBinding.rtvReporterTime.visibility = if (forumIsReporter) View.VISIBLE else View.GONE
        // With a null reporterPostName and nickname "N" this reads app name + "客户端  全民记者：N".
        contentLayoutBinding.rtvReporter.text = context.getString(R.string.app_name) + "客户端  " + (forumDetailData?.reporterPostName
                ?: "全民记者") + "：" + (forumDetailData?.apiSimpleUserVO?.nickname ?: "")
        // Null viewTime and viewCount give "  0阅读".
        contentLayoutBinding.rtvReporterTime.text = (forumDetailData?.viewTime ?: "") + "  " + (forumDetailData?.viewCount
                ?: "0") + "阅读"
        val layoutParams = contentLayoutBinding.imgRewardReporter.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.let {
            // Only reporter posts move the reward icon's vertical anchors; for other posts its
            // params are left as they are.
            if (forumIsReporter) {
                it.topToTop = R.id.rtvReporter
                it.bottomToBottom = R.id.rtvReporterSubjectName
            }

        }
        // Visible only when the post is a reporter post and this is not the review detail, which
        // is the same condition the share row uses on the next line.
        contentLayoutBinding.likeContainer.root.visibility = if (isForumVerify || forumDetailData?.isReporter != 1) View.GONE else View.VISIBLE
        contentLayoutBinding.bottomShare.root.visibility = if (forumIsReporter && !isForumVerify) View.VISIBLE else View.GONE
        // One listener serves all five share icons and maps them to indexes 0 to 4 in the order
        // wired below; nothing happens when shareCallBack is null or the id is not one of these.
        val clickListener = OnClickListener {
            shareCallBack?.run {
                when (it.id) {
                    R.id.img_share_weChat -> {
                        onClick(0, forumDetailData)
                    }
                    R.id.img_share_weChatFriend -> {
                        onClick(1, forumDetailData)
                    }
                    R.id.img_share_qq -> {
                        onClick(2, forumDetailData)
                    }
                    R.id.img_share_dingDing -> {
                        onClick(3, forumDetailData)
                    }
                    R.id.img_share_more -> {
                        onClick(4, forumDetailData)
                    }
                }
            }
        }
        contentLayoutBinding.bottomShare.imgShareWeChat.setOnClickListener(clickListener)
        contentLayoutBinding.bottomShare.imgShareWeChatFriend.setOnClickListener(clickListener)
        contentLayoutBinding.bottomShare.imgShareQq.setOnClickListener(clickListener)
        contentLayoutBinding.bottomShare.imgShareDingDing.setOnClickListener(clickListener)
        contentLayoutBinding.bottomShare.imgShareMore.setOnClickListener(clickListener)
    }

    private fun onClickLike() {
        val tvLike = contentLayoutBinding.likeContainer.tvLike
        // Stops when there is no data or when the login check returns true (that check is given
        // request code 10).
        if (forumDetailData == null || RequestUtil.checkLoginAndToLogin(context, 10)) {
            return
        }
        forumDetailData?.let {
            // Analytics gets the state the tap is moving to, so it runs before the flip.
            ForumDetailActivity.onZanAnalytics(context, !tvLike.isChoose, it)
            tvLike.isChoose = !tvLike.isChoose
            // The data's isZan follows the view's new chosen state: 1 for liked, 0 for not liked.
            it.isZan = if (tvLike.isChoose) 1 else 0
            val contentView = context
            // Inside ForumDetailActivity the activity handles the change; in any other context the
            // static helper updates the data instead.
            if (contentView is ForumDetailActivity) {
                contentView.clickContentLike(tvLike.isChoose)
            } else ForumDetailActivity.setForumDetailDataZanNum(it, tvLike.isChoose)
            // The post's count has been moved by one (never below zero) above; it is shown formatted.
            updateLikeContainer(tvLike.isChoose, it.zanNumCount)
            val netCallBack = object : NetCallBack() {}
            // The callback object overrides nothing, so this view does not react to the response;
            // the request carries only the post id.
            CreateTaskFactory.createTask(netCallBack, NetApiInstance.getNetApi().likeForum(ForumIdRequest(it.id)), 0)
        }

    }

    /**
     * Text padding is 5 dp only when the count is nonzero. A count of 0 or less shows an empty
     * label, anything higher goes through Utils.formatCount, and includeLike always shows the raw
     * number, for example "0".
     */
    fun updateLikeContainer(isZan: Boolean, zanNumCount: Long) {
        val tvNumView = contentLayoutBinding.likeContainer.tvLike.findViewById<View>(R.id.rtv_text)
        if (zanNumCount == 0L) {
            tvNumView.setPadding(0, 0, 0, 0)
        } else {
            tvNumView.setPadding(DensityUtil.dip2px(context, 5f), 0, 0, 0)
        }
        contentLayoutBinding.likeContainer.tvLike.isChoose = isZan
        val zanNum = if (zanNumCount <= 0) ""
        else {
            Utils.formatCount(zanNumCount, true)
        }
        contentLayoutBinding.likeContainer.tvLike.setText(if (zanNumCount <= 0) "" else Utils.formatCount(zanNumCount, true))
        if (zanNumCount <= 0) {
            contentLayoutBinding.likeContainer.tvLike.rtv_text.text = ""
        }
        // Unformatted count, unlike the label on the like button above.
        contentLayoutBinding.includeLike.tvLikeCount.text = zanNumCount.toString()
    }

    fun assembleReplyList(replyData: ReplyData) {
        // Passes the reply straight to the adapter, which decides where it goes in the list.
        commentAdapter.assembleReplyList(replyData)
    }

    companion object {

        /**
         * Same value that rewardAuthor passes as its login request code.
         */
        const val rewardAuthorToLogin = 12187

        /**
         * Null or empty titles become a single space, so a status prefix or hot icon is never left
         * with nothing after it.
         */
        fun getNoEmptyTitle(title: String?) = if (TextUtils.isEmpty(title)) " " else title

        /**
         * 获取地址栏参数
         */
        fun getUrlParamsString(key: String?, context: Context?): String? {
            // Only an Activity has an intent to read, so any other context returns null; if
            // decoding fails the raw value is kept.
            var result: String? = null
            if (context is Activity) {
                result = JumpUtils.getString(key, context.getIntent())
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Standard form decoding, so "a%20b" and "a+b" both become "a b".
                        result = URLDecoder.decode(result, "utf-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return result
        }

        /**
         * 初始化关注按钮
         */
        fun initAttentionText(simpleUserData: SimpleUserData?, forceHide: Boolean, textView: RoundTextView, fragment: Fragment?, requestCode: Int, isVideo: Boolean) {
            // A null user leaves the button exactly as it was, listener included.
            if (simpleUserData == null) {
                return
            }
            val isFocused = simpleUserData.isFocus == 1
            textView.text = if (isFocused) "已关注" else textView.resources.getString(R.string.forum_add_notice)
            // Hidden when forceHide is set, or when the logged-in account's id equals the author's
            // id, so nobody sees a follow button on their own post.
            textView.visibility = if (forceHide || (XSBCoreApplication.getInstance().isLogin && TextUtils.equals(simpleUserData.userId, (XSBCoreApplication.getInstance().account as Account).id))) View.GONE else View.VISIBLE
            // In video mode the button is filled gray when followed or in the theme color when
            // not, with white text; otherwise the background is gray or white and the text uses
            // the theme color.
            if (isVideo) {
                textView.setRoundBg(if (isFocused) ResourcesCompat.getColor(textView.resources, R.color._9CA1A7, null) else (AppBaseConfigUtils.getInstance().appThemeColor))
                textView.setTextColor(ResourcesCompat.getColor(textView.resources, R.color.white, null))
            } else {
                val textColor = ResourcesCompat.getColor(textView.resources, if (isFocused) R.color._9CA1A7 else R.color.white, null)
                textView.setRoundBg(textColor)
                textView.setTextColor(AppBaseConfigUtils.getInstance().appThemeColor)
            }
            // Outside video mode an already-followed author gets no button at all.
            if (!isVideo && isFocused) {
                textView.visibility = View.GONE
            }

            textView.setOnClickListener {
                // Stops when the login check returns true for the given fragment and request code.
                if (RequestUtil.checkLoginAndToLogin(fragment, requestCode)) return@setOnClickListener
                // The callback reads the current follow state from simpleUserData and applies its
                // inverse, so each tap toggles it.
                CreateTaskFactory.createTask(object : NetGoCallBack() { @MvpNetResult fun response(t: Any?) {
                    val isFocused = simpleUserData.isFocus == 1
                    //点击关注
                    if (isVideo) {
                        textView.setRoundBg(if (!isFocused) ResourcesCompat.getColor(textView.resources, R.color._9CA1A7, null) else (AppBaseConfigUtils.getInstance().appThemeColor))
                    } else {
                        val txtColor = ResourcesCompat.getColor(textView.resources, if (!isFocused) R.color._9CA1A7 else R.color.white, null)
                        textView.setRoundBg(txtColor)
                        textView.setTextColor(AppBaseConfigUtils.getInstance().appThemeColor)
                    }
                    if (!isVideo) {
                        textView.visibility = if (isFocused) View.GONE else View.VISIBLE
                    }
                    // The new text follows the inverse of the old state: not followed becomes
                    // "已关注", followed goes back to the follow label.
                    textView.text = if (!isFocused) "已关注" else textView.resources.getString(R.string.forum_add_notice)
                    simpleUserData.isFocus = if (isFocused) 0 else 1
                } }, NetApiInstance.getNetApi().focusUser(simpleUserData.userId), 0)
            }
        }

        fun rewardAuthor(context: Any?, imgReward: ImageView?, forumDetailData: ForumDetailData?, userHeaderView: View?) {
            imgReward?.run {
                // The review flag is read from the image view's own context, not from the context
                // parameter.
                val forumVerify = (this.context as? ForumDetailActivity)?.isForumVerify
                // Shown only outside review, when sendScoreStatus is true, the post has an author
                // and it is not the viewer's own post.
                visibility = if (forumVerify != true && forumDetailData != null && forumDetailData.sendScoreStatus == true && forumDetailData.apiSimpleUserVO != null && !ForumDetailActivity.isSelfForum(forumDetailData)) View.VISIBLE else View.GONE
            }
            if (imgReward?.visibility == View.VISIBLE) {
                // The animated icon is loaded only while the image is visible.
                Glide.with(imgReward).load(R.mipmap.forum_reward_user_icon_gif).into(imgReward)
            }
            if (userHeaderView?.visibility == View.VISIBLE) {
                //右移
                val layoutParams = userHeaderView.layoutParams
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // A visible reward icon pushes the author block 61 dp from the right;
                    // otherwise the margin is 0 dp for postType 3 and 13 dp for other types.
                    it.rightMargin = if (imgReward?.visibility == View.VISIBLE) DensityUtil.dip2px(userHeaderView.context, 61f) else DensityUtil.dip2px(userHeaderView.context, (if (forumDetailData?.postType == 3) 0f else 13f))
                }
            }
            // The tap handler is attached whenever data and author exist, even if the icon was
            // just hidden.
            if (imgReward != null && forumDetailData != null && forumDetailData.apiSimpleUserVO != null) {
                imgReward.setOnClickListener {
                    // 打赏
                    val activity = context ?: imgReward.context
                    if (RequestUtil.checkLoginAndToLogin(activity, 12187)) {
                        return@setOnClickListener
                    }
                    rewardAuthorNet(forumDetailData.apiSimpleUserVO, imgReward)
                }
            }
        }

        fun rewardAuthorNet(simpleUserData: SimpleUserData?, imgReward: ImageView?) {
            // The toast is shown only in the success callback and only while the image still has a
            // context.
            CreateTaskFactory.createTask(object : NetGoCallBack() { @MvpNetResult fun response(t: Any?) {
                imgReward?.context?.let { ctx ->
                    Toast.makeText(ctx, "打赏请求成功，已向帖子作者发出邀请", Toast.LENGTH_SHORT).show()
                }
            } }, NetApiInstance.getNetApi().rewardUser(simpleUserData?.userId), 0)
        }

        fun setUserMedalBean(apiSimpleUserVO: SimpleUserData?, binding: ForumIncludeUserWithMedalsBinding, fragmentOrActivity: Any?) {
            // Without medal images the plain nickname view shows. With medals, the
            // nickname-with-images view shows instead, and tapping it opens the author's link from
            // either a Fragment or a Context; any other caller type makes the tap do nothing.
            apiSimpleUserVO?.let {
                val textNickname = apiSimpleUserVO.nickname
                val medalImgUrls = apiSimpleUserVO.medalImgUrls
                if (medalImgUrls.isNullOrEmpty()) {
                    binding.textWithImageAuthor.visibility = View.GONE
                    binding.tvAuthor.visibility = View.VISIBLE
                    binding.tvAuthor.text = textNickname
                } else {
                    binding.textWithImageAuthor.visibility = View.VISIBLE
                    binding.tvAuthor.visibility = View.GONE
                    binding.textWithImageAuthor.setData(textNickname, apiSimpleUserVO.medalImgUrls, -1)
                    binding.textWithImageAuthor.setOnClickListener {
                        when (fragmentOrActivity) {
                            is Fragment -> JumpUtils.activityJump(fragmentOrActivity, apiSimpleUserVO.link)
                            is Context -> JumpUtils.activityJump(fragmentOrActivity, apiSimpleUserVO.link)
                        }
                    }
                }
            }
        }

        /**
         * 点赞的头像
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setForumLikes(context: Fragment?, forumDetailData: ForumDetailData?, forumLikeListData: ForumLikeListData?, includeForum: IncludeForumLikesBinding?, callback: ForumDetailCallback, requestCode: Int) {

            // Nothing is bound, and no listener is set, without both the like list and the
            // include.
            if (forumLikeListData == null || includeForum == null) {
                return
            }
            //item
            if (includeForum.rvLikes.adapter == null) {
                // The horizontal layout manager and adapter are created only on the first call;
                // later calls only replace the items.
                includeForum.rvLikes.layoutManager = LinearLayoutManager(context?.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                includeForum.rvLikes.adapter = MultiTypeAdapter().apply {
                    register(SimpleUserData::class.java, ForumDetailLikeHolder())
                }
            }
            (includeForum.rvLikes.adapter as? MultiTypeAdapter)?.setItems(
                if (forumLikeListData.records.isNullOrEmpty()) emptyList() else forumLikeListData.records!!
            )
            // Rebinds the whole row because the item list was replaced outright.
            includeForum.rvLikes.adapter?.notifyDataSetChanged()

            includeForum.imgLike.isSelected = forumDetailData?.isZan == 1

            //是否显示点赞区域
            val resultViewVisible = forumDetailData?.postType == 4 || forumDetailData?.isReporter != 1
            // Shown when the post has postType 4 or is not a reporter post, and only if at least
            // one liker is listed.
            includeForum.root.visibility = if (resultViewVisible && (includeForum.rvLikes.adapter?.itemCount
                    ?: 0) > 0) View.VISIBLE else View.GONE

            includeForum.ivLike.isSelected = forumDetailData?.isZan == 1
            // On tap: login check, analytics with the new state, flip the icon, write isZan,
            // notify the callback, then send the post id with 1 or 0 for the new state.
            includeForum.likeLayout.setOnClickListener {
                if (RequestUtil.checkLoginAndToLogin(context, requestCode)) {
                    return@setOnClickListener
                }

                ForumDetailActivity.onZanAnalytics(context?.activity, !includeForum.ivLike.isSelected, forumDetailData)

                val netCallBack = object : NetCallBack() {}
                //点赞
                includeForum.ivLike.isSelected = !includeForum.ivLike.isSelected
                if (includeForum.ivLike.isSelected) {
                    forumDetailData?.isZan = 1
                } else {
                    forumDetailData?.isZan = 0
                }
                callback.onClickLike(includeForum.ivLike.isSelected)

                CreateTaskFactory.createTask(netCallBack, NetApiInstance.getNetApi().likeForum(
                    ForumIdRequest(
                        forumDetailData?.id,
                        if (includeForum.ivLike.isSelected) 1 else 0
                    )
                ), 0
                )
            }
            // Opens the like-list route with the post id in the bundle under "id".
            includeForum.ivMore.setOnClickListener {
                //跳转点赞
                val bundle = Bundle()
                bundle.putSerializable("id", forumDetailData?.id)
                JumpUtils.activityJump(context, R.string.are_router_like_list, bundle)
            }
            // Runs once after the first layout, since it removes itself first. With a 800 px row
            // and 100 px items, 800 / 100 = 8 > 7 shows the more button; 700 px gives 7 and hides
            // it. An item width of 0 hides it.
            includeForum.rvLikes.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    includeForum.rvLikes.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val rvLikesWidth = includeForum.rvLikes.width
                    val itemWidth = context?.context?.resources?.getDimension(R.dimen.forum_detail_likes_size)?.toInt() ?: 0
                    includeForum.ivMore.visibility = if (itemWidth > 0 && rvLikesWidth / itemWidth > 7) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
        }

        fun setSubjectName(
            parent: ViewGroup?,
            imgTopicIcon: ImageView?,
            textView: RoundTextView?,
            forumDetailData: ForumDetailData?,
            errorPlaceHolder: Int? = R.mipmap.forum_subject_icon_theme_new,
        ) {
            parent?.let {
                // Shown only when isShowSubjectName is 1 and the subject name is non-empty.
                it.visibility = if (forumDetailData?.isShowSubjectName == 1 && !forumDetailData.subjectName.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            textView?.text = forumDetailData?.subjectName
            imgTopicIcon?.let {
                // The icon always comes from getOldSelectTopicIconNormal, and errorPlaceHolder is
                // used only if that load fails.
                Glide.with(it).load(getOldSelectTopicIconNormal()).error(errorPlaceHolder).into(it)
            }
            // The tap handler is attached only when the row is visible. It prefers subjectLinkUrl
            // and falls back to subjectDetailVO's linkUrl when that is empty.
            if (parent?.visibility == View.VISIBLE) {
                parent.setOnClickListener {
                    // 跳转主题
                    val url = if (TextUtils.isEmpty(forumDetailData?.subjectLinkUrl)) forumDetailData?.subjectDetailVO?.linkUrl else (forumDetailData?.subjectLinkUrl)
                    JumpUtils.activityJump(parent.context, url)
                }
            }
        }

        /**
         * 设置标题及热门标签
         */
        fun setTitleRecommendHotTag(tvTitle: AlignCornerTextView?, forumDetailData: ForumDetailData) {
            val hotFlag = forumDetailData.recommendHotTag
            // A recommendHotTag of 1 adds the hot icon and swaps an empty title for a space; any
            // other value shows the raw title with resource id 0.
            val rsId = if (hotFlag == 1) R.mipmap.forum_item_forum_hot_icon_new else 0
            tvTitle?.setText(if (rsId == 0) forumDetailData.title else getNoEmptyTitle(forumDetailData.title), rsId)
        }

        /**
         * 设置title
         */
        fun setTitleStatus(tvTitle: AlignCornerTextView?, tvAuthorFail: TextView?, forumDetailData: ForumDetailData?, isVerify: Boolean) {
            forumDetailData ?: return
            val isDark = forumDetailData.postType == 3
            // Status prefixes apply only to the viewer's own posts or the review detail; every
            // other post gets the hot-tag title.
            if (ForumDetailActivity.isSelfForum(forumDetailData) || isVerify) {
                //审核状态,1为过审，2为待审，0为审核中，5为审核失败
                val auditStatus = forumDetailData.auditStatus
                // On one's own post outside review, an approved post (auditStatus 1) falls through
                // to the hot-tag title.
                if (isVerify || auditStatus != 1) {
                    //前缀TextColor
                    var textColor = 0
                    //前缀bgColor
                    var bgColor = 0
                    //前缀Text
                    var title: String = forumDetailData.title ?: ""
                    var firstStr: String? = null
                    //length
                    var headerLength = 0
                    // Branches are checked in order, so a deleted post shows the delete prefix
                    // whatever its audit status. If nothing matches, for example auditStatus 3
                    // when not deleted, firstStr stays null and headerLength 0, so the plain title
                    // is shown with no span and no status label.
                    when {
                        forumDetailData.deleted == 1 -> {
                            //删除状态
                            textColor = if (isDark) R.color.white else R.color._ff515961
                            bgColor = if (isDark) R.color._FF797979 else R.color._26ff515961
                            firstStr = XSBCoreApplication.getInstance().getString(R.string.forum_audit_del)
                            title = firstStr + getNoEmptyTitle(forumDetailData.title)
                            headerLength = firstStr.length
                        }
                        auditStatus == 0 -> {
                            //审核中
                            textColor = if (isDark) R.color.white else R.color._FFFF5900
                            bgColor = if (isDark) R.color._FFFF5900 else R.color._26FF5900
                            firstStr = XSBCoreApplication.getInstance().getString(R.string.forum_auditing)
                            title = firstStr + getNoEmptyTitle(forumDetailData.title)
                            headerLength = firstStr.length
                        }
                        auditStatus == 5 -> {
                            //审核失败
                            textColor = if (isDark) R.color.white else R.color._ffbc3327
                            bgColor = if (isDark) R.color._ffbc3529 else R.color._26bc3327
                            firstStr = XSBCoreApplication.getInstance().getString(R.string.forum_audit_fail)
                            title = firstStr + getNoEmptyTitle(forumDetailData.title)
                            headerLength = firstStr.length
                            // The rejection reason row is shown only when auditRemark is non-null;
                            // an empty remark still shows "审核未通过：".
                            if (forumDetailData.auditRemark == null) {
                                tvAuthorFail?.visibility = View.GONE
                            } else {
                                tvAuthorFail?.visibility = View.VISIBLE
                                tvAuthorFail?.visibility = View.VISIBLE
                                tvAuthorFail?.text = String.format("审核未通过：%s", forumDetailData.auditRemark)
                            }
                        }
                        // The approved and pending branches can match only on the review detail.
                        auditStatus == 1 && isVerify -> {
                            //审核通过
                            textColor = if (isDark) R.color.white else R.color._34B36A
                            bgColor = if (isDark) R.color._34B36A else R.color._2634B36A
                            firstStr = XSBCoreApplication.getInstance().getString(R.string.forum_audit_pass)
                            title = firstStr + getNoEmptyTitle(forumDetailData.title)
                            headerLength = firstStr.length
                        }
                        auditStatus == 2 && isVerify -> {
                            //待审核
                            textColor = if (isDark) R.color.white else R.color._FFFF5900
                            bgColor = if (isDark) R.color._FFFF5900 else R.color._26FF5900
                            firstStr = XSBCoreApplication.getInstance().getString(R.string.forum_audit_wait)
                            title = firstStr + getNoEmptyTitle(forumDetailData.title)
                            headerLength = firstStr.length
                        }
                    }
                    if (tvTitle != null) {
                        val info = SpannableString(title)
                        // The tag span covers just the prefix: a 3-character prefix spans
                        // characters 0 to 3, leaving the title unstyled.
                        if (headerLength != 0) {
                            info.setSpan(TagSpan(XSBCoreApplication.getInstance(), bgColor, 4f, 2f, 4f, 2f, 0f, 3f, 10f, textColor, true, 2f), 0, headerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        tvTitle.text = (info)
                    }
                    //审核状态标签
                    if (firstStr != null && firstStr.isNotEmpty()) {
                        // textColor and bgColor hold color resource ids, which the label resolves
                        // with ContextCompat.getColor. The label is looked up by id inside
                        // tvAuthorFail's parent, and nothing happens if it is not there.
                        val tvAuthorFailParentView = (tvAuthorFail?.parent as? ViewGroup)
                        tvAuthorFailParentView?.findViewById<RoundTextView>(R.id.tvForumVerifyStatus)?.run {
                            visibility = View.VISIBLE
                            text = firstStr
                            setTextColor(ContextCompat.getColor(this.context, textColor))
                            setRoundBg(ContextCompat.getColor(this.context, bgColor))
                        }
                    }
                } else {
                    setTitleRecommendHotTag(tvTitle, forumDetailData)
                }
            } else {
                setTitleRecommendHotTag(tvTitle, forumDetailData)
            }
        }

        /**
         * 设置用户信息
         */
        fun setUserNameWithMedalBean(titleBinding: IncludeLayoutForumTitleBinding, apiSimpleUserVO: SimpleUserData?, isVerify: Boolean, fragment: Fragment?) {
            // A null author leaves the whole author block untouched.
            if (apiSimpleUserVO != null) {
                setUserMedalBean(apiSimpleUserVO, titleBinding.flAuthor, fragment)
                // One image view per authentication icon, each loaded by its index.
                setImages(titleBinding.llVAuthenticationImg.root as ViewGroup, 13, apiSimpleUserVO.authenticationIcons?.size ?: 0) { iv, index ->
                    val authenticationIcon = apiSimpleUserVO.authenticationIcons?.get(index)
                    Glide.with(iv).load(authenticationIcon)
                        .into(iv)
                }
                //用户简介
                var tvUserIntroText: CharSequence? = apiSimpleUserVO.latestProfile
                // latestProfile is preferred and accountIntro is used only when it is null, so an
                // empty latestProfile hides the intro even if accountIntro has text.
                if (tvUserIntroText == null) tvUserIntroText = apiSimpleUserVO.accountIntro
                if (tvUserIntroText == null || tvUserIntroText.isEmpty()) {
                    titleBinding.tvUserIntro.visibility = View.GONE
                } else {
                    titleBinding.tvUserIntro.visibility = View.VISIBLE
                    titleBinding.tvUserIntro.text = tvUserIntroText
                    // Marked selected only when the text came from latestProfile.
                    titleBinding.tvUserIntro.isSelected = apiSimpleUserVO.latestProfile?.isNotEmpty() == true
                }
                // The avatar is cropped to a circle; below it, the follow button is hidden when
                // isVerify is true and uses request code 13 for login.
                Glide.with(titleBinding.ivHeader).load(apiSimpleUserVO.headimgurl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).into(titleBinding.ivHeader)
                titleBinding.ivHeader.setOnClickListener {
                    //跳转用户主页
                    JumpUtils.activityJump(fragment, apiSimpleUserVO.link)
                }
                //设置关注未关注的样式

                initAttentionText(apiSimpleUserVO, isVerify, titleBinding.tvAddNotice, fragment, 13, false)
            }
        }

        fun tvStateText(forumDetailData: ForumDetailData?, includeUser: IncludeLayoutForumTitleBinding) {
            // Same formatting as the state line in setForumDetail, for callers that only hold the
            // title binding; a null detail leaves the text unchanged.
            forumDetailData?.run {
                includeUser.tvState.text = String.format("%s", (if (TextUtils.isEmpty(ipArea)) "" else ((if (postType != 3) "来自" else "") + ipArea + " "))
                )
            }
        }
    }
}
