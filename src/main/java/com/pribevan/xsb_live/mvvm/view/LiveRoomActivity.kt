/*
 * Runs the vertical live room screen. onCreate sets the live id, wires the click handlers and
 * observers, then asks for the room token and reservation, the live's detail and the seats, and
 * joins the room through LiveViewModel. Each detail that PortViewModel.liveData emits redraws the
 * title, theme background, status, stream, reservation and bottom bar; the tab pager is built only
 * the first time. Seats fill three side banners plus, for left seats, a floating EasyFloat window,
 * and the LiveDataBus keys "recommendSeat" and "closeRoom" run seat tasks or close the room.
 * Comments, likes and reservations go out through Network().go with ApiService.api; full-screen
 * playback and the seat-task login report back through onActivityResult.
 */
package com.pribevan.xsb_live.mvvm.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.lzf.easyfloat.EasyFloat
import com.pribevan.video.VideoPlayerView
import cn.torvavel.news.analytics.AnalyticsProxy
import com.pribevan.utils.toast
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.xsb_live.utils.ShareUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.databinding.ActivityLiveVerticalRoomBinding
import com.pribevan.xsb_live.databinding.LayoutRecommendBannerBinding
import com.pribevan.xsb_live.mvvm.LiveDataBus
import com.pribevan.xsb_live.mvvm.formatNumber
import com.pribevan.xsb_live.mvvm.getLiveStatus
import com.pribevan.xsb_live.mvvm.initBanner
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean
import com.pribevan.xsb_live.mvvm.model.bean.MediaData
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.Network
import com.pribevan.xsb_live.mvvm.shouldShowReservation
import com.pribevan.xsb_live.mvvm.openTask
import com.pribevan.xsb_live.mvvm.view.adapter.LiveTaskAdapter
import com.pribevan.xsb_live.mvvm.view.adapter.LiveTaskAdapterPostType
import com.pribevan.xsb_live.mvvm.view.adapter.ViewPagerAdapter
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomDialogFragment
import com.pribevan.xsb_live.mvvm.view.dialog.LiveHistoryRecommendDialogFragment
import com.pribevan.xsb_live.mvvm.vm.LiveViewModel
import com.pribevan.xsb_live.mvvm.vm.PortViewModel
import com.pribevan.xsb_live.widget.InputView
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.launch

/**
 * 直播间: the live room of one live (id from the extra [LIVE_ID] or the route's "id" query). It
 * signs the viewer into the room, loads the live's detail (title, state, top and bottom bars, the
 * tabs: image-text, comments, rich text, link, recommendations), its seats, and sends the viewer's
 * comments. The tabs share this activity's [PortViewModel] and [LiveViewModel].
 */
class LiveRoomActivity : AppCompatActivity() {
    companion object {
        /**
         * This names the intent extra; when it is missing, onCreate falls back to the "id" query
         * parameter of the launching URI.
         */
        const val LIVE_ID = "liveId"
        /**
         * Request codes that onActivityResult tells apart: full screen returns a play position,
         * and the login code reruns the seat task that was clicked.
         */
        const val REQUEST_FULL_SCREEN = 31071
        const val REQUEST_LOGIN_TASK = 31072
    }

    /**
     * The binding is inflated on first use, which is onCreate's setContentView, so later uses get
     * those same views.
     */
    internal val binding by lazy { ActivityLiveVerticalRoomBinding.inflate(layoutInflater) }
    val portVM: PortViewModel by ViewModelLazy(PortViewModel::class, LiveRoomActivitySpecialInlinedViewModelsDefaultClosure2(this),
        LiveRoomActivitySpecialInlinedViewModelsDefaultClosure(this), LiveRoomActivitySpecialInlinedViewModelsDefaultClosure3(null, this))
    val liveVM: LiveViewModel by ViewModelLazy(LiveViewModel::class, LiveRoomActivitySpecialInlinedViewModelsDefaultClosure5(this),
        LiveRoomActivitySpecialInlinedViewModelsDefaultClosure4(this), LiveRoomActivitySpecialInlinedViewModelsDefaultClosure6(null, this))

