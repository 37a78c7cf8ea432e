/*
 * Prepares media for an editor screen and talks to its news endpoints. Picked images are turned
 * into file paths, compressed when needed and handed to MediaUploader; videos are compressed
 * through TXVideoEditer, with progress sent on compressProgressFlow; draft and detail data go over
 * the network. Results reach the UI through MutableSharedFlow fields carrying StateController
 * values, with Loading emitted before the work starts. mJob holds the latest compression job and
 * mTXVideoEditer holds a reusable editor, and cancalUpload uses both to stop work that is still
 * running.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil

import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope

import com.app.picture.lib.entity.LocalMedia
import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.djh.bean.send.EditorDarftsBean
import com.melnefen.torvitix.djh.bean.send.EditorReleaseRequest
import com.melnefen.torvitix.djh.utils.PhotoBitmapUtils
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerWrapper
import com.tencent.qcloud.xiaoshipin.videoeditor.utils.TCEditerUtil
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_uploader_media.MediaUploader

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

import me.shouheng.compress.Compress
import me.shouheng.compress.concrete

class NewEditorViewModle : BaseViewModel() {
    /**
     * Each complessBimmap or complessVideo call overwrites this field, so cancalUpload can only
     * cancel the most recently started job.
     */
    private var mJob: Job? = null
    /**
     * These flows are created with no replay, so a value emitted while nothing is collecting is
     * dropped. A collector must subscribe before the matching call or it misses Loading and
     * Success.
     */
    val complessBitmap = MutableSharedFlow<StateController<Any>>()
    val complessVideo = MutableSharedFlow<StateController<Any>>()
    val converBitmap = MutableSharedFlow<StateController<Any>>()
    val detailData = MutableSharedFlow<StateController<Any>>()
    val saveDratfTitle = MutableSharedFlow<StateController<Any>>()
    val downImage = MutableSharedFlow<StateController<Any>>()
    internal val compressProgressFlow = MutableSharedFlow<Float>()
    /**
     * Created lazily by videoCompless and reused on later calls. cancalUpload cancels and releases
     * it.
     */
    private var mTXVideoEditer: TXVideoEditer? = null


    /**
     * Takes one frame from a local or network video and writes it as a JPEG at quality 70 into the
     * cache dir. Returns the path, or null for an empty path or any exception.
     */
    internal fun createThumbnailForVideo(videoPath: String): String? {
        if (TextUtils.isEmpty(videoPath)) {
            return null
        }
        // The file name is the current time in milliseconds, so the early return below only fires
        // when a file with that exact timestamp already exists.
        val file = File(DjhApplication.getApplication().cacheDir, "${System.currentTimeMillis()}.jpg")
        if (file.exists()) {
            return file.absolutePath
        }
        val mmr = MediaMetadataRetriever()
        try {
            if (URLUtil.isNetworkUrl(videoPath)) {
                // Network URLs use the overload that takes a header map, here an empty one.
                mmr.setDataSource(videoPath, HashMap())
            } else {
                mmr.setDataSource(videoPath)
            }
            val bitmap = mmr.frameAtTime
            file.createNewFile()
            FileOutputStream(file).use {
                // If no frame could be read, the !! throws, the catch swallows it and the method
                // returns null.
                bitmap!!.compress(
                    Bitmap.CompressFormat.JPEG,
                    70,
                    it
                )
            }
            return file.absolutePath
        } catch (_: Exception) {
        } finally {
            // Runs on both success and failure, so the retriever is freed before either return.
            mmr.release()
        }
        return null
    }

    suspend internal fun uploadFile(
        imageFile: ArrayList<String>,
        video: ArrayList<String>,
        type: Int = 0,
    ) {
        // 类型为 -1 或 0 时先压缩图片
        val uploadList = if (type != -1 && type != 0) {
            imageFile
        } else {
            compressFiles(imageFile)
        }
        // media always gets the original imageFile paths, not uploadList. The video argument is
        // only forwarded when type is 1 and is ignored for every other type.
        val media = ArrayList<String>()
        val videoList = ArrayList<String>()
        if (type == 1) {
            media.addAll(imageFile)
            videoList.addAll(video)
        } else {
            media.addAll(imageFile)
        }

        // The compressed uploadList and the type reach the callback closure rather than the upload
        // call itself.
        MediaUploader().upload_new(
            media,
            videoList,
            NewEditorViewModleUploadFileClosure2(this, type, media, uploadList),
            7
        )
    }

    fun cancalUpload() {
        // Launched so that it can suspend: cancelAndJoin waits for the job to finish cancelling
        // before the editor is cancelled and released.
        viewModelScope.launch {
            mJob?.cancelAndJoin()
            mTXVideoEditer?.cancel()
            mTXVideoEditer?.release()
        }
    }

    /**
     * Decodes the whole image just to read its width. A width of 600 returns the original path,
     * while 601 goes through Compress. A null decode also falls through to compression.
     */
    private suspend fun complessBitmap(file: String): String {
        val inputStream = FileInputStream(File(file))
        val options = BitmapFactory.Options()
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        // 如果宽度不超过600则不压缩
        bitmap?.also {
            if (it.width <= 600) {
                return file
            }
        }

        // The path string is parsed as a Uri and compressed at quality 100 on the IO dispatcher.
        val compressBitmap = Compress.with(
            XSBCoreApplication.getInstance(),
            Uri.parse(file)
        )
            .setQuality(100)
            .concrete(NewEditorViewModleComplessBitmapPathClosure).get(Dispatchers.IO)
        bitmap?.recycle()
        return compressBitmap.absolutePath

    }

    /**
     * coroutineScope waits for every child the closure starts, and one failing child cancels the
     * rest and rethrows.
     */
    internal suspend fun compressFiles(fileList: List<String>): List<Any?> =
        coroutineScope(NewEditorViewModleCompressFilesClosure2(fileList))

    /**
     * Turns the callback-based TXVideoEditer generation into a suspend call. It resumes with the
     * output path when retCode is 0 and throws an Exception carrying the code otherwise.
     */
    internal suspend fun compressVideoWithCoroutine(videoPath: String): String =
        suspendCancellableCoroutine { continuation ->
            val txVideoEditer = TXVideoEditer(DjhApplication.getApplication())
            txVideoEditer.setVideoPath(videoPath)
            // Registering the editor on the shared wrapper singleton affects any other code that
            // reads the wrapper's editor. The txVideoInfo read below also comes from that wrapper.
            TCVideoEditerWrapper.getInstance().setEditer(txVideoEditer)

            val mVideoCompessPath = TCEditerUtil.generateVideoPath()
            txVideoEditer.setVideoGenerateListener(object : TXVideoEditer.TXVideoGenerateListener {
                override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult) {
                    txVideoEditer.release()
                    if (result.retCode == 0) {
                        continuation.resume(mVideoCompessPath)
                    } else {
                        continuation.resumeWithException(Exception("压缩失败，错误码：${result.retCode}"))
                    }
                }

                override fun onGenerateProgress(progress: Float) {
                    // Each progress value is emitted from its own coroutine in viewModelScope, so
                    // the emits do not block the editor callback.
                    viewModelScope.launch(
                        block = NewEditorViewModleCompressVideoWithCoroutineOnGenerateProgressClosure2x1x1(
                            this@NewEditorViewModle,
                            progress
                        )
                    )
                }
            })

            val txVideoInfo = TCVideoEditerWrapper.getInstance().txVideoInfo
            if (txVideoInfo != null) {
                // Caps the bitrate at 2500. For example, a source reporting 4000 gets 2500, while
                // one reporting 1800 keeps 1800. With no video info, the editor's default applies.
                val bps = Math.min(txVideoInfo.bitrate.toDouble(), 2500.0).toInt()
                txVideoEditer.setVideoBitrate(bps)
            }
            // Generation starts before the cancellation handler is attached just below, and that
            // handler receives the same editor instance.
            txVideoEditer.generateVideo(3, mVideoCompessPath)

            // 取消任务时清理资源
            continuation.invokeOnCancellation(NewEditorViewModleCompressVideoWithCoroutineClosure2x3(txVideoEditer))
        }


    private fun videoCompless(url: String) {
        // cancel() returns Unit, which is non-null, so the run block only executes when no editor
        // exists yet. An existing editor is cancelled and then reused.
        mTXVideoEditer?.cancel() ?: run { mTXVideoEditer = TXVideoEditer(DjhApplication.getApplication()) }
        mTXVideoEditer!!.also {
            it.setVideoPath(url)
            val txVideoEditer1 = TCVideoEditerWrapper.getInstance()
            txVideoEditer1.setEditer(it)
            it.setVideoGenerateListener(NewEditorViewModleVideoComplessClosure())
            val mVideoComplessPath: String = TCEditerUtil.generateVideoPath()
            val txVideoInfo = txVideoEditer1.getTXVideoInfo()
            if (txVideoInfo != null) {
                val bps = Math.min(txVideoInfo.bitrate.toDouble(), 2500.0).toInt()
                it.setVideoBitrate(bps)
            }
            it.generateVideo(3, mVideoComplessPath)
        }
    }

    /**
     * Starts one coroutine in the given scope. A child coroutine forwards progress to onProgress,
     * compression runs on IO, and onComplete or onError is invoked on the Main dispatcher.
     */
    private fun videoCompress(
        url: String,
        scope: CoroutineScope = viewModelScope,
        onProgress: (Float) -> Unit,
        onComplete: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Any Exception thrown by the IO compression step ends up in onError instead of
        // propagating to the scope.
        scope.launch {
            try {
                // 启动进度监听
                launch(block = NewEditorViewModleVideoCompressClosure1x1(this@NewEditorViewModle, onProgress))

                // 在后台线程执行压缩
                val compressedPath = withContext(
                    Dispatchers.IO,
                    NewEditorViewModleVideoCompressResultClosure1x1(this@NewEditorViewModle, url)
                )

                // 返回主线程回调结果
                withContext(Dispatchers.Main, NewEditorViewModleVideoCompressClosure1x2(onComplete, compressedPath))
            } catch (e: Exception) {
                withContext(Dispatchers.Main, NewEditorViewModleVideoCompressClosure1x3(onError, e))
            }
        }
    }

    fun complessBimmap(array: ArrayList<LocalMedia>) {
        // Runs on IO and routes uncaught failures to the handler closure built with this view
        // model.
        mJob = viewModelScope.launch(
            Dispatchers.IO + NewEditorViewModleComplessBimmapInlinedCoroutineExceptionHandlerClosure(
                CoroutineExceptionHandler.Key,
                this
            )
        ) {
            complessBitmap.emit(StateController.Loading)
            delay(100)
            val listImage = arrayListOf<String>()
            // Each LocalMedia becomes one path, either taken from the media itself or prepared by
            // PhotoBitmapUtils, in the order of the input list.
            for (localMedia in array) {
                val url = if (localMedia.K()) {
                    localMedia.g()
                } else {
                    PhotoBitmapUtils.prepareImagePath(localMedia.C(), DjhApplication.getApplication(), 0)
                }
                listImage.add(url)
            }
            // Uses the default type 0, so the images are compressed first and no videos are
            // uploaded.
            uploadFile(listImage, arrayListOf())
        }
    }

    fun complessVideo(url: String) {
        mJob = viewModelScope.launch(
            Dispatchers.IO + NewEditorViewModleComplessVideoInlinedCoroutineExceptionHandlerClosure(
                CoroutineExceptionHandler.Key,
                this
            )
        ) {
            // Loading is emitted before compression starts. Completion, progress and errors are
            // then handled by the three closures passed below.
            complessVideo.emit(StateController.Loading)
            // videoCompress launches in this job's scope, so cancelling mJob also stops the
            // compression it starts.
            videoCompress(
                url,
                scope = this,
                onProgress = NewEditorViewModleComplessVideoClosure2x1(this@NewEditorViewModle),
                onComplete = NewEditorViewModleComplessVideoClosure2x2(this@NewEditorViewModle),
                onError = NewEditorViewModleComplessVideoClosure2x3
            )
        }
    }

    fun dowmImage(destDir: String, url: String) {
        // scopeNetLife runs the request. Failures go to catch, which forwards them through a new
        // viewModelScope coroutine.
        scopeNetLife {
            downImage.emit(StateController.Loading)
            // Passing a SupervisorJob in the context makes it the parent of this async job in
            // place of the surrounding scope's job.
            val deferred =
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = NewEditorViewModleDowmImageInvokeSuspendInlinedGetDefaultClosure1x1(url, null, null)
                )
            // A result that is not a File throws ClassCastException here, and that exception is
            // then handled by the catch block.
            val fils = NetDeferred(deferred).await() as File
            downImage.emit(StateController.Success(fils.absolutePath))

        }.catch {
            viewModelScope.launch(block = NewEditorViewModleDowmImageClosure2x1(this@NewEditorViewModle, it))
        }
    }

    fun saveDratfsTitle(data: EditorReleaseRequest) {
        scopeNetLife {
            val ojbect = NewEditorViewModleSaveDratfsTitleDClosure1x1(data)
            // Posts the request built from data to the drafts endpoint on IO. The response is
            // expected to be an EditorDarftsBean.
            val deferred = async(
                Dispatchers.IO + SupervisorJob(),
                block = NewEditorViewModleSaveDratfsTitleInvokeSuspendInlinedPostDefaultClosure1x1(
                    "/sblog/manage/news/drafts",
                    null,
                    ojbect
                )
            )
            val media = NetDeferred(deferred).await() as EditorDarftsBean
            saveDratfTitle.emit(StateController.Success(media))

        }.catch {
            viewModelScope.launch(block = NewEditorViewModleSaveDratfsTitleClosure2x1(this@NewEditorViewModle, it))
        }
    }

    fun getDetailData(type: Int, id: Int) {
        viewModelScope.launch {
            detailData.emit(StateController.Loading)
            // Type 2 yields "/sblog/manage/news/drafts/", and any other type yields
            // "/sblog/manage/news/". The AtomicReference acts as a mutable holder handed to the
            // closure together with id.
            val url = AtomicReference<String?>("/sblog/manage/news/")
            if (type == 2) {
                url.set(url.get() + "drafts/")
            }
            // The network scope is started from inside a viewModelScope coroutine, after Loading
            // has been emitted.
            scopeNetLife(block = NewEditorViewModleGetDetailDataClosure1x1(url, id, this@NewEditorViewModle))
                .catch(NewEditorViewModleGetDetailDataClosure1x2(this@NewEditorViewModle))
        }
    }
}
