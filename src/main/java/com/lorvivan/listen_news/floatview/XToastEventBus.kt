/*
 * Builds a floating listen-news bar with FloatingX, binds its views, keeps its title in step with
 * the playing item and lets the user collapse or expand it with an animation. The init block first
 * calls initEventBus, which builds the float scope, attaches it to the given ViewGroup or the
 * activity, and shows it; the view fields are filled later, in the initView callback. getInitData
 * then either reuses the service's play data or loads a list and takes its first item. A play
 * listener keeps currentData and the title current, and ListenNewsConfig.mCloseListen holds the
 * collapsed state that initView restores and the click handlers set.
 */
package com.lorvivan.listen_news.floatview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ThreadUtils
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.databinding.TorvitixMainListenNewsLayoutBinding
import com.lorvivan.listen_news.fragment.BroadcastListDataViewModel
import com.lorvivan.listen_news.fragment.BroadcastingDialogFragment
import com.lorvivan.listen_news.service.ListenNewsServiceManager
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.petterp.floatingx.imp.scope.FxScopeControl
import com.petterp.floatingx.listener.IFxViewLifecycle
import com.petterp.floatingx.view.FxViewHolder
import com.pribevan.mvp.utils.screenWidth as appScreenWidth
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.bean.NewsBean

/**
 * Constructing an instance creates and shows the bar at once, with no separate start call; the Int
 * argument becomes the bottom border margin.
 */
class XToastEventBus(activity: FragmentActivity, i: Int, fg: ViewGroup?) {

    init {
        initEventBus(activity, i, fg)
        getInitData(activity)

         // Registered after the view and data setup. Each onPlay replaces currentData and shows
         // its doc_title, while the initial load shows list_title instead.
         ListenNewsServiceManager.getInstance()
            .addOnPlayListener(activity.lifecycle,object : ListenNewsServiceManager.OnPlayListener {
                override fun onPlay(bean: NewsBean, isPlaying: Boolean) {
                    currentData = bean
                    runOnUiThread {
                        mTitleView?.text = currentData?.doc_title
                    }
                }

                // onPause and updateTimeOneMinute leave the bar unchanged.
                override fun onPause(bean: NewsBean) {
                }

                override fun updateTimeOneMinute() {
                }
            })
    }

    private fun runOnUiThread(runnable: Runnable) {
        ThreadUtils.s0(runnable)
    }

    /**
     * Builds the FloatingX scope for the player layout at left/bottom gravity, using the Int
     * argument, converted to Float, as the bottom border margin.
     */
    private fun initEventBus(activity: FragmentActivity, i: Int, fg: ViewGroup?) {
        val scopeHelper = FxScopeHelper.builder()
            .setLayout(R.layout.torvitix_main_listen_news_layout)
            .setGravity(FxGravity.LEFT_OR_BOTTOM)
            .setBottomBorderMargin(1f * i)
            .setDisplayMode(FxDisplayMode.Normal)
            .addViewLifecycle(object : IFxViewLifecycle {
                override fun initView(holder: FxViewHolder) {
                    val mBinding = DataBindingUtil.bind<TorvitixMainListenNewsLayoutBinding>(holder.view)
                    // The views are wired only when bind returns a binding for the inflated view.
                    mBinding?.let {

                        mOpenBtn = it.openClick
                        mContentPlayView = it.content
                        mTitleView = it.listenTitle
                        val screenWidth = appScreenWidth
                        val margin24 = XSBCoreApplication.getInstance()
                            .getResources()
                            .getDimensionPixelOffset(R.dimen.DIMEN_24DP)
                        // The panel width is the screen width less the 24dp dimension. For
                        // example, 1080 px minus 72 px gives 1008 px.
                        val w = screenWidth - margin24
                        mContentPlayView!!.layoutParams.width = w
                        // Restore the collapsed state once the content view has been measured
                        if (ListenNewsConfig.mCloseListen) {
                            mContentPlayView?.post {
                                // Shifts the panel left by its width minus the open button's
                                // width, for example 1008 − 120 = 888 px. This is the same end
                                // offset that the collapse animation uses.
                                mContentPlayView!!.translationX = -(mContentPlayView!!.width - mOpenBtn!!.width).toFloat()
                                mContentPlayView!!.visibility = View.GONE
                                mOpenBtn!!.visibility = View.VISIBLE
                            }

                        }
                        // Close and open clicks save the new state in ListenNewsConfig before
                        // animating, so a bar built later starts collapsed or expanded to match.
                        it.listenerClose.setOnClickListener {

                            ListenNewsConfig.mCloseListen = true
                            animation(1)
                        }

                        it.openClick.setOnClickListener {

                            ListenNewsConfig.mCloseListen = false
                            animation(0)

                        }

                        // Tapping the bar opens the broadcast dialog, with a tag that includes the
                        // current time in milliseconds.
                        it.bg.setOnClickListener {
                            BroadcastingDialogFragment().show(
                                activity.supportFragmentManager,
                                "broadcast_listen_news_" + System.currentTimeMillis()
                            )
                        }
                        // Shows the doc_title of whatever currentData holds at inflation time,
                        // which may still be null.
                        mTitleView?.text = currentData?.doc_title
                    }

                }

                override fun attach(view: View) {

                }

                override fun detached(view: View) {
                }
            })
            .build()

        // With a ViewGroup the float is scoped to it, otherwise to the activity. The cast throws
        // if the returned control is not an FxScopeControl.
        control = if (fg != null) {
            scopeHelper.toControl(fg) as FxScopeControl
        } else {
            scopeHelper.toControl(activity) as FxScopeControl
        }
        control?.show()

    }