    /** whether the live state label (and not the countdown bar) shows the reservation */
    var showLiveStatus = true
    /**
     * This is a pending handler callback; onDestroy removes it so it cannot run after the activity
     * is gone.
     */
    var uploadLoadTimePair: Pair<Handler, Runnable>? = null
    /**
     * While this is true, floatWindowInvoker does nothing, so the end of a drag is not taken as a
     * tap.
     */
    var floatWindowIsDraging = false
    var recommendFloatBinding: LayoutRecommendBannerBinding? = null
    /**
     * Counts the likes tapped since the last like reply; each clickLike adds one and each reply
     * resets it. For example, three quick taps read 3 until the first reply arrives.
     */
    var currentLikeClickCount = 0
    var loginByClientBean: LoginByClientBean? = null
    var canComment = true
        set(value) {
            field = value
            // The input view gets the same flag so the two cannot disagree; sendMessage also
            // checks it and drops the send when it is false.
            binding.sendMsg.canComment = value
        }
    var mineShareCount = 0
    var clickCurrentRight: Right? = null
    /**
     * This is set from outside through setFragmentManager and handed to the seat task that opens
     * after login in onActivityResult.
     */
    private var taskFragmentManager: FragmentManager? = null
    var isLandscape = false
    var inputShowVideoButton = false
    /**
     * Starts at 1 (dark) until a detail arrives, and showDetail also falls back to 1 when the
     * detail has no theme.
     */
    private var theme = 1

    /** the room's theme: 0 light, 1 dark, 2 middle (liveThemeConfig.templateTopic) */
    @get:JvmName("currentThemeValue")
    val currentTheme: Int get() = theme

