package com.melnefen.torvitix.djh.activity.sendvideo

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.activity.sendvideo.adapter.VideoSelectAdapter
import com.melnefen.torvitix.djh.bean.send.VideoBeen
import com.melnefen.torvitix.djh.databinding.VideoSelectMainLayoutBinding
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerActivity
import kotlinx.coroutines.launch

/*
* 发视频: 选择本机视频 (最新的在前, 每页 100 个), 点一个进入短视频编辑 (配乐) 再到发布页, 点右上角预览
*/
class VideoSelectMainActivity :
    BaseBindingActivity<VideoSelectMainLayoutBinding, VideoSelectMainViewModle, String>() {

    private val mAdapter = VideoSelectAdapter()
    private var loaded = false

    override fun main() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.back.setOnClickListener { finish() }
        binding.videoGridRecycleId.setLayoutManager(GridLayoutManager(this, 4))
        binding.videoGridRecycleId.setAdapter(mAdapter)
        binding.videoGridRecycleId.isLoadMoreEnabled = true
        binding.videoGridRecycleId.setOnLoadMoreListener { viewModel.getVideoData() }
        binding.videoGridRecycleId.setOnItemClickListener { _, position ->
            send(mAdapter.getItemData(position))
        }
        binding.videoGridRecycleId.setOnItemChildClickListener { _, position ->
            VideoPlayActivity.startVideo(this, mAdapter.getItemData(position).filePath, false, null)
        }
        lifecycleScope.launch {
            viewModel.videoList.collect { value ->
                when (value) {
                    is BaseViewModel.StateController.Success -> {
                        val data = value.stateData
                        binding.videoGridRecycleId.loadMoreComplete()
                        if (data.isNotEmpty()) {
                            binding.stateview.visibility = View.GONE
                            mAdapter.addData(data)
                        } else {
                            if (mAdapter.itemCount == 0) binding.stateview.visibility = View.VISIBLE
                            binding.videoGridRecycleId.loadMoreEnd()
                        }
                    }
                    else -> binding.videoGridRecycleId.loadMoreFail()
                }
            }
        }
        // Granted now or later, the base calls permissionIsGranted, which loads the first page.
        hasPermission(
            "需要读取本机视频",
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun permissionIsGranted(data: String?, success: Boolean) {
        if (success) load()
    }

    private fun load() {
        if (loaded) return
        loaded = true
        viewModel.getVideoData()
    }

    /** The video being edited, whose cover the publish screen takes. */
    private var picked: VideoBeen? = null

    /**
     * The short-video editor's answer: the edited video (path) with its length and size. The
     * publish screen compresses it (type -1) and takes its cover from the picked video's media
     * store entry ("fid_" + id).
     */
    private val editor = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val bean = picked
        if (result.resultCode == RESULT_OK && data != null && bean != null) {
            val intent = Intent(this, SendVideoMainActivity::class.java)
            intent.putExtra("path", data.getStringExtra("path"))
            intent.putExtra("coverpath", "fid_${bean.fid}")
            intent.putExtra("type", -1)
            intent.putExtra("time", data.getLongExtra("time", 0L))
            intent.putExtra("width", data.getIntExtra("width", 0))
            intent.putExtra("height", data.getIntExtra("height", 0))
            startActivity(intent)
            finish()
        }
    }

    /** The picked video goes to the short-video editor first, where its music is chosen. */
    private fun send(bean: VideoBeen) {
        picked = bean
        editor.launch(Intent(this, TCVideoEditerActivity::class.java).putExtra("path", bean.filePath))
    }

    override fun createViewModel(): VideoSelectMainViewModle {
        return VideoSelectMainViewModle()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): VideoSelectMainLayoutBinding {
        return VideoSelectMainLayoutBinding.inflate(layoutInflater!!)
    }
}
