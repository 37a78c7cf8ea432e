/*
 * Plays a list of live broadcast audio streams through the shared AudioPlayer singleton, with a
 * rotating thumbnail, a play/pause button and previous/next buttons. CommonLiveViewModel publishes
 * the list through detailListLiveData. The observer picks the play position, rebuilds the player's
 * playlist when it differs and starts that position. playCallback keeps the button and rotation in
 * sync with the player and drives the view model's broadcast task: it starts repeated reports on
 * play, pauses them on pause and stops them on release. A reload before the view model exists is
 * deferred through needLoadData until initView finishes.
 */
package com.lorvivan.tvlive.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.torvavel.news.listen.AudioPlayer
import cn.torvavel.news.listen.AudioPlayerCompat
import cn.torvavel.news.listen.IPlayer
import com.lorvivan.tvlive.adapter.BroadcastLiveAdapter
import com.lorvivan.tvlive.bean.AudioBean
import com.lorvivan.tvlive.bean.LiveDetailBean
import com.lorvivan.tvlive.ui.CommonLiveViewModel
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.FragmentLayoutBroadcastLiveBinding
import com.pribevan.xsb_news.fragment.NewsTabFragment
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.utils.AnimationUtils
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class BroadcastLiveFragment : NewsTabFragment() {
    var mBinding: FragmentLayoutBroadcastLiveBinding? = null
    private var viewModel: CommonLiveViewModel? = null
    private var needLoadData = false /** viewModel未创建时记录，initView后补加载数据 **/
    val mDataAdapter by lazy { BroadcastLiveAdapter() }

    /**
     * Added to the player in initView and removed in onDestroyView, so it only receives updates
     * while the view exists.
     */
    private val playCallback = object : IPlayer.PlayerCallbacks {
        override fun onPlayerRelease() {
            // The UI changes only when the player is on this fragment's selected item, but the
            // broadcast task is stopped regardless.
            if (isCurrentPlay) {
                changePlayState(false)
            }
            viewModel?.stopBroadCastTask()
        }

        override fun onIndex(index: Int) {
        }

        override fun onPlayState(play: Boolean) {
            if (isCurrentPlay) {
                changePlayState(play)
            }
            if (play) {
                // Reads an application-wide tag; when it is absent no report starts, otherwise its
                // value is cast to Int and used as the report time.
                val tag: Any? = XSBCoreApplication.getInstance().getTag(R.id.listen_broadcast_task_time, false)
                tag?.let {
                    doCircleReport(tag as Int)
                }
            } else {
                viewModel?.pauseBroadCastTask()
            }
        }

        override fun onBufferingChanged(buffering: Boolean) {
        }

        override fun onProgress(position: Long, duration: Long) {
        }

        override fun onTimelineChanged() {
        }
    }

    /**
     * Does nothing until the binding exists; otherwise it swaps the icon and starts or stops the
     * thumbnail rotation together.
     */
    internal fun changePlayState(play: Boolean) {
        mBinding?.apply {
            playOrPause.setImageResource(if (play) R.drawable.icon_broadcast_pause else R.drawable.icon_broadcast_play)
            if (play) {
                AnimationUtils.startCenterRotate(thumb)
            } else {
                AnimationUtils.stopCenterRotate(thumb)
            }
        }
    }

    /**
     * The lambda passed to doBroadCastTask calls doCircleReport again with the same time, so each
     * time the view model invokes it, the report re-arms itself.
     */
    private fun doCircleReport(time: Int) {
        viewModel?.let {
            it.doBroadCastTask(time) {
                doCircleReport(time)
            }
        }
    }

    /**
     * Indexes the adapter data directly, so playPosition must be within its bounds.
     */
    fun getCurrentData(): LiveDetailBean? = mDataAdapter.data[mDataAdapter.playPosition]

    private fun initView() {
        viewModel = ViewModelProvider(this).get(CommonLiveViewModel::class.java)
        mBinding?.apply {
            viewModel?.initTitleView(titleView, arguments)
            initLoadingView(viewModel, loadingView) {
                reload()
            }
            // The matching removeCallback is in onDestroyView.
            AudioPlayer.getInstance().addCallback(playCallback)
            recyclerView.adapter = mDataAdapter
            mDataAdapter.setOnItemClickListener { view, item, position -> //点击切换到当前item
                updatePlayData()
            }
            playOrPause.setOnClickListener { //播放，暂停
                // If the player is already on the selected item, the button toggles play and
                // pause; otherwise the first press starts the selected item.
                if (isCurrentPlay) {
                    //主动切换播放状态
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().pauseAndUpdateFloat()
                    } else {
                        AudioPlayer.getInstance().playAndUpdateFloat()
                    }
                } else {
                    //首次点击切换到当前item
                    updatePlayData()
                }
            }
            left.setOnClickListener { //上一条
                // Playback switches only when left() or next() reports that the position moved.
                if (mDataAdapter.left()) {
                    updatePlayData()
                }
            }
            right.setOnClickListener { //下一条
                if (mDataAdapter.next()) {
                    updatePlayData()
                }
            }
        }
        // The optional id argument decides how the observer finds the position to show: by id when
        // present, otherwise by the player's current URL.
        val id: String? = arguments?.getString("id")
        viewModel?.apply {
            detailListLiveData.observe(viewLifecycleOwner) {
                var isAudioDataIdenticalToIt = false
                // Without an id, the item whose link equals the player's current URL becomes
                // selected, so whatever is already playing stays shown.
                if (id.isNullOrEmpty()) {
                    var target = -1
                    val url: String? = AudioPlayer.getInstance().currentAudioUrl
                    run {
                        for (index in it.indices) {
                            if (it[index].link.isNullOrEmpty().not() && TextUtils.equals(url, it[index].link)) {
                                target = index
                                mDataAdapter.playPosition = target
                                mBinding?.let { binding ->
                                    GlideAppUtils.disPlay(requireContext(), it[target].pic, binding.thumb)
                                }
                                changePlayState(AudioPlayer.getInstance().isPlaying)
                                break
                            }
                        }
                    }
                    // Keeps the existing playlist only when sizes match and every URL matches in
                    // order, e.g. playlist [a, b] with links [a, b] is kept, while [a, c] causes a
                    // rebuild. A failure here leaves the flag false.
                    try {//验证是否一致
                        val logo = AudioPlayer.getInstance().getExoPlaylist<AudioBean>()
                        if (logo != null && logo.size == it.size) {
                            if (logo.indices.all { index -> (logo[index] as AudioBean).audio_url == it[index].link }) {
                                isAudioDataIdenticalToIt = true //数据一致
                            }
                        }
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                } else {
                    var target = -1
                    try {
                        run {
                            for (index in it.indices) {
                                // A non-numeric id makes toInt throw; the catch leaves target at
                                // -1 and playPosition unchanged.
                                if (it[index].id == id?.toInt()) {
                                    target = index
                                    mDataAdapter.playPosition = target
                                    mBinding?.let { binding ->
                                        GlideAppUtils.disPlay(requireContext(), it[target].pic, binding.thumb)
                                    }
                                    changePlayState(AudioPlayer.getInstance().isPlaying)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                }
                // The data is set only after the position has been chosen.
                mDataAdapter.setData(it)
                if (!isAudioDataIdenticalToIt) {
                    // Builds one AudioBean per item in adapter order, so player indices line up
                    // with the adapter positions that updatePlayData passes to playIndex.
                    val logo = ArrayList<NewsBean>(mDataAdapter.data.size).also { list ->
                        for (data in mDataAdapter.data) list.add(AudioBean().also { bean ->
                            bean.audio_url = data.link
                            bean.list_title = data.name
                            bean.list_pics = listOf(data.pic)
                        })
                    }
                    AudioPlayer.getInstance().setPlaylist(logo)
                }
                // Playback starts only for a valid position when the player is not already playing
                // this item. Re-emitting the same list while its URL plays therefore does not
                // restart it.
                if (mDataAdapter.playPosition in mDataAdapter.data.indices &&
                    (!isCurrentPlay || !AudioPlayer.getInstance().isPlaying)) {
                    updatePlayData()
                }
            }
            isTvLive = false
        }
        // Replays a reload that was requested before the view model was assigned.
        if (needLoadData) {
            reload()
        }
    }

    /**
     * An empty list or an out-of-range position throws inside the try and yields false instead of
     * crashing.
     */
    internal val isCurrentPlay: Boolean
        get() =try {
            val url: String? = mDataAdapter.data[mDataAdapter.playPosition].link
            !url.isNullOrEmpty() && TextUtils.equals(AudioPlayer.getInstance().currentAudioUrl, url)
        }catch (e:java.lang.Exception){
            e.fillInStackTrace()
            false
        }

    /**
     * Shows the picture, then asks the player to play the same index from the playlist built in
     * the observer.
     */
    internal fun updatePlayData() {
        val index = mDataAdapter.playPosition
        mBinding?.let {
            GlideAppUtils.disPlay(requireContext(), mDataAdapter.data[index].pic, it.thumb)
        }
        AudioPlayerCompat.playIndex(index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before initView, which configures its views.
        mBinding = FragmentLayoutBroadcastLiveBinding.inflate(inflater, container, false)
        initView()
        return mBinding!!.root
    }

    /**
     * Detaches from the singleton player and stops the rotation and the task, so the player no
     * longer calls into this destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AudioPlayer.getInstance().removeCallback(playCallback)
        mBinding?.thumb?.also { AnimationUtils.stopCenterRotate(it) }
        viewModel?.stopBroadCastTask()
    }

    override fun onPause() {
        super.onPause()
        // The task follows the fragment's lifecycle: it is paused here and restarted in onResume.
        viewModel?.pauseBroadCastTask()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.restartBroadCastTask()
    }

    override fun onTabResume() {
        super.onTabResume()
        // Loads only if the view model exists and the list is empty, so returning to a filled tab
        // does not refetch.
        viewModel?.let {
            if (mDataAdapter.data.isNullOrEmpty()) reload()
        }
    }

    /**
     * Fetches through the view model when it exists; otherwise it only sets needLoadData, which
     * initView checks.
     */
    fun reload() {
        viewModel?.apply {
            getData()
        } ?: kotlin.run {
            needLoadData = true
        }
    }
}
