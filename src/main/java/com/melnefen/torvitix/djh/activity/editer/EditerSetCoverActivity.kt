/*
 * Lets the user set a news item's cover as either a big image (type 0) or a small image (type 1),
 * then submit the item or save it as a draft. The flow runs from a tap on the picker label to
 * selectPicture, then selectLocalData, cropImage, the crop result in onActivityResult, tryUpload,
 * and finally uploadSuccess. The upload writes the returned URL into mEditorReleaseRequest and
 * refreshes the preview. mSelectImageType is the shared state: it picks the crop shape and later
 * which face field receives the URL, so the cover type must be chosen before picking an image.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.app.picture.lib.entity.LocalMedia
import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.base.BaseSelectPictureActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.send.EditorReleaseRequest
import com.melnefen.torvitix.djh.databinding.EditorSetCoverMainLayoutBinding
import com.yalantis.ucrop.UCrop
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_uploader_image.response.UploadFileResponse
import com.pribevan.xsb_uploader_media.IMediaUploadNewListener
import com.pribevan.xsb_uploader_media.MediaUploader
import com.pribevan.xsb_uploader_video.bean.UploadedVideo

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

import org.greenrobot.eventbus.EventBus

/**
 * 更换封面
 */
class EditerSetCoverActivity : BaseSelectPictureActivity<EditorSetCoverMainLayoutBinding, BaseViewModel, String>() {

    /**
     * This is read twice, once when cropping and again when the upload result arrives. Switching
     * tabs while an upload is running changes which face field gets the URL.
     */
    private var mSelectImageType: Int = 1               //0：大图  1：小图
    /**
     * Kept so that each new upload can cancel the one before it.
     */
    private var mMediaUploader: MediaUploader? = null
    /**
     * Loaded from the "_data" extra in main. face_1 holds the small cover URL and face_2 the big
     * one. Most handlers dereference it with !!, so the screen expects the extra to be present.
     */
    var mEditorReleaseRequest: EditorReleaseRequest? = null

    /**
     * 切换封面类型
     */
    private fun changeSelectCoverType(tag: Int) {
        // Only 0 selects the big tab; any other tag is styled as small. The raw tag is still
        // stored, and cropImage also treats any non-zero value as small.
        if (tag == 0) {
            (findView(R.id.big_img_id) as TextView).setBackgroundResource(R.drawable.set_cover_click_select_bg)
            (findView(R.id.big_img_id) as TextView).setTextColor(resources.getColor(R.color.set_cover_select_txt_color))

            (findView(R.id.small_img_id) as TextView).setBackgroundResource(R.drawable.set_cover_click_uselect_bg)
            (findView(R.id.small_img_id) as TextView).setTextColor(resources.getColor(R.color.set_cover_uselect_txt_color))
        } else {
            (findView(R.id.big_img_id) as TextView).setBackgroundResource(R.drawable.set_cover_click_uselect_bg)
            (findView(R.id.big_img_id) as TextView).setTextColor(resources.getColor(R.color.set_cover_uselect_txt_color))

            (findView(R.id.small_img_id) as TextView).setBackgroundResource(R.drawable.set_cover_click_select_bg)
            (findView(R.id.small_img_id) as TextView).setTextColor(resources.getColor(R.color.set_cover_select_txt_color))
        }
        mSelectImageType = tag
    }

