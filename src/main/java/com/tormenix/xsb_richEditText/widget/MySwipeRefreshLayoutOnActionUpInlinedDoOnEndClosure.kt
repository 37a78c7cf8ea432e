/*
 * Animation listener that acts only when the animation ends. With endValue 0, it starts either the
 * header refresh or the footer load-more on the given layout, sets that busy flag and calls the
 * listener only if isCallback is true.
 */
package com.tormenix.xsb_richEditText.widget

import android.animation.Animator
import com.tormenix.xsb_richEditTex.R

class MySwipeRefreshLayoutOnActionUpInlinedDoOnEndClosure(
    private val isTop: Boolean,
    private val layout: MySwipeRefreshLayout,
    private val endValue: Int,
    private val isCallback: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        //之后执行的动作
        if (isTop) { //是否是顶部刷新
            // The busy flag check means an animation that ends while a refresh is already running
            // does nothing, so onRefresh is not called twice.
            if (!layout.isRefreshIng && endValue == 0) {    //是否正在刷新
                layout.rtvRefresh?.text = "正在刷新"
                //开始刷新动画
                layout.flvRefresh?.start()
                layout.isRefreshIng = true
                if (isCallback) {
                    layout.onRefreshListener?.onRefresh()
                }
            }
        } else {
            if (!layout.isLoadMoreIng && endValue == 0) {   //是否正在加载
                if (layout.hasMore) {
                    layout.rtvLoadMore?.setText(R.string.forum_video_tab_loadMoreIng)
                    //执行加载动画
                    layout.loadMoreFlashView?.start()
                    layout.isLoadMoreIng = true
                    if (isCallback) {
                        layout.loadMoreListener?.loadMore()
                    }
                } else {
                    layout.rtvLoadMore?.setText(R.string.forum_video_tab_loadMore_noData)
                }
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
