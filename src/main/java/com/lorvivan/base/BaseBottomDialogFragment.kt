/*
 * Provides a base for data-bound dialogs that sit at the bottom of the screen by default.
 * onCreateView inflates the subclass layout and styles the dialog window. It then calls initView,
 * wires an optional SmartRefreshLayout and LoadingView found by subclass ids, and calls
 * bindViewModel; onStart then sizes the window. A subclass gets its view model from
 * bindViewModel(Class), which observes loadingLiveData and passes each LoadingType to
 * updateLoadingType. show() attaches the dialog to the current FragmentActivity, using the class
 * name as its tag.
 */
package com.lorvivan.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pribevan.mvp.R
import com.pribevan.mvp.utils.AppManager
import com.pribevan.utils.DensityUtil
import com.pribevan.view.LoadingView

abstract class BaseBottomDialogFragment<VDB : ViewDataBinding> : DialogFragment() {

    /**
     * Filled in onCreateView, so it is null before then and whenever inflation gives no binding;
     * that is why every use goes through ?.
     */
    protected var mBinding: VDB? = null
    /**
     * Only one listener is held, and setDismissListener replaces any earlier one.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Runs in onCreateView after mBinding is inflated, so a subclass can read its views here.
     */
    abstract fun initView()

    /**
     * Runs last in onCreateView, after the refresh layout and loading view have been looked up.
     */
    abstract fun bindViewModel()
    /**
     * Must name a data-binding layout, because DataBindingUtil.inflate builds mBinding from it.
     */
    abstract fun layoutId(): Int

    /**
     * 上拉刷新布局id
     */
    open fun getSmartRefreshLayoutId(): Int {
        // Zero by default; initRefreshLayout looks the view up by this id.
        return 0
    }
    /**
     * loadingView唯一id
     */
    open fun getLoadingLayoutId(): Int {
        return 0
    }

    fun getLoadingViewId(): Int {
        return 0
    }

    /**
     * Both are set in initRefreshLayout and stay null if the layout has no matching view;
     * updateLoadingType then skips them.
     */
    private var loadingView: LoadingView? = null
    private var refreshLayout: SmartRefreshLayout? = null


    /**
     * Set by bindViewModel(Class) to the fragment-scoped instance.
     */
    private var mViewModel: BaseViewModel? = null

    /**
     * Applied only when greater than zero, so an override that returns 0 keeps the window's own
     * animation.
     */
    open fun getWindowAnimations() = R.style.dialog_bottom_in_out

    /**
     * 是否全屏
     */
    open fun isFullScreenDialog() = false

    open fun getGravity() = Gravity.BOTTOM

    /**
     * Set to true by onResume, an unhide or a true visible hint, and to false by their opposites.
     */
    private var isFragmentVisible: Boolean = false

