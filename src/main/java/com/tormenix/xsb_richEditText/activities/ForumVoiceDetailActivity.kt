/*
 * Shows the detail screen of a forum audio item and keeps it in step with the shared AudioPlayer
 * instance. initView takes an IPlayerBean from the intent and fills the views from it when it is a
 * ForumDetailData. When an id is present, it also registers player callbacks that drive the time
 * bar, play button, spinner and title, wires the clicks, and then requests fresh details by id. A
 * successful request refills the same views through initForumDetailData and builds the share data.
 * onDestroy removes the callback again.
 */
package com.tormenix.xsb_richEditText.activities

import android.text.TextUtils
import android.view.View
import cn.torvavel.news.listen.AbsPlayerCallbacks
import cn.torvavel.news.listen.AudioPlayer
import cn.torvavel.news.listen.IPlayerBean
import cn.torvavel.news.listen.SideFloatHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.AreActivityForumDetailVoiceBinding
import com.tormenix.xsb_richEditText.api.NetApiInstance
import com.tormenix.xsb_richEditText.ext.getShareTitle
import com.tormenix.xsb_richEditText.models.ForumDetailData
import com.tormenix.xsb_richEditText.request.ForumIdRequest
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.dialog.ShareDialog
import com.pribevan.mvp.dialog.ShareUtil
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.google.android.exoplayer2.ui.TimeBar
import transformations.BlurTransformation

/**
 * 共建音频详情
 */
class ForumVoiceDetailActivity : BaseVBActivity<AreActivityForumDetailVoiceBinding>() {
    /**
     * Seed taken from the intent extra; it is only used to fill the views before the network reply
     * arrives.
     */
    var iPlayerBean: IPlayerBean? = null
    /**
     * Read from the "id" extra, falling back to "ID". It is then overwritten by the id of each
     * detail object shown, and the share hooks pass it on.
     */
    var id: String? = null
    /**
     * Created only when id is non-empty; otherwise it stays null and onDestroy passes null to
     * removeCallback.
     */
    var playerCallbacks: AbsPlayerCallbacks? = null

