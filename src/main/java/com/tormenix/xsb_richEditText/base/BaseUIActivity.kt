package com.tormenix.xsb_richEditText.base

import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.pribevan.mvp.BaseActivity
import com.pribevan.mvp.presenter.IBasePresenter
import com.pribevan.mvp.utils.LoadingViews

/**
 * 论坛页面的基类: 布局为类型参数所指的 ViewBinding (mBinding), 创建时依次 initView、initObserve、
 * initRequestData
 */
abstract class BaseUIActivity<VB : ViewBinding> : BaseActivity<IBasePresenter<*>>() {
    lateinit var mBinding: VB

    override fun initView(p: IBasePresenter<*>?) {
        if (isFullScreen()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        mBinding = LoadingViews.inflateBinding(this, layoutInflater, null)
        LoadingViews.setBindingContent(this, mBinding, null)
        mBinding.initView()
        initObserve()
        initRequestData()
    }

    abstract fun VB.initView()

    abstract fun initObserve()

    abstract fun initRequestData()

    open fun isFullScreen(): Boolean = false
}
