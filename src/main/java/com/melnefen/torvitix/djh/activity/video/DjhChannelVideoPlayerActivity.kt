/*
 * Hosts DjhChannelVideoPlayerFragment inside a view-binding activity whose viewModelOpen returns
 * false. Callers start it through a Context extension that packs the extras, or by passing a
 * prepared Intent. main sets a dark status-bar font and places the fragment. Pause and resume are
 * then forwarded to the fragment, which also reloads on every resume.
 */
package com.melnefen.torvitix.djh.activity.video

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.databinding.DjhVideoplayMainLayoutBinding
import com.pribevan.view.xrecyclerview.LoadType

class DjhChannelVideoPlayerActivity :
    BaseBindingActivity<DjhVideoplayMainLayoutBinding, BaseViewModel, String>() {

    companion object {


        fun Context.startSortVideoPlayer(
            news_url: String?,
            news_pos: Int?,
            id: Int?,
            isuserto: Boolean = false

        ) {
            val intent = Intent()
            // The nullable Int arguments go in as boxed values, so a null position or id is stored
            // as a null extra.
            intent.putExtra("news_url", news_url)
            intent.putExtra("news_pos", news_pos)
            intent.putExtra("id", id)
            intent.putExtra("isuserto", isuserto)
            intent.setClass(this, DjhChannelVideoPlayerActivity::class.java)
            this.startActivity(intent)

        }

        fun startSortVideoPlayer(context: Context, intent: Intent) {
            // The caller's extras are kept and only the target class is overwritten.
            intent.setClass(context, DjhChannelVideoPlayerActivity::class.java)
            context.startActivity(intent)

        }

    }

    override fun viewModelOpen(): Boolean = false

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): DjhVideoplayMainLayoutBinding {
        return DjhVideoplayMainLayoutBinding.inflate(layoutInflater!!)
    }

    /**
     * The same lazy instance receives the transaction and all later pause and resume calls.
     */
    private val mFragment by lazy {
        DjhChannelVideoPlayerFragment()
    }

    override fun main() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
        initFragment()
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction()
            .replace(binding.fgid.id, mFragment)
            .commitAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        mFragment.onTabPause()
    }

    override fun onResume() {
        super.onResume()
        mFragment.onTabResume()
        // This runs on the first resume after creation too, so the load happens right after the
        // fragment is placed.
        mFragment.loadData(loadType = LoadType.LOAD)
    }

}