    /**
     * Returns the same value as currentTheme; the JvmName on that property's getter keeps its JVM
     * name from clashing with this method.
     */
    fun getCurrentTheme(): Int = theme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The id is set before initView and the requests below, which all read it through portVM;
        // a URI ending in ?id=12 gives "12".
        portVM.liveId = intent.getStringExtra(LIVE_ID) ?: intent.data?.getQueryParameter("id")
        initView()
        initObserve()
        // the reservation is the signed-in viewer's: asked with the room token once it is there
        portVM.getToken({ bean ->
            LiveRoomActivityReceiverOnReceiveClosure2x1x1(this).invoke(bean)
            // Only an exact true shows the booked state; null or false show the unbooked one.
            portVM.getReservesStatus { status -> setAppointState(status == true) }
        })
        // When the detail fails, onDetailFail shows the server's message.
        portVM.getLiveDetail(onFail = { msg, _ -> onDetailFail(msg) })
        portVM.querySeat()
        // onDestroy leaves the room again.
        liveVM.joinRoom()
    }

    private fun initView() {
        binding.includeTop.close.setOnClickListener { finish() }
        binding.summaryState.setOnClickListener { clickAppoint() }
        binding.includeCountdown.tvAppoint.setOnClickListener { clickAppoint() }
        binding.bmLike.setOnClickListener { clickLike() }
        binding.bmShare.setOnClickListener { clickShare() }
        // Each dialog is built with the live id as it stands at the moment of the click.
        binding.bmShoping.setOnClickListener { LiveBottomDialogFragment(portVM.currentLiveId).show(supportFragmentManager, "LiveBottomDialogFragment") }
        binding.bmHistory.setOnClickListener {
            // The history tab name is null if the detail has not loaded yet.
            LiveHistoryRecommendDialogFragment(portVM.currentLiveId, portVM.liveData.value?.bottomConfig?.historyTabName)
                .show(supportFragmentManager, "LiveHistoryRecommendDialogFragment")
        }
        binding.ivFullScreen.setOnClickListener { openFullScreen() }
        // The lambda's result is true only for the full-screen button, which opens full screen;
        // every other click gives false.
        binding.videoPlayer.setControlClickListener { _, click ->
            (click == VideoPlayerView.CLICK_FULL_SCREEN).also { if (it) openFullScreen() }
        }
        binding.sendMsg.registerInputListener(object : InputView.InputListener {
            override fun requestPermission() {}

            override fun sendMessage(text: String?, images: List<MediaData>, videos: List<MediaData>, originList: List<MediaData>) {
                this@LiveRoomActivity.sendMessage(text, images + videos)
            }

            override fun sendVoice(voiceUrl: String?, voiceDuration: Int) {
                // liveId becomes null when the id is not a number, for example "abc".
                val comment = CommentContent(liveId = portVM.currentLiveId.toIntOrNull(), type = 2,
                    audio = voiceUrl, audioSecond = voiceDuration)
                Network().go(ApiService.api.submitDetailComment(comment),
                    LiveRoomActivityInitObserveSendVoiceClosure15x2(this@LiveRoomActivity),
                    LiveRoomActivityInitObserveSendVoiceClosure15x3)
            }
        })
    }

    private fun initObserve() {
        // Every new detail redraws the screen through showDetail, which ignores a null value.
        portVM.liveData.observe(this) { showDetail(it) }
        // Each of the three right banners gets its own visibility callback; the floating left
        // banner is built only when there are left seats.
        portVM.querySeatLD.observe(this) { seats ->
            showSeat(binding.right1, seats?.right1, LiveRoomActivityInitObserveClosure14x2(this))
            showSeat(binding.right2, seats?.right2, LiveRoomActivityInitObserveClosure14x3(this))
            showSeat(binding.right3, seats?.right3, LiveRoomActivityInitObserveClosure14x4(this))
            if (!seats?.left.isNullOrEmpty()) initEasyFloat(seats?.left)
        }
        liveVM.operationalItemOfflineDeleteLiveData.observe(this) {
            LiveRoomActivityInitObserveFuncClosure14x1(this, it).invoke()
        }
        // a seat task the viewer starts: a comment task sends its key word, a like or share task
        // counts as done once liked or shared
        LiveDataBus.with<LiveTaskAdapterPostType>("recommendSeat").observe(this) { type ->
            when (type.type) {
                // Comment tasks send the task's content as a plain text comment (type 0).
                LiveTaskAdapter.LiveTaskAdapterClickType_COMMENT -> {
                    val comment = CommentContent(liveId = portVM.currentLiveId.toIntOrNull(), type = 0, text = type.content)
                    Network().go(ApiService.api.submitDetailComment(comment), { result ->
                        LiveRoomActivityInitObserveClosure10x1(type).invoke(result)
                        LiveRoomActivityInitObserveClosure10x3(this, type).invoke(result)
                    }, LiveRoomActivityInitObserveClosure10x4)
                }
                // Like tasks pass their follow-up to clickLike as onDone, so it runs only after
                // the like reply arrives.
                LiveTaskAdapter.LiveTaskAdapterClickType_ZAN -> clickLike(LiveRoomActivityInitObserveClosure10x5(type))
                else -> LiveRoomActivityInitObserveClosure10x5(type).invoke()
            }
        }
        // Only a true value closes the room; the bus delivers only values set after this observe
        // call, so a close sent earlier does not finish this room.
        LiveDataBus.with<Boolean>("closeRoom").observe(this) { if (it == true) finish() }
    }

    private fun showDetail(details: LiveDetailsBean?) {
        details ?: return
        // A missing config or templateTopic falls back to 1, the dark theme.
        theme = details.liveThemeConfig?.templateTopic ?: 1
        // the pages' ground: white in the light theme (0), dark in the others, whose pages write white
        binding.includeTabView.viewPager.setBackgroundColor(if (theme == 0) android.graphics.Color.WHITE else android.graphics.Color.parseColor("#FF1E1E1E"))
        binding.includeTop.liveTitle.text = details.name
        details.liveThemeConfig?.liveIcon?.let { Glide.with(this).load(it).into(binding.includeTop.liveIcon) }
        // Only an explicit false hides the status label; null keeps it shown.
        showLiveStatus = details.topConfig?.liveStatusSwitch != false
        binding.liveState.visibility = if (showLiveStatus) View.VISIBLE else View.GONE
        (binding.summaryState.tag as? Boolean)?.let { setAppointState(it) }
        getLiveStatus(binding.liveState, details.playback, details.startTime, details.endTime)
        // the player: the live's stream, or its recording once it is played back
        val stream = details.liveInfo?.firstOrNull()?.let { if (details.playback == true) it.backStreamUrl else it.liveStreamUrl }
        // When the same stream is already loaded, repeated detail updates do not restart the
        // player.
        if (!stream.isNullOrEmpty() && binding.videoPlayer.path != stream) binding.videoPlayer.play(stream)
        // a live that has not started offers the reservation
        val coming = !details.startTime.isNullOrEmpty() && shouldShowReservation(details.startTime!!)
        // The reservation label shows only for a live that has not started and only while the
        // status label is on; the countdown bar also needs countdownSwitch to be exactly true.
        binding.summaryState.visibility = if (coming && showLiveStatus) View.VISIBLE else View.GONE
        binding.flCountdown.visibility = if (coming && details.topConfig?.countdownSwitch == true) View.VISIBLE else View.GONE
        binding.includeCountdown.countdownTitle.text = details.topConfig?.countdownContent
        val bottom = details.bottomConfig
        // The input stays visible unless bottomSwitch or textSwitch is explicitly false, so null
        // counts as on; voice, like, share, goods and history each need an explicit true.
        binding.sendMsg.visibility = if (bottom?.bottomSwitch != false && bottom?.textSwitch != false) View.VISIBLE else View.GONE
        binding.sendMsg.setShowVoice(bottom?.soundsSwitch == true)
        binding.bmLike.visibility = if (bottom?.praiseSwitch == true) View.VISIBLE else View.GONE
        binding.bmShare.visibility = if (bottom?.shareSwitch == true) View.VISIBLE else View.GONE
        // goods and history: the icon with its word
        (binding.bmShoping.parent as View).visibility = if (bottom?.productListSwitch == true) View.VISIBLE else View.GONE
        (binding.bmHistory.parent as View).visibility = if (bottom?.historySwitch == true) View.VISIBLE else View.GONE
        // the tabs once: later detail updates keep the pages
        if (binding.includeTabView.viewPager.adapter == null) {
            val tabs = details.tabList
            binding.includeTabView.viewPager.adapter = ViewPagerAdapter(tabs, supportFragmentManager, lifecycle)
            TabLayoutMediator(binding.includeTabView.tabLayout, binding.includeTabView.viewPager) { tab, position ->
                tab.text = tabs?.get(position)?.name
            }.attach()
        }
        // A detail that is tied to an article also loads that article, and this runs again for
        // every detail emitted.
        details.articleId?.let { articleId ->
            Network().go(ApiService.api.getNewsArticleDetail(articleId.toString()),
                LiveRoomActivityGetLiveDetailClosure1x1(this, details))
        }
    }

    private fun showSeat(banner: BannerViewPager<*>, rights: List<Right>?, visibleCallback: (Boolean) -> Unit) {
        // The cast lets a banner of any item type go to initBanner, which takes a
        // BannerViewPager<Any>.
        @Suppress("UNCHECKED_CAST")
        (banner as BannerViewPager<Any>).initBanner(portVM.currentLiveId, rights, lifecycle, visibleCallback = visibleCallback)
    }

    /** 推荐位浮窗: the left seats in a floating banner, closed when its last seat is closed */
    private fun initEasyFloat(rights: List<Right>?) {
        // onDestroy dismisses this window by the same tag string.
        EasyFloat.with(this).setTag("tag_float_window").setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            .setLayout(com.pribevan.xsb_live.R.layout.layout_recommend_banner) { view ->
                recommendFloatBinding = LayoutRecommendBannerBinding.bind(view).apply {
                    @Suppress("UNCHECKED_CAST")
                    (bannerRecommend as BannerViewPager<Any>).initBanner(portVM.currentLiveId, rights, lifecycle, view = view,
                        isFloatBanner = true, visibleCallback = LiveRoomActivityInitObserveClosure11x2x1)
                }
            }
            .registerCallback {
                createResult(LiveRoomActivityInitEasyFloatClosure1x3x1)
                show(LiveRoomActivityInitEasyFloatClosure1x3x2)
                hide(LiveRoomActivityInitEasyFloatClosure1x3x3)
                dismiss(LiveRoomActivityInitEasyFloatClosure1x3x4)
                touchEvent(LiveRoomActivityInitEasyFloatClosure1x3x5(this@LiveRoomActivity))
                dragEnd(LiveRoomActivityInitEasyFloatClosure1x3x6(this@LiveRoomActivity))
            }.show()
    }

    /** 全屏: the stream in LiveFullScreenActivity, from where it plays now; back here it goes on from where that one stopped */
    private fun openFullScreen() {
        // Nothing opens until a detail has loaded.
        val details = portVM.liveData.value ?: return
        // The result comes back under REQUEST_FULL_SCREEN; when the player has no position, 0 is
        // sent as the start point.
        startActivityForResult(Intent(this, LiveFullScreenActivity::class.java)
            .putExtra(LiveFullScreenActivity.ARGS_TITLE, details.name)
            .putExtra(LiveFullScreenActivity.ARGS_URL, binding.videoPlayer.path)
            .putExtra(LiveFullScreenActivity.ARGS_SEEK_TO, binding.videoPlayer.player?.currentPosition ?: 0L)
            .putExtra(LiveFullScreenActivity.ARGS_PLAYER_STATUS, binding.videoPlayer.isPlaying)
            .putExtra(LiveFullScreenActivity.ARGS_IS_STATUS, binding.liveState.text.toString()), REQUEST_FULL_SCREEN)
    }

    private fun onDetailFail(msg: String?) {
        (msg ?: "直播间不存在").toast()
        lifecycleScope.launch { LiveRoomActivityOnDetailFailClosure1x1(this@LiveRoomActivity).invoke(this) }
    }

    /**
     * 发送评论: text and the uploaded pictures/videos, as the room's account; typed as the chat's
     * MessageAdapter reads a comment (0 text, 1 pictures, 2 voice), the dialog's HTML sent as the plain
     * text the chat shows
     */
    private fun sendMessage(text: String?, media: List<MediaData>) {
        // When comments are off, the send is dropped without any message.
        if (!canComment) return
        // Any media makes the comment type 1, otherwise it is type 0. Empty lists are sent as
        // null, and img keeps only the urls of type-1 entries. The HTML is reduced to plain text
        // and trimmed, so <p>Hi &amp; bye</p> becomes "Hi & bye".
        val comment = CommentContent(liveId = portVM.currentLiveId.toIntOrNull(), type = if (media.isEmpty()) 0 else 1,
            text = text?.let { android.text.Html.fromHtml(it, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim() }, media = media.ifEmpty { null }, img = media.filter { it.type == 1 }.mapNotNull { it.url }.ifEmpty { null })
        // A null text reaches the success handler as "".
        Network().go(ApiService.api.submitDetailComment(comment),
            LiveRoomActivityInitObserveSendMessageClosure15x2(this, text ?: ""),
            LiveRoomActivityInitObserveSendMessageClosure15x3)
    }

    private fun clickAppoint() {
        // A guest is sent to the login page and nothing is reserved.
        if (!XSBCoreApplication.getInstance().isLogin) {
            com.pribevan.mvp.utils.JumpUtils.activityJump(this, com.pribevan.xsb_live.R.string.loginregister_bridge_path)
            return
        }
        // The tag holds the state last set by setAppointState; anything but true, including no tag
        // yet, counts as not booked, so the click books.
        val booked = binding.summaryState.tag == true
        // The request asks for the opposite state: when not booked it books, and when booked it
        // cancels.
        portVM.reserves(!booked, LiveRoomActivityClickAppointClosure1x1(booked, this), LiveRoomActivityClickAppointClosure1x2)
    }

    private fun setAppointState(booked: Boolean) {
        // clickAppoint reads this tag, and showDetail reads it to redraw the label after the
        // status switch changes.
        binding.summaryState.tag = booked
        // The text goes to the status label or, when that label is hidden, to the countdown bar's
        // button with a separator in front.
        if (showLiveStatus) binding.summaryState.text = if (booked) "已预约" else "预约"
        else binding.includeCountdown.tvAppoint.text = if (booked) "  |  已预约" else "  |  预约"
    }

    /** 点赞: the hearts fly at once, the count goes up and the like is sent */
    private fun clickLike(onDone: (() -> Unit)? = null) {
        // The hearts fly before the request is sent, so the tap shows at once whatever the reply.
        binding.liveView.addFavor()
        currentLikeClickCount++
        val params = mapOf("liveId" to portVM.currentLiveId, "accountId" to XSBCoreApplication.getInstance().account?.id)
        // Only a reply resets the count and runs onDone, which the like seat task uses to finish
        // itself.
        Network().go(ApiService.api.getDetailPraise(params), { result ->
            LiveRoomActivityClickLikeClosure.invoke(result)
            currentLikeClickCount = 0
            onDone?.invoke()
        })
    }

    /** 分享: the live's share title, link and picture in the share panel; a share started is counted and shown */
    private fun clickShare() {
        // Nothing is shared before the detail has loaded; the share title falls back to the live's
        // name.
        val details = portVM.liveData.value ?: return
        ShareUtils.show(details.articleId?.toString(), this,
            UMengToolsInit.ShareBean(details.liveShareTitle ?: details.name, details.link, details.liveShareImgUrl, details.liveShareDesc),
            LiveRoomActivityShareClickClosure2(LiveRoomActivityShareClickClosure, this))
    }

    fun setShareNum(count: Int) {
        binding.tvShareCount.text = formatNumber(count.toLong())
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        taskFragmentManager = fragmentManager
    }

    /** 评论埋点 */
    fun commentAnalytics(content: String? = null) {
        val details = portVM.liveData.value
        // Fields are null if the detail has not loaded, and the event is posted anyway.
        AnalyticsProxy.postEvent("comment", details?.articleId?.toString(), details?.id?.toString(), details?.link, content, null)
    }

    /** the float window is not shown here (EasyFloat stand-in), so a finished drag has nothing to open */
    fun floatWindowInvoker() {
        // Only a tap gets through, because the flag is still true while a drag is under way.
        if (!floatWindowIsDraging) LiveRoomActivityFloatWindowInvokerClosure.invoke()
    }

    fun muteVideo(mute: Boolean) {
        binding.videoPlayer.setNoVoice(mute)
    }

    fun pauseVideo() {
        // The player is paused only while it is playing, so an idle player is left alone.
        if (binding.videoPlayer.isPlaying) binding.videoPlayer.pause()
    }

    fun playVideo() {
        binding.videoPlayer.play()
    }

    fun resumeVideo() {
        // Only a stopped player that has a source resumes; before any stream is set, this does
        // nothing.
        if (!binding.videoPlayer.isPlaying && binding.videoPlayer.path != null) binding.videoPlayer.play()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The task continues only if the login actually succeeded; a cancelled login leaves it.
        if (requestCode == REQUEST_LOGIN_TASK && XSBCoreApplication.getInstance().isLogin) {
            // signed in for a seat task: a new room token, then the task
            portVM.getToken({ bean ->
                LiveRoomActivityReceiverOnReceiveClosure2x1x1(this).invoke(bean)
                // The seat clicked before login opens once the new token is there; nothing opens
                // if no seat was stored.
                clickCurrentRight?.openTask(portVM.currentLiveId, this, taskFragmentManager)
            })
        } else if (requestCode == REQUEST_FULL_SCREEN && data != null) {
            // This is the position where full screen stopped, or 0 if it sent none.
            val seekTo = data.getLongExtra(LiveFullScreenActivity.ARGS_SEEK_TO, 0)
            lifecycleScope.launch { LiveRoomActivityOnActivityResultClosure1x1(seekTo, this@LiveRoomActivity).invoke(this) }
        }
    }

    override fun onDestroy() {
        // The pending callback is removed first so it cannot touch the views after the player is
        // released.
        uploadLoadTimePair?.let { it.first.removeCallbacks(it.second) }
        // This matches the joinRoom call in onCreate.
        liveVM.leaveRoom()
        EasyFloat.dismiss("tag_float_window", true)
        binding.videoPlayer.release()
        super.onDestroy()
    }
}
