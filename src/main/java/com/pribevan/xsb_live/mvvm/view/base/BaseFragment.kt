package com.pribevan.xsb_live.mvvm.view.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the live room's tabs: once the view exists, the views, then the data, then the
 * observers are set up.
 */
abstract class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObserve()
    }

    abstract fun initView()

    open fun initData() {}

    open fun initObserve() {}
}
