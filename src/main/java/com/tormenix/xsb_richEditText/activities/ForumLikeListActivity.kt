/*
 * Screen that only hosts a ForumVideoZanFragment in its flContent container and loads or observes
 * no data itself.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ActivityForumLikeBinding
import com.tormenix.xsb_richEditText.base.BaseUIActivity
import com.tormenix.xsb_richEditText.fragment.ForumVideoZanFragment

class ForumLikeListActivity : BaseUIActivity<ActivityForumLikeBinding>() {
    override fun initRequestData() {
    }

    override fun initObserve() {
    }

    override fun ActivityForumLikeBinding.initView() {
        val zanFragment = ForumVideoZanFragment()
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, zanFragment)
            .commitAllowingStateLoss()
    }

}
