/*
 * Shows one forum post as a scrolling page: a header view built from a content layout holds a web
 * view for the post's HTML, the author, subject and topic rows, the like area and an image grid,
 * and the XRecyclerView below it lists comments through a comment adapter that is created lazily.
 * The base fragment makes the requests, and this class fills the views when the detail, reply and
 * like callbacks return. initView must run before those callbacks, because it sets
 * contentLayoutBinding and many later steps assert it non-null. commentLoadType is the state
 * shared between the comment tab selector and load-more. Permission and activity results are
 * passed on to the web view and to the JavaScript interface that is created when the post is
 * rendered.
 */
package com.tormenix.xsb_richEditText.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumDetailContentNewImgTextLayoutBinding
import com.tormenix.xsb_richEditTex.databinding.FragmentForumNewImgTextDetailBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ForumLikeListData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyListData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.tormenix.xsb_richEditText.utils.repairHtmlContent
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.tormenix.xsb_richEditText.widget.ForumCommentAdapter
import com.tormenix.xsb_richEditText.widget.ForumDetailCallback
import com.tormenix.xsb_richEditText.widget.ForumDetailContentView
import com.tormenix.xsb_richEditText.widget.addTopicText
import com.tormenix.xsb_richEditText.widget.getPlaceText
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.screenWidth as appScreenWidth
import com.pribevan.utils.DensityUtil
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.web.BaseWebPresenter
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface
import com.pribevan.web.weblistener.NewsOnWebOperationListener
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.ItemDecoration.GridDividerItemDecoration
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_news_common.widget.NewsReadCountdownView

