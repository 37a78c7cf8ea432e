package com.melnefen.torvitix.djh.activity.message

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import me.jingbin.library.BaseRefreshHeader

/**
 * Pull-down header of the chat list (loads older messages): a small spinner while a page loads.
 * [isComplete] is true while a load is still finishing, so a new pull does not start another.
 */
class ChatRefreshHeaderView(context: Context) : LinearLayout(context), BaseRefreshHeader {
    private var mState = BaseRefreshHeader.STATE_NORMAL
    private var mVisibleHeight = 0

    /** True from the start of a load until refreshComplete. */
    var isComplete = false
        private set

    init {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(ProgressBar(context).apply { isIndeterminate = true })
        visibility = View.GONE
    }

    override fun onMove(delta: Float) {
        if (delta > 0 && mState != BaseRefreshHeader.STATE_REFRESHING) {
            mVisibleHeight += delta.toInt()
            setState(BaseRefreshHeader.STATE_RELEASE_TO_REFRESH)
        }
    }

    override fun releaseAction(): Boolean {
        val refresh = mState == BaseRefreshHeader.STATE_RELEASE_TO_REFRESH
        if (refresh) setState(BaseRefreshHeader.STATE_REFRESHING)
        return refresh
    }

    override fun refreshComplete() {
        isComplete = false
        mVisibleHeight = 0
        setState(BaseRefreshHeader.STATE_DONE)
    }

    override fun getHeaderView(): View = this

    override fun setState(state: Int) {
        mState = state
        if (state == BaseRefreshHeader.STATE_REFRESHING) isComplete = true
        visibility = if (state == BaseRefreshHeader.STATE_REFRESHING) View.VISIBLE else View.GONE
    }

    override fun getState(): Int = mState

    override fun getVisibleHeight(): Int = mVisibleHeight
}
