/*
 * Lets the user pick a cover frame for a video, in one of two modes chosen by the "ishttp_video"
 * argument. When it is true, a four-column grid of videos is filled page by page from the view
 * model; tapping an item rewrites the arguments to that file's path and loads again in local mode.
 * In local mode a muted MediaPlayer draws onto a TextureView sized from the video's metadata, and
 * scrolling a horizontal strip seeks the player in proportion to the scroll offset. The player,
 * its Surface and currentPosition are shared across the lifecycle callbacks, so a saved position
 * is applied once the player is prepared. saveConver writes selectBitMap to a cache JPEG and hands
 * its path to the host activity for cropping.
 */
package com.melnefen.torvitix.djh.activity.sendvideo.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnefen.torvitix.attendance.base.BaseFrameFragment
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.flowOnSingleLifecycle
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.sendvideo.ChangeThumbActivity
import com.melnefen.torvitix.djh.activity.sendvideo.adapter.VideoSelectAdapter
import com.melnefen.torvitix.djh.activity.sendvideo.adapter.VideoThumbListAdapter
import com.melnefen.torvitix.djh.bean.send.VideoThumb
import com.melnefen.torvitix.djh.databinding.VideoThumbFragmentLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jingbin.library.ByRecyclerView
import me.jingbin.library.decoration.GridSpaceItemDecoration
import java.io.File

