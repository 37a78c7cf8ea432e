/*
 * Shows the device's local images in a four-column grid and pages through them in steps of 100.
 * When an image is tapped, its file path goes to ChangeThumbActivity for cropping. On start,
 * initRequestData calls onLoadData, which checks the storage permissions and, if nothing has
 * loaded yet, calls emptyLayoutClick to request the current page from PictureThumbViewModel.
 * Results arrive on the ViewModel's picture flow, which initObserve collects. Each non-empty page
 * is appended to the adapter, and an empty page ends paging. Scrolling to the end raises mPage and
 * requests the next page.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.flowOnSingleLifecycle
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.sendvideo.ChangeThumbActivity
import com.melnefen.torvitix.djh.activity.sendvideo.adapter.PictureThumbListAdapter
import com.melnefen.torvitix.djh.bean.send.PictureData
import com.melnefen.torvitix.djh.databinding.VideoThumbPictureFragmentLayoutBinding
import kotlinx.coroutines.launch
import me.jingbin.library.decoration.GridSpaceItemDecoration

//视频封面选择 本地图片设置
class PictureThumbFragment : BaseFrameFragment<VideoThumbPictureFragmentLayoutBinding,
        PictureThumbViewModel>() {
    private val adapter : PictureThumbListAdapter by lazy { PictureThumbListAdapter() }//list适配器
    /**
     * Zero-based page passed to the ViewModel and raised before each load-more request, so the
     * first scroll to the end asks for page 1, which the query turns into offset 100.
     */
    private var mPage = 0//当前页码

    override fun initObserve() {
        lifecycleScope.launch {
            _vModel.picture
                    .flowOnSingleLifecycle(lifecycle)
                    .collect {
                        //处理图片数据
                        when (it) {
                            is BaseViewModel.StateController.Success -> {
                                it.stateData.let {
                                    // Set on every Success, even an empty one, so later onLoadData
                                    // calls no longer issue the first request.
                                    loadData = true//已加载标识
                                    _binding.pictureRecycleId.loadMoreComplete()//加载更多完成
                                    if (it.isNotEmpty()){
                                        _binding.pictureRecycleId.visibility = View.VISIBLE
                                        stateContent()
                                        adapter.addData(it)
                                    } else {
                                        // An empty page with no items shown yet means there are no
                                        // images to list, so the empty state is shown. An empty
                                        // page after earlier pages only stops paging.
                                        if (adapter.itemCount == 0) {
                                            stateEmpty()
                                        }
                                        _binding.pictureRecycleId.loadMoreEnd()
                                    }
                                }
                            }
                            is BaseViewModel.StateController.Loading -> stateLoading()
                            else -> stateEmpty()
                        }
                    }
        }
    }

    override fun VideoThumbPictureFragmentLayoutBinding.initView() {
        stateInject(_binding.pictureRecycleId)
        pictureRecycleId.apply {
            setLoadMoreEnabled(true)
            setAdapter(this@PictureThumbFragment.adapter)
            layoutManager = GridLayoutManager(requireActivity(), 4)
            addItemDecoration(GridSpaceItemDecoration(this@PictureThumbFragment.resources.getDimensionPixelOffset(R.dimen.space_2), false))
            // The cast needs this fragment to be hosted by ChangeThumbActivity, or the click
            // throws ClassCastException.
            setOnItemClickListener { _, position ->
                //跳转
                (requireActivity() as ChangeThumbActivity).launcherCrop(this@PictureThumbFragment.adapter.getItemData(position).filePath)
            }
            setOnLoadMoreListener {//加载更多
                ++mPage
                _vModel.getPictureThumb(mPage)
            }
        }
    }

    override fun initRequestData() {
        onLoadData(true)
    }

    /**
     * Asks again for the current mPage, not page 0, so once load-more has raised it, a retry
     * fetches that later page.
     */
    override fun emptyLayoutClick() {
        //重新请求
        _vModel.getPictureThumb(mPage)
        stateLoading()
    }

    /**
     * 加载数据
     */
    var loadData = false
    /**
     * Without both storage permissions, only the empty state is shown and no query runs. loadData
     * then stays false, so a later call can still start the first request.
     */
    fun onLoadData(isRefresh: Boolean) {
        if (!AppUtils.hasPermissions(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //无权限 空提示
            stateEmpty()
            return
        }
        //未加载过数据 请求
        if (!loadData) {
            //加载数据
            emptyLayoutClick()
        }
    }

    override fun createVB(layoutInflater: LayoutInflater?): VideoThumbPictureFragmentLayoutBinding {
        // Throws if the inflater passed in is null.
        return VideoThumbPictureFragmentLayoutBinding.inflate(layoutInflater!!)
    }

    override fun createViewModel(): PictureThumbViewModel {
        return PictureThumbViewModel()
    }
}
