package com.pribevan.xsb_live.mvvm.view.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the live screens: onCreate sets up the views, then the data, then the observers.
 */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initObserve()
    }

    abstract fun initView()

    open fun initData() {}

    open fun initObserve() {}
}
