/*
 * Binds forum comments and their replies (ReplyData) into rows of a RecyclerView. Each row gets
 * its images, badges, avatar, author line, like button, tap-to-reply, a menu, a reward icon and
 * possibly a nested list of replies. That nested list is another ForumCommentAdapter with
 * isReplyPage set to true. Its refresh callback redraws the parent adapter and passes true up
 * through onNotifyList. Actions gated by checkLoginAndToLogin first store the clicked view in
 * zanView, ivForumComment or an application tag, so onActivityForResult can repeat the action
 * after a RESULT_OK return while logged in. doReply opens the comment dialog, and
 * assembleReplyList puts a newly posted reply into the data held here.
 */
package com.tormenix.xsb_richEditText.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torvavel.news.analytics.Analytics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumCommentLayoutBinding
import com.tormenix.xsb_richEditText.adapters.CommentPicAdapter
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.dialog.CommentWindowDialog
import com.tormenix.xsb_richEditText.fragment.BaseForumDetailFragment
import com.tormenix.xsb_richEditText.models.CommentDialogBean
import com.tormenix.xsb_richEditText.models.PostListQuoteVO
import com.tormenix.xsb_richEditText.models.ReplyData
import com.tormenix.xsb_richEditText.models.ReplyPage
import com.tormenix.xsb_richEditText.models.SimpleUserData
import com.tormenix.xsb_richEditText.request.DelReplyRequest
import com.tormenix.xsb_richEditText.utils.ForumUtils
import com.tormenix.xsb_richEditText.utils.RequestUtil
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.BaseFragment
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.EmojiUtils
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.copyToClipBoard
import com.pribevan.utils.dp
import com.pribevan.utils.toast
import com.pribevan.view.dialog.XSBBottomDialog
import com.pribevan.view.dialog.XSBBottomDialog_New
import com.pribevan.view.dialog.XSBDialog
import com.pribevan.view.divider.RecycleItemDecoration
import com.pribevan.view.item.ImgTextLayout
import com.pribevan.view.setImages
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * isReplyPage selects the reply-row layout: 24dp avatar instead of 30dp, 14sp text instead of
 * 16sp, top-only padding, the small reward icon and a different pair of reply ids. quoteReplyData
 * is the parent comment whose replies this adapter shows, and assembleReplyList uses it to choose
 * where a new reply goes. onNotifyList receives true after a list-level refresh and false after a
 * reply is added to this adapter's own list.
 */
