/*
 * Runs on each layout pass and shows the more arrow only while the likes list can still scroll
 * toward its end, so it is hidden once every item fits. It does nothing while the host activity is
 * finishing.
 */
package com.tormenix.xsb_richEditText.widget

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.tormenix.xsb_richEditTex.databinding.IncludeForumLikesBinding

class ForumDetailContentViewCompanionSetForumLikesClosure1x1x4 internal constructor(private val fragment: Fragment?, private val includeForum: IncludeForumLikesBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (fragment?.activity?.isFinishing == true) return
        includeForum.ivMore.visibility =
            if (includeForum.rvLikes.canScrollHorizontally(1))
                View.VISIBLE
            else
                View.GONE
    }
}
