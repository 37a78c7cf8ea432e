/*
 * Gives activities built on BaseActivity do-nothing defaults for layout, title, creation and
 * empty-click handling, plus helpers for a StateView placeholder. A subclass first calls one of
 * the two stateInject overloads, and both then link retry clicks to emptyLayoutClick. After that,
 * stateEmpty, stateRetry, stateLoading and stateContent switch what the placeholder shows; before
 * any injection they do nothing because mStateView is still null.
 */
package com.app.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.github.nukc.stateview.StateView
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.newsdetail.BaseActivity

abstract class BasektActivity<T> : BaseActivity<T>() {

     protected var mStateView: StateView? = null


    override fun getActivitylayout(): Int =0

    override fun onActivityCreate(savedInstanceState: Bundle?) {
    }

    override fun getTitleText(): String ="";
    override fun emptyLayoutClick() {

    }


    /**
     * Off by default, so the no-argument stateInject does nothing unless a subclass returns true.
     */
    protected open fun isStateInject() = false


    //初始化站位图
    open protected fun stateInject(v: View?) {
        // v must not be null, because the !! throws on null.
        mStateView = StateView.inject(v!!)
        initStateInject()
    }


    protected open fun initStateInject() {
        // The base emptyLayoutClick is empty, so retry only does something when a subclass
        // overrides it.
        mStateView?.setOnRetryClickListener { emptyLayoutClick() }

    }


    //显示没有数据布局
    protected open fun stateEmpty() {
        mStateView?.showEmpty()
    }

    //重试
    protected open fun stateRetry() {
        mStateView?.showRetry()
    }

    //加载中
    protected open fun stateLoading() {
        mStateView?.showLoading()
    }

    //隐藏站位布局
    protected open fun stateContent() {
        mStateView?.showContent()
    }

    protected open fun stateInject(){
        if (isStateInject()) {//已启用空载布局则需要设置
                 // Wraps the whole activity and moves the placeholder down by the space_60
                 // dimension, so whatever sits above it stays uncovered.
                 mStateView = StateView.inject(this)
                (mStateView!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.space_60)
                initStateInject()
            }
    }

}
