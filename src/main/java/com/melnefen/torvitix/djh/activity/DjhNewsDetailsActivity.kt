/*
 * Activity screen tied to a generated view binding, holding a lazily fetched view model.
 */
package com.melnefen.torvitix.djh.activity

import androidx.lifecycle.ViewModelProvider
import com.melnefen.torvitix.djh.databinding.ActHeadlineNumberNewsDetailLayoutBinding
import com.melnefen.torvitix.djh.model.DjhNewsDetailsViewModel
import com.pribevan.mvp.BaseVBActivity

class DjhNewsDetailsActivity : BaseVBActivity<ActHeadlineNumberNewsDetailLayoutBinding>() {
    override fun initView(mViewBinding: ActHeadlineNumberNewsDetailLayoutBinding?) {

    }

    /**
     * Built on first access; scoping to this activity keeps one instance across configuration
     * changes.
     */
    private val mModel: DjhNewsDetailsViewModel by lazy {
        ViewModelProvider(this).get(DjhNewsDetailsViewModel::class.java)
    }
}