    /**
     * Written to the window's y parameter, which for BOTTOM gravity is an offset from the bottom
     * edge.
     */
    open fun getYOffset() = 0
    fun onArgumentsHandle(bundle: Bundle) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, whenever arguments were set.
        arguments?.let { onArgumentsHandle(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 这里建议使用布局创建，而不是代码创建，因为Binding一般比较方便
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        //设置dialog窗口的样式
        dialog?.window?.let {
            //去除背景
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //显示位置
            it.setGravity(getGravity())
            // The attributes are read, changed and assigned back so the window applies the new y
            // offset.
            val params = it.attributes
            params.y = getYOffset()
            it.attributes = params
            if (getWindowAnimations() > 0) {
                it.attributes.windowAnimations = getWindowAnimations() //设置dialog显示动画
            }
            // These flags let the window lay out past the screen limits and across the whole
            // screen, decor areas included.
            if (isFullScreenDialog()) {
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
            }
            if (mBinding == null) {
                val layoutId = layoutId()
                if (layoutId > 0)
                    mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            }

            // These three calls run only when the dialog has a window, so a fragment without a
            // dialog skips them.
            initView()
            initRefreshLayout()
            bindViewModel()
        }

        // Returns null when no binding was inflated.
        return mBinding?.root
    }

    /**
     * 刷新
     */
    protected fun onRefresh() {}

    /**
     * 上拉加载
     */
    protected fun onLoadMore() {}

    /**
     * 是否开启刷新
     */
    open fun enableRefresh() = true

    /**
     * 是否开启加载更多
     */
    open fun enableLoadMore() = true

    /**
     * Used with the height in onStart; the defaults are the full screen width and wrap-content
     * height.
     */
    open fun getExpectWindowWidth(): Int {
        return DensityUtil.getScreenWidth()
    }

    open fun getExpectWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The listener runs after DialogFragment's own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * Hiding, pausing and visible hints all send visibility through onVisible and onInvisible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            onInvisible()
        }else{
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            onVisible()
        }else{
            onInvisible()
        }
    }

    private fun onInvisible() {
        isFragmentVisible = false
    }

    private fun onVisible() {
        isFragmentVisible = true
    }

    private fun initRefreshLayout() {
        mBinding?.let {
            // Looked up again on each onCreateView, which replaces any earlier references.
            refreshLayout = it.root.findViewById(getSmartRefreshLayoutId())
            loadingView = it.root.findViewById(getLoadingLayoutId())
            refreshLayout?.run {
                setEnableRefresh(enableRefresh())
                setEnableLoadMore(enableLoadMore())
                // Both listeners call onRefresh and onLoadMore, which do nothing in this class.
                setOnRefreshListener { onRefresh() }
                setOnLoadMoreListener { onLoadMore() }
            }
        }
    }

    /**
     * 显示
     */
    fun show() {
        // Any exception from the lookup or from showing is printed and swallowed, so callers get
        // no failure signal.
        try {
            (AppManager.getAppManager().currentActivity() as? FragmentActivity)?.run {
                val fm = supportFragmentManager
                // The class name is the tag, so each subclass is found under its own name.
                val fragment = fm.findFragmentByTag(this@BaseBottomDialogFragment.javaClass.name)
                // Shows only when no fragment under this tag is added and this instance is not
                // added, so repeat calls while the dialog is open do nothing.
                if (fragment == null || !fragment.isAdded) {
                    if (!isAdded) {
                        this@BaseBottomDialogFragment.show(fm, this@BaseBottomDialogFragment.javaClass.name)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 和绑定之类的关联
     */
    fun <VM : BaseViewModel> bindViewModel(viewModelClass: Class<VM>): VM? {
        // ViewModelProvider(this) scopes the model to this fragment, so later calls with the same
        // class return the same instance.
        mViewModel = ViewModelProvider(this)[viewModelClass]
        mViewModel?.run {
            // The observer is tied to this fragment's lifecycle, so updates arrive only while it
            // is at least started.
            loadingLiveData.observe(this@BaseBottomDialogFragment) {
                this@BaseBottomDialogFragment.updateLoadingType(it)
            }
        }
        return mViewModel as VM?
    }

    /**
     * 更新loading状态
     */
    protected fun updateLoadingType(type: LoadingType) {
        // NO_MORE falls into the else branch and leaves the loading view as it was.
        loadingView?.run {
            when (type) {
                LoadingType.NONE -> stopLoading()
                LoadingType.LOADING -> startLoading()
                LoadingType.EMPTY -> stopLoadingError(R.mipmap.default_page_empty_data, "暂无数据", false)
                LoadingType.ERROR -> stopLoadingError(R.mipmap.default_page_network, getString(R.string.xsb_core_net_noNet), true)
                else -> {
                }
            }
        }
        // Every update, LOADING included, ends any pending refresh and load-more.
        refreshLayout?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Runs on every start, so the sizes from the overrides are applied each time.
            setLayout(getExpectWindowWidth(), getExpectWindowHeight())
        }
    }
}
