/*
 * Base for tab fragments that pair a data-binding layout with a BaseViewModel subclass:
 * onCreateView builds both, then onViewCreated runs initView and initObserve. Data is first
 * requested on the first onTabResume rather than at creation. An optional StateView overlay
 * switches between loading, empty, retry and content, with retry routed to emptyLayoutClick.
 * onError turns request failures into toasts or a login jump depending on the HTTP status.
 */
package com.melnefen.torvitix.attendance.base

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.github.nukc.stateview.StateView
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.fragment.NewsTabFragment

import okhttp3.Response

abstract class  BaseTabsFragment<out VB : ViewDataBinding, out VM : BaseViewModel> :
    NewsTabFragment(), FrameView<VB> {

    /**
     * Set in onCreateView; reading it, or mBinding, before then throws because it is lateinit.
     */
    lateinit var _binding: @UnsafeVariance VB
        protected set
    protected lateinit var _vModel: @UnsafeVariance VM
    private var isLoaded = false
    protected var mStateView: StateView? = null

    protected abstract fun createViewModel(): @UnsafeVariance VM

    /**
     * Runs after each injection so that a retry tap on the StateView calls emptyLayoutClick; with
     * no StateView it does nothing.
     */
    protected open fun initStateInject() {
        mStateView?.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() {
                emptyLayoutClick()
            }

        })
    }

    open fun emptyLayoutClick() {
    }

    protected open fun isStateInject(): Boolean {
        return false
    }

    protected val mBinding: VB
        get() {
            return _binding
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here so that onViewCreated can call initView on it and its root
        // can be returned as the fragment view.
        _binding = createVB(inflater)
        _vModel = createViewModel()
        return _binding.root
    }

    override fun onTabResume() {
        super.onTabResume()
        // isLoaded is never reset, so initRequestData runs only on the first tab resume of this
        // fragment instance.
        if (!isLoaded) {
            isLoaded = true
            initRequestData()
        }
    }

    override fun onTabPause() {
        super.onTabPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.initView()
        initObserve()
    }

    /**
     * 显示内容为空展位图
     */
    protected open fun stateEmpty() {
        // Each state helper does nothing until a StateView has been injected.
        mStateView?.showEmpty()
    }

    /**
     * 显示加载弹层
     */
    protected open fun stateLoading() {
        mStateView?.showLoading()
    }

    /**
     * 显示加载重试
     */
    protected open fun stateRetry() {
        mStateView?.showRetry()
    }

    /**
     * 显示内容
     */
    protected open fun stateContent() {
        mStateView?.showContent()
    }

    /**
     * 注入StateView到对应view
     */
    protected open fun stateInject(v: View?) {
        // A null view throws here because of the non-null assertion.
        mStateView = StateView.inject(v!!)
        initStateInject()
    }

    /**
     * 注入StateView到对应Activity
     */
    protected open fun stateInject() {
        // Injects over the whole activity only when a subclass overrides isStateInject to return
        // true, since the default is false.
        if (isStateInject()) {
            mStateView = StateView.inject(requireActivity())
            initStateInject()
        }
    }

    /**
     * 处理异常
     */
    fun onError(e: Throwable) {
        // Request-parameter and server-response exceptions both carry the HTTP response and are
        // handled by status code; any other throwable shows a fixed network toast.
        if (e is RequestParamsException) {
            codeError(requireActivity(), e.response)
        } else if (e is ServerResponseException) {
            codeError(requireActivity(), e.response)
        } else {
            ToastUtils.b().d("网络连接异常！")
        }
    }

    /**
     * 处理Api业务返回异常
     */
    private fun codeError(activity: FragmentActivity, e: Response) {
        // The body is read up front but used only for status 400; a missing body yields null.
        val errorJson: String? = e.body?.string()
        when (e.code) {
            404 -> {
                ToastUtils.b().d("无法访问!")
            }
            //登录已失效
            402 -> {
                //登录失效后，跳转登录
                JumpUtils.activityJump(
                    activity,
                    XSBCoreApplication.getInstance().getString(R.string.loginregister_login_path)
                )
            }
            //请求体不合法
            400 -> {
                convertError(errorJson?.toByteArray())
            }
            else ->{}
        }

    }


    /**
     * 解析错误信息并提示
     */
    private fun convertError(error: ByteArray?) {
        try {
            // Null input ends here silently, and any exception in this block, such as a JSON parse
            // failure, is swallowed.
            if (error == null) return
            val errorMessage: String = String(error)
            val errorData: ErrorBeanV3 = Convert.fromJson(errorMessage, ErrorBeanV3::class.java)
            // A non-null validator list takes priority: its first entry's msg is shown, and
            // message is not checked even when the list is empty.
            if (errorData.validator != null) {
                if (errorData.validator.size>0&&errorData.validator.get(0) != null) {
                    ToastUtils.b().d(errorData.validator.get(0).msg)
                }
            } else if (!TextUtils.isEmpty(errorData.message)) {
                ToastUtils.b().d(errorData.message)
            }
        } catch (e:Exception) {

        }

    }

}
