/*
 * Base activity that inflates its layout from a ViewBinding, wraps it in a swipe-back view and
 * runs a fixed startup sequence: it converts the "id" extra, attaches a ViewModel, then calls
 * initView, initData and main. ViewModels come from a ViewModelStore kept in vMStores under
 * scopeName, so screens that share a scope name share one store. The class also keeps one reusable
 * progress dialog, an optional StateView for loading, empty, retry and content states, and a
 * pending permission listener that is held between a request and its result. Network exceptions
 * passed to onError become toast messages.
 */
package com.melnefen.torvitix.attendance.base

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding

import com.app.picture.lib.interfaces.OnRequestPermissionListener
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.github.nukc.stateview.StateView
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3
import com.melnefen.torvitix.attendance.bean.share.SharedBean
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.pribevan.mvp.BaseActivity
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.presenter.NewsDetailPresenter

import kotlin.LazyThreadSafetyMode

import okhttp3.Response

abstract class BaseBindingActivity<VB : ViewBinding, VM : BaseViewModel, T : Any?> : BaseActivity<DjhBasePresenter?>() {
    /**
     * Built on first access, which onCreate triggers through setContentView. The NONE mode does no
     * locking, so the first read is expected on a single thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { onCreateViewBinding(layoutInflater) }

    private var progressDialog: Dialog? = null
    protected var mStateView: StateView? = null
    /**
     * Assigned only in injectViewModel. When viewModelOpen returns false it stays unset, and any
     * read throws.
     */
    lateinit var viewModel: VM
        protected set
    private var mOnRequestPermissionListener: OnRequestPermissionListener? = null

    protected abstract fun onCreateViewBinding(layoutInflater: LayoutInflater?): VB
    open val titleViewTitle: CharSequence
        get() = ""
    /**
     * The body is read once into a string. Code 400 is parsed for a server message and 404 shows a
     * fixed toast. Other codes show nothing, and any exception is swallowed.
     */
    private fun codeError(activity: BaseBindingActivity<*, *, *>, e: Response) {
        try {
            val string: String? = e.body?.string()
            when (e.code) {
                400 -> {
                    convertError(string?.toByteArray())
                }
                404 -> {
                    ToastUtils.b().d("无法访问!")
                }
            }
        } catch (e2: Exception) {
        }
    }

    /**
     * The first validator message wins over message. For example,
     * {"validator":[{"msg":"a"}],"message":"b"} shows "a". An empty validator list shows nothing,
     * because the message branch runs only when validator is null.
     */
    private fun convertError(error: ByteArray?) {
        if (null != error) {
            try {
                val data: ErrorBeanV3 = Convert.fromJson(String(error), ErrorBeanV3::class.java) as ErrorBeanV3
                if (data.validator != null) {
                    if (data.validator.size > 0 && data.validator[0] != null) {
                        ToastUtils.b().d(data.validator[0].msg)
                    }
                } else if (!TextUtils.isEmpty(data.message)) {
                    ToastUtils.b().d(data.message)
                }
            } catch (e2: Exception) {
            }
        }
    }

    /**
     * Replaces a String "id" extra with an Int extra under the same key, only when AppUtils.C
     * accepts the string, so later readers must use getIntExtra. A value outside the Int range is
     * left as a String.
     */
    private fun getIntentId() {
        val stringExtra = intent.getStringExtra("id")
        if (AppUtils.isNumeric(stringExtra)) {
            stringExtra?.toIntOrNull()?.let { this.intent.putExtra("id", it) }
        }
    }

    private fun injectViewModel() {
        if (viewModelOpen()) {
            val instance = createViewModel()
            val storeName: String = scopeName // shareViewModels
            val factory: ViewModelProvider.Factory = BaseViewModel.createViewModelFactory(instance)
            // The store is looked up by scopeName and created and registered on first use.
            // Activities that share a name therefore receive the same store.
            val vmStore: VMStore = if (vMStores.keys.contains(storeName)) {
                vMStores[storeName] as VMStore
            } else {
                VMStore(ViewModelStore()).apply {
                    vMStores.put(storeName, this)
                }
            }
            vmStore.register(this)
            // The store key is the BaseViewModel class. The factory's instance is used only when
            // the store has no such model yet; otherwise the existing model is returned and cast
            // to VM.
            val viewModelValue: VM = ViewModelLazy(BaseViewModel::class, { vmStore.viewModelStore }, { factory }).value as VM
            viewModel = viewModelValue
            registerCollet()
        }
    }

    private fun registerCollet() {
        collet()
    }

    open fun collet() {}
    protected open fun stateInject(v: View?) {
        mStateView = StateView.inject(v!!)
        initStateInject()
    }

    /**
     * By default the name is unique to each instance, so every activity gets its own store.
     * Overriding it with a fixed name shares the ViewModel across activities.
     */
    protected open var scopeName: String = "scope_" + System.identityHashCode(this)

    /**
     * 是否创建ViewModel
     */
    open fun viewModelOpen(): Boolean {
        return true
    }

    protected abstract fun createViewModel(): VM
    protected open fun stateInject() {
        if (isStateInject()) {
            mStateView = StateView.inject(this)
            initStateInject()
        }
    }

    protected open fun isStateInject(): Boolean {
        return false
    }

    /**
     * The reference is cleared in every case, even when the activity is finishing or dismiss
     * throws. The next show call therefore builds a fresh dialog.
     */
    fun dissmisCustomProgressDialog() {
        try {
            if (!isFinishing) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            progressDialog = null
        }
    }

