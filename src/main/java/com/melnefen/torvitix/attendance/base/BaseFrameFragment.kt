/*
 * A base fragment that builds its view binding lazily and creates its view model. Setup runs in a
 * fixed order: onCreateView creates the view model and returns the binding root, then
 * onViewCreated runs initView on the binding and then initObserve. The first resume while the
 * fragment is not hidden calls initRequestData once. An optional StateView overlay switches
 * between loading, empty, retry and content screens. Network exceptions become toasts or a jump to
 * the login page.
 */
package com.melnefen.torvitix.attendance.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.github.nukc.stateview.StateView
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3
import com.melnefen.torvitix.attendance.bean.ErrorItemBean
import com.melnefen.torvitix.attendance.bean.share.SharedBean
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.presenter.NewsDetailPresenter
import okhttp3.Response
import kotlin.reflect.KProperty

abstract class BaseFrameFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment(),
    FrameView<VB> {
    /**
     * Stays null until a stateInject variant runs, so every state method and the retry wiring do
     * nothing before then.
     */
    protected var mStateView: StateView? = null
    /**
     * Set on the first resume while not hidden and never reset here, so initRequestData runs at
     * most once per fragment instance.
     */
    private var isLoaded = false
    lateinit var _vModel: VM
        protected set
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race with another
     * thread; the binding is inflated from layoutInflater on that first read.
     */
    var _binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        createVB(layoutInflater)
    }
        protected set
    protected val mBinding: VB
        get() = _binding

    // The binding is created lazily and never replaced, so assignments are ignored.
    private operator fun <B : ViewBinding> Any.setValue(
        baseBindingActivity: BaseFrameFragment<B, VM>,
        property: KProperty<*>,
        vb: B
    ) {
    }

    protected abstract fun createViewModel(): VM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before the root is returned, so _vModel is ready when initView and initObserve
        // run in onViewCreated.
        _vModel = createViewModel()
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initObserve, so observers can rely on views it has already
        // configured.
        _binding.initView()
        initObserve()
    }

    /**
     * 获取状态布局
     */
    protected open fun stateInject(v: View?) {
        // v must be non-null because of the !! here; the state layout attaches to that view.
        mStateView = StateView.inject(v!!)
        initStateInject()
    }

    protected open fun initStateInject() {
        // Retry taps go to emptyLayoutClick, which does nothing unless a subclass overrides it.
        mStateView?.onRetryClickListener = object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                emptyLayoutClick()
            }
        }
    }

    protected open fun stateInject() {
        if (isStateInject()) {
            // Attaches to the host activity rather than to a view, and only when a subclass makes
            // isStateInject return true.
            mStateView = StateView.inject(requireActivity())
            initStateInject()
        }
    }

    open fun stateLoading() {
        mStateView?.showLoading()
    }

    open fun stateEmpty() {
        mStateView?.showEmpty()
    }

    open fun stateRetry() {
        mStateView?.showRetry()
    }

    open fun stateContent() {
        mStateView?.showContent()
    }

    open fun emptyLayoutClick() {

    }

    /**
     * Both exception types carry an OkHttp Response and share codeError; any other throwable shows
     * the generic network toast. requireActivity throws if the fragment is detached.
     */
    fun onError(e: Throwable) {
        if (e is RequestParamsException) {
            codeError(requireActivity(), e.response)
        } else if (e is ServerResponseException) {
            codeError(requireActivity(), e.response)
        } else {
            ToastUtils.getInstance().show("网络连接异常！")
        }
    }

    /**
     * 判断是否需要使用状态布局
     */
    protected open fun isStateInject(): Boolean {
        return false
    }

    /**
     * 常规网络错误
     */
    private fun codeError(activity: FragmentActivity, e: Response) {
        var error: ByteArray? = null
        if (null != e.body) {
            // An OkHttp body can be read only once, so it is copied to bytes before it is parsed.
            error = e.body?.string()!!.toByteArray()
        }
        // Only 400, 402 and 404 are handled; any other code shows nothing.
        when (e.code) {
            400 -> convertError(
                error
            )
            402 -> {
                val loginActivityPath =
                    XSBCoreApplication.getInstance().getString(R.string.loginregister_login_path)
                JumpUtils.activityJump(activity, loginActivityPath)
            }
            404 -> ToastUtils.getInstance().show("无法访问!")
        }
    }

    private fun convertError(error: ByteArray?) {
        try {
            if (null != error) {
                // If validator is non-null, only its first item's msg is shown. An empty validator
                // list shows nothing, even when message is set. Parse errors are caught, so no
                // toast appears.
                val bean =
                    Convert.fromJson(String(error), ErrorBeanV3::class.java) as ErrorBeanV3
                val validatorS = bean.validator
                if (null != validatorS) {
                    if (validatorS.size > 0 && null != validatorS[0]) {
                        ToastUtils.getInstance().show((validatorS[0] as ErrorItemBean).msg)
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.message)) {
                        ToastUtils.getInstance().show(bean.message)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed while hidden skips loading here and loads on a later resume
        // when it is not hidden.
        if (!isLoaded && !isHidden) {
            isLoaded = true
            initRequestData()
        }
    }

    /**
     * 上报统计事件
     */
    protected fun report(share: SharedBean?, type: Int) {
        // A null share sends nothing. Otherwise the news id and link are passed to the analytics
        // call with type and an empty string.
        if (share != null) {
            val bean = NewsDetailBean()
            bean.mlf_id = share.news_id
            bean.url = share.link
            NewsDetailPresenter.onSHWAnalyticsEvent(bean, type, "")
        }
    }
}
