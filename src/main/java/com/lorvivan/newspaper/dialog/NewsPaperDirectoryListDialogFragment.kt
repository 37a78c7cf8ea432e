/*
 * Shows the newspaper's table of contents in a bottom sheet and keeps it in step with a
 * NewsPaperViewModel shared at activity scope. Directory data from LiveData fills a two-level
 * adapter: each row is a section, and that section's article titles are inflated into it. After
 * each update the list jumps to the view model's current read index. Scrolling writes the first
 * visible row back into that index, at most once per 200 ms. Tapping a title that has a paper id
 * calls the view model's toPaperDetail.
 */
package com.lorvivan.newspaper.dialog

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvivan.base.BaseBottomDialogFragment
import com.lorvivan.base.utils.StatusBarUtil
import com.lorvivan.newspaper.bean.NewsTitleListBean
import com.lorvivan.newspaper.ui.NewsPaperViewModel
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.DensityUtil
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentNewsPaperDirectoryListBinding
import com.pribevan.xsb_news.databinding.LayoutNewsPaperTitleItemBinding
import com.pribevan.xsb_news.databinding.LayoutNewsPaperTitleListItemBinding

class NewsPaperDirectoryListDialogFragment :
    BaseBottomDialogFragment<FragmentNewsPaperDirectoryListBinding>() {

    /**
     * Time of the last scroll event that was acted on; events arriving within 200 ms of it are
     * ignored.
     */
    private var checkTime = 0L
    override fun bindViewModel() {
        // Scoped to the activity rather than this fragment, so the dialog reads and writes the
        // same instance, and the same currentReadIndex, as the screen that opened it.
        viewModel = ViewModelProvider(requireActivity()).get(NewsPaperViewModel::class.java)
        viewModel?.let { viewModel ->

                mBinding?.viewModel = viewModel

                viewModel.currentDirectoryListDataLiveData.observe(this@NewsPaperDirectoryListDialogFragment) {
                    itemAdapter.setData(it)
                    // Each new list is followed by a jump to the stored index, so the dialog opens
                    // on the section being read.
                    mBinding?.recyclerView?.scrollToPosition(viewModel.currentReadIndex.get()!!)
                }
            }

        mBinding?.close?.setOnClickListener { dismiss() }

        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Throttle example: with the last handled event at t = 1000 ms, events at 1150 and
                // 1200 are skipped, and one at 1250 is handled and becomes the new checkTime.
                if (System.currentTimeMillis() - checkTime > 200) {
                    val layout = (recyclerView.layoutManager as LinearLayoutManager)
                    val firstItemIndex = layout.findFirstVisibleItemPosition()

                    // The index is written only when it differs, which avoids rewriting the same
                    // value on every handled scroll.
                    viewModel?.currentReadIndex?.get()?.let { currentIndex ->
                        if (currentIndex != firstItemIndex) {
                            viewModel?.currentReadIndex?.set(firstItemIndex)
                        }
                    }
                    checkTime = System.currentTimeMillis()
                }
            }
        })

    }

    override fun getExpectWindowHeight(): Int {
        // Leaves the status bar plus the DIMEN_50DP gap at the top; e.g. a 2400 px screen, an 80
        // px status bar and a dimension of 150 px give 2400 − 80 − 150 = 2170 px.
        return (DensityUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight() - resources.getDimensionPixelSize(R.dimen.DIMEN_50DP))
    }

    private var viewModel: NewsPaperViewModel? = null
    private val itemAdapter = object : BaseRecyclerAdapter<NewsTitleListBean, BaseRecycleViewHolder>(
            R.layout.layout_news_paper_title_item
        ) {
            override fun setViewData(holder: BaseRecycleViewHolder?, data: NewsTitleListBean, position: Int) {
                val itemBinding = DataBindingUtil.bind<LayoutNewsPaperTitleItemBinding>(holder?.itemView!!)
                itemBinding?.let {
                    it.index.text = data.news_name
                    // Holders are recycled, so the titles left from the row bound here before must
                    // be cleared or they would pile up under the new section.
                    it.content.removeAllViews()
                    data.news_list?.forEach {
                        val contentItem = LayoutInflater.from(context)
                            .inflate(R.layout.layout_news_paper_title_list_item, null)
                        itemBinding.content.addView(contentItem)

                        val contentItemBinding = DataBindingUtil.bind<LayoutNewsPaperTitleListItemBinding>(contentItem)

                        contentItemBinding?.also { cib ->
                            cib.title.text = it.news_title

                            // Titles without a paper id still show their text but get no click
                            // listener, so they cannot be tapped.
                            if (it.paper_id.isNullOrEmpty()){
                                return@also
                            }

                            // The listener captures this title's ids at bind time and passes b_id
                            // as a string.
                            cib.root.setOnClickListener { item ->
                                viewModel?.toPaperDetail(
                                    cib.root,
                                    it.b_id.toString(),
                                    it.paper_id!!,
                                    it.section_id!!
                                )
                            }
                        }
                    }
                }
            }
        }

    override fun initView() {
        mBinding?.recyclerView?.adapter = itemAdapter
    }

    override fun layoutId() = R.layout.fragment_news_paper_directory_list

}
