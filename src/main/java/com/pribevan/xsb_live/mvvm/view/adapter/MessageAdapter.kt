/*
 * Shows live-room chat messages in a RecyclerView, choosing a text, image or audio row from each
 * item's type code. Whenever the list is set, extended or refreshed, the adapter first reruns a
 * pass that gives each message a time label or clears it, and every row type shows that label
 * above its content. Audio rows share one MediaPlayer, one audio-focus listener and the
 * currentlyPlayingPosition field. A tap resets the player and prepares the clip; when it is ready
 * the player starts and the hosting activity's video is muted, and completion or an error clears
 * the position, refreshes that row and unmutes. Rows cast their context to LiveRoomActivity, so
 * the adapter must be hosted there, and detaching it from its RecyclerView releases the player for
 * good.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.dp
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.ItemLiveRoomChatAudioBinding
import com.pribevan.xsb_live.databinding.ItemLiveRoomChatImageBinding
import com.pribevan.xsb_live.databinding.ItemLiveRoomChatViewBinding
import com.pribevan.xsb_live.mvvm.getLivePublishTime
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.MediaData
import com.pribevan.xsb_live.mvvm.setTextStyle
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.dialog.LiveCommentLongClickDialog
import com.pribevan.xsb_live.mvvm.view.dialog.VideoPlayerDialog
import com.pribevan.xsb_news.adapter.NewsVideoDividerItemDecoration

/**
 * maxLine and needBackGround are passed to text and image rows; audio rows get only
 * needBackGround. When needBackGround is false, the time label is hidden and a transparent
 * background replaces the themed drawable.
 */
