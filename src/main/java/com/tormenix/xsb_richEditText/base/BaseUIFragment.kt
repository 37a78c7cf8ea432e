/*
 * Inflates the subclass's binding as the fragment's root view, then runs its binding setup,
 * observers and first request in that order. initView reads mBinding, so it depends on
 * createRootView having run first.
 */
package com.tormenix.xsb_richEditText.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pribevan.mvp.BaseFragment
import com.pribevan.mvp.presenter.IBasePresenter
import com.pribevan.mvp.utils.LoadingViews

/**
 * 论坛 Fragment 的基类: 视图为类型参数所指的 ViewBinding (mBinding), 创建时依次 initView、
 * initObserve、initRequestData
 */
abstract class BaseUIFragment<VB : ViewBinding> : BaseFragment<IBasePresenter<*>>() {
    lateinit var mBinding: VB

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = LoadingViews.inflateBinding(this, inflater, container)
        return mBinding.root
    }

    override fun initView(rootView: View, presenter: IBasePresenter<*>?) {
        mBinding.initView()
        initObserve()
        initRequestData()
    }

    /**
     * Empty by default, so subclasses only override the hooks they need.
     */
    open fun VB.initView() {}

    open fun initObserve() {}

    abstract fun initRequestData()
}
