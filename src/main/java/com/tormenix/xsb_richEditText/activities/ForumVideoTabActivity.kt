/*
 * Hosts a ForumVideoTabFragment in flVideoParent and sets SHOW_BACK_IMG to true in the fragment's
 * arguments. At startup it reads scrollToTarget from the intent, mapping -1 to 0, and keeps it and
 * the fragment in public fields. Activity results are also passed to UMengTools, the status bar
 * uses light text, and NewsApplication.reset runs on destroy.
 */
package com.tormenix.xsb_richEditText.activities

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityForumVideoTabBinding
import com.tormenix.xsb_richEditText.fragment.ForumVideoTabFragment
import com.pribevan.application.NewsApplication
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.utils.LogUtils

class ForumVideoTabActivity : BaseVBActivity<ActivityForumVideoTabBinding>() {
    companion object {
        const val SHOW_BACK_IMG = "SHOW_BACK_IMG"
    }
    var scrollToTarget: Int = 0
    var videoTabFragment :ForumVideoTabFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMengTools.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * Left empty, so no progress dialog is shown from this screen.
     */
    override fun showProgressDialog(progressMsg: String?) {
    }

    override fun initView(mViewBinding: ActivityForumVideoTabBinding) {
            scrollToTarget = JumpUtils.getInt("scrollToTarget", intent)
        // A read value of -1 is stored as 0.
        scrollToTarget = if (scrollToTarget == -1) 0 else scrollToTarget

        val fragment  = ForumVideoTabFragment()
        val bundle = Bundle()
        bundle.putBoolean(SHOW_BACK_IMG, true)
        fragment.arguments = bundle
        videoTabFragment = fragment

        // commitAllowingStateLoss still commits if the activity state has already been saved, at
        // the cost of the change possibly being lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.flVideoParent, fragment).commitAllowingStateLoss()
        LogUtils.logCallback("----------ForumVideoTabActivity---initView-------------->")
    }
    override fun setStatusBarTextColor() {
        // Setting statusBarDarkFont to false draws the status bar text light.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }
    override fun onDestroy() {
        super.onDestroy()
        NewsApplication.reset()
    }
}
