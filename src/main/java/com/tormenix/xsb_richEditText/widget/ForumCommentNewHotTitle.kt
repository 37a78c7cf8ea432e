/*
 * A tab header view that switches between two comment orderings. The tab listener records the
 * chosen index in currentChoose and forwards it to the callback registered through
 * setOnItemSelect. Text highlighting is applied separately by select, which runs after a short
 * delay at init and again on every attach so the highlighted tab matches currentChoose.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tormenix.xsb_richEditTex.databinding.AreViewCommentNewHotTitleBinding

class ForumCommentNewHotTitle @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attributeSet, defStyle) {
    private val binding = AreViewCommentNewHotTitleBinding.inflate(LayoutInflater.from(context), this, true)

    var currentChoose = 0

    private var onItemSelect: ((Int) -> Unit)? = null

    fun setOnItemSelect(onItemSelect: (Int) -> Unit) {
        this.onItemSelect = onItemSelect
    }

    init {
        // The listener is set before the first tab is chosen, so currentChoose tracks tab 0 from
        // the start.
        binding.vtlVTabHotNew.setTabAdapter(ForumCommentNewHotTitleClosure())
        binding.vtlVTabHotNew.setOnTabChangeListener { tab, choose ->
            currentChoose = choose
            onItemSelect?.invoke(choose)
        }
        binding.vtlVTabHotNew.setCurrentTab(0)
        select(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the highlight for the last chosen tab when the view is reattached, for example
        // after scrolling out of and back into a list.
        select(currentChoose)
    }

    private fun select(index: Int) {
        // Deferred by 10 ms on the root's queue. The index is the child position inside the tab's
        // contentLayout.
        binding.root.postDelayed({
            binding.vtlVTabHotNew.selectText(binding.vtlVTabHotNew.contentLayout.getChildAt(index), true, 0)
        }, 10)
    }
}
