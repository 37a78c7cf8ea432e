package com.melnefen.torvitix.djh.activity.music

import android.view.LayoutInflater

import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.databinding.LiteMusicSortMainLayoutBinding
import com.melnefen.torvitix.djh.fragment.music.LiteSearchMusicSearchFragment

class LiteMusicSortItemMainActivity :
    BaseBindingActivity<LiteMusicSortMainLayoutBinding, BaseViewModel, String>() {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): LiteMusicSortMainLayoutBinding {
        return LiteMusicSortMainLayoutBinding.inflate(layoutInflater!!)
    }

    private var mLiteSearchMusicSearchFragment: LiteSearchMusicSearchFragment? = null
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun main() {
        // A missing "title" extra leaves the layout's default title text in place.
        val title = intent.getStringExtra("title")
        title?.let {
            binding.appTitleTxtId.text = it
        }
        initFragment()

    }

    private fun initFragment() {
        // A fragment already restored into the container is reused instead of adding another.
        val restored = supportFragmentManager.findFragmentById(R.id.search_sort_fg_id)
        if (restored is LiteSearchMusicSearchFragment) {
            mLiteSearchMusicSearchFragment = restored
            return
        }
        // The fragment instance is created once and reused for every later call.
        if (mLiteSearchMusicSearchFragment == null) {
            mLiteSearchMusicSearchFragment = LiteSearchMusicSearchFragment()
        }
        // Otherwise the fragment is added. commitAllowingStateLoss lets this run after state is
        // saved, at the cost of losing the transaction if the activity is restored.
        supportFragmentManager.beginTransaction()
            .add(R.id.search_sort_fg_id, mLiteSearchMusicSearchFragment!!)
            .commitAllowingStateLoss()
    }


}