    /**
     * 根据id 获取详情数据
     */
    private fun getForumDetail(forumId: String?) {
        // Request code 0 ties this request to both annotated handlers below, one for success and
        // one for failure.
        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult(netRequestCode = 0, isSuccess = true)
            fun success(visitData: ForumDetailData?) {
                // A null body falls through the guard in initForumDetailData, so the views keep
                // whatever the intent bean put there.
                initForumDetailData(visitData)
            }

            @MvpNetResult(netRequestCode = 0, isSuccess = false)
            fun fail(errorMsg: String, errorCode: Int) {
                ToastUtils.showTopToast(this@ForumVoiceDetailActivity, errorMsg)
                // The screen closes on failure even if the intent bean has already filled it.
                finish()
            }
        }, NetApiInstance.getNetApi().getForumDetail(ForumIdRequest(forumId)), 0)
    }

    var forumDetailData: ForumDetailData? = null
    private fun initForumDetailData(forumData: ForumDetailData?) {
        if (forumData == null) return
        forumDetailData = forumData
        this.id = forumData.id
        // The title and publish time are replaced on every call, so the reply overwrites the
        // values from the intent bean.
        mViewBinding?.rtvTitle?.text = forumData.title
        mViewBinding.rtvPublishTime.text = forumData.viewTime
        // Until this runs, shareBean is null and tapping share does nothing.
        shareBean = UMengToolsInit.ShareBean(
            forumData.getShareTitle(),
            forumData.shareLinkUrl,
            forumData.pic,
            resources.getString(R.string.forum_detail_share_content)
        ).apply { type = 1 }
        GlideAppUtils.disPlay(
            this,
            forumData.pic,
            mViewBinding.imgPic,
            R.mipmap.news_voice_detail_img_default
        )

        // The blur is applied before CenterCrop to fill the background image view.
        Glide.with(mViewBinding.imgBgBlur).load(forumData.pic)
            .transform(BlurTransformation(1, 25), CenterCrop())
            .into(mViewBinding.imgBgBlur)
    }

    var shareBean: UMengToolsInit.ShareBean? = null
    var shareDialog: ShareDialog? = null
    private fun showShare() {
        shareBean?.let {
            //分享弹窗
            shareDialog = ShareUtil.showShareDialog(this, it, object : UMengShareSimpleListener() {
                override fun onStart(platformType: PlatformType?) {
                    // Runs when sharing starts, before the outcome is known. The success report
                    // happens separately in onResult.
                    ForumDetailActivity.doShareTask(id, this@ForumVoiceDetailActivity)
                    ForumDetailActivity.onShareResultAnalytics(
                        this@ForumVoiceDetailActivity,
                        platformType, forumDetailData
                    )
                }

                override fun onError(platformType: PlatformType?, errorMsg: String?) {
                    ToastUtils.showToast(this@ForumVoiceDetailActivity, "分享失败")

                }

                override fun onResult(platformType: PlatformType?) {
                    ForumDetailActivity.shareSuccess(
                        id,
                        platformType,
                        forumDetailData, this@ForumVoiceDetailActivity
                    )
                }
            }, null, true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to the dialog only while it is showing.
        if (shareDialog != null && shareDialog!!.isShowing) {
            shareDialog?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * 设置时间
     */
    fun setVoiceTime(currentPosition: Long, totalDuration: Long) {
        // Positions arrive in milliseconds and are divided by 1000, so 65000 ms is passed as 65
        // seconds. A negative position leaves the played-time text unchanged.
        if (currentPosition >= 0) mViewBinding.rtvPlayTime.text =
            NewsCommonUtils.getStringForTime(currentPosition / 1000)
        // A duration of 0 or less keeps the old total text, but the time bar below still receives
        // the raw values.
        if (totalDuration > 0) mViewBinding.rtvTotalTime.text =
            NewsCommonUtils.getStringForTime(totalDuration / 1000)
        mViewBinding.vrBottomTimeBar.apply {
            setDuration(totalDuration)
            setPosition(currentPosition)
        }
        // Position exactly 0 resets the button to the play icon, for example after playback
        // returns to the start.
        if (currentPosition == 0L) mViewBinding.imgPlayBtn.setImageResource(R.drawable.news_voice_detail_play_btn)
    }

    override fun isAudioFloatDisable(): Boolean = true
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in initView, so the player stops calling into this
        // destroyed screen.
        AudioPlayer.getInstance().removeCallback(playerCallbacks)
    }

    /**
     * 点击事件
     */
    private val clickLambda: (v: View) -> Unit = {
        when (it.id) {
            R.id.img_playBtn ->
                if (AudioPlayer.getInstance().isPlaying)
                    // Toggles on the player's current state rather than on the icon shown, so a
                    // stale icon cannot invert the action.
                    AudioPlayer.getInstance().pauseAndUpdateFloat()
                else
                    AudioPlayer.getInstance().playAndUpdateFloat()
            R.id.img_back ->
                finish()
            R.id.img_share ->
                showShare()
            // The target is url if it is non-null, otherwise linkUrl. The jump is skipped when it
            // equals the data string of the last activity's intent, and the screen finishes in
            // every case.
            R.id.rtv_readNews -> {
                val activity = AppManager.getAppManager().lastActivity()
                if (activity == null || activity.intent == null) {
                    JumpUtils.activityJump(
                        this@ForumVoiceDetailActivity,
                        if (forumDetailData?.url != null) forumDetailData?.url else forumDetailData?.linkUrl
                    )
                } else {
                    if (!TextUtils.equals(
                            if (forumDetailData?.url != null) forumDetailData?.url else forumDetailData?.linkUrl,
                            activity.intent.dataString
                        )
                    ) {
                        JumpUtils.activityJump(
                            this@ForumVoiceDetailActivity,
                            if (forumDetailData?.url != null) forumDetailData?.url else forumDetailData?.linkUrl
                        )
                    }
                }
                finish()
            }
        }
    }

    override fun initView(mViewBinding: AreActivityForumDetailVoiceBinding?) {
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false)
        // The cast is safe: any other type of extra yields a null iPlayerBean.
        val intentObj = intent.getSerializableExtra("TO_VOICE_DETAIL_BEAN_KEY")
        iPlayerBean = intentObj as? IPlayerBean
        id =
            JumpUtils.getString(
                "id",
                intent
            ) ?: JumpUtils.getString("ID", intent)

        // If the bean is not a ForumDetailData, the cast yields null and nothing is filled until
        // the request returns.
        initForumDetailData(iPlayerBean as? ForumDetailData)
        // With an empty id, only a toast is shown. No callbacks, click listeners or request are
        // set up, so the buttons stay inert.
        if (!TextUtils.isEmpty(id)) {
            playerCallbacks = object : AbsPlayerCallbacks() {
                override fun onProgress(currentPosition: Long, totalDuration: Long) {
                    setVoiceTime(currentPosition, totalDuration)
                    // Keeps the title matching the item currently playing in the queue, and writes
                    // it only when the text differs.
                    AudioPlayer.getInstance().getBeanAt<IPlayerBean>(AudioPlayer.getInstance().currentIndex)
                        ?.let {
                            if (!TextUtils.equals(
                                    mViewBinding?.rtvTitle?.text.toString(),
                                    it.list_title
                                )
                            ) {
                                mViewBinding?.rtvTitle?.text = it.list_title
                            }
                        }
                }

                override fun onBufferingChanged(isLoading: Boolean) {
                    // While buffering, the spinner is shown and the play icon is displayed. When
                    // buffering ends, the pause icon is shown.
                    if (isLoading) {
                        Utils.setVisibilityIfChanged(mViewBinding?.pbProgress, View.VISIBLE)
                        mViewBinding?.imgPlayBtn?.setImageResource(R.drawable.news_voice_detail_play_btn)
                    } else {
                        Utils.setVisibilityIfChanged(mViewBinding?.pbProgress, View.INVISIBLE)
                        mViewBinding?.imgPlayBtn?.setImageResource(R.drawable.news_voice_detail_pause_btn)
                    }
                }

                override fun onPlayState(play: Boolean) {
                    mViewBinding?.imgPlayBtn?.setImageResource(
                        if (play) R.drawable.news_voice_detail_pause_btn
                        else R.drawable.news_voice_detail_play_btn
                    )
                }
            }

            AudioPlayer.getInstance().addCallback(playerCallbacks)

            // Callbacks fire only on later changes, so the current player state is copied once
            // here.
            mViewBinding?.imgPlayBtn?.setImageResource(
                if (AudioPlayer.getInstance().isPlaying)
                    R.drawable.news_voice_detail_pause_btn
                else
                    R.drawable.news_voice_detail_play_btn
            )

            // The initial spinner state follows the side float's loading flag rather than the
            // player.
            Utils.setVisibilityIfChanged(
                mViewBinding?.pbProgress,
                if (!SideFloatHelper.getSideFloat().isLoading) View.INVISIBLE else View.VISIBLE
            )

            mViewBinding?.vrBottomTimeBar?.setRound(45f)
            // Fills the times and bar immediately from the player instead of waiting for the first
            // onProgress.
            setVoiceTime(
                AudioPlayer.getInstance().currentPosition,
                AudioPlayer.getInstance().duration
            )
            mViewBinding?.vrBottomTimeBar?.addListener(object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                }

                // Seeks and resumes even when canceled is true, and shows the pause icon before
                // the player confirms playback.
                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    AudioPlayer.getInstance().seekTo(position)
                    AudioPlayer.getInstance().playAndUpdateFloat()
                    mViewBinding.imgPlayBtn.setImageResource(R.drawable.news_voice_detail_pause_btn)
                }
            })

            mViewBinding?.rtvReadNews?.setOnClickListener(clickLambda)
            mViewBinding?.imgPlayBtn?.setOnClickListener(clickLambda)
            mViewBinding?.imgBack?.setOnClickListener(clickLambda)
            mViewBinding?.imgShare?.setOnClickListener(clickLambda)

            // The request is started last, after every listener is attached, so its reply lands on
            // a fully wired screen.
            getForumDetail(id)
        } else {
            toast("内容不存在")
        }
    }
}
