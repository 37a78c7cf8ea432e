/*
 * Records microphone audio to an AAC file while showing a mirrored pair of volume bars and an
 * elapsed-time label, then deletes the file, uploads it, or hands its local path to the caller.
 * start() resets the counter and schedules a one-second TimerTask that updates the label, shows
 * the countdown toast near the limit and calls stop(false) at the limit. It then calls
 * startRecord(), which runs one thread to configure the MediaRecorder and another that posts a
 * message every 100 ms so the volume bars are refreshed from maxAmplitude. stop() cancels the
 * task, clears isStart, releases the recorder and chooses between delete, upload or local handoff.
 * Callbacks registered through setListener are posted to the main looper.
 */
package com.pribevan.widget

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.pribevan.utils.DensityUtil
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.log
import com.pribevan.xsb_news.databinding.NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding
import com.pribevan.xsb_news.databinding.NewsVoiceVolumeControlLayoutBinding
import com.pribevan.xsb_uploader_video.AudioUploader
import com.pribevan.xsb_uploader_video.i.IUploadAudioListener
import com.pribevan.xsb_uploader_video.response.SaveAudioResponse

import java.io.File
import java.util.Timer
import java.util.TimerTask

import unnamed.CustomDurationToast

/**
 * 录音音量控制条 录音并上传音频
 */
