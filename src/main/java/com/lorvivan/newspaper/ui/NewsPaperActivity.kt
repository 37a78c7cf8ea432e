/*
 * onArgumentsHandle turns the string extras into numbers that initView then copies into the view
 * model, so parsing must come first. The view model's currentReadIndex and the pager are kept in
 * step both ways. A swipe sets the field, and a change of the field, from a dialog for example,
 * moves the pager. Pages reach the adapter through currentReadPaperListDataLiveData. onDestroy
 * unhooks the field callback.
 */
package com.lorvivan.newspaper.ui

import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.lorvivan.newspaper.adapter.NewsPaperReadAdapter
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.xsb_news.databinding.AcitivtyNewsPaperBinding

/**
 * 数字报: the latest edition of a paper (the department picked by its id, else the default one), its
 * pages one per view-pager page; the date, page index, directory and department buttons open the
 * view model's dialogs. Extras: paper_id (the paper to open), index (the page to start on).
 */
class NewsPaperActivity : BaseVBActivity<AcitivtyNewsPaperBinding>() {
    private var mViewModel: NewsPaperViewModel? = null
    private var paperId = -1
    private var readIndex = 0
    private val readAdapter = NewsPaperReadAdapter()
    private var readIndexCallback: Observable.OnPropertyChangedCallback? = null

    override fun onArgumentsHandle(bundle: Bundle) {
        // Missing or non-numeric extras fall back to defaults, so "abc" gives -1, which the view
        // model is given as defaultPaperId.
        paperId = bundle.getString("paper_id", "").toIntOrNull() ?: -1
        readIndex = bundle.getString("index", "").toIntOrNull() ?: 0
    }

    override fun initView(mViewBinding: AcitivtyNewsPaperBinding?) {
        // This provider returns the same view model across recreation of the activity.
        val viewModel = ViewModelProvider(this)[NewsPaperViewModel::class.java]
        mViewModel = viewModel
        viewModel.defaultPaperId = paperId
        viewModel.defaultCurrentReadIndex = readIndex
        readAdapter.mViewModel = viewModel
        mViewBinding?.apply {
            this.viewModel = viewModel
            back.setOnClickListener { finish() }
            viewPager.adapter = readAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    readAdapter.addShow(position)
                    // This check, with the matching one in the callback below, keeps the pager and
                    // the field from re-triggering each other in a loop.
                    if (viewModel.currentReadIndex.get() != position) {
                        viewModel.currentReadIndex.set(position)
                    }
                }
            })
            // The lambda passed here reloads by calling getData again.
            initLoadingView(viewModel, loading) { viewModel.getData() }
        }
        val indexCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val index = viewModel.currentReadIndex.get() ?: return
                // An index past the loaded pages is skipped, for example a start index of 5 before
                // any pages have arrived. Jumps are made without animation.
                if (index < readAdapter.itemCount && mViewBinding?.viewPager?.currentItem != index) {
                    mViewBinding?.viewPager?.setCurrentItem(index, false)
                }
            }
        }
        readIndexCallback = indexCallback
        viewModel.currentReadIndex.addOnPropertyChangedCallback(indexCallback)
        viewModel.currentReadPaperListDataLiveData.observe(this) { readAdapter.setData(it) }
        viewModel.getData()
    }

    override fun onDestroy() {
        // The view model can outlive this activity, and the callback holds this activity's
        // binding, so it has to be removed here.
        readIndexCallback?.let { mViewModel?.currentReadIndex?.removeOnPropertyChangedCallback(it) }
        readIndexCallback = null
        super.onDestroy()
    }
}
