/*
 * Screen with no data loading or observers, whose only behavior is to close when tvComplete is
 * tapped.
 */
package com.tormenix.xsb_richEditText.activities

import com.tormenix.xsb_richEditTex.databinding.AreForumPublishCompleteBinding
import com.tormenix.xsb_richEditText.base.BaseUIActivity

class ForumPublishCompleteActivity : BaseUIActivity<AreForumPublishCompleteBinding>() {
    override fun initRequestData() {
    }

    override fun initObserve() {
    }

    /**
     * Returning true asks the base class to show this screen full screen.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun AreForumPublishCompleteBinding.initView() {
        tvComplete.setOnClickListener {
            finish()
        }
    }
}
