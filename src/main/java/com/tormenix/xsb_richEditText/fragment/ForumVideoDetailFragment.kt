/*
 * Lays out one video post: the player on top, a bottom sheet with like and comment pages in a
 * ViewPager, and bars for like, comment, collect and share. Post data arrives through
 * onGetForumDetail and onGetForumDetailAgain, and both pass it to showDetail to fill the page.
 * playPause gates playback: off WiFi it shows the warning panel until the user taps continue,
 * which sets a flag shared by every instance. playBeforePause records whether video was playing
 * when onPause or playPause(false) stopped it and is cleared by releaseResource. initWhenShow
 * reads it to decide whether to try resuming.
 */
package com.tormenix.xsb_richEditText.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.FragmentForumVideoDetailBinding
import com.tormenix.xsb_richEditText.activities.ForumDetailActivity
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.models.ReplyData
import com.pribevan.utils.NetUtils
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 视频帖详情（视频 tab 的一页）：上面播放视频，下面是可上拉的点赞 / 评论两页。
 * 移动网络下先提示，用户点“继续播放”后本次进程内不再提示
 */
class ForumVideoDetailFragment : BaseForumDetailFragment<FragmentForumVideoDetailBinding>() {

    companion object {
        /** 用户已同意用移动网络播放 */
        private var allowPlayWithNet = false
    }

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var zanFragment: ForumVideoZanFragment? = null
    private var commentFragment: ForumVideoCommentFragment? = null
    /**
     * Base tab titles; setZanVpTitle and setCommentVpTitle append a count to these after a space.
     */
    private val pageTitles = arrayOf("赞", "评论")

    /** 切走前是否在播放：切回时据此恢复 */
    private var playBeforePause = false

    fun getZanFragment(): ForumVideoZanFragment? = zanFragment

    fun getCommentFragment(): ForumVideoCommentFragment? = commentFragment

    override fun FragmentForumVideoDetailBinding.initView() {
        // Both child pages are created once here, and the pager adapter returns these same
        // instances for positions 0 and 1.
        val zan = ForumVideoZanFragment.getInstance(false)
        val comment = ForumVideoCommentFragment.getInstance(false)
        zanFragment = zan
        commentFragment = comment
        // This behavior keeps only the visible page in the resumed state; the other page stays
        // started.
        vpCommentZan.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment = if (position == 0) zan else comment

            // The pager starts with the plain titles; counts are written into the tab views later
            // by setVpTitle.
            override fun getPageTitle(position: Int): CharSequence = pageTitles[position]
        }
        vtlVTab.setupWithViewPager(vpCommentZan)
        vpCommentZan.addOnPageChangeListener(ForumVideoDetailFragmentInitViewClosure9(this, this@ForumVideoDetailFragment))
        forumNewHotTitle.visibility = View.GONE
        forumNewHotTitle.setOnItemSelect { index ->
            commentFragment?.initRequestData(com.pribevan.view.xrecyclerview.LoadType.LOAD, index)
        }

        (llBottomComment.layoutParams as? CoordinatorLayout.LayoutParams)?.let { lp ->
            val behavior = BottomSheetBehavior<View>()
            // Setting a behavior on CoordinatorLayout params is what makes llBottomComment act as
            // a bottom sheet; reassigning the params applies the change.
            lp.behavior = behavior
            llBottomComment.layoutParams = lp
            // Stays null when llBottomComment is not a CoordinatorLayout child.
            bottomSheetBehavior = behavior
        }

