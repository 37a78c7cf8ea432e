/*
 * Shows an app-wide floating progress bubble while a local cover image and video are uploaded with
 * MediaUploader, then sends a FreelySendVideoBean built from the upload data. The singleton holds
 * the current UploadVideoData, the uploader and the isUpload flag. uploadLocalView either calls
 * request() directly when both files are already remote, or installs the bubble and uploads the
 * local files. The upload callbacks replace the cover and videoPath with remote URLs and drive the
 * progress display, and successAll then calls request(). request() picks saveDratfs or
 * uploadUGCVideo by isSaveDrat, and a failed request clears isUpload and calls release().
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import android.text.TextUtils
import android.widget.TextView
import com.drake.net.utils.scopeNet
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean
import com.melnefen.torvitix.djh.bean.send.UploadVideoData
import com.melnefen.torvitix.view.CircularProgressView
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener
import com.pribevan.xsb_uploader_media.MediaUploader
import com.pribevan.xsb_uploader_video.bean.UploadedVideo
import org.greenrobot.eventbus.EventBus

/**
 * Only one upload is tracked at a time, so a new uploadLocalView call overwrites the stored data
 * and uploader.
 */
class UploadVideoFloat private constructor() {

    /**
     * A new uploader is created for each call that has local files; release() cancels it if
     * present.
     */
    private var mMediaUploader: MediaUploader? = null
    /**
     * The upload callbacks rewrite cover and videoPath here, so request() must run after them to
     * send remote URLs.
     */
    private var mUploadVideoData: UploadVideoData? = null
    /**
     * Set to true by every progress event and to false when a network request fails.
     */
    var isUpload = false;