class VoiceVolumeControlView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    /**已录音时间（秒）*/
    var count: Int = 0

    /** 是否录音中*/
    var isStart: Boolean = false
    // Set by the timer task when the limit is reached and cleared by initRecord and startRecord;
    // stop() reads it in the too-short branch.
    var isOverTime: Boolean = false

    /** 最大录音时间 默认60秒*/
    var voiceMaxTime: Int = 60

    /**录音即将停止的倒数时间 默认5秒*/
    var countDownTime: Int = 5

    /***
     * 开始上传的回调
     */
    private var uploadStart: (() -> Unit)? = null

    /**
     * 上传成功之后的回调
     */
    private var uploadSuccess: ((audio_url: String, localPath: String?, duration: Int) -> Unit)? = null

    /**上传失败回调*/
    private var uploadFail: ((localPath: String?, msg: String?, duration: Int) -> Unit)? = null


    // The timer task, the recorder thread and the upload listener run off the main thread, so
    // label updates, adapter refreshes and callbacks are posted through this handler.
    val mHandler: Handler = Handler(Looper.getMainLooper())

    // Created and configured under synchronized(this) on the setup thread and released under the
    // same lock in releaseRecorder.
    private var mMediaRecorder: MediaRecorder? = null

    /***
     * 倒计时Toast
     */
    var countToast: CustomDurationToast? = null
    // Replaced on every startRecord; stop() uploads, hands off or deletes whichever file is
    // current.
    var mAudioFile: File? = null
    var mFileName: String? = null
    var shortToastMsg = "说话时间太短"

    /**音量级别数据*/
    val data = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)

    /**
     * 录音可以用的最大音量是多少
     */
    private val MAX_VOLUME_LEVEL = data.size

    /**
     * 是否直接上传 false时[uploadSuccess]返回本地音频路径，由调用方自行上传
     */
    var canDirectUpload: Boolean = true

    /**
     * 当前音量大小
     */
    private var voiceVolume: Int = 0
    // Handles only what == 0 and ignores every message once isStart is false.
    private val mainHandler: Handler


    // Maps maxAmplitude (0..32767) onto 1..MAX_VOLUME_LEVEL with integer math: amplitude 16384
    // gives 9*16384/32768 + 1 = 5, and 32767 gives 8 + 1 = 9. It returns 1 when not recording,
    // when there is no recorder, or when the call throws.
    private fun getVolume(): Int {

        if (!isStart || mMediaRecorder == null) {
            return 1
        }
        var vol = 1
        try {
            vol = MAX_VOLUME_LEVEL * mMediaRecorder!!.maxAmplitude / 32768 + 1
        } catch (e: Exception) {
        }

        return vol
    }

    private fun initRecord() {
        isOverTime = false
        // Reuses an existing recorder; on API 31 and later the constructor that takes a Context is
        // used.
        if (mMediaRecorder == null) {
            mMediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }
        }
    }

    // Each step has its own try, so a stop() that throws still lets reset() and release() run.
    // Nulling the reference makes the next initRecord build a fresh recorder.
    private fun releaseRecorder() = synchronized(this) {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.reset()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMediaRecorder = null
    }


    /**
     * 左右两侧 两个adapter的音量数据设置
     */
    private fun setVoiceVolume(value: Int) {
        // The value is stored at once, but the adapters are only touched from the main thread,
        // because callers such as stop() may run on the Timer thread.
        voiceVolume = value
        mHandler.post {
            leftAdapter.voiceVolume = value
            rightAdapter.voiceVolume = value
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        }

    }


    val bind: NewsVoiceVolumeControlLayoutBinding
    private val rightAdapter: VoiceVolumeAdapter
    private val leftAdapter: VoiceVolumeAdapter
    private val timer: Timer

    init {
        // The polling thread sends message 0 to this handler, so each volume sample is taken and
        // drawn on the main thread.
        mainHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {

                if (!isStart) {
                    return
                }
                when (msg.what) {

                    0 -> {
                        // 音量级别
                        updateVoiceLevel(getVolume())
                    }
                }

            }
        }

        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        bind = NewsVoiceVolumeControlLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        //左侧音量控制条
        bind.rlvleft.setRotation(180f)
        // The left list is rotated 180 degrees so its bars mirror the right list.
        leftAdapter = VoiceVolumeAdapter()
        leftAdapter.data = data
        bind.rlvleft.setAdapter(leftAdapter)
        // Item spacing is 5dp converted to pixels.
        bind.rlvleft.addItemDecoration(MyItemDecoration(DensityUtil.dip2px(context, 5f)))
        //右侧音量控制条
        rightAdapter = VoiceVolumeAdapter()
        rightAdapter.data = data
        bind.rlvRight.setAdapter(rightAdapter)
        bind.rlvRight.addItemDecoration(MyItemDecoration(DensityUtil.dip2px(context, 5f)))
        // One Timer serves every recording; stop() only cancels the task and purges it.
        timer = Timer()
        // Built once with the default countdown; showTimeCountToast replaces the message on each
        // tick.
        countToast = CustomDurationToast(context, Gravity.CENTER, "${countDownTime}s后将停止录音")

    }

    /**
     * 启动录音 异步线程
     */
    private fun startRecord() {
        isOverTime = false
        // The name comes from the current time in milliseconds, and the path is the media dir
        // string followed directly by that name, with no separator added here.
        mFileName = "${System.currentTimeMillis()}.aac"
        mAudioFile = File("${Utils.getAppMediaDir(context)}$mFileName")
        object : Thread() {
            override fun run() {
                try {
                    synchronized(this@VoiceVolumeControlView) {
                    // If stop() ran before this thread took the lock, isStart is already false and
                    // no recorder is created.
                    if (!isStart) return
                    initRecord()
                    mMediaRecorder?.let {
                        mAudioFile?.createNewFile()
                        it.setAudioSource(MediaRecorder.AudioSource.MIC)
                        // 设置输出格式
                        it.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                        // 44.1 kHz sampling with 96 kbps AAC encoding.
                        it.setAudioSamplingRate(44100)
                        // 设置音频编码
                        it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        it.setAudioEncodingBitRate(96000)
                        // 设置录音文件输出路径
                        it.setOutputFile(mAudioFile?.absolutePath)
                        // The recorder's own limit, in milliseconds, matches the voiceMaxTime at
                        // which the timer task stops.
                        it.setMaxDuration(voiceMaxTime * 1000)
                        it.prepare()
                        it.start()
                    }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.logCallback("--------startRecord----->$count")
                    // A failure toast is shown on the main thread. stop(true) then deletes the
                    // file.
                    showMiddleToastMain { ToastUtils.showToast(context, "录音失败") }
                    stop(true)
                }
            }
        }.start()
        // Polls every 100 ms while isStart is true; the loop ends on the first check after stop()
        // clears the flag.
        object : Thread() {
            override fun run() {
                while (isStart) {
                    try {
                        sleep(100)
                        mainHandler.sendEmptyMessage(0)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        }.start()

    }

    /**更新音量级别线条显示*/
    private fun updateVoiceLevel(level: Int) {
        setVoiceVolume(level)

    }

    private fun uploadFile(path: String?, duration: Int) {
        // An empty or null path returns without calling any callback.
        if (path.isNullOrEmpty()) {
            return
        }
        mHandler.post {
            uploadStart?.invoke()
        }

        val audioUploader = AudioUploader()
        // Durations above voiceMaxTime are sent as 60, so a count of 61 with the default limit
        // uploads 60.
        audioUploader.upload(path, if (duration > voiceMaxTime) 60L else duration.toLong(),
                object : IUploadAudioListener {
                    override fun onUploadVideoFailed(
                            msg: String?,
                            path: String?
                    ) {
                        // A failure posts uploadFail with duration 0 and deletes the local file.
                        mHandler.post {
                            uploadFail?.invoke(path, msg, 0)
                            path?.apply {
                                if (isNotEmpty()) File(path).delete()
                            }
                        }
                    }

                    override fun onUploadVideoProgress(
                            current: Long, total: Long,
                            p2: Boolean,
                            p3: String?
                    ) {
                    }

                    override fun onUploadVideoSuccess(
                            saveAudioResponse: SaveAudioResponse?, path: String?
                    ) {
                        mHandler.post {
                            // A null response goes through the failure path, which also deletes
                            // the file.
                            if (saveAudioResponse == null) {
                                onUploadVideoFailed("上传失败", path)
                            } else {
                                uploadSuccess?.invoke(saveAudioResponse.audio_url, path, if (duration > voiceMaxTime) 60 else duration)
                            }
                        }
                    }

                    // A cancel is reported as a failure with its own message.
                    override fun onUploadVideoCanceled() {
                        mHandler.post {
                            onUploadVideoFailed("语音发送取消", path)
                        }
                    }
                }, 1)
    }

    // The per-second task for the current recording; each start() replaces it.
    var timerTask: TimerTask? = null

    // All three callbacks are replaced together, and passing null disables one.
    fun setListener(
            uploadStart: (() -> Unit)?, uploadSuccess: ((audio_url: String, localPath: String?, duration: Int) -> Unit)?,
            uploadFail: ((localPath: String?, msg: String?, duration: Int) -> Unit)?
    ) {
        this.uploadStart = uploadStart
        this.uploadSuccess = uploadSuccess
        this.uploadFail = uploadFail
    }

    /**
     * 在屏幕中间显示自定义布局的toast
     */
    fun showMiddleToast(viewBinding: ViewBinding) {

        Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            view = viewBinding.root
            duration = Toast.LENGTH_SHORT
        }.show()

    }


    /**录音即将停止的倒计时提示*/
    fun showTimeCountToast(count: Int) {

        // The message is updated on each tick; when the toast reports canceled, it is shown again
        // for countDownTime seconds.
        countToast?.run {
            message = "${count}s后将停止录音"
            if (canceled) show(countDownTime * 1000) else showTimeCountToast(count)
        }

    }

    fun start() {
        // Repeated calls while recording are ignored.
        if (isStart) return

        setVoiceVolume(0)
        isStart = true

        mHandler.post { bind.rtvTime.text = "0:00" }
        count = 0

        // Cancels any task left from an earlier recording before a new one is scheduled.
        timerTask?.run {
            cancel()
        }
        timerTask = object : TimerTask() {
            override fun run() {
                count++ //计数器 (总的)

                mHandler.post { bind.rtvTime.text = calculateTime(count) }

                // 如果到达录音时间即将结束的时间 那么就显示倒计时toast
                if (count >= voiceMaxTime - countDownTime && count <= voiceMaxTime) {
                    // With the defaults, ticks 55 through 60 show countdowns of 5 down to 0.
                    showMiddleToastMain { showTimeCountToast(voiceMaxTime - count) }
                }


                // 如果超过最大录音时间 就停止录音
                if (count > voiceMaxTime - 1) {
                    // count > voiceMaxTime - 1 fires on tick voiceMaxTime, for example the 60th
                    // second, and stop(false) then runs on the Timer thread.
                    isOverTime = true
                    stop(false)
                }


            }
        }
        // The first tick comes one second after start, so count is in whole elapsed seconds.
        timer.schedule(timerTask!!, 1000, 1000)
        startRecord()
    }

    /**
     * 在主线程执行toast显示
     */
    fun showMiddleToastMain(show: () -> Unit) {
        // Posts any block to the main thread, not only toasts.
        mHandler.post(show)

    }


    fun stop(cancel: Boolean) {
        setVoiceVolume(0)


        timerTask?.cancel()
        timer.purge()
        // isStart is cleared before the recorder is released, so a setup thread still waiting for
        // the lock bails out and the polling thread ends.
        isStart = false
        releaseRecorder()
        mHandler.post { countToast?.hide() }
        "count:$count---isCancel:$cancel".log()
        var cancelState = cancel
        if (count < 1 && !cancelState) {
            // When isOverTime is set here, the method returns before any delete, upload or count
            // reset.
            if (isOverTime) return
            // 录音时间过短 提示并删除录音文件
            showMiddleToastMain {
                val inBinding: NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding = NewsLayoutNewsDetailLiveToastVoiceTimeShortBinding.inflate(LayoutInflater.from(context))

                inBinding.voiceShortToast.text = shortToastMsg
                showMiddleToast(inBinding)
            }
            // A recording that is too short is treated as cancelled, so its file is deleted below.
            cancelState = true

        }
        if (!cancelState) {
            if (canDirectUpload) {
                // The duration is whole seconds, so stopping after 3.5 s uploads 3.
                uploadFile(mAudioFile?.absolutePath, count)
            } else {
                val c = if (count > voiceMaxTime) 60 else count
                mHandler.post {
                    // Local handoff passes an empty URL, and the caller uploads the path itself.
                    uploadSuccess?.invoke("", mAudioFile?.absolutePath, c)
                }
            }
        } else {
            mAudioFile?.delete()
        }
        count = 0
    }

    // For example 7 gives "0:07", 42 gives "0:42", 65 gives "1:05" and 75 gives min 1, second 15,
    // "1:15".
    fun calculateTime(count: Int): String {
        return if (count < 10) {
            "0:0$count"
        } else if (count <= 59) {
            "0:$count"
        } else {
            val min = count / 60
            val second = count - min * 60
            "$min:${if (second < 10) "0$second" else "$second"}"
        }
    }

    // Stops recording without calling stop(), so no callbacks run and the file is neither uploaded
    // nor deleted.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerTask?.cancel()
        timer.purge()
        isStart = false
        releaseRecorder()
    }
}
