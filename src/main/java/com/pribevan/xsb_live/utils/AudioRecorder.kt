/*
 * Records microphone audio into an AAC file under the app's files directory and reports progress
 * to a RecordListener. record() creates a MediaRecorder if none exists and configures it and a new
 * output file through initRecorder(). It then starts a CountDownTimer that publishes volume and
 * remaining seconds on each tick, and it stops the recording itself when maxRecordLength runs out.
 * stopRecord() and cancelRecord() both tear down the recorder and the timer through
 * doStopRecorder(). A stop then deletes recordings shorter than minRecordLength, or else measures
 * the file and passes its path to onFinishRecord.
 */
package com.pribevan.xsb_live.utils

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.util.Log
import java.io.File

/**
 * Every length here is in milliseconds. maxRecordLength is also the countdown's total length, and
 * its whole seconds (60000 gives 60) are reported as the maximum.
 */
class AudioRecorder(context: Context,
                    private val recordListener: RecordListener,
                    val maxRecordLength: Int = 60 * 1000, //最大可录制时长
                    private val minRecordLength: Int = 1 * 1000, //最小可录制时长
                    private val remindTime: Int = 10 * 1000, //倒计时提醒时间
                    private val countdownInterval: Int = 1 * 1000//倒计时间隔
) {


    /**
     * Ends with a separator, and createAudioFile() creates the directory on demand.
     */
    private val mAudioFileDir = context.filesDir.absolutePath + File.separator + "audio" + File.separator + "records" + File.separator
    private var mMediaRecorder: MediaRecorder? = null
    private var mAudioFile: File? = null
    private val mFileNamePrefix = "record_"
    private val mFileNameSuffix = ".aac"

    /**
     * Set only after start() succeeds and reset to zero by the stop paths, so zero tells
     * stopRecord there is nothing to finish.
     */
    private var mStartRecordTimestamp: Long = 0

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Last whole-second value sent to the listener, so each second is reported only once even when
     * ticks come more often.
     */
    private var mSecondsLeft = maxRecordLength / 1000
    private var mShouldNotify: Boolean = false

    /**
     *  创建文件
     */
    private fun createAudioFile() {
        // The current millisecond time makes the file name unique for each record() call.
        val name = "$mFileNamePrefix${System.currentTimeMillis()}$mFileNameSuffix"
        try {
            val dir = File(mAudioFileDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, name)
            if (!file.exists()) {
                file.createNewFile()
            }
            mAudioFile = file
        } catch (e: Exception) {
            // Cleared so later steps do not report or delete a file that failed to be created.
            mAudioFile = null
            recordListener.onRecordError("create record file failed")
            Log.e("===>", "创建文件错误，msg=${e.localizedMessage}")
        }
    }


    private fun doStopRecorder() {
        mMediaRecorder?.apply {
            try {
                // stop() can throw when nothing was captured; release still matters, so it runs
                // in finally before the reference is dropped.
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                release()
            }
        }
        mMediaRecorder = null
        // Cancelling here stops onFinish from calling stopRecord(true) after a manual stop or
        // cancel.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }


    private fun initRecorder() {
        mMediaRecorder?.apply {
            // reset() lets a reused recorder be configured again. The calls go in the order
            // MediaRecorder requires: source, then output format, then encoder settings and output
            // file.
            reset()
            setAudioSource(MediaRecorder.AudioSource.MIC) //麦克风
            setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)//声音格式
            setAudioSamplingRate(44100)//音频采样率
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)//编码
            setAudioEncodingBitRate(96000)//比特率
            createAudioFile()//创建文件
            setOutputFile(mAudioFile?.absolutePath)
        }
    }

    private fun startCountdown() {
        mCountDownTimer?.cancel()
        // Ticks every countdownInterval for maxRecordLength. onFinish ends the recording with
        // timeUp = true.
        mCountDownTimer = object : CountDownTimer(maxRecordLength.toLong(), countdownInterval.toLong()) {
            override fun onFinish() {
                stopRecord(true)
            }

            override fun onTick(millisUntilFinished: Long) {
                mMediaRecorder?.apply {
                    // maxAmplitude is the peak since the last call. For example, 3500 / 35 gives
                    // 100, and the loudest value, 32767, gives 936, which is capped to 200.
                    val volume = maxAmplitude / 35
                    recordListener.onPublishVolume(Math.min(200, volume))
                    // Integer division truncates, so 59400 ms gives 59. That is below 60, so 59 is
                    // reported once.
                    val secondsLeft = (millisUntilFinished / 1000).toInt()
                    if (secondsLeft < mSecondsLeft) {
                        mSecondsLeft = secondsLeft
                        recordListener.onUpdateRemainSeconds(mSecondsLeft, maxRecordLength / 1000)
                    }
                }
            }
        }
        mCountDownTimer?.start()

        // Resets the counter for the new recording and sends the starting value, for example 60 of
        // 60.
        mSecondsLeft = maxRecordLength / 1000
        recordListener.onUpdateRemainSeconds(mSecondsLeft, maxRecordLength / 1000)
        mShouldNotify = false
    }


    fun cancelRecord() {
        doStopRecorder()
        // The partial file is deleted after the recorder has released it.
        mAudioFile?.delete()
        recordListener.onRecordCancel()
    }

    fun destroy() {
        doStopRecorder()
    }

    fun record() {
        // doStopRecorder() sets the field to null, so in practice each recording after a stop gets
        // a new MediaRecorder.
        if (mMediaRecorder == null) {
            mMediaRecorder = MediaRecorder()
        }
        initRecorder()
        try {
            mMediaRecorder?.apply {
                prepare()
                start()
            }
            // Set only after start() succeeds, so a failed start leaves nothing for stopRecord to
            // finish.
            mStartRecordTimestamp = System.currentTimeMillis()
            startCountdown()
        } catch (e: Exception) {
            e.printStackTrace()
            doStopRecorder()
            recordListener.onRecordError("start record failed")
        }
    }

    fun stopRecord() {
        stopRecord(false)
    }

    private fun stopRecord(timeUp: Boolean) {
        doStopRecorder()
        // Returns early when no recording was started or it was already finished or discarded.
        if (mStartRecordTimestamp == 0L) {
            return
        }

        // Wall-clock length. For example, 800 ms against the 1000 ms minimum counts as too short,
        // so the file is deleted.
        var audioFileLength = (System.currentTimeMillis() - mStartRecordTimestamp).toInt()
        if (audioFileLength < minRecordLength) {
            recordListener.onDurationTooShort()
            mAudioFile?.delete()
            mAudioFile = null
            mStartRecordTimestamp = 0
            return
        }

        // MediaPlayer reads the file's real duration. If that fails, the wall-clock length is
        // reported instead.
        val player = MediaPlayer()
        try {
            player.setDataSource(mAudioFile?.absolutePath)
            player.prepare()
            audioFileLength = player.duration
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            player.release()
        }
        mAudioFile?.apply {
            recordListener.onFinishRecord(absolutePath, audioFileLength, timeUp)
        }
        mStartRecordTimestamp = 0
    }

    /**
     * Callbacks arrive from the CountDownTimer and from whichever thread calls the public methods.
     * Volume runs from 0 to 200, and time values are in whole seconds.
     */
    interface RecordListener {

        /**
         *  音量
         */
        fun onPublishVolume(volume: Int)

        /**
         *  保存完成
         */
        fun onFinishRecord(audioFilePath: String, audioFileLength: Int, timeUp: Boolean)

        /**
         *  取消录音
         */
        fun onRecordCancel()

        /**
         *  时长太短
         */
        fun onDurationTooShort()

        /**
         *  创建录音文件异常
         */
        fun onRecordError(errorMsg: String)

        /**
         *  倒计时，单位秒
         */
        fun onUpdateRemainSeconds(secondsLeft: Int, maxDuration: Int)
    }
}