class ForumNewImageTextDetailFragment :
        BaseForumDetailFragment<FragmentForumNewImgTextDetailBinding>() {
    /**
     * Holds the interface returned by initHtmlWebView in onGetForumDetail. It stays null until a
     * post with non-empty content is shown, and it is what getJavaScriptObjectInterface returns
     * and what the result handlers pass on.
     */
    var javaScriptObjectInterface_: NewsJavaScriptObjectInterface<*>? =
            null
    /**
     * Read by getUrlParamsString under the key "jsjs" each time non-empty content is shown, then
     * handed to setUrlJsAndCss together with csscss.
     */
    var jsjs: String? = null
    var csscss: String? = null
    /**
     * Stored by saveSubscribeEvent and returned unchanged by getSubscribeEvent.
     */
    private var events: Zjrb_Save_cp_subscribe_event? = null

    /**
     * Comment list mode, 0 or 1, set by the forumNewHotTitle selector. loadMore passes the same
     * value, so later pages keep the mode the user chose.
     */
    var commentLoadType = 0

    override fun hasJsProxy(): Boolean = true
    override fun getJavaScriptObjectInterface(): NewsJavaScriptObjectInterface<*>? =
            javaScriptObjectInterface_

    override fun getSubscribeEvent(): Zjrb_Save_cp_subscribe_event? = events

    override fun saveSubscribeEvent(events: Zjrb_Save_cp_subscribe_event?) {
        this@ForumNewImageTextDetailFragment.events = events
    }

    override fun subscribe_event(
            event: String?,
            dataKey: String?,
            dataValue: String?,
            _cp_event: String?
    ) {
        // A new presenter is built on every call and works on the current getWebView result, which
        // is null before initView has inflated the header.
        BaseWebPresenter(this@ForumNewImageTextDetailFragment).subscribe_event(
                webView,
                event,
                dataKey,
                dataValue,
                _cp_event
        )
    }

    override fun onLoadUrlTitle(
            view: IBaseWebView?,
            title: String?
    ) {
    }

    override fun getWebView(): IBaseWebView? = contentLayoutBinding?.webView
    override fun registerNetReceiver() {

    }

    /**
     * Starts as "0" and is replaced by setCommentUm with the post's commentNum, which may be null.
     */
    internal var commentCount: String? = "0"

    override fun initRequestData() {

    }

    override fun addComment(replyData: ReplyData) {
        commentAdapter.assembleReplyList(replyData)
    }

    override fun clickAddForumLikes(
            zanClick: Boolean,
            isLike: Boolean
    ) {
        // Passes the like include binding, which is null until initView has run.
        clickAddForumLikes(zanClick, isLike, contentLayoutBinding?.includeLike)
    }

    private fun addReadCountdown() {
        // In verify mode no countdown is shown. Otherwise the countdown is read from the URL
        // string that JumpUtils takes from the activity intent, and a time of zero or less means
        // nothing is added to flCountdown.
        if (isForumVerify) {
            return
        }
        val readCountdownFromUrl =
                NewsCommonUtils.getReadCountdownFromUrl(
                        JumpUtils.getString(null, activity?.intent)
                )
        val readCountdownTime =
                NewsCommonUtils.getDefaultReadCountdownTime(readCountdownFromUrl)

        if (readCountdownTime <= 0) {
            return
        }
        val readCountdownView = NewsReadCountdownView(requireContext())
        readCountdownView.setCountdownTime(readCountdownTime)
        mBinding.flCountdown.addView(readCountdownView)
        readCountdownView.startCountdown()
    }

    override fun getWebViewParentView() = contentLayoutBinding?.topContainer

    /**
     * Built on first access, which is the adapter assignment in initView, so showCommentPic
     * reflects forumDetailData as it is at that moment; onGetForumDetail sets it again once the
     * detail arrives.
     */
    private val commentAdapter by lazy {
        ForumCommentAdapter(
                isReplyPage = false,
                showCommentPic = forumDetailData?.allowReplyImg == 1,
                onNotifyList = ForumNewImageTextDetailFragmentCommentAdapterClosure2x1(this)
        ).also {
            it.delCallBackLambda = ForumNewImageTextDetailFragmentCommentAdapterClosure2x2x1(this)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // The web view gets the result first, then the shared JS interface handler. The last
        // argument is asserted non-null, so the header binding and its web view must exist when a
        // permission result arrives.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        contentLayoutBinding?.webView?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        )
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(
                javaScriptObjectInterface_,
                requestCode,
                permissions,
                grantResults,
                contentLayoutBinding?.webView!!
        )
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        contentLayoutBinding?.webView?.onActivityResult(requestCode, resultCode, data)
        // Results with request codes 1001, 3001 or 4001 reach only the web view; every other code
        // is also passed to the JS interface handler.
        if (requestCode != 1001 &&
                requestCode != 3001 &&
                requestCode != 4001
        ) {
            NewsJavaScriptObjectInterface.onActivityResult(
                    javaScriptObjectInterface_,
                    resultCode,
                    requestCode,
                    contentLayoutBinding?.webView,
                    data
            )
        }
    }

    /**
     * Binding of the list header. It is null until initView inflates it, and most rendering
     * methods depend on it.
     */
    var contentLayoutBinding: ForumDetailContentNewImgTextLayoutBinding? = null

    override fun FragmentForumNewImgTextDetailBinding.initView() {
        // Inflated against xrvContent for its layout params but not attached, because
        // addHeaderView attaches the root itself.
        contentLayoutBinding =
                ForumDetailContentNewImgTextLayoutBinding.inflate(
                        layoutInflater,
                        xrvContent,
                        false
                )
        xrvContent.apply {
            // Pull-to-refresh is turned off, which matches the empty onFlash; only load-more
            // fetches replies.
            setFlashEnable(false).setIsHuiTan(false)
            addHeaderView(contentLayoutBinding?.root)
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
            setXRecyclerViewListener(object : XRecyclerView.XRecyclerViewListener {
                override fun onFlash() {

                }

                override fun loadMore() {
                    getReplyData(LoadType.MORE, commentLoadType)
                }
            })
        }
        // Choosing a tab stores the mode and reloads from the first page with LoadType.LOAD.
        // Indices other than 0 and 1 are ignored.
        contentLayoutBinding?.forumNewHotTitle?.setOnItemSelect {
            when (it) {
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

        // Runs last because it adds a view into flCountdown of the already bound layout.
        addReadCountdown()
    }

    override fun onGetForumReply(replyListData: ReplyListData?, loadType: LoadType, hasMore: Boolean) {
        // Ends the load of the given type with the returned records and the hasMore flag; a null
        // replyListData passes null records.
        mBinding.xrvContent.notifyComplete(loadType, replyListData?.records, hasMore)
    }

    override fun onGetForumReplyFail(loadType: LoadType) {
        mBinding.xrvContent.stopFlashOrLoad(
                loadType,
                XSBCoreApplication.getInstance().getString(R.string.news_load_more_error)
        )
    }

    /**
     * Asserts the header binding non-null, so it must only run after initView. The like area is
     * hidden in verify mode.
     */
    private fun initHeaderIsReporter(forumDetailData: ForumDetailData?) {
        ForumDetailContentView.rewardAuthor(
                this,
                contentLayoutBinding!!.imgRewardReporter,
                forumDetailData,
                contentLayoutBinding!!.includeUser.root
        )
        contentLayoutBinding!!.includeLike.root.visibility = if (isForumVerify) View.GONE
        else View.VISIBLE
    }

    override fun onGetForumDetail(forumDetailData: ForumDetailData?) {
        // Set again on every detail because the lazily created adapter may have read
        // forumDetailData before it was loaded; isReport is reset to 0.
        commentAdapter.showCommentPic = forumDetailData?.allowReplyImg == 1
        commentAdapter.isReport = 0

        if (forumDetailData != null) {
            val isEmptyContent = forumDetailData.content.isNullOrEmpty()
            // For a hot post with no content only the icon shows. With content, the text is
            // wrapped instead, so "abc" becomes "<div class='isFormHotTag'>abc</div>", and this
            // changes forumDetailData.content itself. isEmptyContent was taken before the wrap, so
            // the web view check below uses the original content.
            if (forumDetailData.recommendHotTag == 1) {
                if (isEmptyContent) {
                    contentLayoutBinding?.imgForumHot?.visibility = View.VISIBLE
                } else {
                    forumDetailData.content =
                            "<div class='isFormHotTag'>${forumDetailData.content}</div>"
                    //去除图标
                    contentLayoutBinding?.imgForumHot?.visibility = View.GONE
                }
            } else {
                contentLayoutBinding?.imgForumHot?.visibility = View.GONE
            }
            if (isEmptyContent) {
                contentLayoutBinding?.webView?.visibility = View.GONE
            } else {
                jsjs =
                        ForumDetailContentView.getUrlParamsString(
                                "jsjs",
                                context
                        )
                csscss =
                        ForumDetailContentView.getUrlParamsString(
                                "csscss",
                                context
                        )
                contentLayoutBinding?.webView?.apply {
                    requestFocus()
                    requestFocusFromTouch()
                    requestFocus(130)
                    setUrlJsAndCss(jsjs, csscss)

                    setTextSize(
                            resources.getInteger(R.integer.are_forum_default_text_size)
                    )
                }
                contentLayoutBinding?.webView?.visibility = View.VISIBLE
                // Loads the repaired HTML with the post's own JS and CSS URLs and jsProxy. The
                // returned interface is kept for forwarding permission and activity results.
                javaScriptObjectInterface_ =
                        BaseWebPresenter(this).initHtmlWebView(
                                contentLayoutBinding?.webView,
                                repairHtmlContent(forumDetailData.content),
                                forumDetailData.contentJsUrl,
                                forumDetailData.contentCssUrl,
                                null,
                                jsProxy
                        )
                contentLayoutBinding?.webView?.setOnWebOperationListener(
                        NewsOnWebOperationListener.get(
                                this,
                                true
                        )
                )
            }
            ForumDetailContentView.setTitleStatus(
                    null,
                    contentLayoutBinding?.tvAuthorFail,
                    forumDetailData,
                    isForumVerify
            )
            contentLayoutBinding?.tvLocation?.text = forumDetailData.location
            // Location is hidden when it is null or empty.
            contentLayoutBinding?.tvLocation?.visibility =
                    if (TextUtils.isEmpty(forumDetailData.location)) View.GONE
                    else View.VISIBLE
            contentLayoutBinding?.includeLike?.tvLikeCount?.text =
                    forumDetailData.zanNumCount.toString()
            setCommentUm(forumDetailData.commentNum)
            ForumDetailContentView.setUserNameWithMedalBean(
                    contentLayoutBinding?.includeUser!!,
                    forumDetailData.apiSimpleUserVO,
                    isForumVerify,
                    this
            )
            ForumDetailContentView.tvStateText(
                    forumDetailData,
                    contentLayoutBinding?.includeUser!!
            )
            // When the user intro is shown, tvState loses its left-to-right constraint and is
            // aligned to the left edge of flHeader with no margin, which moves it under the avatar
            // column. tvUserIntro is asserted non-null here.
            if (contentLayoutBinding?.includeUser?.tvUserIntro!!.visibility == View.VISIBLE) {
                // 调整 tvState 的布局参数
                val params =
                        contentLayoutBinding?.includeUser?.tvState?.layoutParams
                                as? ConstraintLayout.LayoutParams
                params?.run {
                    leftToRight = ConstraintLayout.LayoutParams.UNSET
                    leftToLeft = contentLayoutBinding!!.includeUser.flHeader.id
                    leftMargin = 0
                }
            }
            initHeaderIsReporter(forumDetailData)
            ForumDetailContentView.setSubjectName(
                    contentLayoutBinding?.llSubjectName!!,
                    contentLayoutBinding?.imgTopicIcon!!,
                    contentLayoutBinding?.rtvSubjectName!!,
                    forumDetailData
            )
            // Passes the like state and count. The method below only writes the count text.
            updateLikeContainer(forumDetailData.isZan == 1, forumDetailData.zanNumCount)
            // The image grid is shown only for a non-null, non-empty URL list.
            contentLayoutBinding?.recyclerImage?.isVisible = !forumDetailData.attachmentImageUrls.isNullOrEmpty()
            // Exactly four images get two columns and two-thirds of the width. For example, with a
            // 1080 px screen and 30 px margins on each side, the width is (1080 - 60) * 2 / 3 =
            // 680. Other counts keep the layout's own span count and width.
            if (forumDetailData.attachmentImageUrls?.size == 4) {
                // 四张图片时 2×2 布局
                (contentLayoutBinding?.recyclerImage?.layoutManager as? GridLayoutManager)?.spanCount = 2
                // 宽度为 2/3 屏宽
                (contentLayoutBinding?.recyclerImage?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    width =
                            (appScreenWidth - this.leftMargin - this.rightMargin) * 2 / 3
                }
            }
            // A new adapter is set for each detail. A tap opens ImagePreViewFragment at the tapped
            // index with the adapter's full URL list, and deleting is turned off.
            contentLayoutBinding?.recyclerImage?.adapter =
                    ForumNewImageTextDetailFragmentOnGetForumDetailClosure1x4(
                            forumDetailData.attachmentImageUrls,
                            R.layout.xsb_richtext_item_forum_new_text_img_pic
                    ).apply imageAdapter@{
                        setOnItemClickListener { _, _, position ->
                            ImagePreViewFragment().apply {
                                setCurrentIndex(position)
                                setIsFromForumNewImageTextDetailFragment(true)
                                setHasDel(false)
                                setData(this@imageAdapter.data as ArrayList<String>)
                            }.show(childFragmentManager, "ImagePreViewFragment")
                        }
                    }
            // Adds a 6 dp translucent gap decoration each time this block runs.
            contentLayoutBinding?.recyclerImage?.addItemDecoration(
                    GridDividerItemDecoration(
                            DensityUtil.dip2px(context, 6f),
                            ResourcesCompat.getColor(resources, R.color.translucent, null)
                    )
            )
            // 话题栏可用宽度需在布局完成后获取
            if (contentLayoutBinding!!.llSubjectName.isVisible){
                // Posting waits for layout so measuredWidth is real rather than 0. That width caps
                // the topic text through getPlaceText, while without a subject row the topic text
                // is added with no width cap.
                contentLayoutBinding!!.llSubjectName.post {
                    val mSubjectLayoutRightWidth = contentLayoutBinding!!.llSubjectName.measuredWidth
                    val mRtvTopicMaxWidth = getPlaceText(mSubjectLayoutRightWidth, contentLayoutBinding!!.rtvTopicText);
                    addTopicText(contentLayoutBinding!!.rtvTopicText, forumDetailData.relatedTopicList, mRtvTopicMaxWidth);
                }
            } else {
                addTopicText(contentLayoutBinding!!.rtvTopicText, forumDetailData.relatedTopicList);
            }
            // The combined row shows if either part is visible. In the posted branch the topic
            // text is filled later, so its visibility is read as it stands now.
            contentLayoutBinding!!.topicAndSubjectLayout.isVisible = (contentLayoutBinding!!.llSubjectName.isVisible || contentLayoutBinding!!.rtvTopicText.isVisible)
            scrollToComment()
        }
        (activity as? ForumDetailActivity)?.disMissProgress()
    }

    private fun onClickLike() {
        // Stops when there is no detail, or when checkLoginAndToLogin returns true. Otherwise it
        // sends likeForum with the post id as a task whose result goes to the closure.
        forumDetailData ?: return
        if (RequestUtil.checkLoginAndToLogin(context, 10)) {
            return
        }
        forumDetailData?.let {
            if (it.zanNum != "0") {
                val mLike = forumDetailData?.zanNum
            }
            CreateTaskFactory.createTask(
                    ForumNewImageTextDetailFragmentOnClickLikeClosure1x1(),
                    NetApiInstance.getNetApi().likeForum(
                            ForumIdRequest(it.id)
                    ),
                    0
            )
        }
    }

    private fun scrollToComment() {
        // 1：滚动到评论区，3：滚动后再打开评论输入框
        val scrollToTarget = getScrollToTarget()
        // Target 1 or 3 scrolls to adapter position 2, offset by the comment title height, after
        // 500 ms so the header and list have laid out. Target 3 also opens the comment input, and
        // any other value does nothing.
        if (scrollToTarget == 1 || scrollToTarget == 3) {
            mBinding.xrvContent.postDelayed({
                val linearLayoutManager = mBinding.xrvContent.layoutManager as? LinearLayoutManager
                linearLayoutManager?.scrollToPositionWithOffset(
                        2,
                        resources.getDimensionPixelOffset(R.dimen.forum_detail_comment_title_height)
                )
                if (scrollToTarget == 3) {
                    openCommentInputDialog()
                }
            }, 500)
        }
    }

    /**
     * Stores the count, sets the fixed section title and shows the count in parentheses, so "12"
     * becomes "(12)" and null becomes "(null)". The section is hidden in verify mode.
     */
    internal fun setCommentUm(NewsCount: String?) {
        commentCount = NewsCount
        contentLayoutBinding?.tvComment?.text = "精彩评论"
        contentLayoutBinding?.tvCommentCount?.text = String.format(
                "(%s)",
                NewsCount
        )
        contentLayoutBinding?.llComment?.visibility = if (isForumVerify) View.GONE else View.VISIBLE
    }

    override fun onGetForumLikes(forumLikeListData: ForumLikeListData) {
            // The callback records the new like state on the detail, reloads the like list with
            // getLikeList(true, isLike) and tells the activity to update its like number.
            ForumDetailContentView.setForumLikes(
                    this, forumDetailData, forumLikeListData,
                    contentLayoutBinding?.includeLike,
                    object : ForumDetailCallback {
                        override fun onClickLike(isLike: Boolean) {
                            forumDetailData?.isZan = if (isLike) 1 else 0
                            getLikeList(true, isLike)
                            val set = isLike
                            (activity as? ForumDetailActivity)?.setZanNum(set)
                        }

                    },
                    133
            )
    }

    override fun onGetLikeList() {
            // A plain refresh asks getLikeList with both flags false.
            getLikeList(false, false)
    }

    /**
     * Writes likeCount to the like label as plain digits, so 1500 shows as "1500".
     */
    fun updateLikeContainer(
            liked: Boolean,
            likeCount: Long
    ) {
        val formatCount =
                if (likeCount > 0) com.pribevan.utils.Utils.formatCount(likeCount, true)
                else "0"
        contentLayoutBinding?.includeLike?.tvLikeCount?.text = likeCount.toString()
    }
}
