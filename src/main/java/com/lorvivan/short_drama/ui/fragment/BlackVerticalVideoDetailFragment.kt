/*
 * Shows one vertical video in a looping player built from a NewsBean passed in the arguments.
 * newInstance packs the bean, isFromList, position and allCount into a Bundle. initView hands the
 * arguments to BlackVerticalViewModel.initData, binds the view model, sets up the player and then
 * requests the news detail. Playback follows tab visibility: onTabResume plays and sends an
 * exposure report, onTabPause pauses, and onDestroyView releases the player. A collect-change
 * event carrying this item's id_2 makes the view model run collectClick on the collect layout.
 */
package com.lorvivan.short_drama.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.base.utils.StatusBarUtil
import com.lorvivan.utils.GroupAnimationUtils
import com.pribevan.mvp.BaseVBFragment
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentBlackVerticalShortVideoDetailBinding
import com.pribevan.xsb_news_common.bean.NewsBean

class BlackVerticalVideoDetailFragment :
    BaseVBFragment<FragmentBlackVerticalShortVideoDetailBinding>() {

    private var viewModel: BlackVerticalViewModel? = null

    companion object {
        fun newInstance(
            newsBean: NewsBean,
            isFromList: Boolean,
            allCount: Int = 0,
            position: Int = 0
        ): BlackVerticalVideoDetailFragment {
            val fragment = BlackVerticalVideoDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("newsBean", newsBean)
            bundle.putBoolean("isFromList", isFromList)
            // "position" is read back in onTabResume for the exposure report.
            bundle.putInt("position", position)
            bundle.putInt("allCount", allCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(mViewBinding: FragmentBlackVerticalShortVideoDetailBinding?) {
        viewModel =
            ViewModelProvider(this)[BlackVerticalViewModel::class.java]
        // This must run before binding, because isFromList and newsBean are read from the view
        // model just below.
        viewModel?.initData(arguments)
        mViewBinding?.let { binding ->
            binding.viewModel = viewModel
            binding.back.setOnClickListener {
                requireActivity().finish()
            }
            // When the screen is opened from a list, the top share bar is pushed down by 40dp plus
            // the status bar height so it sits below the status bar.
            if (binding.viewModel?.isFromList == true) {
                val params =
                    binding.topShare.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin =
                    resources.getDimensionPixelSize(R.dimen.DIMEN_40DP) + StatusBarUtil.getStatusBarHeight()
            }
            initVideoPlayer(binding.viewModel?.newsBean)

            // topShare's alpha serves as the visibility flag. Exactly 1.0 fades hideGroup to 0 and
            // shows the collapse icon. Any other value, including a fade still in progress, fades
            // it back to 1 and shows the expand icon.
            mViewBinding.hideControlView.setOnClickListener {
                val hideGroup = mViewBinding.hideGroup
                val topMaskView = mViewBinding.root
                if (mViewBinding.topShare.alpha == 1.0f) {
                    GroupAnimationUtils.animateAlpha(hideGroup, topMaskView, 0.0f)
                    mViewBinding.hideControlView.setImageResource(R.drawable.icon_collapse)
                } else {
                    GroupAnimationUtils.animateAlpha(hideGroup, topMaskView, 1.0f)
                    mViewBinding.hideControlView.setImageResource(R.drawable.icon_expand)
                }
            }
        }
        // The observer is tied to viewLifecycleOwner, so it stops with the view. Only a payload
        // equal to this item's id_2 triggers collectClick, so other pages ignore it.
        EventBusUtils.get(
            "SHORT_DRAMA_COLLECT_CHANGE_EVENT",
            String::class.java
        ).observe(viewLifecycleOwner) {
            if (TextUtils.equals(
                    it,
                    viewModel?.newsBean?.id_2
                ) && mViewBinding != null
            ) {
                viewModel?.collectClick(mViewBinding.collectLayout)
            }
        }
        viewModel?.getNewsDetail()
    }

    private fun initVideoPlayer(newsBean: NewsBean?) {
        // Without a bean the player is left unconfigured.
        newsBean ?: return
        mViewBinding.videoPlayView.apply {
            setPath(newsBean.video_url)
            if (!newsBean.list_pics.isNullOrEmpty()) {
                // Only the first entry of list_pics is used as the cover.
                showCover(newsBean.list_pics[0])
            }
            playerControlView.setOnClickListener {
                if (isPlaying) {
                    mViewBinding.videoPlayView.pause()
                } else {
                    mViewBinding.videoPlayView.play()
                }
            }
            // The built-in controls stay hidden; tapping the control view toggles play and pause
            // instead, and the thin bottom progress bar is kept at 10dp.
            setNeverShowControl(true)
            setLoop(true)
            playerControlView.setBottomProgressEnable(true)
            playerControlView.exo_bottom_progress.layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.DIMEN_10DP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here ties the player's lifetime to the view, which is rebuilt separately from
        // the fragment.
        mViewBinding?.videoPlayView?.release()
    }

    override fun onTabPause() {
        super.onTabPause()
        mViewBinding?.videoPlayView?.apply {
            // play and pause only run while the fragment is attached, but the bottom progress bar
            // is re-enabled in either case.
            if (isAdded) {
                pause()
            }
            playerControlView?.setBottomProgressEnable(true)
        }
    }

    override fun onTabResume() {
        super.onTabResume()
        mViewBinding?.videoPlayView?.apply {
            if (isAdded) {
                play()
            }
            //视频曝光埋点
            XSBCoreApplication.getInstance().reportKafka(
                KafkaReportBean(
                    KafkaReportAction.EXPOSURE.value, KafkaProperties().apply {
                        // The report is sent on every tab resume, even when isAdded is false. It
                        // uses id_2 as contentId and the position passed to newInstance, which
                        // defaults to 0.
                        this.contentId = mViewBinding.viewModel?.newsBean?.id_2
                        this.channelId = mViewBinding.viewModel?.newsBean?.channel_id
                        this.url = mViewBinding.viewModel?.newsBean?.video_url
                        this.position = arguments?.getInt("position")
                    })
            )
        }
    }
}
