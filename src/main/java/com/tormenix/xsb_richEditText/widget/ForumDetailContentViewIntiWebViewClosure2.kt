/*
 * Watches web content loading and, once progress reaches 100, asks the detail view to scroll to
 * the comment target reported by the hosting fragment. The base listener runs first. A fragment
 * that is not a BaseForumDetailFragment yields no target, so nothing scrolls.
 */
package com.tormenix.xsb_richEditText.widget

import com.tormenix.xsb_richEditText.fragment.BaseForumDetailFragment
import com.pribevan.mvp.view.IBaseView
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.web.weblistener.NewsWebLoadListener

class ForumDetailContentViewIntiWebViewClosure2 internal constructor(view: IBaseView, private val detailView: ForumDetailContentView) : NewsWebLoadListener<IBaseView>(view) {
    override fun onLoadUrlProgress(view: IBaseWebView?, newProgress: Int) {
        super.onLoadUrlProgress(view, newProgress)
        val scrollToTarget = (detailView.fragment as? BaseForumDetailFragment<*>)?.getScrollToTarget()
        // scroll once the page has fully loaded, for scroll targets 1 and 3
        if (newProgress == 100 && (scrollToTarget == 1 || scrollToTarget == 3)) {
            detailView.scrollToComment(scrollToTarget)
        }
    }
}
