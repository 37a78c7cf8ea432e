/*
 * Builds a floating listen-news bar over an activity or a given ViewGroup with the FloatingX scope
 * helper, shows the current news title, and lets the user collapse it to a small open button or
 * expand it again with a slide-and-fade animation. Construction runs initEventBus first, so
 * control and the view callbacks exist, then getInitData, then registers a play listener tied to
 * the activity lifecycle. The title comes from currentData, which is filled from the service
 * manager's playData, from the first item of a requested list, or from each onPlay callback. The
 * collapsed state lives in ListenNewsConfig.mCloseListen, so a newly built bar starts collapsed if
 * the user closed one before.
 */
package com.lorvivan.listen_news.fragment.helper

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
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.databinding.TorvitixMainListenNewsLayoutBinding
import com.lorvivan.listen_news.fragment.BroadcastListDataViewModel
import com.lorvivan.listen_news.fragment.BroadcastingDialogFragment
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
 * All work happens in the init block, which creates and shows the floating view at once; the
 * constructor parameters are not kept as properties.
 */
class XToastEventBus(activity: FragmentActivity, bottomMargin: Int, fg: ViewGroup?) {
    /**
     * Null until initEventBus builds the scope.
     */
    var control: FxScopeControl? = null
    /**
     * The three views are assigned in initView and stay null until FloatingX inflates the layout,
     * so every use goes through safe calls or a null check.
     */
    private var mOpenBtn: ImageView? = null
    private var mTitleView: TextView? = null
    private var mContentPlayView: ConstraintLayout? = null

    val fxScopeControl: FxScopeControl?
        get() = control

    private var viewModel: BroadcastListDataViewModel? = null
    /**
     * The item whose title is shown.
     */
    private var currentData: NewsBean? = null

