/*
 * Bottom-anchored comment dialog that collects text with emoji, up to three images or videos, or a
 * hold-to-talk voice clip, and hands the result to an ISubmitListener. Typed text passes through a
 * TextWatcher that caps its length and refreshes the counter and the submit button, while picked
 * media collect in mSelectedMedias, which the adapter displays. On submit, items are walked one at
 * a time by index: images are compressed with Luban into a cache folder and videos are queued as
 * they are. After the last item everything is uploaded through MediaUploader, then the listener is
 * called and the dialog dismissed. The voice panel and the emoji panel take turns in the same
 * container below the input, and recording is driven by raw touch events on the voice start
 * button.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.xsb_permissions.PermissionsUtils
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.ProgressDialogUtils
import com.pribevan.mvp.widget.CustomProgressDialog
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.EmojiUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.NormalUtils
import com.pribevan.utils.Utils
import com.pribevan.utils.log
import com.pribevan.utils.toast
import com.pribevan.view.RoundEditTextView
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.imp.IMediaUploadNewListenerImp
import com.pribevan.xsb_live.mvvm.model.bean.MediaData
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.adapter.ImageAdapter
import com.pribevan.xsb_live.utils.dp2PxInt
import com.pribevan.xsb_live.utils.screenWidth
import com.pribevan.xsb_live.widget.decoration.SpacingDecoration
import com.pribevan.xsb_news.databinding.NewsLayoutNewsDetailLiveToastVoiceFailToastBinding
import com.pribevan.xsb_news.databinding.NewsLiveDetailCommentVoiceLayoutBinding
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import com.pribevan.xsb_uploader_media.MediaUploader
import com.pribevan.xsb_uploader_video.bean.UploadedVideo
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnRenameListener

/**
 * 发表评论对话框
 */