    protected open fun initView() {}
    protected open fun initData() {}

    /**
     * 空布局点击事件
     */
    open fun emptyLayoutClick() {}

    open fun click(v: View) {
        if (v.id == R.id.back) {
            finish()
        }
    }

    open fun main() {}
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

    /**
     * state补充调整
     */
    protected open fun initStateInject() {
        mStateView?.setOnRetryClickListener(object : StateView.OnRetryClickListener {
            override fun onRetryClick() { //加载错误点击重试
                emptyLayoutClick()
            }
        })
    }

    /**
     * The cast is unchecked, so a wrong V fails only where the caller uses the result.
     */
    protected fun <V : View> findView(viewId: Int): V {
        return findViewById<View>(viewId) as V
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(createSwipeBackView(binding!!.root)) //设置滑动手势关闭
        // The content is set before the parent's onCreate. The later steps run in order: the id
        // conversion comes before the ViewModel and init hooks so that they see the Int extra, and
        // viewModel is assigned before initView and initData can use it.
        super.onCreate(savedInstanceState)
        getIntentId()
        injectViewModel()
        initView()
        initData()
        main()
    }

    /**
     * An already showing dialog returns early without updating its text. If the user cancels the
     * dialog, it stays referenced, so a later call reuses it together with any message set
     * earlier.
     */
    fun shouCustomProgressDialog(message: String?) {
        if (progressDialog == null) {
            progressDialog = Dialog(this, R.style.progress_dialog)
            progressDialog!!.setContentView(R.layout.request_dialog)
            progressDialog!!.setCancelable(true)
            progressDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (progressDialog!!.isShowing) {
            return
        }
        if (!TextUtils.isEmpty(message)) {
            val loadingMsg = progressDialog!!.findViewById<TextView>(R.id.id_tv_loadingmsg)
            loadingMsg.visibility = View.VISIBLE
            loadingMsg.text = message
        }
        progressDialog!!.show()
    }

    fun shouCustomProgressDialog() {
        if (progressDialog == null) {
            progressDialog = Dialog(this, R.style.progress_dialog)
            progressDialog!!.setContentView(R.layout.request_dialog)
            progressDialog!!.setCancelable(true)
            progressDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (progressDialog!!.isShowing) {
            return
        }
        progressDialog!!.show()
    }

    fun startMyActivity(intent: Intent) {
        startActivity(intent)
    }

    fun startMyActivity(intent: Intent, cls: Class<*>) {
        intent.setClass(this, cls)
        startActivity(intent)
    }
    /**
     * When requestPermissions reports a grant, permissionIsGranted runs at once. Otherwise the
     * outcome arrives in onRequestPermissionsResult under the same request code. Any listener left
     * over from the other overload stays set and is notified on that grant.
     */
    fun hasPermission(explain:String,vararg permissions:String):Boolean {
        val grantPermission = AppUtils.requestPermissions(this, explain, 1002608,*permissions)
        if (grantPermission) {
            permissionIsGranted("",true)
        }
        return grantPermission
    }

    /**
     * The listener is notified once on a grant and then cleared. After a denial it is kept until
     * the next call replaces it.
     */
    protected fun hasPermission(explain:String,permissionListener: OnRequestPermissionListener? = null,vararg permissions:String):Boolean {
        mOnRequestPermissionListener=permissionListener
        val grantPermission = AppUtils.requestPermissions(this, explain, 1002608,*permissions)
        if (grantPermission) {
            permissionIsGranted("",true)
            mOnRequestPermissionListener?.a(permissions, true)
            mOnRequestPermissionListener = null
        }
        return grantPermission
    }
    open fun permissionIsGranted(data:String?,success:Boolean){}
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1002608) {
            // Every result must be granted. Denial triggers no callback.
            if (grantResults.size != 0 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                permissionIsGranted("", true)
                mOnRequestPermissionListener?.a(permissions, true)
                mOnRequestPermissionListener = null
            }
        }
    }

    fun startOrEndReporting(news_id: String?, url: String?, leave: Boolean) {
        if (TextUtils.isEmpty(news_id)) {
            return
        }
        val bean = NewsDetailBean()
        bean.mlf_id = news_id
        bean.url = url
        // Leaving is sent as 1 and entering as 0.
        NewsDetailPresenter.onSHWAnalyticsEvent(bean, if(leave) 1 else 0, "")
    }

    fun reportLeave(share: SharedBean?, leave: Boolean) {
        if (share != null) {
            startOrEndReporting(share.news_id, share.link, leave)
        }
    }

    /**
     * Only these two exception types carry a response to inspect. Every other throwable gets the
     * generic network toast.
     */
    fun onError(e: Throwable) {
        if (e is RequestParamsException) {
            codeError(this, e.response)
        } else if (e is ServerResponseException) {
            codeError(this, e.response)
        } else {
            ToastUtils.b().d("网络连接异常！")
        }
    }

    /**
     * The title is looked up inside the binding root. A non-empty titleViewTitle replaces the
     * layout's text; the default empty value leaves it unchanged.
     */
    override fun initView(presenter: DjhBasePresenter?) {
        titleView = binding!!.root.findViewById(R.id.xsb_view_title)
        setTitleView(titleView)
        val title = titleViewTitle
        if (!TextUtils.isEmpty(title)) {
            titleView?.setTitle(title.toString())
        }
    }
}