class MessageAdapter(
    var maxLine: Int = Int.MAX_VALUE, val needBackGround: Boolean = true
) : BaseRecyclerAdapter<CommentContent, MessageAdapter.MessageAdapterViewHolder>() {

    /**
     * Computed once on first access through MessageAdapterDetailsClosure2, then handed to
     * setTextStyle by every row type.
     */
    val details: LiveDetailsBean? by lazy(MessageAdapterDetailsClosure2)

    /**
     * Returns null when the list is null or empty, or when position is at or past its end;
     * getItemViewType then falls back to TEXT.
     */
    private fun getItem(position: Int): CommentContent? {
        return data?.takeIf { !it.isEmpty() && position < data.size }?.get(position)
    }



    /**
     * Walks the list in order and compares each timestamp with the last one that got a label, so
     * labels only make sense if the list is in ascending time order. Example: at 1,000,000,
     * 1,200,000 and 1,400,000 ms, the first gets a label (it is more than 300,000 after 0), the
     * second is 200,000 later and is cleared, and the third is 400,000 after the first and gets a
     * label. A null timestamp counts as 0 and is never labelled.
     */
    private fun getReplyPublishTime(list: List<CommentContent>) {
        var lastTimeStamp = 0L
        list.forEach {
            //与上一条显示的时间相隔超过5分钟才显示时间
            if ((it.showTimeStamp ?: 0L) - lastTimeStamp > 1000 * 60 * 5) {
                lastTimeStamp = it.showTimeStamp ?: 0L
                it.nativeTimeText = (it.showTimeStamp ?: 0L).getLivePublishTime()
            } else {
                it.nativeTimeText = null
            }
        }
    }

    /**
     * Highest scroll percentage seen so far. It is never lowered or reset, so it keeps its value
     * for the adapter's whole life.
     */
    private var percentageTotal: Int? = null

    /**
     * Percentage is offset / (range - extent) * 100, truncated. Example: range 2000, extent 500,
     * best so far 100, threshold 5. At offset 1350 this gives 90, and 95 < 100 gives no scroll. At
     * offset 1450 it gives 96, and 101 >= 100 gives a scroll.
     */
    private fun shouldScrollToBottom(recyclerView: RecyclerView, threshold: Int): Boolean {
        val verticalOffset = recyclerView.computeVerticalScrollExtent()
        val scrollRange = recyclerView.computeVerticalScrollRange()
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        val percentage = (100.0 * scrollOffset / (scrollRange - verticalOffset)).toInt()
        // 初始化或更新percentageTotal
        if (percentageTotal == null || percentage > percentageTotal!!) {
            percentageTotal = percentage
        }

        // 检查是否应该滚动到底部
        return percentage + threshold >= percentageTotal!!
    }

    @SuppressLint("NotifyDataSetChanged")
    public fun add(data: CommentContent?) {
        if (this.data == null) {
            setData(ArrayList())
        }
        data?.let {
            this.data?.add(it)
            // The labels are recomputed over the whole list, not just the new item, because the
            // pass depends on the last labelled timestamp before it.
            getReplyPublishTime(this.data)
        }

        try {
            // Starts at the new item's index, the last one in the list. If that throws, the
            // full refresh below keeps the view consistent.
            notifyItemRangeInserted(this.data.size - 1, 1)
        } catch (e: Exception) {
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts older messages at the front, keeping their order.
     */
    fun addListAtTop(dataList: List<CommentContent>?) {
        if (this.data == null) {
            setData(ArrayList())
        }
        dataList?.let {
            this.data?.addAll(0, it)
        }

        // A full pass is needed here because the former first item now has earlier anchors and may
        // lose its label.
        getReplyPublishTime(this.data)
        // 通知适配器数据更新
        notifyItemRangeInserted(0, dataList?.size ?: 0)

    }

    @SuppressLint("NotifyDataSetChanged")
    public fun doNotify() {
        if (data != null) {
            getReplyPublishTime(data)
        }
        notifyDataSetChanged()
    }

    /**
     * View-type constants equal the item type codes, so getItemViewType maps codes straight
     * through.
     */
    companion object {
        const val TEXT = 0
        const val IMAGE = 1
        const val AUDIO = 2
    }

    /**
     * Unknown type codes and missing items both render as text rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            0 -> TEXT
            1 -> IMAGE
            2 -> AUDIO
            else -> TEXT
        }
    }

    /**
     * Common base so setViewData can call bind without knowing the row type; the default bind does
     * nothing.
     */
    open inner class MessageAdapterViewHolder(binding: ViewBinding, viewType: Int) :
        BaseRecycleViewHolder(binding.root, viewType) {
        open fun bind(item: CommentContent?) {}
    }

    /**
     * Created on the first playback request, shared by all audio rows, and cleared by onDestroy.
     */
    private var mAudioManager: AudioManager? = null
    private var mOnAudioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    inner class TextViewHolder(
        private val binding: ItemLiveRoomChatViewBinding,
        viewType: Int,
        var maxLine: Int = Int.MAX_VALUE,
        var needBackGround: Boolean = true
    ) : MessageAdapterViewHolder(binding, viewType) {

        override fun bind(item: CommentContent?) {
            // The theme is read before the null check, so even a null item needs a
            // LiveRoomActivity context, or the cast throws.
            val currentTheme = (binding.content.context as LiveRoomActivity).getCurrentTheme()
            item?.let {
                binding.chatPublishTimeView.tvCommentTime.text = it.nativeTimeText ?: ""
                // The label shows only when it has text and the row uses a background.
                binding.chatPublishTimeView.tvCommentTime.isVisible =
                    (it.nativeTimeText?.length ?: 0) > 0 && needBackGround
                if (needBackGround) {
                    // Theme 0 maps to light, 2 to middle, and any other value to dark.
                    binding.content.background = when (currentTheme) {
                        0 -> AppCompatResources.getDrawable(
                            binding.content.context, R.drawable.bg_chat_view_theme_light
                        )
                        2 -> AppCompatResources.getDrawable(
                            binding.content.context, R.drawable.bg_chat_view_theme_middle
                        )
                        else -> AppCompatResources.getDrawable(
                            binding.content.context, R.drawable.bg_chat_view_theme_dark
                        )
                    }

                } else {
                    binding.content.setBackgroundColor(
                        ContextCompat.getColor(binding.content.context, R.color.transparent)
                    )
                }

                binding.apply {
                    // The line limit is set on every bind, because recycled views keep the
                    // previous value.
                    content.setMaxLines(maxLine)
                    details.setTextStyle(it, content)
                }
            }
        }
    }

    fun onDestroy() {
        // The player is released whether it is playing, paused or idle, and audio focus is
        // given up.
        mediaPlayer.release()
        mAudioManager?.abandonAudioFocus(mOnAudioFocusListener)
        mAudioManager = null
        mOnAudioFocusListener = null
    }

    /**
     * Detaching is treated as the end of the adapter's life, so playback and focus are torn down
     * here.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onDestroy()
    }

    inner class ImageViewHolder(
        private val binding: ItemLiveRoomChatImageBinding,
        viewType: Int,
        var maxLine: Int = Int.MAX_VALUE,
        var needBackGround: Boolean = true
    ) : MessageAdapterViewHolder(binding, viewType) {
        override fun bind(item: CommentContent?) {
            item?.let {
                binding.chatPublishTimeView.tvCommentTime.text = it.nativeTimeText ?: ""
                binding.chatPublishTimeView.tvCommentTime.isVisible =
                    (it.nativeTimeText?.length ?: 0) > 0 && needBackGround

                // Items that carry only image URLs get a MediaData list built from them with type
                // 1. The list is stored back on the item, so later binds reuse it.
                if (it.media.isNullOrEmpty() && !it.img.isNullOrEmpty()) {
                    val media = arrayListOf<MediaData>()
                    it.img?.let { imgList ->
                        imgList.forEach { t ->
                            media.add(
                                MediaData(1, t)
                            )
                        }
                    }
                    it.media = media
                }

                if (needBackGround) {
                    val currentTheme =
                        (binding.itemContent.context as LiveRoomActivity).getCurrentTheme()
                    binding.itemContent.background = when (currentTheme) {
                        0 -> AppCompatResources.getDrawable(
                            binding.itemContent.context, R.drawable.bg_chat_view_theme_light
                        )
                        2 -> AppCompatResources.getDrawable(
                            binding.itemContent.context, R.drawable.bg_chat_view_theme_middle
                        )
                        else -> AppCompatResources.getDrawable(
                            binding.itemContent.context, R.drawable.bg_chat_view_theme_dark
                        )
                    }

                } else {
                    binding.root.setBackgroundColor(Color.TRANSPARENT)
                }

                binding.apply {
                    content.setMaxLines(maxLine)
                    details.setTextStyle(it, content)
                    // A new horizontal layout manager is set on every bind.
                    recyclerView.layoutManager =
                        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

                    // Recycled rows already have the divider, so it is added only once; otherwise
                    // the spacing would grow with each rebind.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(
                            NewsVideoDividerItemDecoration(
                                binding.content.context, RecyclerView.HORIZONTAL, 8f.dp, false
                            )
                        )
                    }
                    // Each bind builds a new inner adapter over this item's media, so no state
                    // carries over from a recycled row.
                    recyclerView.adapter = ImageChatAdapter().apply {
                        setData(it.media)
                        setOnItemClickListener { view, data, position ->
                            val mediaData = data as MediaData
                            // Type 2 opens the video dialog with its URL, or an empty string when
                            // the URL is null. Every other type opens the picture browser.
                            if (mediaData.type == 2) {
                                VideoPlayerDialog.show(
                                    mediaData.url ?: "", (view.context as AppCompatActivity)
                                        .supportFragmentManager,
                                    MessageAdapterImageViewHolderBindClosure3x1x1(view)
                                )
                            } else {
                                // Falls back to img when url is null or empty; if both are
                                // missing, an empty string is sent.
                                val img = if (mediaData.url.isNullOrEmpty()) mediaData.img else mediaData.url
                                JumpUtils.activityJump(
                                    binding.root.context, "/NewsPicBrowseActivity", bundleOf(
                                        "STRING_ARRAY_KEY" to (img ?: "")
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One player serves every audio row. currentlyPlayingPosition is -1 when no row counts as
     * playing.
     */
    private val mediaPlayer = MediaPlayer()
    private var currentlyPlayingPosition = -1
    private var currentLongClickItemPosition = -1

    /**
     * Records the row, rebinds it, then shows the dialog under a fixed tag.
     */
    fun showLiveCommentLongClickDialog(fragmentManager: FragmentManager, position: Int) {
        currentLongClickItemPosition = position
        notifyItemChanged(position)
        LiveCommentLongClickDialog(
            MessageAdapterShowLiveCommentLongClickDialogClosure,
            MessageAdapterShowLiveCommentLongClickDialogClosure2
        ).show(fragmentManager, "LiveCommentLongClickDialog")
    }


    inner class AudioViewHolder(
        private val binding: ItemLiveRoomChatAudioBinding, viewType: Int, var needBackGround: Boolean = true
    ) : MessageAdapterViewHolder(binding, viewType) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: CommentContent?) {
            // Null items leave the row exactly as it was last bound.
            item?:return
            binding.chatPublishTimeView.tvCommentTime.text = item.nativeTimeText ?: ""
            binding.chatPublishTimeView.tvCommentTime.isVisible =
                (item.nativeTimeText?.length ?: 0) > 0 && needBackGround

            details.setTextStyle(item, binding.content)
            if (needBackGround) {
                val currentTheme = (binding.itemContent.context as LiveRoomActivity).getCurrentTheme()
                binding.itemContent.background = when (currentTheme) {
                    0 -> AppCompatResources.getDrawable(
                        binding.itemContent.context, R.drawable.bg_chat_view_theme_light
                    )
                    2 -> AppCompatResources.getDrawable(
                        binding.itemContent.context, R.drawable.bg_chat_view_theme_middle
                    )
                    else -> AppCompatResources.getDrawable(
                        binding.itemContent.context, R.drawable.bg_chat_view_theme_dark
                    )
                }

            } else {
                binding.itemContent.setBackgroundColor(
                    ContextCompat.getColor(binding.itemContent.context, R.color.transparent)
                )
            }

            // A null duration is shown as 0 seconds.
            binding.textView6.text = (item.audioSecond ?: 0).toString() + "s\""

            // Clips of 5 seconds or less keep WRAP_CONTENT. Longer clips scale linearly from 45dp
            // toward 116dp over 55 seconds and are clamped to that range. Example in dp: 30 s
            // gives 45 + 71 * 30 / 55 ≈ 83.7, truncated to 83, and 80 s clamps to 116.
            var width = ViewGroup.LayoutParams.WRAP_CONTENT
            val min = 45F.dp
            val max = 116F.dp
            if ((item.audioSecond ?: 0) > 5) {
                width = 45F.dp
                val tempMax = 55
                val calculatedWidth =
                        (min + (max - min) *
                                ((item.audioSecond!! / tempMax.toDouble()))).toInt()
                width = if (calculatedWidth > max) max else calculatedWidth
                width =
                        if (width < min) min else width
            }

            val layoutParams = binding.textView6.layoutParams
            layoutParams.width = width
            binding.textView6.layoutParams = layoutParams

            // This value is fixed at bind time and captured by the click listener, so the row
            // stays correct only because every state change rebinds the affected rows through
            // notifyItemChanged.
            val isPlaying = layoutPosition == currentlyPlayingPosition
            if (isPlaying) {
                binding.textView6.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.live_00, 0, 0, 0
                )
            } else {
                binding.textView6.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.live_0, 0, 0, 0
                )
            }

            binding.root.setOnClickListener {
                val lastPlayingPosition = currentlyPlayingPosition
                // Tapping the playing row stops it and unmutes the video; tapping another row
                // pauses the current clip, starts the new one and records this row, unless it fails
                // to start.
                currentlyPlayingPosition = if (isPlaying) {
                    (binding.content.context as LiveRoomActivity).muteVideo(false)
                    pauseAudio()
                    -1
                } else {
                    pauseAudio()
                    currentlyPlayingPosition = layoutPosition
                    playAudio(item.audio ?: "")
                    currentlyPlayingPosition
                }

                // The previous row is refreshed so its icon switches back; the current row is
                // refreshed only when it was tapped to start.
                if (lastPlayingPosition != -1) {
                    notifyItemChanged(lastPlayingPosition)
                }
                if (!isPlaying) {
                    notifyItemChanged(layoutPosition)
                }
            }
        }

        /**
         * The shared player may be in any state, so it is reset before each new source. It is
         * prepared asynchronously, and the listeners below drive the rest.
         */
        private fun playAudio(audioUrl: String) {
            try {
                mediaPlayer.reset()
                mediaPlayer.setDataSource(audioUrl)
                mediaPlayer.prepareAsync()
                // On completion the row is cleared and refreshed, and the activity's video is
                // unmuted.
                mediaPlayer.setOnCompletionListener {
                    val oldPosition = currentlyPlayingPosition
                    currentlyPlayingPosition = -1
                    if (oldPosition != -1) {
                        notifyItemChanged(oldPosition) // 更新当前播放的位置
                    }
                    (binding.content.context as LiveRoomActivity).muteVideo(false)

                }
                // Returning false means MediaPlayer also calls the completion listener; by then
                // the position is already -1, so that call only unmutes again.
                mediaPlayer.setOnErrorListener { _, _, _ ->
                    val oldPosition = currentlyPlayingPosition
                    currentlyPlayingPosition = -1
                    if (oldPosition != -1) {
                        notifyItemChanged(oldPosition) // 更新当前播放的位置
                    }
                    (binding.content.context as LiveRoomActivity).muteVideo(false)
                    false
                }
                // Playback and muting of the video wait until preparation finishes.
                mediaPlayer.setOnPreparedListener {
                    mediaPlayer.start()
                    (binding.content.context as LiveRoomActivity).muteVideo(true)
                }
                requestAudioFocus(binding.root.context)
            } catch (e: Exception) {
                // A failure while setting the source or preparing leaves no row marked as playing.
                e.printStackTrace()
                currentlyPlayingPosition = -1
            }
        }

        /**
         * Guarded by isPlaying, so it does nothing while the clip is idle, preparing or already
         * paused.
         */
        private fun pauseAudio() {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }

        /**
         * The manager and listener are built once and reused. Later calls only repost the event
         * and request focus again.
         */
        private fun requestAudioFocus(context: Context) {
            if (mAudioManager == null) {
                mAudioManager = context.getSystemService(Context.AUDIO_SERVICE)
                        as AudioManager

                mOnAudioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        // Both transient and permanent loss pause playback. Other focus changes,
                        // including regaining focus, are ignored, so playback does not resume on
                        // its own.
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,   //暂时失去焦点
                        AudioManager.AUDIOFOCUS_LOSS  //永久失去焦点
                        -> {
                            try {
                                pauseAudio()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            try {
                // The holder's class name is posted on this channel before focus is requested.
                EventBusUtils.get("VIDEO_PLAY_START").post(AudioViewHolder::class.java.name)

                mAudioManager?.apply {
                    // Asks for permanent focus on the music stream, using the shared listener.
                    requestAudioFocus(
                        mOnAudioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Base-adapter hook that binds each row by passing the item to the holder's own bind.
     */
    protected override fun setViewData(holder: MessageAdapterViewHolder?, data: CommentContent?, position: Int) {
        holder?.bind(data)
    }

    /**
     * Unknown view types get a text row, matching getItemViewType's fallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageAdapterViewHolder {
        return when (viewType) {
            TEXT -> {
                val binding = ItemLiveRoomChatViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                TextViewHolder(binding, viewType, maxLine, needBackGround)
            }
            IMAGE -> {
                val binding = ItemLiveRoomChatImageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                ImageViewHolder(binding, viewType, maxLine, needBackGround)
            }
            AUDIO -> {
                val binding = ItemLiveRoomChatAudioBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                AudioViewHolder(binding, viewType, needBackGround)
            }
            else -> {
                val binding = ItemLiveRoomChatViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                TextViewHolder(binding, viewType, maxLine, needBackGround)
            }
        }
    }

    /**
     * Labels are computed before the base adapter stores the list, so the first bind already sees
     * them.
     */
    override fun setData(data: List<CommentContent>?): BaseRecyclerAdapter<*, *> {
        data?.let {
            getReplyPublishTime(it)
        }
        return super.setData(data)
    }

    fun scrollToBottomIfNeeded(recyclerView: RecyclerView) {
        // Scrolls only when the list has items and the view is within 5 percentage points of the
        // furthest point reached.
        if (shouldScrollToBottom(recyclerView, 5) && !data.isNullOrEmpty()) {
            // The list is an XRecyclerView, whose pull-to-refresh row sits at position 0, so
            // itemCount is the last item's position there.
            recyclerView.scrollToPosition(itemCount)
        }
    }

}