    private fun initEventBus(activity: FragmentActivity, bottomMargin: Int, fg: ViewGroup?) {
        // The bar is anchored left and bottom, with bottomMargin turned into a float border
        // margin.
        val helper = FxScopeHelper.builder()
            .setLayout(R.layout.torvitix_main_listen_news_layout)
            .setGravity(FxGravity.LEFT_OR_BOTTOM)
            .setBottomBorderMargin(bottomMargin * 1.0f)
            .setDisplayMode(FxDisplayMode.ClickOnly)
            .addViewLifecycle(object : IFxViewLifecycle {
                @SuppressLint("ClickableViewAccessibility")
                override fun initView(holder: FxViewHolder) {
                    // If binding is null, no views or click handlers are wired.
                    val binding = DataBindingUtil.bind<TorvitixMainListenNewsLayoutBinding>(holder.view)
                    if (binding != null) {
                        mOpenBtn = binding.openClick;
                        mContentPlayView = binding.content
                        mTitleView = binding.listenTitle

                        // With a 1080 px screen and a 72 px DIMEN_24DP, the content is 1008 px
                        // wide.
                        val screenWidth = appScreenWidth-XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.DIMEN_24DP)
                        binding.content.layoutParams.width=screenWidth

                        // post waits for layout so widths are measured; shifting by -(width -
                        // button width), for example 1008 and 120 giving -888, leaves only a strip
                        // the width of the open button.
                        if (ListenNewsConfig.mCloseListen) {
                            mContentPlayView?.post {
                                mContentPlayView!!.run {
                                    translationX = -(width - mOpenBtn!!.width).toFloat()
                                    visibility = View.GONE
                                    mOpenBtn!!.visibility = View.VISIBLE
                                }
                            }
                        }

                        // The collapsed flag is set globally before animating, so later bars also
                        // start collapsed.
                        binding.listenerClose.setOnClickListener(View.OnClickListener {
                            //收起悬浮窗
                            ListenNewsConfig.mCloseListen = true
                            animation(1)
                        })
                        binding.openClick.setOnClickListener(View.OnClickListener {
                            ListenNewsConfig.mCloseListen = false
                            animation(0)//展开悬浮窗
                        })
                        binding.bg.setOnClickListener(View.OnClickListener {
                            val fragment = BroadcastingDialogFragment()
                            // The timestamp gives each shown dialog its own tag.
                            val tag = "broadcast_" + System.currentTimeMillis()
                            fragment.show(activity.supportFragmentManager, tag)
                        })

                        // Covers the case where currentData arrived before the layout was
                        // inflated.
                        if(mTitleView!=null){
                            mTitleView?.text=currentData?.doc_title
                        }
                    }
                }

                override fun attach(view: View) {

                }

                override fun detached(view: View) {

                }
            }).build()
        // Attaches to fg when given, otherwise to the whole activity.
        control = if (fg != null) {
            helper.toControl(fg) as FxScopeControl
        } else {
            helper.toControl(activity) as FxScopeControl
        }
        control?.show()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animation(type: Int) {
        // On expand the content must be visible before it slides in; on collapse it stays visible
        // until the animation ends.
        if (type == 0) {
            mOpenBtn?.visibility = View.GONE
            mContentPlayView?.visibility = View.VISIBLE
        }

        val animator1: ObjectAnimator
        val animator2: ObjectAnimator

        if (type == 0) {
            //划出
            animator1 = ObjectAnimator.ofFloat(mContentPlayView, "translationX", -(mContentPlayView!!.getWidth() - mOpenBtn!!.getWidth()).toFloat(), 0f)//平移动画
            animator2 = ObjectAnimator.ofFloat(mOpenBtn, "alpha", 1f, 0f)//透明度动画
        } else {
            animator1 = ObjectAnimator.ofFloat(
                mContentPlayView,
                "translationX",
                0f,
                -(mContentPlayView!!.getWidth() - mOpenBtn!!.getWidth()).toFloat()
            )//平移动画
            animator2 = ObjectAnimator.ofFloat(mOpenBtn, "alpha", 0f, 1f)//透明度动画
        }


        val animatorSet = AnimatorSet()
        // Slide and fade run together for 300 ms.
        animatorSet.play(animator1).with(animator2)//两个动画同时开始

        animatorSet.setDuration(300)
        animatorSet.start()
        // Attached after start(); with a 300 ms duration the end callback comes on a later frame,
        // so it is still received.
        animator1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Sets the final visibility: expand hides the button, collapse hides the content and
            // shows the button.
            override fun onAnimationEnd(animation: Animator) {
                if (type == 0) {
                    //划出
                    mOpenBtn?.visibility = View.GONE
                    mContentPlayView?.visibility = View.VISIBLE
                } else {
                    mOpenBtn?.visibility = View.VISIBLE
                    mContentPlayView?.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * initEventBus must run first, because getInitData may call control?.show() and set the title
     * view.
     */
    init {
        initEventBus(activity, bottomMargin, fg)
        getInitData(activity)

        ListenNewsServiceManager.getInstance()?.addOnPlayListener(
            activity.lifecycle,
            object : ListenNewsServiceManager.OnPlayListener {
                override fun onPlay(bean: NewsBean, isPlaying: Boolean) {
                    currentData = bean
                    // The callback may arrive off the main thread, so the view is touched on the
                    // UI thread.
                    ThreadUtils.runOnUiThread {
                        if (mTitleView != null) {
                            mTitleView?.setText(currentData?.doc_title)
                        }
                    }
                }

                override fun onPause(bean: NewsBean) {

                }

                override fun updateTimeOneMinute() {
                }
            })
    }

    /**
     * Prefers the item the service manager already holds; only without it does it request the list
     * through the view model.
     */
    private fun getInitData(activity: Activity) {
        if(ListenNewsServiceManager.getInstance()?.playData!=null){
            currentData=ListenNewsServiceManager.getInstance()?.playData
            ThreadUtils.runOnUiThread({ if (mTitleView != null) mTitleView?.setText(currentData?.list_title) })
        }else{
            // Always true when called from init; the check allows the Activity parameter type.
            if (activity is FragmentActivity) {
                viewModel = ViewModelProvider(activity).get(
                    BroadcastListDataViewModel::class.java
                )

                // If several configs are marked defaultSelected, the last one wins.
                AppBaseConfigUtils.getInstance().listenNewsConfig?.forEach {
                    if(it.defaultSelected){
                        viewModel?.channel_id = it.channelId
                    }
                }

                // The observer is bound to the activity; on each non-empty emission the first item
                // becomes current and playData, and the bar is shown again, while null or empty
                // lists are ignored.
                viewModel?.refreshDataLiveData?.observe(activity) { list ->
                    if (!list.isNullOrEmpty()) {
                        currentData=list[0]
                        ListenNewsServiceManager.getInstance()?.playData = list[0]
                        if (mTitleView != null) {
                            mTitleView?.text=currentData?.list_title
                        }
                        control?.show()
                    }
                }
                // Starts the request whose result the observer above handles.
                viewModel?.requestData(true, 3)
            }
        }
    }
}