class TextInputDialog constructor(
    val submitListener: ISubmitListener,
    val maxInputLength: Int = 150,
    val minInputLength: Int = 1,
    val showVoiceButton: Boolean = true,
    val showInputVoice: Boolean = false,
    val showVideoButton: Boolean = true,
    val onSendVoice: (String, Int) -> Unit = { _, _ -> }) : BaseDialogFragment() {

    private fun logs(content: String) {
    }

    private lateinit var mAddImageIv: ImageView
    private lateinit var mAddVideoIv: ImageView
    private lateinit var mAddEmojiIv: ImageView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mEmojiContainer: FrameLayout
    private lateinit var mSubmitBtn: RoundTextView
    private lateinit var mInputEt: RoundEditTextView
    private lateinit var mLengthHintTv: RoundTextView
    private lateinit var mOpenVoice: ImageView
    // Current picks in pick order, handed to mImageAdapter as the same list instance. Compression
    // reads it by mCompressIndex across async callbacks, so its contents are assumed fixed until
    // that chain ends.
    private val mSelectedMedias: ArrayList<MediaData> = ArrayList()
    private var emojiView: View? = null
    // Inflated once in initView and reused each time the voice panel opens; the !! dereferences
    // elsewhere depend on initView having run first.
    private var voiceLayoutBinding: NewsLiveDetailCommentVoiceLayoutBinding? = null
    // Set by whichever picker button was tapped. openGallery and onActivityResult read it to
    // choose type 2 (video) or 1 (image), so every item from one picker result gets the same type.
    private var isSelectVideo = false
    // Lazily creates an images/compress folder under the external cache directory and returns its
    // absolute path. If creating it throws, the external cache root is used instead, or an empty
    // string when there is no context. deleteCompressImages uses this prefix to tell compressed
    // copies from originals.
    private val mCacheDir: String by lazy {
        val path = "${context?.externalCacheDir?.absolutePath}${File.separator}images${File.separator}compress${File.separator}"
        try {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            file.absolutePath
        } catch (e: Exception) {
            context?.externalCacheDir?.absolutePath ?: ""
        }
    }

    // Built on first use with the selection list itself, so the adapter and this dialog see the
    // same items.
    private val mImageAdapter: ImageAdapter by lazy {
        ImageAdapter(mSelectedMedias, R.layout.item_select_image)
    }

    /**
     * 显示软键盘
     */
    private fun showSoftInput() {
        // Restores focusability, which imgOpenVoiceClick turns off while the voice panel is shown,
        // before focus is requested.
        mInputEt.isFocusable = true
        mInputEt.isFocusableInTouchMode = true
        mInputEt.requestFocus()
        // The keyboard is opened 100 ms later, after the focus request has been posted.
        mInputEt.postDelayed({
            EmojiUtils.showKeyboard(mInputEt)
        }, 100)
    }

    // Binds views and wires every listener. The voice binding is inflated here before the vVcv
    // listener and setOnStartTouch run, since both dereference it with !!.
    override fun initView(root: View) {
        mInputEt = root.findViewById(R.id.et_input)
        ClickTracker.setComment_long_word(mInputEt)
        mLengthHintTv = root.findViewById(R.id.tv_comment_count)
        mAddImageIv = root.findViewById(R.id.imgSelectPic)
        mAddVideoIv = root.findViewById(R.id.imgSelectVideo)
        mAddEmojiIv = root.findViewById(R.id.imgOpenEmoji)
        mRecyclerView = root.findViewById(R.id.rvImgs)
        mSubmitBtn = root.findViewById(R.id.tv_submit)
        mOpenVoice = root.findViewById(R.id.imgOpenVoice)
        // The constructor flags only hide or show the buttons; the click handlers below are wired
        // regardless.
        mOpenVoice.visibility = if (showVoiceButton) View.VISIBLE else View.GONE
        mAddVideoIv.visibility = if (showVideoButton) View.VISIBLE else View.GONE
        mOpenVoice.isSelected = false
        mEmojiContainer = root.findViewById(R.id.flEmojiContain)
        val binding = NewsLiveDetailCommentVoiceLayoutBinding.inflate(LayoutInflater.from(context))
        root.setBackgroundColor(Color.WHITE)
        voiceLayoutBinding = binding
        val screenWidth = DensityUtil.getScreenWidth(context)
        // The voice panel spans the full screen width so it fills the shared bottom container.
        val layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        voiceLayoutBinding!!.root.layoutParams = layoutParams
        // Starts the counter at 0 of maxInputLength before any typing.
        updateHint(0)
        mRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Adds 6 dp of spacing on the right of each thumbnail in the horizontal strip.
        val rect = Rect(0, 0, dp2PxInt(requireContext(), 6), 0)
        mRecyclerView.addItemDecoration(SpacingDecoration(rect))
        // Removing a thumbnail can leave the dialog with no content, so the submit button is
        // re-evaluated.
        mImageAdapter.addDeleteListener(object : ImageAdapter.ImageDeleteListener {
            override fun onImageDelete(imagePath: String) {
                updateSubmitStatus()
            }
        })
        mRecyclerView.adapter = mImageAdapter
        mAddImageIv.setOnClickListener {
            if (!isFastClick()) {
                // Images and videos share one limit of MAX_SELECT_IMAGES items; openGallery checks
                // again against its own count.
                if (mSelectedMedias.size >= MAX_SELECT_IMAGES) {
                    resources.getString(R.string.max_image_tip).toast()
                } else {
                    isSelectVideo = false
                    tryOpenGallery()
                }
            }
        }
        mAddVideoIv.setOnClickListener {
            if (!isFastClick()) {
                if (mSelectedMedias.size >= MAX_SELECT_IMAGES) {
                    resources.getString(R.string.max_image_tip).toast()
                } else {
                    isSelectVideo = true
                    tryOpenGallery()
                }
            }
        }
        mSubmitBtn.setOnClickListener {
            if (!isFastClick()) {
                submit()
            }
        }
        // Only afterTextChanged does any work; the other two callbacks are empty.
        mInputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Example with maxInputLength 150: pasting to 160 characters keeps the first
                    // 150 and puts the cursor at the end.
                    if (it.length > maxInputLength) {
                        val clipText = it.subSequence(0, maxInputLength)
                        // setText fires this watcher again with a length equal to the maximum, so
                        // that nested call also refreshes the hint and button.
                        mInputEt.setText(clipText)
                        mInputEt.setSelection(maxInputLength)
                        updateHint(maxInputLength)
                    } else {
                        updateHint(it.length)
                    }
                    updateSubmitStatus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mOpenVoice.setOnClickListener {
            // RECORD_AUDIO and both storage permissions are requested together. When the check
            // returns true the voice panel is toggled; otherwise the icon is cleared and a granted
            // result is handled in onRequestPermissionsResult.
            if (PermissionsUtils.checkAndRequestCore(activity, null, XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain), REQUEST_CODE_VOICE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                mOpenVoice.isSelected = !mOpenVoice.isSelected
                imgOpenVoiceClick()
            } else {
                mOpenVoice.isSelected = false
            }
        }

        val voiceBinding = voiceLayoutBinding!!
        // The three callbacks cover upload start, success with the uploaded file URL and clip
        // length, and failure with a message text.
        voiceBinding.vVcv.setListener({
            //开始上传
            mProgressDialog = ProgressDialogUtils.showProgressDialog(activity, mProgressDialog, resources.getString(R.string.uploading), false)
        }, { fileUrl, textContent, length ->
            //提交
            ProgressDialogUtils.disProgressDialog(mProgressDialog)
            // Only the URL and length reach the caller; textContent is not used on success.
            onSendVoice(fileUrl, length)
        }, { _, textContent, _ ->
            //失败
            ProgressDialogUtils.disProgressDialog(mProgressDialog)
            // The failure message is shown in a toast view inside the recorder widget.
            val toast = NewsLayoutNewsDetailLiveToastVoiceFailToastBinding.inflate(LayoutInflater.from(context))
            toast.tvFail.text = textContent
            voiceLayoutBinding!!.vVcv.showMiddleToast(toast)
        })
        // Order matters here: the touch handler needs the voice binding, and initEmoji may hide
        // the emoji button if no panel can be built.
        setOnStartTouch()
        showSoftInput()
        initEmoji()
        // When the dialog is asked to open straight into voice mode, the panel opens at once if
        // the permissions are already held.
        if (showInputVoice) {
            if (PermissionsUtils.checkAndRequestCore(null, this, XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain), REQUEST_CODE_VOICE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                mOpenVoice.isSelected = true
                imgOpenVoiceClick()
            } else {
                mOpenVoice.isSelected = false
            }
        }
    }

    // Switches the shared bottom container between the voice panel and the keyboard, according to
    // mOpenVoice.isSelected.
    private fun imgOpenVoiceClick() {
        if (mOpenVoice.isSelected) {
            // The input stops taking focus while recording so a tap cannot bring the keyboard back
            // over the voice panel.
            mInputEt.isFocusable = false
            mInputEt.isFocusableInTouchMode = false
            mAddEmojiIv.isSelected = false
            EmojiUtils.hideKeyboard(mInputEt, mInputEt.context)
            // The container swap runs 50 ms after the keyboard-hide call. Any child, such as the
            // emoji panel, is removed first so the voice layout is the only one shown.
            Handler(Looper.getMainLooper()).postDelayed({
                if (mEmojiContainer.childCount > 0) {
                    mEmojiContainer.removeAllViews()
                }
                voiceLayoutBinding?.run {
                    mEmojiContainer.addView(root)
                }
            }, 50)
        } else {
            // Deselecting voice clears the container and returns to typing through showSoftInput.
            mEmojiContainer.removeAllViews()
            showSoftInput()
        }
    }

    // Uses the emoji JSON from EmojiUtils.hasEmoji when it is non-empty; otherwise fetches it
    // through getNetJson and builds the panel in its callback.
    private fun initEmoji() {
        val json = EmojiUtils.hasEmoji(context)
        if (!TextUtils.isEmpty(json)) {
            initEmojiJson(json)
        } else {
            // A FragmentActivity is passed only when the context is one; otherwise null is passed.
            EmojiUtils.getNetJson((if (context is FragmentActivity) context as FragmentActivity else null)) {
                initEmojiJson(it)
            }
        }
    }

    // Builds the emoji panel from the JSON. Picking an emoji inserts it into the input and the
    // delete key removes one emoji.
    private fun initEmojiJson(json: String?) {
        if (!TextUtils.isEmpty(json)) {
            emojiView = EmojiUtils.initEmojiPanel(context, json, { position, index, _, _, groupPosition ->
                EmojiUtils.insertEmojiIntoEdittext(mInputEt, position!!, index!!, groupPosition)
            }) {
                EmojiUtils.delEmoji(mInputEt)
            }
        }
        // With empty JSON no panel exists, so the emoji button is hidden.
        mAddEmojiIv.visibility = if (emojiView == null) View.GONE else View.VISIBLE
        emojiView?.let { view ->
            val contentSize = screenWidth(requireContext())
            // The panel is fixed at screen width by 320 dp.
            val contentHeight = dp2PxInt(requireContext(), 320)
            view.layoutParams = FrameLayout.LayoutParams(contentSize, contentHeight)
            // The emoji button toggles the panel in the shared container, and opening it deselects
            // the voice icon.
            EmojiUtils.onOpenEmojiImageView(mAddEmojiIv, mInputEt, view, mEmojiContainer) {
                mOpenVoice.isSelected = false
            }
            // Tapping the input brings the keyboard back. If the emoji panel is attached, the
            // emoji button is clicked programmatically; otherwise the container is emptied.
            mInputEt.setOnClickListener {
                showSoftInput()
                if (view.parent != null) {
                    mAddEmojiIv.performClick()
                } else {
                    mAddImageIv.isSelected = false
                    mEmojiContainer.removeAllViews()
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_text_input
    }

    override fun dialogGravity() = Gravity.BOTTOM

    // Fills the counter string with the current length and maxInputLength, as in 12 of 150.
    private fun updateHint(realLength: Int) {
        mLengthHintTv.text = context?.getString(R.string.max_input_hint_text, realLength.toString(), maxInputLength.toString())
    }

    private fun updateSubmitStatus() {
        // The button is enabled only with some content and no submission in progress, which keeps
        // a second submit from starting mid-upload.
        mSubmitBtn.isEnabled = canSubmit() && !mSubmitting
    }

    private fun canSubmit(): Boolean {
        // Any text, including whitespace only, or at least one media item counts as content.
        return !TextUtils.isEmpty(mInputEt.text) || mSelectedMedias.size > 0
    }

    // True from the start of compression until the upload succeeds or fails.
    private var mSubmitting = false

    private fun setSubmitting(submitting: Boolean) {
        mSubmitting = submitting
        updateSubmitStatus()
    }

    // Paths gathered during compression: images in item order with one entry per image, and videos
    // as picked.
    private val mImagesToSubmit = ArrayList<String>()
    private val mVideoToSubmit = ArrayList<String>()
    // Index into mSelectedMedias of the item currently being processed.
    private var mCompressIndex = 0
    private var mProgressDialog: CustomProgressDialog? = null

    // Handles the item at mCompressIndex. An image goes to Luban asynchronously, and its listener
    // later calls prepareNextCompress; any other type is queued and the chain advances
    // synchronously.
    private fun compressImage() {
        if (mSelectedMedias[mCompressIndex].type == 1) {
            // MAX_IMAGE_SIZE is passed to ignoreBy, and the filter keeps GIF paths out of
            // compression. Output goes to mCacheDir under the name mRenameListener produces.
            Luban.with(XSBCoreApplication.getInstance()).setTargetDir(mCacheDir).ignoreBy(MAX_IMAGE_SIZE)
                    .load(mSelectedMedias[mCompressIndex].url)
                    .filter { path ->
                        !path.isNullOrEmpty() && !path.lowercase(Locale.ROOT).endsWith(".gif")
                    }
                    .setRenameListener(mRenameListener)
                    .setCompressListener(mCompressListener).launch()
        } else {
            // A null URL is queued as an empty string.
            mVideoToSubmit.add(mSelectedMedias[mCompressIndex].url ?: "")
            prepareNextCompress()
        }
    }


    // Each image adds exactly one entry to mImagesToSubmit, success or failure, so entries stay
    // aligned with the image items.
    private val mCompressListener = object : OnCompressListener {
        override fun onStart() {
        }

        override fun onSuccess(file: File?) {
            file?.let {
                mImagesToSubmit.add(it.absolutePath)
            }
            prepareNextCompress()
        }

        override fun onError(e: Throwable?) {
            // mCompressIndex has not been advanced yet, so this logs the item that failed.
            Log.e("===>", "compressImageFailed, reason=${e?.localizedMessage}, origin=${mSelectedMedias[mCompressIndex]}")
            // An empty string marks the failed slot, and the original is substituted once every
            // item is processed.
            mImagesToSubmit.add("")
            prepareNextCompress()
        }

    }

    // Advances to the next item, or when all are done, fills failed slots and starts the upload.
    private fun prepareNextCompress() {
        mCompressIndex++
        if (mCompressIndex < mSelectedMedias.size) {
            compressImage()
        } else {
            try {
                // mImagesToSubmit holds entries only for type-1 items, while mSelectedMedias[i]
                // indexes all items, so the fallback looks up originals among the type-1 items
                // only.
                val imageMedias = mSelectedMedias.filter { it.type == 1 }
                // Example: picks [image A, video V, image B] where B fails give mImagesToSubmit
                // [compressed A, empty] and imageMedias [A, B], so slot 1 becomes B's original
                // URL.
                val size = mImagesToSubmit.size
                for (i in 0 until size) {
                    if (TextUtils.isEmpty(mImagesToSubmit[i])) {
                        mImagesToSubmit[i] = imageMedias[i].url ?: ""
                    }
                }
                // Reached only after every item has been processed.
                uploadMedias()
            } catch (e: Exception) {
                LogUtils.logErrorLong("compress images filed, reason = $e")
            }
        }
    }

    /**
     * 批量上传
     */
    private fun uploadMedias() {
        // Shows the uploading dialog and passes both queues to MediaUploader in one call; the
        // outcome arrives through the callbacks below.
        val uploadNew = MediaUploader()
        mProgressDialog = ProgressDialogUtils.showProgressDialog(activity, mProgressDialog, resources.getString(R.string.uploading), false)
        uploadNew.upload_new(mImagesToSubmit, mVideoToSubmit, object : IMediaUploadNewListenerImp() {
            override fun successAll() {
                logs("onMediaUploadSuccess, list=${uploadedImages.toString()} ---- ${uploadedVideos.toString()}")
                // The text is converted to HTML from the editable when everything has uploaded,
                // not when the button was pressed.
                val content = EmojiUtils.getHtml(mInputEt.editableText)
                // Gives the listener the uploaded images and videos together with the original
                // selection.
                submitListener.submit(content, uploadedImages, uploadedVideos, mSelectedMedias)
                ProgressDialogUtils.disProgressDialog(mProgressDialog)
                setSubmitting(false)
                dismiss()
            }

            override fun onUploadImageSuccess(successList: MutableList<UploadFileResponse>?, failList: MutableList<UploadFileResponse>?) {
                // Compressed copies are deleted as soon as the image uploads report back.
                deleteCompressImages()
                successList?.let {
                    for (image in it) {
                        // Each successful image becomes a type 1 MediaData carrying its remote URL
                        // and original file path.
                        var path: MediaData = MediaData(1, image.imgUrl, null, image.getOriginalFilePath())
                        uploadedImages.add(path)
                    }
                }
            }

            override fun onUploadVideoSuccess(successList: MutableList<UploadedVideo>?, failList: MutableList<UploadedVideo>?) {
                successList?.let {
                    for (video in it) {
                        // Videos become type 2 entries that also carry the cover.
                        var medaData = MediaData(2, video.videoUrl, video.cover, video.originalFilePath)
                        uploadedVideos.add(medaData)
                    }
                }
            }

            // On failure the dialog stays open with its selection kept, and the submit button is
            // re-enabled so the user can retry.
            override fun cantUpload(msg: String?, code: Int) {
                ProgressDialogUtils.disProgressDialog(mProgressDialog)
                deleteCompressImages()
                setSubmitting(false)
                logs("onMediaUploadFailed, code=$code, msg=$msg")
            }
        }, 5)

    }


    // Names each compressed file TEMP_FILE_SUFFIX plus the current milliseconds plus the source
    // extension, so photo.jpg becomes temp_compress_<millis>.jpg.
    private val mRenameListener = OnRenameListener { filePath ->
        TEMP_FILE_SUFFIX + System.currentTimeMillis() + filePath.substring(filePath.lastIndexOf("."))
    }

    // Filled by the upload callbacks and read in successAll.
    private var uploadedImages: ArrayList<MediaData> = ArrayList()
    private var uploadedVideos: ArrayList<MediaData> = ArrayList()
    /**
     * 删除压缩后的图片
     */
    private fun deleteCompressImages() {
        LogUtils.logDebugLong("call delete compress files")
        // Nothing to do when no image was queued.
        if (mImagesToSubmit.isEmpty()) {
            return
        }
        try {
            for (image in mImagesToSubmit) {
                // Only files under mCacheDir are deleted. Originals, whether substituted after an
                // error or left uncompressed, are never touched.
                if (image.startsWith(mCacheDir)) {
                    File(image).delete()
                }
            }
            mImagesToSubmit.clear()
        } catch (e: Exception) {
            LogUtils.logErrorLong("delete compress temp file failed, reason = $e")
        }

    }

    // The listener is told after every dismissal, including the one after a successful submit.
    override fun dismiss() {
        super.dismiss()
        submitListener.onDismiss()
    }

    // Starts a submission: text alone is delivered at once, while media first go through
    // compression and upload.
    private fun submit() {
        // Clears paths left from an earlier attempt that failed.
        mImagesToSubmit.clear()
        mVideoToSubmit.clear()
        if (!canSubmit()) {
            return
        }
        "submit:${mSelectedMedias}".log()
        // With media, submitting is flagged before the chain starts so the button is disabled
        // throughout.
        if (mSelectedMedias.size > 0) {
            mCompressIndex = 0
            setSubmitting(true)
            compressImage()
        } else {
            // Text-only posts skip uploading and pass empty image and video lists.
            submitListener.submit(EmojiUtils.getHtml(mInputEt.editableText), ArrayList(), ArrayList(), mSelectedMedias)
            dismiss()
        }
    }

    // Opens the picker only if storage read permission is held; otherwise a granted result reopens
    // it from onRequestPermissionsResult.
    private fun tryOpenGallery() {
        if (PermissionsUtils.checkAndRequestCore(null, this,
                        XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain),
                        REQUEST_CODE_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery()
        }
    }

    private fun openGallery() {
        // Remaining slots, for example 3 minus 1 already picked leaves 2 for the picker.
        val maxSize = 3 - mSelectedMedias.size
        if (maxSize <= 0) {
            resources.getString(R.string.max_image_tip).toast()
            return
        }
        val args = Bundle()
        args.putBoolean("ShowSingleMediaType", true)
        args.putInt("ChooseType", if (isSelectVideo) 2 else 1)
        args.putBoolean("Countable", true)
        args.putBoolean("Capture", false)
        args.putInt("MaxSelectable", maxSize)
        args.putInt("SpanCount", 3)
        if (!isSelectVideo) {
            // Images over 5 MB, which is 5,242,880 bytes, are limited by the picker.
            args.putInt("MaxImageSize", 1024 * 1024 * 5)
            args.putBoolean("IsCrop", false)
        } else {
            args.putInt("MaxVideoTime", 300)
        }
        // The picker result comes back to onActivityResult with REQUEST_CODE_GALLERY.
        JumpUtils.activityObjectJump(this, context?.getString(R.string.imagepicker_path_main), args, REQUEST_CODE_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GALLERY -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Each returned path is stored as both the url and the next constructor field
                    // of the new MediaData.
                    val selects = data.getStringArrayListExtra("extra_result_selection_path")
                    if (selects.isNullOrEmpty()) {
                        return
                    }
                    for (select in selects) {
                        mSelectedMedias.add(MediaData(if (isSelectVideo) 2 else 1, select, select))
                    }
                    val size = mSelectedMedias.size
                    // Example: 2 already picked plus 2 returned gives 4, so one trailing item is
                    // removed to keep 3.
                    if (size > 3) {
                        //只取三个
                        for (index in 3 until size) {
                            mSelectedMedias.removeLast()
                        }
                    }
                    // Refreshes the thumbnails and re-evaluates the submit button.
                    mImageAdapter.setData(mSelectedMedias)
                    updateSubmitStatus()
                }
            }
        }
    }

    // Resumes the action that triggered each permission request once it is granted.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ALBUM -> {
                //相册授权
                if (grantResults.firstOrNull() == 0) {
                    openGallery()
                }
            }
            REQUEST_CODE_VOICE -> {
                // Zero is PackageManager.PERMISSION_GRANTED, and only the first permission's
                // result is checked.
                if (grantResults.firstOrNull() == 0) {
                    mOpenVoice.isSelected = true
                    imgOpenVoiceClick()
                }
            }
        }
    }

    // Hit-tests the current touch point against the cancel button in the voice panel.
    private fun isCancelSend(event: MotionEvent): Boolean {
        val imgCancelSend = voiceLayoutBinding!!.imgCancelSend
        return NormalUtils.isTouchPointInView(imgCancelSend, event)
    }

    // Swaps the cancel button, start icon and start background between the normal and cancel-armed
    // looks. The isSelected flag set here is what the release handler reads.
    private fun setImgCancelSend(isSelect: Boolean) {
        voiceLayoutBinding?.let {
            it.imgCancelSend.isSelected = isSelect
            it.imgCancelSend.setImageResource(if (isSelect) com.pribevan.xsb_news.R.mipmap.news_voice_send_cancel_normal_select else com.pribevan.xsb_news.R.mipmap.news_voice_send_cancel_normal)
            it.imgStart.setImageResource(if (isSelect) com.pribevan.xsb_news.R.drawable.news_detail_live_voice_start_btn_black else com.pribevan.xsb_news.R.drawable.news_detail_live_voice_start_btn_white)
            it.flStart.setBackgroundResource(if (isSelect) com.pribevan.xsb_news.R.drawable.news_detail_live_voice_start_btn_bg_cancel else com.pribevan.xsb_news.R.drawable.news_detail_live_voice_start_btn_bg)
        }
    }

    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    fun setOnStartTouch() {
        val binding = voiceLayoutBinding!!
        // ACTION_DOWN starts recording, MOVE arms or disarms cancel by position, and UP or CANCEL
        // stops.
        binding.flStart.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Utils.setVisibilityIfChanged(binding.vVcv, View.VISIBLE);
                    // This step casts the host context to LiveRoomActivity to mute its video, so
                    // the dialog must be shown from that activity.
                    binding.vVcv.start()
                    v.isSelected = true
                    downX = event.x
                    downY = event.y
                    setImgCancelSend(false)
                    Utils.setVisibilityIfChanged(binding.imgCancelSend, View.VISIBLE)
                    (context as LiveRoomActivity).muteVideo(true)
                    binding.tvVoiceTitle.text = "松开结束并发送"
                    binding.tvVoiceTitle.setTextColor(requireActivity().resources.getColor(com.pribevan.xsb_live.R.color._9CA1A7))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Utils.setVisibilityIfChanged(binding.vVcv, View.INVISIBLE);
                    v.isSelected = false
                    // Reads the cancel flag before setImgCancelSend(false) below resets it, so the
                    // recording is cancelled exactly when the finger was released over the cancel
                    // button.
                    binding.vVcv.stop(binding.imgCancelSend.isSelected)
                    binding.tvVoiceTitle.text = "按住说话"
                    binding.tvVoiceTitle.setTextColor(requireActivity().resources.getColor(com.pribevan.xsb_live.R.color._9CA1A7))
                    Utils.setVisibilityIfChanged(binding.imgCancelSend, View.GONE)
                    setImgCancelSend(false)
                    (context as LiveRoomActivity).muteVideo(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving back off the button disarms cancel again, so only the position at
                    // release counts.
                    if (isCancelSend(event)) {
                        setImgCancelSend(true)
                        Utils.setVisibilityIfChanged(binding.imgCancelSend, View.VISIBLE)
                        binding.tvVoiceTitle.text = "松手取消发送"
                        binding.tvVoiceTitle.setTextColor(requireActivity().resources.getColor(R.color.open_and_send_color))
                    } else {
                        setImgCancelSend(false)
                        Utils.setVisibilityIfChanged(binding.imgCancelSend, View.VISIBLE)
                        binding.tvVoiceTitle.setTextColor(requireActivity().resources.getColor(com.pribevan.xsb_live.R.color._9CA1A7))
                        binding.tvVoiceTitle.text = "松开结束并发送"
                    }
                }
                else -> {
                }
            }
            // Consuming every event keeps the MOVE and UP events of the gesture coming to this
            // listener.
            true
        }

    }

    companion object {
        const val REQUEST_CODE_CAMERA = 111
        const val REQUEST_CODE_VOICE = 114
        const val REQUEST_CODE_ALBUM = 112
        const val REQUEST_CODE_GALLERY = 113
        const val TEMP_FILE_SUFFIX = "temp_compress_"

        /**
         * Shared by images and videos. openGallery and onActivityResult use the literal 3 for the
         * same limit, so keep them in step.
         */
        const val MAX_SELECT_IMAGES = 3

        /**
         * 5 * 1024 gives 5120, passed to Luban's ignoreBy.
         */
        const val MAX_IMAGE_SIZE = 5 * 1024
    }

    // submit receives the HTML text, the uploaded images and videos, and the original picks;
    // onDismiss follows every dismissal.
    interface ISubmitListener {
        fun submit(text: String?, images: List<MediaData>, videos: List<MediaData>, originList: List<MediaData>)

        fun onDismiss()
    }

}