class ForumCommentAdapter(
    private val isReplyPage: Boolean,
    var showCommentPic: Boolean, //上级页面若显示评论图片，展开回复列表项应保持显示
    private val quoteReplyData: ReplyData? = null,
    var onNotifyList: (Boolean) -> Unit = ForumCommentAdapterClosure //isList:  true: 列表 false：回复
) :
    BaseRecyclerAdapter<ReplyData, ForumCommentAdapter.ForumCommentViewHolder>(R.layout.forum_comment_layout) {
    /**
     * Request codes passed to RequestUtil.checkLoginAndToLogin; onActivityForResult matches them
     * to decide which stored action to repeat.
     */
    companion object {
        const val on_reply_dialog_to_login = 16//回复弹框
        const val on_reply_zan_to_login = 17//回复的赞
        const val on_reply_to_login = 18//回复 item
        const val on_forum_replyList_to_login = 19
        const val on_forum_RewardComment_to_login = 21//回复里的打赏

        /**
         * 回复帖子
         */
        @JvmStatic
        fun doReply(
            forumDetailData: PostListQuoteVO?,
            replyId: String?,
            relationReplyId: String?,
            nickname: String?,
            showCommentPic: Boolean = false,
            activity: FragmentActivity,
            onCommentSuccess: (ReplyData) -> Unit,
        ): CommentWindowDialog? {
            // With null post data or an empty post id, no dialog is created and null is returned.
            val forumId = forumDetailData?.id
            if (forumDetailData != null && !TextUtils.isEmpty(forumId)) {
                val f = CommentWindowDialog.newInstance(
                    CommentDialogBean(
                        forumId,
                        replyId,
                        relationReplyId,
                        nickname,
                        showCommentPic
                    )
                )
                    .apply {
                        // On success the input is cleared and the counter reset before dismissing,
                        // so the dialog is left empty; the caller's onCommentSuccess runs last,
                        // after dismiss.
                        setStatusCallback { isSuccess, replyData, commentWindowDialog ->
                            if (isSuccess) {
                                commentWindowDialog.binding.etInput.setText("")
                                commentWindowDialog.updateCommentCount(0)
                                //评论成功发送统计数据
                                var isNewsDetail =
                                    TextUtils.isEmpty(replyId) && TextUtils.isEmpty(
                                        relationReplyId
                                    ) && TextUtils.isEmpty(nickname)
                                val pageName: String = if (isNewsDetail) "新闻详情页" else "评论页"
                                val eventName: String =
                                    if (isNewsDetail) "文章评论成功" else "发表评论成功"
                                // The type code depends only on isReporter: 1 gives "C01", any
                                // other value gives "C61"; the link falls back to linkUrl when url
                                // is null.
                                Analytics
                                    .createPageBuilder(
                                        activity,
                                        "A0023",
                                        pageName,
                                        false
                                    ) //埋点代码
                                    .setEventName(eventName)
                                    .setObjectId(forumDetailData.id)
                                    .setObjectName(forumDetailData.analyticsTitle)
                                    .setLinkUrl(forumDetailData.url ?: forumDetailData.linkUrl)
                                    .setObjectTypeCode(
                                        if (forumDetailData.isReporter == 1) "C01" else "C61"
                                    )
                                    .build().send()

                                commentWindowDialog.dismiss()
                                onCommentSuccess.invoke(replyData) //关闭弹框，回调

                            }
                        }
                    }

                f.show(
                    activity.supportFragmentManager,
                    "CommentWindowDialog"
                )
                // Returned so the caller can keep the dialog it opened.
                return f
            }
            return null
        }
    }

    /**
     * 作者打赏
     */
    private fun rewardAuthorNet(v: View?) {
        // Nothing happens unless the view's tag holds a SimpleUserData; the reward click listener
        // sets that tag just before calling here. The view is passed on only if it is an
        // ImageView, otherwise null.
        LogUtils.logCallback("----------rewardAuthorNet-------------\u003e$v")
        (v?.tag as? SimpleUserData)?.let { user ->
            ForumDetailContentView.rewardAuthorNet(user, v as? ImageView)
        }
    }

    /**
     * Holds the most recently built row menu; each menu tap replaces it.
     */
    var bottomDialog: XSBBottomDialog_New<String>? = null


    //是否是一级回复列表（非回复列表）
    var isListForComment: Boolean? = null

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    fun setIsListForComment(isListForComment: Boolean): ForumCommentAdapter {
        this.isListForComment = isListForComment
        return this
    }

    var commentWindowDialog: CommentWindowDialog? = null
    /**
     * Each one is stored before the login check, so onActivityForResult can perform the same click
     * again once login succeeds.
     */
    var zanView: View? = null
    var ivForumComment: View? = null


    override fun getViewHolder(view: View, viewType: Int): ForumCommentViewHolder {
        return ForumCommentViewHolder(view, viewType)
    }

    @SuppressLint("SetTextI18n")
    override fun setViewData(holder: ForumCommentViewHolder, data: ReplyData?, position: Int) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (data == null) return
        //评论图片
        holder.mBinding.rvImgs.apply {

            if (!data.replyImages.isNullOrEmpty()) {
                visibility = View.VISIBLE


                // Each bind makes a new picture adapter over this item's images, so no picture
                // state carries across recycled rows.
                val adapter = CommentPicAdapter(false)

                adapter.data = data.replyImages
                // Opens the picture browser with the tapped image plus a copy of the whole list.
                adapter.setOnItemClickListener { view, item, pos ->
                    if (Utils.sizeOf(adapter.data) > 0){
                        val items = ArrayList<Any>()
                        items.addAll(adapter.data)
                        JumpUtils.activityJump(
                            holder.mBinding.root.context,
                            R.string.NewsPicBrowseActivity,
                            bundleOf("STRING_KEY" to adapter.data?.get(pos), "STRING_ARRAY_LIST_KEY" to items)
                        )

                    }

                }
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A recycled holder already has the decoration, so one more would add spacing
                // again on every bind.
                if(itemDecorationCount==0)addItemDecoration(RecycleItemDecoration(8f.dp()))
                this.adapter = adapter
            } else {
                visibility = View.GONE
            }
        }

        // The badge row shows if any one of quality, integral or experience applies; each child
        // view is then switched on its own.
        holder.mBinding.llQuality.visibility =
            if (data.isQuality == 1 || data.hasIntegral() || data.hasExperience()) View.VISIBLE else View.GONE
        holder.mBinding.imgQuality.visibility = if (data.isQuality == 1) View.VISIBLE else View.GONE
        holder.mBinding.tvIntegralName.visibility =
            if (data.hasIntegral()) View.VISIBLE else View.GONE
        holder.mBinding.tvIntegral.visibility = if (data.hasIntegral()) View.VISIBLE else View.GONE
        // qualityScore 5 gives "+5   "; the trailing spaces separate it from the experience text
        // that follows.
        holder.mBinding.tvIntegral.text = if (data.hasIntegral()) "+${data.qualityScore}" + "   " else ""
        holder.mBinding.tvExperienceName.visibility =
            if (data.hasExperience()) View.VISIBLE else View.GONE
        holder.mBinding.tvExperience.visibility =
            if (data.hasExperience()) View.VISIBLE else View.GONE
        holder.mBinding.tvExperience.text =
            if (data.hasExperience()) "+${data.qualityExp}" else ""

        holder.mBinding.ivHeader.apply {
            val params = layoutParams
            // The size is set again on every bind, converting 24 or 30 dp to pixels through
            // DensityUtil.
            val pix = DensityUtil.dip2px(
                context,
                if (isReplyPage) 24f else 30f
            )
            params.height = pix
            params.width = pix
            layoutParams = params

            Glide.with(this)
                .load(data.simpleUser?.headimgurl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(this)
        }
        // With no user or no icon list, the count passed is 0.
        holder.mBinding.llVAuthenticationImg.root.setImages(
            13,
            data.simpleUser?.authenticationIcons?.size ?: 0, ForumCommentAdapterSetViewDataClosure3(data)
        )
        holder.mBinding.ivHeader.setOnClickListener {
            JumpUtils.activityJump(it.context, data.simpleUser?.link)
        }
        holder.mBinding.tvContent.visibility =
            if (!data.content.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.mBinding.tvContent.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (isReplyPage) 14f else 16f
        )
        EmojiUtils.setText(holder.mBinding.tvContent, data.content ?: "", null)

        // Location "X" gives "来自X " followed by the time; a null or empty location gives the time
        // alone.
        holder.mBinding.tvFrom.text =
            "${ if (!data.location.isNullOrEmpty()) "来自${data.location} " else ""}${data.getTime()}"
        // A top-level comment uses the medal/author view; a reply hides the image author and shows
        // plain "A 回复 B".
        if (data.replyUser == null) {
            ForumDetailContentView.setUserMedalBean(data.simpleUser, holder.mBinding.flAuthor, holder.mBinding.flAuthor.root.context)

        } else {
            holder.mBinding.flAuthor.tvAuthor.visibility = View.VISIBLE
            holder.mBinding.flAuthor.textWithImageAuthor.visibility = View.GONE
            holder.mBinding.flAuthor.tvAuthor.text =
                "${data.simpleUser?.nickname} 回复 ${data.replyUser?.nickname}"
        }

        //点赞
        holder.mBinding.itlZan.apply {
            setChoose(data.isZan == 1)
            // A null or 0 count shows the default like label instead of a number.
            setText(if (data.zanCount != null && data.zanCount!! > 0) ForumUtils.formatCount(data.zanCount!!)
                    else context.getString(R.string.news_comment_zan_text))
            setOnClickListener {
                zanView = it
                val fragment = BaseFragment.findAttachFragmentByView(holder.mBinding.root)
                // A true result ends the click here; the like request goes out only when it
                // returns false.
                if (RequestUtil.checkLoginAndToLogin(fragment ?: holder.mBinding.root.context, on_reply_zan_to_login))
                    return@setOnClickListener
                doLike(data, this)
            }
        }
        //回复
        holder.mBinding.root.setOnClickListener {
            ivForumComment = it

            val fragment  = BaseFragment.findAttachFragmentByView(it)
            if (RequestUtil.checkLoginAndToLogin(fragment ?: it.context, on_reply_to_login)
            )
                return@setOnClickListener

            //评论谁就带上谁的replyId
            val replyId: String? = if (isReplyPage) data.replyId else data.id
            val relationReplyId: String? = if (isReplyPage) data.id else ""
            // Writes the reporter flag into the shared post object. It comes from the attached
            // BaseForumDetailFragment, or from this adapter's isReport when no such fragment is
            // found.
            data.postListQuoteVO?.isReporter = getIsReport(fragment) ?: isReport
            // The view's context must be a FragmentActivity, because the cast and the dialog's
            // fragment manager depend on it.
            doReply(
                data.postListQuoteVO,
                replyId,
                relationReplyId ?: "",
                data.simpleUser?.nickname,
                showCommentPic,
                it.context as FragmentActivity,
                ForumCommentAdapterSetViewDataClosure6x1(this)
            )

        }
        //回复列表
        val visibleReplyRVContent = !data.replyPage?.records.isNullOrEmpty() && isListForComment != true
        holder.mBinding.rvReply.apply {
            if (!visibleReplyRVContent) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // A child adapter is rebuilt on every bind with this item as quoteReplyData. When
                // its callback fires, this whole adapter redraws and true is passed upward.
                adapter = ForumCommentAdapter(true, showCommentPic, data) {
                    this@ForumCommentAdapter.notifyDataSetChanged()
                    onNotifyList.invoke(true)
                }
                (adapter as ForumCommentAdapter).setData(data.replyPage?.records)
            }
        }

        holder.mBinding.viewLine.visibility = View.GONE

        // Reply rows get top padding only; top-level rows also get the left/right inset.
        if (isReplyPage) {
            holder.mBinding.root.setPadding(0, holder.mBinding.root.resources.getDimensionPixelOffset(R.dimen.are_comment_top), 0, 0)
        } else {
            val leftRight =
                holder.mBinding.root.resources.getDimensionPixelOffset(R.dimen.are_comment_left_right)
            holder.mBinding.root.setPadding(
                leftRight,
                holder.mBinding.root.resources.getDimensionPixelOffset(R.dimen.are_comment_top),
                leftRight,
                0
            )
        }


        //查看全部回复
        holder.mBinding.rtvMoreReply.visibility =
            if (visibleReplyRVContent && (data.replyPage?.total ?: 0) > 2) View.VISIBLE else View.GONE
        // The link shows only while the nested list is visible and total is above 2; total 5 reads
        // "查看全部 5 条回复". The text is set even when the link is hidden.
        holder.mBinding.rtvMoreReply.text = "查看全部 ${data.replyPage?.total ?: 0} 条回复"
        holder.mBinding.rtvMoreReply.setOnClickListener {
            val fragment  = BaseFragment.findAttachFragmentByView(it)

            // Null when the row is not inside a BaseForumDetailFragment, and then sent as 0 below.
            val ssdf = getIsReport(fragment)
            NewsApplication.reset()

            JumpUtils.activityJump(
                holder.itemView.context,
                R.string.are_router_reply_list,
                Bundle().apply {
                    putBoolean("showCommentPic", showCommentPic)
                    putInt("isReport", ssdf ?: 0)
                    // The whole item is passed serialized to the reply list screen, along with the
                    // picture flag.
                    putSerializable("intent_reply_data", data)
                }
            )
        }


        // The third menu entry is "删除" only when a logged-in user's id equals the comment author's
        // id; otherwise it is "举报".
        holder.mBinding.ivForumComment.setOnClickListener { view ->
            /**
             * localUser判断用户是登录并且是自己的话
             *  显示删除，不是自己的话显示举报
             */
            var localUser = false
            if (XSBCoreApplication.getInstance().isLogin) {
                localUser = data.simpleUser?.userId == (XSBCoreApplication.getInstance().account as Account).id
            }
            // A menu tap acts only when the login check returns false, and the menu is dismissed
            // before the chosen action runs.
            bottomDialog = XSBBottomDialog.createNewDialog(
                view.context,
                { v, item, position, dialog ->
                    if (!RequestUtil.checkLoginAndToLogin(BaseFragment.findAttachFragmentByView(holder.mBinding.root) ?: view.context, on_reply_dialog_to_login)) {
                        dialog.dismiss()
                        when (item) {
                            "回复" -> {//触发条目点击进行回复
                                // Reuses the row's own click listener, so replying from the menu
                                // goes through the same login check and id choice.
                                holder.mBinding.root.performClick()
                            }
                            "复制" -> {
                                // An empty or null content copies nothing and shows no toast.
                                if (!TextUtils.isEmpty(data.content)) {
                                    view.context.copyToClipBoard(data.content!!)
                                    val status = view.context.resources.getString(R.string.news_comment_copy_success)
                                    status.toast()
                                }
                            }
                            "举报"   -> {
                                JumpUtils.activityJump(
                                    v.context,
                                    R.string.are_router_forum_report,
                                    Bundle().apply {
                                        putString("id", data.id)
                                        putString("ReportType", "1")
                                    }
                                )
                            }
                            "删除"   -> {
                                val dialog = XSBDialog.showDialog(
                                    holder.itemView.context,
                                    "确定删除评论吗？", null, "取消", "确定"
                                )
                                // On confirm a DelReplyRequest with this item's id is sent, and
                                // the result closure gets the holder, the item and this adapter;
                                // the dialog closes on either button.
                                dialog.setOnDialogClickListener { dialog, ok ->
                                    if (ok) {
                                        val request = DelReplyRequest()
                                        request.ids = data.id
                                        CreateTaskFactory.createTask(
                                            ForumCommentAdapterSetViewDataClosure8x1x1x1(holder, data, this@ForumCommentAdapter),
                                            NetApiInstance.netApi.deleteReply(request), 0
                                        )
                                    }
                                    dialog.dismiss()
                                }
                            }
                        }
                    }

                }, "回复", "复制", if (localUser) "删除" else "举报"
            ).also { it?.show() }
        }
        // The reward icon shows only when sending score is enabled and the comment is not the
        // logged-in user's own.
        if (data.sendScoreStatus == true && !isSelfComment(data.simpleUser?.userId)) {
            holder.mBinding.imgRewardCommentReporter.run {
                visibility = View.VISIBLE
                setImageResource(if (!isReplyPage) R.mipmap.forum_reward_comment_user_icon else R.mipmap.forum_reward_comment_user_icon_small)
                this.setOnClickListener {
                    // The user goes on the view's tag for rewardAuthorNet, and the view is also
                    // stored in an application tag that onActivityForResult reads back after
                    // login.
                    it.tag = data.simpleUser
                    XSBCoreApplication.getInstance().setTag(R.id.rewardCommentView, it)
                    //作者打赏
                    val fragment = BaseFragment.findAttachFragmentByView(holder.mBinding.root)
                    if (RequestUtil.checkLoginAndToLogin(fragment ?: holder.mBinding.root.context, on_forum_RewardComment_to_login))
                        return@setOnClickListener
                    rewardAuthorNet(it)

                }
            }
        } else {
            holder.mBinding.imgRewardCommentReporter.visibility = View.GONE
        }
    }

    //当前用户是否为回复人
    fun isSelfComment(simpleUserId: String?): Boolean {
        // Always false when logged out; otherwise compares the given id with the account id, so a
        // null id matches only a null account id.
        return XSBCoreApplication.getInstance().isLogin
                && simpleUserId == (XSBCoreApplication.getInstance().account as Account).id
    }

    /**
     * Fallback reporter flag used when the row is not inside a BaseForumDetailFragment.
     */
    var isReport: Int? = 0

    /**
     * 获取 是否为报料人
     */

    fun getIsReport(fragment: Fragment?): Int? {

        // Null for a null fragment or any other fragment type; inside a detail fragment it is the
        // post's isReporter, or 0 when the post data is missing.
        var isReport: Int? = null

        if (fragment !is BaseForumDetailFragment<*>)
            return isReport

        isReport = fragment.forumDetailData?.isReporter ?: 0
        return isReport
    }

    /**
     * Walks up view.parent one level per call until it reaches a RecyclerView; a null view returns
     * null.
     */
    fun getParentRecyclerView(view: View?): RecyclerView? {
        if (view == null) {
            return null
        }
        // 逐级向上查找所在的RecyclerView
        val parent = view.parent
        if (parent is RecyclerView) {
            return parent
        } else {
            return getParentRecyclerView(parent as View)
        }
    }


    private fun doLike(d: ReplyData, itlZan: ImgTextLayout) {
        // The like result is handled by the closure holding the like view and the item.
        CreateTaskFactory.createTask(
            ForumCommentAdapterDoLikeClosure(itlZan, d),
            NetApiInstance.netApi.likeReply(d.id),
            0
        )
    }


    inner class ForumCommentViewHolder(itemView: View, viewType: Int) :
        BaseRecycleViewHolder(itemView, viewType) {
        /**
         * The binding is made once per holder and reused on every bind.
         */
        var mBinding: ForumCommentLayoutBinding = ForumCommentLayoutBinding.bind(itemView)
    }

    var delCallBackLambda: ((ForumCommentViewHolder, ReplyData) -> Unit)? = null

    fun onActivityForResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Nothing is repeated unless the user is now logged in and the result is RESULT_OK.
        if (XSBCoreApplication.getInstance().isLogin && resultCode == Activity.RESULT_OK) {
            if(requestCode == on_reply_dialog_to_login)
                bottomDialog?.let {

                }
            if (requestCode == on_reply_to_login)
                // Clicking the stored row again opens the reply dialog now that the login check
                // passes.
                ivForumComment?.performClick()
            if (requestCode == on_reply_zan_to_login)
                zanView?.performClick()
            if(requestCode == on_forum_RewardComment_to_login){
                // Reads back the reward view stored by the reward click; it must still be a View
                // for the cast to succeed.
                rewardAuthorNet(XSBCoreApplication.getInstance().getTag(R.id.rewardCommentView) as View)


            }
        }
    }


    /**
     * A null reply is ignored. Otherwise there are three paths: into the first item's replies,
     * into a matching parent's replies, or at the top of this adapter's own list.
     */
    fun assembleReplyList(replyData: ReplyData?) {
        replyData?.let {
            if (isListForComment == true) {
                //通知刷新列表
                data[0].replyPage?.records?.add(0, replyData)
                onNotifyList.invoke(true)

            } else {
                // A reply shown in the top-level list (replyId set, no quoteReplyData) goes under
                // the comment whose id equals its replyId. It stops at the first match, and with
                // no match nothing changes.
                if (replyData.replyId != null && quoteReplyData == null) {
                    //触发ForumCommentAdapter的上级回复
                    for (it in data) {
                        if (it.id == replyData.replyId) {
                            // A parent without replies first gets a new ReplyPage with an empty
                            // record list, so the insert below has a list to go into.
                            if (it.replyPage == null) it.replyPage =  ReplyPage(
                                0,
                                0,
                                ArrayList(),
                                true,
                                1,
                                1
                            )
                            if (it.replyPage!!.records == null) it.replyPage!!.records = ArrayList()
                            it.replyPage!!.records!!.add(0,replyData)
                            onNotifyList.invoke(true)
                            notifyDataSetChanged()

                            break
                        }
                    }
                } else {
                    // Post-level comments and replies on a reply page go at index 0 here.
                    if (data is MutableList) {
                        if (replyData.replyId != null) {
                            // On a reply page the quoted parent's total also rises by one, so 5
                            // becomes 6 and its "查看全部" text shows 6 on the next bind.
                            quoteReplyData?.let {
                                it.replyPage!!.total = it.replyPage!!.total + 1
                            }
                        }
                        data.add(0, replyData)
                        onNotifyList.invoke(false)
                        notifyDataSetChanged()
                    } else {
                        // Any other data is replaced with an empty ArrayList through setData, and
                        // the call repeats to do the insert.
                        setData(ArrayList())
                        assembleReplyList(replyData)
                    }
                }
            }
        }
    }

}