    /**
     * Slides the player panel open (type 0) or collapses it to the open button (any other type).
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun animation(type: Int) {
        // Expanding makes the panel visible before it animates so the slide-in can be seen.
        // Collapsing keeps the panel visible until the end listener hides it.
        if(type==0){
            mOpenBtn?.visibility = View.GONE
            mContentPlayView?.visibility = View.VISIBLE
        }
        var animator: Animator
        var alpha: Animator
        if (type == 0) {
            // Offsets are read from the current widths, so both views must already be laid out.
            // With a 1008 px panel and a 120 px button, the panel moves from -888 to 0 while the
            // button fades from 1 to 0.
            animator = ObjectAnimator.ofFloat(
                mContentPlayView!!,
                "translationX",
                -(mContentPlayView!!.width - mOpenBtn!!.width).toFloat(),
                0f
            )
            alpha = ObjectAnimator.ofFloat(
                mOpenBtn!!,
                "alpha",
                1f,
                0f
            )
        } else {
            animator = ObjectAnimator.ofFloat(
                mContentPlayView!!,
                "translationX",
                0f,
                -(mContentPlayView!!.width - mOpenBtn!!.width).toFloat()
            )
            alpha = ObjectAnimator.ofFloat(
                mOpenBtn!!,
                "alpha",
                0f,
                1f
            )
        }

        // Both animators run together for 300 ms.
        val set = AnimatorSet()
        set.play(animator).with(alpha)
        set.duration = 300
        set.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Final visibility is set only when the slide ends, so while collapsing the button
            // stays gone until then.
            override fun onAnimationEnd(animation: Animator) {
                if (type == 0) {
                    mOpenBtn?.visibility = View.GONE
                    mContentPlayView?.visibility = View.VISIBLE
                } else {
                    mOpenBtn?.visibility = View.VISIBLE
                    mContentPlayView?.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

    }

    /**
     * control is public, and getInitData calls show on it again when data arrives.
     */
    var control: FxScopeControl? =null
    private var currentData: NewsBean? = null
    /**
     * These view fields stay null until initView runs. animation dereferences them with !!, so the
     * bar must be inflated first.
     */
    private var mContentPlayView: ConstraintLayout? = null
    private var mTitleView: TextView? = null
    private var mOpenBtn: ImageView? = null
    private var viewModel: BroadcastListDataViewModel? = null

    /**
     * Loads the item to display only when the service has no play data yet. It uses the first
     * value of the BottomFloatHelper config as the channel id, observes the list, and requests
     * data.
     */
    private fun getInitData(activity: Activity) {
        if (ListenNewsServiceManager.getInstance().getPlayData() == null) {
            if (activity is FragmentActivity) {
                viewModel =
                    ViewModelProvider(activity).get(
                        BroadcastListDataViewModel::class.java
                    )
                val listenNewsConfig: MutableMap<String, String>? =
                    BottomFloatHelper.getInstance().listenNewsConfig
                viewModel?.setChannel_id(
                    listenNewsConfig?.values?.firstOrNull().toString()
                )
                viewModel?.refreshDataLiveData?.observe(activity) { newsList ->
                    if (!newsList.isNullOrEmpty()) {
                        // The first item of a non-empty list becomes both the shown item and the
                        // service's play data, so a later instance takes the else branch. An empty
                        // or null list changes nothing.
                        currentData = newsList[0]
                        ListenNewsServiceManager.getInstance().setPlayData(newsList[0])
                        mTitleView?.text = currentData?.list_title
                        control?.show()
                    }
                }
                viewModel?.requestData(true, 3)
            }
        } else {

            // Existing play data is reused without a request, and its list_title is set through
            // runOnUiThread.
            currentData = ListenNewsServiceManager.getInstance().getPlayData()

            runOnUiThread{
                mTitleView?.text = currentData?.list_title
            }

        }
    }


}
