/*
 * Screen that inflates the sort layout binding and uses a plain BaseViewModel. Its main runs the
 * base class's setup first and then calls initFragment.
 */
package com.melnefen.torvitix.djh.activity.music

import android.view.LayoutInflater

import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.databinding.LiteMusicSortMainLayoutBinding

class LiteMusicSortMainActivity :
    BaseBindingActivity<LiteMusicSortMainLayoutBinding, BaseViewModel, String>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): LiteMusicSortMainLayoutBinding {
        // !! throws a NullPointerException if the base class passes a null inflater.
        return LiteMusicSortMainLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun main() {
        super.main()
        initFragment()

    }
    private fun initFragment() {

    }
}