        videoError.rtvVideoContinue.setOnClickListener {
            // Set before playPause(true), so its network check passes.
            allowPlayWithNet = true
            showOrHideVideoError(false, null)
            playPause(true)
        }
        // One listener shared by the three comment entry points.
        val commentClick = View.OnClickListener {
            ForumVideoCommentFragment.showCommentDialog(this@ForumVideoDetailFragment, forumDetailData, forumDetailData?.id, ForumVideoDetailFragmentOnClickClosure)
        }
        itlComment.setOnClickListener(commentClick)
        forumVideoBottom.forumItlComment.setOnClickListener(commentClick)
        forumVideoBottom.forumRtvVideoComment.setOnClickListener(commentClick)
        itlZan.setOnClickListener {
            // 1 means liked, so any other isZan value, null included, sends a like.
            val like = forumDetailData?.isZan != 1
            zanClickNet(like)
            // The stored count is changed locally and the label redrawn from it; only itlZan is
            // redrawn here, not the bottom bar's like label.
            ForumDetailActivity.setForumDetailDataZanNum(forumDetailData, like)
            itlZan.setText(getZanNumText(forumDetailData?.zanNum))
        }
        // Sends the opposite of the current collect state, with the same rule that 1 means on.
        civCollection.setOnClickListener { collectionCLickNet(forumDetailData?.isCollect != 1) }
        civShare.setOnClickListener { onToolbarRightClick() }
        fvmMessage.fragment = this@ForumVideoDetailFragment
        fvmMessage.viewTextOpenMoreBg = viewTextOpenMoreBg
        // As a main tab the video tab takes no bottom padding (getPaddingBottom_zero): the page keeps its foot above the tab bar
        if ((parentFragment as? ForumVideoTabFragment)?.mainTabBean != null) {
            clVideoParent.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.main_content_paddingBottom))
        }
    }

    /**
     * Left empty; this page fills itself from onGetForumDetail and onGetForumDetailAgain.
     */
    override fun initRequestData() {
    }

    override fun onGetForumDetail(forumDetailData: ForumDetailData?) {
        super.onGetForumDetail(forumDetailData)
        showDetail(forumDetailData)
    }

    override fun onGetForumDetailAgain(forumDetailData: ForumDetailData?) {
        super.onGetForumDetailAgain(forumDetailData)
        showDetail(forumDetailData)
    }

    private fun showDetail(data: ForumDetailData?) {
        // Null data leaves the page as it was.
        data ?: return
        mBinding.fvmMessage.isForumVerify = isForumVerify
        mBinding.fvmMessage.forumDetailData = data
        mBinding.tvTime.text = data.createdAt
        mBinding.rtvLocation.text = data.location
        // The location and subject rows hide when their text is null or empty.
        mBinding.rtvLocation.visibility = if (data.location.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.rtvSubjectName.text = data.subjectName
        mBinding.llSubjectName.visibility = if (data.subjectName.isNullOrEmpty()) View.GONE else View.VISIBLE
        initAuditStatus(data, mBinding.rtvAuditStatus)
        mBinding.vpVideo.setPath(data.videoUrl)
        data.pic?.let { mBinding.vpVideo.showCover(it) }
        zanFragment?.setForumId(data.id)
        commentFragment?.setForumId(data.id)
        // The same texts feed the top and bottom bars, e.g. a zanNum of "0" shows the plain like
        // label in both.
        val zanText = getZanNumText(data.zanNum)
        val commentText = getCommentNumText(data.commentNum)
        mBinding.itlZan.setText(zanText)
        mBinding.forumVideoBottom.forumItlZan.setText(zanText)
        mBinding.itlComment.setText(commentText)
        mBinding.forumVideoBottom.forumItlComment.setText(commentText)
        setZanVpTitle(data.zanNum)
        setCommentVpTitle(data.commentNum)
    }

    /**
     * 重新取点赞数、评论数，刷新底栏与两页的标题
     */
    fun getZanAndCommentCountTitle() {
        // No request is made before post data has loaded.
        val data = forumDetailData ?: return
        CreateTaskFactory.createTask(
            ForumVideoDetailFragmentGetZanAndCommentCountTitleLambdaInlinedGetNetDefaultClosure14x1(data, this),
            NetApiInstance.netApi.getForumNum(data.id), 0
        )
    }

    fun getCommentNumText(commentNum: String?): String {
        // Null, empty and "0" show the plain label; any other string is shown as is, e.g. "12".
        return if (commentNum.isNullOrEmpty() || commentNum == "0") "评论" else commentNum
    }

    fun getZanNumText(zanNum: String?): String {
        // Also treats the literal string "null" as no likes, unlike the comment text.
        return if (zanNum.isNullOrEmpty() || zanNum == "0" || zanNum == "null") "点赞" else zanNum
    }

    fun setCommentVpTitle(commentNum: String?) {
        // Appends the count after a space, e.g. "12" gives the comment title followed by 12; no
        // count gives the plain title.
        setVpTitle(1, if (commentNum.isNullOrEmpty() || commentNum == "0") pageTitles[1] else "${pageTitles[1]} $commentNum")
    }

    fun setZanVpTitle(zanNum: String?) {
        setVpTitle(0, if (zanNum.isNullOrEmpty() || zanNum == "0" || zanNum == "null") pageTitles[0] else "${pageTitles[0]} $zanNum")
    }

    private fun setVpTitle(index: Int, title: String) {
        // Reads the tab view by position and returns if the tab layout has no such child yet.
        val tab = mBinding.vtlVTab.contentLayout?.getChildAt(index) ?: return
        // Tries the tab itself as a TextView, then two known text ids; if none match, the title is
        // left unchanged.
        val textView = tab as? TextView
            ?: tab.findViewById(R.id.xsb_view_ViewPagerTabLayout_tab_text)
            ?: (tab as? ViewGroup)?.findViewById<TextView>(R.id.tv_tab)
        textView?.text = title
    }

    override fun addComment(replyData: ReplyData) {
        // replyData is ignored: the counts are fetched again and the comment list reloaded, rather
        // than the reply being inserted.
        getZanAndCommentCountTitle()
        commentFragment?.initRequestData(com.pribevan.view.xrecyclerview.LoadType.FLASH, 0)
    }

    /** 当前是否是 WiFi */
    fun netWifi(): Boolean = NetUtils.getNetworkType(requireContext()) == NetUtils.NETWORK_WIFI

    /** 用户是否已同意用移动网络播放 */
    fun playWithNet(): Boolean = allowPlayWithNet

    fun setPlayBeforePause(playBeforePause: Boolean) {
        this.playBeforePause = playBeforePause
    }

    /**
     * true 播放当前视频，false 暂停
     */
    fun playPause(play: Boolean) {
        val player = mBinding.vpVideo
        if (play) {
            // Without a video URL there is nothing to play, and no warning is shown either.
            val path = forumDetailData?.videoUrl ?: return
            // On mobile data without the user's consent, the warning panel replaces playback.
            if (!netWifi() && !playWithNet()) {
                showOrHideVideoError(true, getString(R.string.video_net_warning))
                return
            }
            player.play(path)
        } else {
            // Records the state before stopping, so a later initWhenShow can resume.
            playBeforePause = player.isPlaying
            player.playerStop()
        }
    }

    fun showOrHideVideoError(show: Boolean, message: String?) {
        mBinding.videoError.root.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.videoError.tvVideoErrorMsg.text = message
    }

    override fun initWhenShow() {
        super.initWhenShow()
        onPageStart()
        // playPause(true) repeats the network check, so playBeforePause alone does not skip the
        // warning off WiFi.
        if (playBeforePause || netWifi() || playWithNet()) {
            playPause(true)
        } else {
            // Off WiFi, without consent and with nothing to resume, the warning shows without
            // calling playPause.
            showOrHideVideoError(true, getString(R.string.video_net_warning))
        }
    }

    override fun releaseResource() {
        super.releaseResource()
        // Guarded so the player is not touched while the fragment has no view.
        if (view != null) {
            // Cleared so a released page does not resume on its next show.
            playBeforePause = false
            mBinding.vpVideo.playerStop()
        }
    }

    override fun onPause() {
        super.onPause()
        if (view != null && mBinding.vpVideo.isPlaying) {
            // Set only when video was actually playing, so a paused page does not start again on
            // return.
            playBeforePause = true
            mBinding.vpVideo.playerStop()
        }
    }

    override fun onDestroyView() {
        // The player is released only here, when the view goes; releaseResource and onPause only
        // stop it.
        mBinding.vpVideo.playerRelease()
        super.onDestroyView()
    }
}