class VideoThumbFragment : BaseFrameFragment<VideoThumbFragmentLayoutBinding, VideoThumb>(),
    ByRecyclerView.OnItemClickListener {


    /**
     * Set from onSurfaceTextureAvailable, which may run before or after initVideo, so both places
     * call setSurface and whichever runs second attaches the player.
     */
    private var mSurface: Surface? = null
    internal var mMediaPlayer: MediaPlayer? = null
    internal val adapter by lazy(VideoThumbFragmentAdapterClosure2)
    internal val localAdapter by lazy(VideoThumbFragmentLocalAdapterClosure2)
    private val itemw by lazy(VideoThumbFragmentItemwClosure2)
    /**
     * Treated as the strip's full scroll width when mapping scroll offset to playback time; if
     * itemw were 50, this would be 2000 pixels.
     */
    private val recycleWith by lazy { itemw * 40.0 }
    /**
     * Playback position in milliseconds to restore; 0 means there is nothing to seek to.
     */
    private var currentPosition: Int = 0
    internal var selectBitMap: Bitmap? = null

    companion object {
        /**
         * The keys written here are read back by onLoadData, initVideo and measureWH, and onClick
         * overwrites both of them.
         */
        fun newInstance(path: String?, http: Boolean): VideoThumbFragment {
            val f = VideoThumbFragment()
            val b = Bundle()
            b.putString("path", path)
            b.putBoolean("ishttp_video", http)
            f.arguments = b
            return f
        }
    }

    override fun createVB(inflater: LayoutInflater?): VideoThumbFragmentLayoutBinding {
        return VideoThumbFragmentLayoutBinding.inflate(inflater!!)
    }

    override fun createViewModel(): VideoThumb {
        return VideoThumb()
    }

    /**
     * Only the surface listener is wired here; the player itself is created later, from
     * onLoadData.
     */
    override fun VideoThumbFragmentLayoutBinding.initView() {
        stateInject(videoList)
        initSurface()
    }

    private fun initGridVideoList() {
        _binding.videoList.apply {
            layoutManager = GridLayoutManager(requireActivity(), 4)
            adapter = localAdapter
            addItemDecoration(GridSpaceItemDecoration(2, false))
            setOnItemClickListener(this@VideoThumbFragment)
            setOnItemChildClickListener { _, _ ->

            }
        }
        initLoadMore()
    }

    /**
     * Each load-more event asks the view model for the next page of the grid.
     */
    private fun initLoadMore() {
        _binding.videoList.isLoadMoreEnabled = true
        _binding.videoList.setOnLoadMoreListener {
            _vModel.getVideoData()
        }
    }

    private fun initRecycleView() {
        // The thumbnail and strip heights come from a fifth of the screen width; on a
        // 1080-pixel-wide screen that is 216, and the strip is 216 minus space_10.
        _binding.img1.layoutParams.apply {
            width = AppUtils.getScreenWidth() / 5
            height = AppUtils.getScreenWidth() / 5
            _binding.recycleId.layoutParams.height = AppUtils.getScreenWidth() / 5 - resources.getDimensionPixelOffset(
                R.dimen.space_10)
        }
        _binding.recycleId.apply {
            adapter = this@VideoThumbFragment.adapter
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
        // The same placeholder bitmap is added six times, so the strip has six items before any
        // frames arrive.
        val bit = BitmapFactory.decodeResource(resources, R.drawable.transparen_bg)
        adapter.apply {
            addData(bit)
            addData(bit)
            addData(bit)
            addData(bit)
            addData(bit)
            addData(bit)
        }
        setListener()
    }

    private fun initSurface() {
        _binding.player.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                // Wraps the texture in a Surface; if the player already exists it is attached now,
                // otherwise initVideo attaches it.
                this@VideoThumbFragment.mSurface = Surface(surface)
                this@VideoThumbFragment.mMediaPlayer?.setSurface(this@VideoThumbFragment.mSurface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    private fun initVideo() {
        initRecycleView()
        measureWH()
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setDataSource(arguments?.getString("path"))
        mMediaPlayer?.setOnPreparedListener { }
        mMediaPlayer?.prepareAsync()
        // mSurface may still be null here if the texture is not yet available, in which case the
        // surface callback attaches it later.
        mMediaPlayer?.setSurface(mSurface)
        // Replaces the empty prepared listener set above and mutes the preview, since it is only
        // used to show frames; a restored position is applied once the player is prepared.
        mMediaPlayer?.setOnPreparedListener { mp ->
            mp.setVolume(0F, 0F)
            if (currentPosition != 0) mp.seekTo(currentPosition)
        }

    }

    /*测量拿到视频的宽高,获取是否竖视频*/
    private fun measureWH() {
        // Reads size and rotation from the file's metadata, falling back to 1x1 and rotation 0
        // when a key is absent.
        val retr = MediaMetadataRetriever()
        try {
            retr.apply {
                setDataSource(arguments?.getString("path"))

                val vWidth =
                    Integer.parseInt(extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?: "1")
                val vHeight =
                    Integer.parseInt(extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?: "1")
                val rotationData = Integer.parseInt(
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ?: "0")

                // A landscape-encoded video rotated 90 or 270 degrees displays as portrait: the
                // height is half the screen height and the width keeps the aspect. For example,
                // 1920x1080 rotated 90 degrees on a 2000-pixel-tall screen gives a height of 1000
                // and a width of 1000/1920*1080 = 562.
                if ((rotationData == 90 || rotationData == 270) && vWidth > vHeight) {
                    _binding.player.layoutParams.apply {
                        width = (AppUtils.getScreenHeight() * 0.5 / vWidth * vHeight).toInt()
                        height = (AppUtils.getScreenHeight() * 0.5).toInt()
                    }
                } else if (vHeight > vWidth) {
                    _binding.player.layoutParams.apply {
                        width = (AppUtils.getScreenHeight() * 0.5 / vHeight * vWidth).toInt()
                        height = (AppUtils.getScreenHeight() * 0.5).toInt()
                    }
                } else {
                    (_binding.player.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = AppUtils.getScreenWidth()
                        height = (AppUtils.getScreenWidth().toDouble() / vWidth * vHeight).toInt()
                        bottomToTop = R.id.recycle_id
                        _binding.player.layoutParams = this
                    }
                }

            }
        } catch (e: Exception) {
            // Failures in parsing or in the data source are only printed, and the player keeps its
            // layout size.
            e.printStackTrace()
        } finally {
            // Runs on success and on failure so the retriever is always released.
            retr.release()
        }
    }

    private fun setListener() {

        _binding.recycleId.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is launched on the IO dispatcher only once scrolling has settled, not for
                // every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = VideoThumbFragmentSetListenerOnScrollStateChangedClosure1x1(this@VideoThumbFragment))
                }
            }

            var seekPostion: Long = 0

            @SuppressLint("WrongConstant")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Maps the scroll fraction to a time: an offset of 300 with recycleWith 1200 and a
                // 60000 ms duration gives 15000 ms.
                seekPostion = (recyclerView.computeHorizontalScrollOffset() / recycleWith
                        * mMediaPlayer!!.duration).toLong()
                // On API 26 and above SEEK_CLOSEST seeks to the exact frame; older versions fall
                // back to the int overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) mMediaPlayer?.seekTo(
                    seekPostion,
                    MediaPlayer.SEEK_CLOSEST)
                else mMediaPlayer?.seekTo(seekPostion.toInt())

            }
        })


    }

    override fun onStart() {
        super.onStart()

        // Reapplies a restored position whenever the fragment becomes visible again.
        if (currentPosition != 0) {
            mMediaPlayer?.seekTo(currentPosition)
        }
    }

    /**
     * Checked before either mode is built; onClick clears it so that a newly chosen video
     * initialises again.
     */
    internal var loadData = false
    override fun initRequestData() {
        onLoadData(true)
    }

    fun onLoadData(isRefresh: Boolean) {

        // Without both storage permissions the fragment shows the empty state and loads nothing.
        if (!AppUtils.hasPermissions(requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            stateEmpty()
            return
        }
        val path = arguments?.getString("path")
        val isHttpVideo = arguments?.getBoolean("ishttp_video")
        // A null path leaves the screen as it is.
        if (path != null) {
            if (isHttpVideo == true) {
                if (!loadData){
                    initGridVideoList()
                    _vModel.getVideoData()
                }
            } else {
                if (!loadData) {
                    initVideo()
                    _vModel.getVideoThumb(path, requireActivity())
                }
            }
        }

    }

    override fun initObserve() {

        // Each flow is collected in its own coroutine because collect suspends for as long as the
        // flow runs; the video list is tied to the lifecycle through flowOnSingleLifecycle.
        lifecycleScope.launch {
            _vModel.mFlowAll.collect(VideoThumbFragmentInitObserveClosure1x1(this@VideoThumbFragment))
        }
        lifecycleScope.launch {
            _vModel.mFlowOne.collect(VideoThumbFragmentInitObserveClosure2x1(this@VideoThumbFragment))
        }
        lifecycleScope.launch {
            _vModel.videoList.flowOnSingleLifecycle(lifecycle)
                .collect(VideoThumbFragmentInitObserveClosure3x1(this@VideoThumbFragment))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player, the surface and the selected frame; the bitmap is nulled so it is not
        // recycled twice.
        mMediaPlayer?.release()
        mSurface?.release()
        if (selectBitMap != null) {
            selectBitMap!!.recycle()
            selectBitMap = null
        }
    }

    fun saveConver() {
        // A visible grid means no video has been chosen yet, so the user is prompted to tap one
        // instead of saving.
        if (_binding.videoList.visibility == View.VISIBLE) {
            ToastUtils.b().d("点击视频选择封面吧！")
            return
        }
        val bitmap = selectBitMap
        // A fixed file name in the cache directory, so each save overwrites the previous one.
        val filepath = requireActivity().cacheDir.path + File.separator + "fid_video.jpeg"
        // The cast that follows throws if the host activity is not a ChangeThumbActivity.
        AppUtils.saveBitmap(bitmap, filepath)
        (requireActivity() as ChangeThumbActivity).launcherCrop(filepath)
    }

    override fun onClick(view: View?, position: Int) {
        // Hides the grid and turns the arguments into local mode for the tapped file, so the
        // reload takes the initVideo branch.
        _binding.videoList.visibility = View.GONE
        arguments?.putBoolean("ishttp_video", false)
        arguments?.putString("path", localAdapter.getItemData(position).filePath)
        loadData = false
        initRequestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            val position = savedInstanceState.getInt("position")
            // Runs during onCreate, before initVideo creates the player, so the position is kept
            // and applied once the player is prepared.
            currentPosition = position
            mMediaPlayer?.seekTo(position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the earlier value when there is no player, so a position restored before the
        // player existed is saved again.
        currentPosition = mMediaPlayer?.currentPosition ?: currentPosition
        outState.putInt("position", currentPosition)
        super.onSaveInstanceState(outState)
    }
}
