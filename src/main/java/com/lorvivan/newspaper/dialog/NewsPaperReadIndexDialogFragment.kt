/*
 * Shows a bottom dialog with a five-column grid of two-digit page numbers, one cell per entry in
 * the shared NewsPaperViewModel's directory list, and highlights the entry currently being read.
 * Each time the directory LiveData emits, the grid is rebuilt and scrolled to the top. Tapping a
 * cell writes its position to the view model's currentReadIndex and closes the dialog. When the
 * dialog is opened through show(view), onStart moves the window so that it sits above that view.
 */
package com.lorvivan.newspaper.dialog

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.newspaper.ui.NewsPaperViewModel
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentNewsPaperDialogIndexBinding
import com.pribevan.xsb_news.databinding.LayoutNewsPaperReadIndexItemBinding

class NewsPaperReadIndexDialogFragment : BaseBottomDialogFragment<FragmentNewsPaperDialogIndexBinding>() {

    private var viewModel: NewsPaperViewModel? = null
    private var showView: View? = null

    /**
     * Only the number of items matters: each cell's label comes from its adapter position, not
     * from the string it holds.
     */
    private val indexAdapter =
        object : BaseRecyclerAdapter<String, BaseRecycleViewHolder>(R.layout.layout_news_paper_read_index_item) {

            private var selectedIndex = 0
            // Rebinding every row with notifyDataSetChanged clears the old highlight as well as
            // drawing the new one.
            fun selectedIndex(index: Int) {
                selectedIndex = index
                notifyDataSetChanged()
            }

            override fun setViewData(holder: BaseRecycleViewHolder?, data: String, position: Int) {
                val binding = DataBindingUtil.bind<LayoutNewsPaperReadIndexItemBinding>(holder!!.itemView)
                binding?.run {
                    // Positions are zero-based and padded to two digits, so position 0 shows "01",
                    // 8 shows "09" and 9 shows "10".
                    index.text = (if (position + 1 > 9) "${position + 1}" else "0${position + 1}")
                    if (selectedIndex == position) {
                        index.setTextColor(ContextCompat.getColor(requireContext(), R.color._ffffff))
                        index.helper.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_ff3c2c))
                    } else {
                        index.setTextColor(ContextCompat.getColor(requireContext(), R.color._333333))
                        index.helper.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color._ffffff))
                    }

                    // The position is captured at bind time and sent straight to the shared view
                    // model, which is how the reader learns the chosen page.
                    root.setOnClickListener {
                        viewModel?.currentReadIndex?.set(position)
                        dismiss()
                    }
                }
            }
        }

    override fun layoutId(): Int {
        return R.layout.fragment_news_paper_dialog_index
    }

    override fun getExpectWindowWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.DIMEN_300DP)
    }

    override fun getExpectWindowHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.DIMEN_205DP)
    }

    override fun getWindowAnimations(): Int {
        return R.style.DIALOG_NEWS_PAPER_INDEX
    }

    override fun bindViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(NewsPaperViewModel::class.java)
        // Each title becomes an empty string, so only the list's size reaches the adapter.
        viewModel?.currentDirectoryListDataLiveData?.observe(this) { titleList ->
            val indexList = titleList.map { "" }
            indexAdapter.setData(indexList)
            mBinding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun initView() {
        mBinding?.run {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
            recyclerView.adapter = indexAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // The highlight follows whatever currentReadIndex holds when the dialog starts, so a stale
        // selection from an earlier opening is replaced.
        viewModel?.let {
            it.currentReadIndex.get()?.let { index -> indexAdapter.selectedIndex(index) }
        }
        // Position the dialog above the anchor view
        if (showView != null) {
            val sourceRect = Rect()
            showView?.getGlobalVisibleRect(sourceRect)
            dialog?.window?.run {
                setGravity(Gravity.START or Gravity.TOP)
                val lp = attributes
                // With START|TOP gravity, x and y are offsets from the screen's top-left corner.
                // For an anchor spanning top 1000 to bottom 1100 and a 410 px dialog height, y =
                // 1000 - 410 - 100 = 490. The window is also shifted 44dp left of the anchor's
                // left edge.
                lp.x = sourceRect.left - resources.getDimensionPixelSize(R.dimen.DIMEN_44DP)
                lp.y = sourceRect.top - getExpectWindowHeight() - (sourceRect.bottom - sourceRect.top)
                attributes = lp
            }
        }
    }

    /**
     * The anchor has to be stored before super.show(), because onStart reads it to place the
     * window.
     */
    fun show(view: View) {
        showView = view
        super.show()
    }

}