    /**
     * 裁剪图片
     *
     * @param path 本地图片路径
     */
    private fun cropImage(path: String) {
        val options = UCrop.Options()
        options.p(true)


        // Big covers are cropped at a 600:320 ratio and capped at 600x320, so a 1200x640 selection
        // comes out at 600x320. Small covers use 4:3 capped at 240x180. Both write to the same
        // cacheDir/cover.jpg, so each crop overwrites the last one.
        if (mSelectImageType == 0) {//大图
            UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(File(cacheDir, "cover.jpg")))        //裁剪后图片的绝对路径
                .withAspectRatio(600f, 320f)//裁剪后图片的长宽比例
                .withMaxResultSize(600, 320)                     //裁剪后图片长宽大小
                .withOptions(options)
                .start(this)
        } else {
            UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(File(cacheDir, "cover.jpg")))        //裁剪后图片的绝对路径
                .withAspectRatio(4f, 3f)//裁剪后图片的长宽比例
                .withMaxResultSize(240, 180)                     //裁剪后图片长宽大小
                .withOptions(options)
                .start(this)
        }

    }

    /**
     * 提交发稿
     */
    private fun requestData(bean: EditorReleaseRequest) {
        // This method dismisses the dialog only on failure. The success path inside the request
        // block has to close it.
        shouCustomProgressDialog()
        scopeNetLife(block = EditerSetCoverActivityRequestDataClosure(bean, this)).catch {
            dissmisCustomProgressDialog()
            onError(it)
        }
    }

    /**
     * 存草稿
     */
    private fun saveDrafts() {
        shouCustomProgressDialog()
        // POSTs the draft to "/sblog/manage/news/drafts" on the IO dispatcher and waits for it.
        // Only after a successful await does it dismiss the dialog, show a toast, post the events
        // and close the screen. A thrown error skips all of that and goes to catch.
        scopeNetLife {
            NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = EditerSetCoverActivitySaveDraftsInvokeSuspendInlinedPostDefaultClosure1x1(
                        "/sblog/manage/news/drafts",
                        null,
                        EditerSetCoverActivitySaveDraftsClosure1x1(this@EditerSetCoverActivity)
                    )
                )
            ).await()

            dissmisCustomProgressDialog()
            ToastUtils.getInstance().show("草稿已保存")
            //发送事件通知
            EventBus.getDefault().post(AppConstant().setCode(9066))
            // Both events are posted before finish(), so listeners receive them while this
            // activity still exists.
            EventBus.getDefault().post(AppConstant().setCode(9022))
            finish()
        }.catch {
            dissmisCustomProgressDialog()
            onError(it)
        }
    }

    /**
     * 选择图片
     */
    private fun selectPicture() {
        // Exactly one image and no video, because only the first selected item is ever cropped.
        maxSelect = 1
        isSelectVideo = false
        goSelectImageOrVideo()
    }

    /**
     * 设置展示的图片
     */
    private fun setImageView(path: String?) {
        // A null or empty path becomes "". The placeholder is set first so a previous cover does
        // not stay visible while the new URL loads.
        var netImgUrl = if (TextUtils.isEmpty(path)) "" else path!!
        binding.netimgNightImgId.setImageResource(R.drawable.default_loading)
        binding.netimgNightImgId.display(netImgUrl, R.drawable.default_loading)

        // The label reads "设置封面" only when a request exists and both faces are empty; otherwise it
        // reads "替换". uploadSuccess fills a face before calling this, so after an upload the label
        // is always "替换".
        if (mEditorReleaseRequest != null) {
            if (TextUtils.isEmpty(mEditorReleaseRequest!!.face_1) && TextUtils.isEmpty(mEditorReleaseRequest!!.face_2)) {
                binding.columnImgRightVedioId.setText("设置封面")
            } else
                binding.columnImgRightVedioId.setText("替换")

        } else
            binding.columnImgRightVedioId.setText("替换")
    }

    /**
     * 尝试上传图片
     */
    private fun tryUpload(upLoadPath: String?) {

        // Cancels any upload still running; on the first call this is a null no-op.
        mMediaUploader?.cancel()

        if (upLoadPath != null) {
            mMediaUploader = MediaUploader()
            // Uploads the single cropped image with an empty video list. The 7 is passed through
            // unchanged.
            mMediaUploader?.upload_new(arrayListOf(upLoadPath), arrayListOf(), object : IMediaUploadNewListener() {
                override fun onUploadImageSingleResult(
                    responseOfImages: UploadFileResponse?,
                    isOnImageUploadSuccess: Boolean,
                    errorTipsToast: String?,
                    imagePosition: Int
                ) {
                    // Closes the dialog whether or not the image succeeded. The URL is applied
                    // only when a response object is present.
                    LogUtils.logCallback("")
                    dissmisCustomProgressDialog()
                    if (responseOfImages != null) {
                        uploadSuccess(responseOfImages.imgUrl)
                    }
                }

                override fun onUploadVideoSingleResult(
                    responseOfVideo: UploadedVideo?,
                    isOnVideoUploadSuccess: Boolean,
                    errorTipsToast: String?,
                    videoPosition: Int
                ) {
                    LogUtils.logCallback("")
                }

                override fun onUploadVideoProgress(
                    bytesWritten: Long,
                    contentLength: Long,
                    done: Boolean,
                    path: String
                ) {

                }

                // A cancelled image upload also has to close the dialog, or it would stay open.
                override fun onUploadImageCanceled(errorTipsToast: String?, errorCode: Int) {
                    LogUtils.logCallback("")
                    dissmisCustomProgressDialog()
                }

                override fun onUploadVideoCanceled(errorTipsToast: String?, errorCode: Int) {
                    LogUtils.logCallback("")
                }

                override fun onUploadImageSuccess(
                    list_suc: MutableList<UploadFileResponse>?,
                    list_fail: MutableList<UploadFileResponse>?
                ) {
                    LogUtils.logCallback("")
                    // The batch callback closes the dialog only when failures exist. Successful
                    // images are already handled per image above.
                    if (list_fail != null) {
                        if (list_fail.size > 0) {
                            dissmisCustomProgressDialog()
                        }
                    }
                }

                override fun onUploadVideoSuccess(
                    list_suc: MutableList<UploadedVideo>?,
                    list_fail: MutableList<UploadedVideo>?
                ) {
                    LogUtils.logCallback("")
                }

                override fun successAll() {
                    LogUtils.logCallback("")
                }

            }, 7)
        }
    }

    /**
     * 上传成功回调
     */
    private fun uploadSuccess(successPath: String?) {
        // A null URL is ignored. The request stores one cover kind at a time: a big upload sets
        // face_2 and clears face_1. Event 9065 carries the URL for big, 9064 for small.
        if (successPath != null) {
            //上传哪个封面
            if (mSelectImageType == 0) {             //大图
                mEditorReleaseRequest!!.face_2 = successPath
                mEditorReleaseRequest!!.face_1 = ""

                //发消息通知
                EventBus.getDefault().post(AppConstant().setData(successPath).setCode(9065))
            } else {
                mEditorReleaseRequest!!.face_1 = successPath
                mEditorReleaseRequest!!.face_2 = ""

                //发消息通知
                EventBus.getDefault().post(AppConstant().setData(successPath).setCode(9064))
            }
            setImageView(successPath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a successful crop, the output Uri's file path is uploaded. On a crop error a toast is
        // shown. Any other result, such as a user cancel, is ignored.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = if (data != null) UCrop.getOutput(data) else null

            //尝试上传
            tryUpload(resultUri!!.path)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null) UCrop.a(data)
            ToastUtils.getInstance().show("裁剪失败，图片在裁剪框范围内")
        }
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): EditorSetCoverMainLayoutBinding {
        return EditorSetCoverMainLayoutBinding.inflate(layoutInflater!!)
    }

    override fun main() {
        // A missing extra leaves this null. The setup below is then skipped, but later clicks
        // still dereference it.
        mEditorReleaseRequest = intent.getSerializableExtra("_data") as EditorReleaseRequest?

        if (mEditorReleaseRequest != null) {
            var path1 = mEditorReleaseRequest!!.face_1
            var path2 = mEditorReleaseRequest!!.face_2

            // If face_1 is empty, the big image face_2 is shown with the big tab selected.
            // Otherwise face_1 is shown with small, so small wins when both are set. When both are
            // empty only the label changes, and the type stays at its default of 1.
            if (TextUtils.isEmpty(path1) && TextUtils.isEmpty(path2))
                binding.columnImgRightVedioId.setText("设置封面")
            else {
                if (TextUtils.isEmpty(path1)) {        //小图为空
                    setImageView(mEditorReleaseRequest!!.face_2)
                    changeSelectCoverType(0)
                } else {
                    setImageView(mEditorReleaseRequest!!.face_1)
                    changeSelectCoverType(1)
                }
            }

            binding.columnItemTitleId.text = mEditorReleaseRequest!!.title
            // The author line shows the logged-in account's nick_name.
            binding.columnItemNoimgReadId.text = XSBCoreApplication.getInstance().account.nick_name

        }
        // The draft button is shown unless the "type" extra is exactly 1. A missing extra defaults
        // to 0 and shows it.
        if (intent.getIntExtra("type", 0) != 1) {
            binding.saveDraftsId.visibility = View.VISIBLE
        }
    }

    override fun click(v: View) {
        when (v.id) {
            // Opens the image picker; the crop shape follows whichever tab is selected at this
            // moment.
            R.id.column_img_right_vedio_id -> {        //选择图片
                selectPicture()
            }
            R.id.send_id -> {
                requestData(mEditorReleaseRequest!!)
            }
            R.id.save_drafts_id -> {        //存草稿
                saveDrafts()
            }
            // Switching tabs previews the stored URL for that kind. After an upload of the other
            // kind it is empty, because uploadSuccess cleared it.
            R.id.big_img_id -> {
                changeSelectCoverType(0)
                setImageView(mEditorReleaseRequest!!.face_2)
            }
            R.id.small_img_id -> {
                changeSelectCoverType(1)
                setImageView(mEditorReleaseRequest!!.face_1)
            }
        }
        // The base class's click handling runs after this screen's own cases, for every view.
        super.click(v)
    }

    override fun selectLocalData(result: ArrayList<LocalMedia>) {
        // An empty selection does nothing. Only the first item's realPath goes to cropping.
        if (!result.isEmpty()) {
            var localPath = result[0].realPath
            cropImage(localPath)
        }
    }

}