    companion object {
        @JvmStatic
        val instance: UploadVideoFloat by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UploadVideoFloat()
        }
    }

    /**
     * Every FloatingX.control lookup in this class uses this tag to find the same floating view.
     */
    private val mTag = "upload_video"

    /**
     * Builds an app-scoped floating view from upload_video_progress_layout, anchored right/top
     * with margins from the space_24 and space_18 dimens, and installs and shows it in one step.
     */
    private fun initHelper() {
        val builder = FxAppHelper.builder().apply {
            setContext(XSBCoreApplication.getInstance())
            setTag(mTag)
            setLayout(R.layout.upload_video_progress_layout)
            setGravity(FxGravity.RIGHT_OR_TOP)
            setScopeType(FxScopeType.APP)
            setTopBorderMargin(
                XSBCoreApplication.getInstance().getResources()
                    .getDimensionPixelOffset(R.dimen.space_24)
            )
            setEdgeOffset(
                XSBCoreApplication.getInstance().getResources()
                    .getDimensionPixelOffset(R.dimen.space_18)
            )
            setEnableAllInstall(true)
        }
        FloatingX.install(builder.build()).show()
    }

    /**
     * Builds a bean with type 3 from the data. circle_id is set only when a circle exists. face_2
     * gets the size appended unless the cover already has "&h=": for 720x1280, "a.jpg" becomes
     * "a.jpg?w=720&h=1280" and "a.jpg?x=1" becomes "a.jpg?x=1&w=720&h=1280". An empty cover leaves
     * face_2 unset.
     */
    private fun initUploadBean(data: UploadVideoData): FreelySendVideoBean {
        val bean = FreelySendVideoBean()
        bean.content = data.content
        if (data.circle != null) {
            bean.circle_id = data.circle.id.toInt()
        }
        bean.id = data.id
        bean.title = data.title
        bean.topic = data.topic
        bean.type = 3
        val width: Int = data.width
        val height: Int = data.height
        val face2 = data.cover
        if (!TextUtils.isEmpty(face2)) {
            if (!face2.contains("&h=")) {
                if (face2.contains("?")) {
                    bean.face_2 = "$face2&w=$width&h=$height"
                } else {
                    bean.face_2 = "$face2?w=$width&h=$height"
                }
            } else {
                bean.face_2 = face2
            }
        }
        return bean
    }

    /**
     * Hides and then cancels the floating view before stopping any running upload.
     */
    internal fun release() {
        FloatingX.control(mTag).hide()
        FloatingX.control(mTag).cancel()
        mMediaUploader?.cancel()
    }

    /**
     * Does nothing when no data has been stored yet.
     */
    private fun request() {
        if (mUploadVideoData != null) {
            if (mUploadVideoData!!.isSaveDrat) {
                saveDratfs()
            } else {
                uploadUGCVideo()
            }
        }
    }

    private fun saveDratfs() {
        mUploadVideoData?.let {
            val bean = initUploadBean(it)
            bean.face_3 = it.videoPath
            bean.video = it.videoPath
            // On failure, isUpload is cleared and the bubble and uploader are torn down.
            scopeNet(block = UploadVideoFloatSaveDratfsClosure1x1(bean, this)).catch {
                isUpload = false
                release()
            }
        }
    }

    private fun uploadUGCVideo() {
        mUploadVideoData?.let {
            val bean = initUploadBean(it)
            bean.face_3 = it.videoPath
            bean.video = it.videoPath
            // The failure handling matches saveDratfs: isUpload is cleared and release() is
            // called.
            scopeNet(block = UploadVideoFloatUploadUGCVideoClosure1x1(bean, this)).catch {
                isUpload = false
                release()
            }
        }
    }

    fun uploadLocalView(data: UploadVideoData) {
        val isUrlCode1 = data.videoPath.contains("http://") || data.videoPath.contains("https://")
        val cover=data.cover
        // both files are already remote, so nothing needs uploading
        if (isUrlCode1 && (cover.contains("http://") || cover.contains("https://"))) {
            mUploadVideoData = data
            request()
            return
        }
        mUploadVideoData = data
        initHelper()
        EventBus.getDefault()
            .post(AppConstant().setCode(1))
        mMediaUploader = MediaUploader()
        val imgpaths = ArrayList<String>()
        val videopaths = ArrayList<String>()
        // Only the local files are queued. For example, a remote cover with a local video gives an
        // empty imgpaths and one entry in videopaths.
        if (!cover.contains("http://") && !cover.contains("https://")) {
            imgpaths.add(cover)
        }
        if (!data.videoPath.contains("http://") && !data.videoPath.contains("https://")) {
            videopaths.add(data.videoPath)
        }
        mMediaUploader?.upload_new(imgpaths, videopaths, object : IMediaUploadNewListener() {
            override fun onUploadImageSingleResult(
                response: UploadFileResponse?,
                success: Boolean,
                errorMsg: String?,
                errorCode: Int
            ) {
                LogUtils.logCallback("")
                // A null response stores a null cover.
                mUploadVideoData?.cover = response?.imgUrl
            }

            override fun onUploadImageSuccess(
                successList: MutableList<UploadFileResponse>?,
                failList: MutableList<UploadFileResponse>?
            ) {
                LogUtils.logCallback("")
            }

            override fun onUploadImageCanceled(message: String?, code: Int) {
                LogUtils.logCallback("")
            }

            override fun onUploadVideoSingleResult(
                response: UploadedVideo?,
                success: Boolean,
                errorMsg: String?,
                errorCode: Int
            ) {
                LogUtils.logCallback("")
                // Forces the bubble to 100% once the video result arrives, whatever the last
                // progress event showed.
                if (FloatingX.control(mTag) != null && FloatingX.control(mTag).getView() != null) {
                    val progr =
                        FloatingX.control(mTag).getView()!!.findViewById<CircularProgressView>(R.id.progress_id)
                    val bfb = FloatingX.control(mTag).getView()!!.findViewById<TextView>(R.id.bfb_id)
                    progr.setProgress(100)
                    bfb.text = "100%"
                }
                // request() later copies this URL into both face_3 and video.
                mUploadVideoData?.videoPath = response?.videoUrl
            }

            override fun onUploadVideoSuccess(
                successList: MutableList<UploadedVideo>?,
                failList: MutableList<UploadedVideo>?
            ) {
                LogUtils.logCallback("")
            }

            override fun onUploadVideoCanceled(message: String?, code: Int) {
                LogUtils.logCallback("")
            }

            override fun onUploadVideoProgress(
                bytesWritten: Long,
                contentLength: Long,
                isDone: Boolean,
                path: String
            ) {
                // When only one kind of file is uploading, every event updates the bubble. When
                // both are uploading, only events whose path is "video" do. For example, 512 of
                // 2048 bytes shows 25%.
                if (imgpaths.isEmpty() || videopaths.isEmpty()) {
                    LogUtils.logCallback("")
                    val pro = (bytesWritten.toDouble() / contentLength * 100).toInt()
                    if (FloatingX.control(mTag) != null) {
                        FloatingX.control(mTag).show()
                        val progr = FloatingX.control(mTag).getView()!!.findViewById<CircularProgressView>(R.id.progress_id)
                        val bfb = FloatingX.control(mTag).getView()!!.findViewById<TextView>(R.id.bfb_id)
                        progr.setProgress(pro)
                        bfb.text = "$pro%"
                    }
                } else {
                    if (path == "video") {
                        LogUtils.logCallback("")
                        val pro = (bytesWritten.toDouble() / contentLength * 100).toInt()
                        if (FloatingX.control(mTag) != null) {
                            FloatingX.control(mTag).show()
                            val progr =
                                FloatingX.control(mTag).getView()!!.findViewById<CircularProgressView>(R.id.progress_id)
                            val bfb = FloatingX.control(mTag).getView()!!.findViewById<TextView>(R.id.bfb_id)
                            progr.setProgress(pro)
                            bfb.text = "$pro%"
                        }
                    }

                }
                isUpload = true
            }

            // Runs after all uploads, so request() sees the updated URLs.
            override fun successAll() {
                LogUtils.logCallback("")
                request()
            }
        }, 7)
    }
}
