/*
 * Shows a pageable list of audio files on the device and returns the tapped one to the caller as a
 * result. Loading starts once storage permission is held: request shows the loading state and asks
 * the view model for a page, and the load-more listener asks for each following page. collet turns
 * every emitted page into list items or a state screen. It trims each page to the extensions in
 * videoType first, and a page that this trim leaves empty triggers a read of the next page.
 */
package com.melnefen.torvitix.djh.activity.music

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel.StateController
import com.melnefen.torvitix.attendance.utils.FileUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.adapter.music.LocalMusicSelectAdapter
import com.melnefen.torvitix.djh.bean.music.LocalMusicBean
import com.melnefen.torvitix.djh.databinding.LocalSelectMusicLayoutBinding
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlinx.coroutines.launch
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.SpacesItemDecoration

class LocalMusicSelectActivity :
    BaseBindingActivity<LocalSelectMusicLayoutBinding, LocalMusicSelectMainViewModle, Any>(),
    ByRecyclerView.OnItemClickListener {
    /**
     * Lowercase extensions to match against; an upper-case entry here would never match, because
     * the checked value is lowercased first.
     */
    private val videoType = arrayOf("mp3","flac", "aac", "wav",)

    internal val madapter: LocalMusicSelectAdapter by lazy { LocalMusicSelectAdapter() }

    override fun main() {
        stateInject()
        super.main()
        binding.localRecycleId.layoutManager = LinearLayoutManager(this)
        binding.localRecycleId.addItemDecoration( SpacesItemDecoration(this).i(R.color.list_big_fg_color, 2))
        binding.localRecycleId.adapter = madapter
        // Runs the permission check at start-up, so the first page loads right away when
        // permission is already held.
        emptyLayoutClick()
        binding.localRecycleId.isLoadMoreEnabled = true
        // Each load-more asks for the next page, because the view model advances its page counter
        // after every emit.
        binding.localRecycleId.setOnLoadMoreListener {
            viewModel.getMusicData()
        }
        binding.localRecycleId.onItemClickListener = this
    }

    override fun emptyLayoutClick() {
        val permissionStr = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain)
        // When hasPermission returns false, the method stops here and loading waits until
        // permissionIsGranted reports granted.
        if (!hasPermission(
                permissionStr,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) return
        request()
    }

    override fun onClick(v: View?, position: Int) {
        val intent = Intent()
        // The position indexes madapter's data, which holds the filtered rows appended page after
        // page.
        intent.putExtra("bgm_path", madapter.getItemData(position).filePath)
        intent.putExtra("bgm_name", madapter.getItemData(position).fileName)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun permissionIsGranted(data: String?, granted: Boolean) {
        //权限申请成功后加载数据
        if (granted) {
            request()
        }
        super.permissionIsGranted(data, granted)
    }

    private fun request() {
        stateLoading()
        viewModel.getMusicData()
    }

    override fun collet() {
        super.collet()
        lifecycleScope.launch {
            viewModel.musicList.collect {
                when (it) {
                    is StateController.Success -> {
                        if (it.stateData is ArrayList<*>) {
                            val list = it.stateData as ArrayList<LocalMusicBean>
                            // Ends the load-more spinner before filtering, so it stops whichever
                            // branch below is taken.
                            binding.localRecycleId.loadMoreComplete()
                            // 移除不支持的音频格式
                            list.removeIf {
                                // 获取文件扩展名，然后判断是否是支持的格式
                                val mimeType = FileUtils.d(it.fileName)
                                // Compared in lowercase, so a name ending in .MP3 is kept just
                                // like one ending in .mp3.
                                val isSupported = mimeType.lowercase() in videoType
                                !isSupported  // 如果格式不在支持列表中，则移除
                            }
                            // For example, a page of 100 rows with 20 in other formats adds 80
                            // items and shows the content state.
                            if (list.isNotEmpty()) {
                                stateContent()
                                madapter.addData(list)
                            } else if (viewModel.pageRows > 0) {
                                // The page held rows but none playable, so the next page is read.
                                viewModel.getMusicData()
                            } else {
                                // Zero rows came back, so the store has nothing further; the empty
                                // screen appears only if no earlier page added any item.
                                if (madapter.itemCount == 0) {
                                    stateEmpty()
                                    binding.localRecycleId.visibility = View.GONE
                                }
                                binding.localRecycleId.loadMoreEnd()
                            }
                        }
                    }
                    is StateController.Empty -> {
                        stateEmpty()
                    }
                    is StateController.Loading -> {
                        stateLoading()
                    }
                    else -> {
                        stateRetry()
                    }
                }
            }
        }
    }

    override fun createViewModel(): LocalMusicSelectMainViewModle {
        return LocalMusicSelectMainViewModle()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?):
            LocalSelectMusicLayoutBinding {
        return LocalSelectMusicLayoutBinding.inflate(layoutInflater!!)
    }
}
