/*
 * Builds the whole screen in one pass of initView. It may end the page early, then applies the
 * full-screen flag and inflates the subclass's binding. Next it either stacks the title bar above
 * the binding or sets the binding alone as the content. Only after the content is set does it call
 * the subclass's binding setup, observers and first request, in that order, so those hooks can
 * rely on mBinding and the bar views. The bar title starts from the activity title and follows
 * later changes through onTitleChanged. All bar view fields stay null when isShowToolBar returns
 * false.
 */
package com.tormenix.xsb_richEditText.base

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pribevan.mvp.BaseActivity
import com.pribevan.mvp.presenter.IBasePresenter
import com.pribevan.mvp.utils.LoadingViews
import com.tormenix.xsb_richEditTex.R

/**
 * 论坛页面的基类: 布局为类型参数所指的 ViewBinding (mBinding), 创建时依次 initView、initObserve、
 * initRequestData。isShowToolBar 时布局上方是论坛标题条 (layout_toobar): 返回、标题 (setTitle)、
 * 右侧按钮 rightIcon (onToolbarRightClick)、语音按钮 rightVoiceIcon (onToolbarVoiceClick)、刷新按钮
 * ivTitleRefresh。onInterceptCreate 在建布局之前调用, 返回 true 时页面不再创建。
 */
abstract class BaseUIActivity<VB : ViewBinding> : BaseActivity<IBasePresenter<*>>() {
    /**
     * Set in initView; reading it earlier, or after an intercepted create, throws because it is
     * lateinit.
     */
    lateinit var mBinding: VB

    var toolBarView: View? = null
    var rightIcon: ImageView? = null
    var rightVoiceIcon: ImageView? = null
    var ivTitleRefresh: ImageView? = null
    private var toolBarTitle: TextView? = null

    override fun initView(p: IBasePresenter<*>?) {
        // Checked before anything is inflated, so an intercepted page finishes without building
        // views or calling any subclass hook.
        if (onInterceptCreate()) {
            finish()
            return
        }
        if (isFullScreen()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        mBinding = LoadingViews.inflateBinding(this, layoutInflater, null)
        if (isShowToolBar()) {
            // Inflated without a parent; its size comes from the layout params given when it is
            // added to the column below.
            val toolBar = layoutInflater.inflate(R.layout.layout_toobar, null, false)
            toolBarView = toolBar
            rightIcon = toolBar.findViewById(R.id.iv_more)
            if (!showRightMoreIcon()) rightIcon?.visibility = View.GONE
            rightVoiceIcon = toolBar.findViewById(R.id.ivTitleVoice)
            ivTitleRefresh = toolBar.findViewById(R.id.ivTitleRefresh)
            toolBarTitle = toolBar.findViewById(R.id.tv_title)
            // Takes the activity title as it stands now; later changes reach the bar through
            // onTitleChanged.
            toolBarTitle?.text = title
            toolBar.findViewById<View>(R.id.iv_back)?.setOnClickListener { onBackPressed() }
            rightIcon?.setOnClickListener { onToolbarRightClick() }
            rightVoiceIcon?.setOnClickListener { onToolbarVoiceClick() }
            val content = LinearLayout(this)
            content.orientation = LinearLayout.VERTICAL
            content.addView(toolBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Height 0 with weight 1 makes the page fill whatever height the bar leaves, e.g. on a
            // 2000 px column with a 150 px bar the page gets 1850 px.
            content.addView(mBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            setContentView(createSwipeBackView(content))
        } else {
            LoadingViews.setBindingContent(this, mBinding, null)
        }
        mBinding.initView()
        initObserve()
        initRequestData()
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        // The field is null when the bar is not shown, so title changes then only affect the
        // activity itself.
        toolBarTitle?.text = title
    }

    abstract fun VB.initView()

    abstract fun initObserve()

    abstract fun initRequestData()

    open fun isFullScreen(): Boolean = false

    /** 是否在布局上方放论坛标题条 */
    open fun isShowToolBar(): Boolean = true

    /** 建布局之前调用(可在此读 intent 参数); 返回 true 时页面关闭, 不再创建 */
    open fun onInterceptCreate(): Boolean = false

    /** 标题条右侧按钮是否显示 */
    open fun showRightMoreIcon(): Boolean = true

    /** 标题条右侧按钮 */
    open fun onToolbarRightClick() {}

    /** 标题条语音按钮 */
    open fun onToolbarVoiceClick() {}
}
