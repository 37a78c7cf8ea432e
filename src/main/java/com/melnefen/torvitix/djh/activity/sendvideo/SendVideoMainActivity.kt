/*
 * Runs the screen where a user titles a video post, picks its cover, topics and circle, and then
 * publishes it or saves it as a draft. It can also load an existing post from the server for
 * editing. The launch intent's "type", "change" and media extras choose the mode. mUploadVideoData
 * gathers every choice, whether it arrives through picker results, EventBus events or adapter
 * deletions. Sending may first compress the video with a TXVideoEditer, then goes through
 * saveVideo, which either compresses the cover and fetches a signature or sends the edited post
 * straight to the server. Flags such as isChangeFace, isChangeTitle, isSavedrafts and
 * mProgressBarDialog carry state between these asynchronous steps, so each must be set before the
 * step that reads it.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.melnefen.torvitix.attendance.base.BaseBindingActivity
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.cropImage
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.activity.CircleListActivity
import com.melnefen.torvitix.djh.activity.FreelyListOfTopicsActivity
import com.melnefen.torvitix.djh.activity.editer.NewEditorMainActivity
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.bean.send.FreelySendVideoBean
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import com.melnefen.torvitix.djh.bean.send.TempSelectCircleBean
import com.melnefen.torvitix.djh.bean.send.UploadVideoData
import com.melnefen.torvitix.djh.databinding.SendVideoMainLayoutBinding
import com.melnefen.torvitix.djh.fragment.VideoChangeThumbDialog
import com.melnefen.torvitix.djh.model.mSelectCircle
import com.melnefen.torvitix.djh.model.mSelectTopic
import com.melnefen.torvitix.view.ButtonClickUtils
import com.melnefen.torvitix.view.edittext.InsertModel
import com.maning.mndialoglibrary.MProgressBarDialog
import com.maning.mndialoglibrary.base.BaseDialog
import com.tencent.qcloud.xiaoshipin.common.utils.TCUtils
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerWrapper
import com.tencent.qcloud.xiaoshipin.videoeditor.utils.TCEditerUtil
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.tencent.ugc.TXVideoInfoReader
import com.yalantis.ucrop.UCrop
import com.pribevan.mvp.utils.AppManager
import com.pribevan.view.xrecyclerview.FlowLayoutManager

import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.lang.reflect.Field

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*发送视频*/

class SendVideoMainActivity : BaseBindingActivity<SendVideoMainLayoutBinding, BaseViewModel, String>(),
    TextWatcher {
    /**
     * Server copy of the post being edited, filled only by getLiteDetail. uploadUGCVideo and
     * saveDratfs return without sending anything while it is still null.
     */
    private var mHeadLineDetailBean: HeadLineDetailBean? = null

    /**
     * Mode taken from the "type" extra. The code branches on 1 (no drafts button, confirm on
     * back), 2 (load from the server), 4 (always compress the cover) and -1 (compress the video
     * before saving); other values take the default branches.
     */
    private var mType = 0

    /**
     * Holds the circle row. setCircleData updates the first type-1 row in place or appends one.
     * Deleting a row of type 2 in initCricleAdapter also removes the matching topic from the
     * upload data.
     */
    private val mCircleAdapter: BaseRecyclerAdapter<TempSelectCircleBean> = SendVideoMainActivityMCircleAdapterClosure(
        R.layout.video_circle_send_add_item_layout
    )


    /**
     * Topic chips laid out by a FlowLayoutManager. Each row shows its title wrapped in hashes, so
     * "Travel" appears as "#Travel#". Its delete view is wired so the child-click handler in
     * initTopicRecycle can remove it.
     */
    private val mTopicRecycle = object : BaseRecyclerAdapter<InsertModel>(
        R.layout.video_circle_send_add_item_layout
    ) {
        override fun bindView(holder: BaseByViewHolder<InsertModel>, bean: InsertModel, position: Int) {
            holder.setVisible(R.id.circle_send_root_id, true)
            holder.setGone(R.id.circle_send_icon, false)
            holder.setTextColor(
                R.id.circle_send_title,
                ContextCompat.getColor(this@SendVideoMainActivity, R.color.freely_list_topic_click_txt_color)
            )
            holder.setText(R.id.circle_send_title, String.format("#%s#", bean.title))
            holder.addOnClickListener(R.id.circle_send_del)
        }
    }

    /**
     * Comes from the "change" extra. When true, the post is loaded from the server, and saveVideo
     * treats the post as changed even if the title was never edited.
     */
    private var isChangeTitle = false//修改头条

    /**
     * The three launchers are registered as property initializers so they exist before the
     * activity starts, as the activity result API requires. Each one routes its result to one
     * handler below.
     */
    private val launcherTopic = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onTopicResult(result)
    }

    private val launcherCircle = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCircleResult(result)
    }

    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCropResult(result)
    }
    companion object {
        /**
         * Opens this screen as an extension on any Context. Type 1 also sets "change", which main
         * reads into isChangeTitle, so post i is then loaded from the server.
         */
        fun Context.sendVideoActivity(i: Int = 0, type: Int = 0) {
            val intent = Intent()
            intent.putExtra("id", i)
            intent.putExtra("type", type)
            if (type == 1) {
                intent.putExtra("change", true)
            }
            intent.setClass(this, SendVideoMainActivity::class.java)
            this.startActivity(intent)
        }
    }
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the crop output replaces the local cover, the preview reloads and
            // isChangeFace is set, so saveVideo takes its cover-processing branch. A cancelled
            // crop changes nothing.
            val resultUri = UCrop.getOutput(result.data!!)
            if (resultUri != null) {
                mCoverPath = resultUri.path!!
                displayImageView()
                isChangeFace = true
            }
        }

    }

    private fun onCircleResult(result: ActivityResult) {
        // Only result code 20 is handled. Ids of 0 or less, including the default 0 when the extra
        // is absent, are ignored.
        if (result.resultCode == 20) {
            val id = result.data!!.getIntExtra("chooseResult", 0)
            val title = result.data!!.getStringExtra("chooseResultTitle")
            if (id > 0) {
                val bean = CircleSquareListBean()
                bean.id = id
                bean.title = title
                setCircleData(bean)
            }
        }
    }

    //选择话题返回
    private fun onTopicResult(result: ActivityResult) {
        // Only result code 20 is handled. A missing id defaults to 0, which createTopicals treats
        // as a new topic to create on the server under the returned title.
        if (result.resultCode == 20) {
            val id = result.data!!.getIntExtra("chooseResult", 0)
            val title = result.data!!.getStringExtra("chooseResultTitle")
            val insert = InsertModel("#", title)
            insert.id = id
            createTopicals(insert)
            scrollButtom()
        }
    }

    /**
     * The scroll is posted so it runs after the view hierarchy has processed the pending layout of
     * the new chip.
     */
    private fun scrollButtom() {
        binding.scrollRoot.post {
            binding.scrollRoot.fullScroll(View.FOCUS_DOWN)
        }
    }


    override fun onCreateViewBinding(layoutInflater: LayoutInflater?): SendVideoMainLayoutBinding {
        return SendVideoMainLayoutBinding.inflate(layoutInflater!!)
    }


    /**
     * Only mode 1 with an edited title or new editor content asks for confirmation. Every other
     * case, mode 2 included, closes at once.
     */
    private fun back() {
        if (mType == 1 && isChange) {
            editFinish()
        } else {
            finish()
        }
    }

    /**
     * Set by title edits and by editor-content events with code 9075, and read only by back. The
     * title watcher is attached only after a server load.
     */
    private var isChange = false
    /**
     * Chosen by which button was pressed. It reaches the upload data through initUploadData, and
     * in mode 2 it picks saveDratfs over uploadUGCVideo.
     */
    private var isSavedrafts = false //是否是草稿箱
    /**
     * mVideoPath is the source video, local or from the server. mVideoCompessPath starts equal to
     * it, is replaced by the output path chosen in test(), and is reset to the source if
     * compression fails.
     */
    private var mVideoPath: String = ""
    private var mVideoCompessPath: String = ""

    /**
     * May hold a local file path, a server URL after getLiteDetail, or a value starting with
     * "fid_" taken from the intent.
     */
    internal var mCoverPath: String = "" //封面图本地
    private var mCoverHttpPath: String = "" //封面图服务器上传的
    private var mCropLocalPath: String? = null    //裁减本地图后
    /**
     * Everything that gets sent. Several methods create it when null, but setCircleData, the
     * deletion handlers, uploadUGCVideo and saveDratfs assume it already exists.
     */
    private var mUploadVideoData: UploadVideoData? = null

    /**
     * Receives progress and completion of the compression started in test().
     */
    private val mVideoGenerateListener = object : TXVideoEditer.TXVideoGenerateListener {
        override fun onGenerateComplete(txGenerateResult: TXVideoEditConstants.TXGenerateResult) {
            // The user cancelled the progress dialog, which cleared it: nothing is sent.
            if (mProgressBarDialog == null) return
            dismissUpload()
            // A non-zero retCode means generation failed. The toast shows the SDK message and the
            // source path is used instead, so sending still goes ahead with the uncompressed
            // video.
            if (txGenerateResult.retCode != 0) {
                ToastUtils.getInstance().showToast(txGenerateResult.descMsg)
                mVideoCompessPath = mVideoPath
            }
            // saveVideo touches views and dialogs, so it is posted to the UI thread instead of
            // running on the listener's calling thread.
            runOnUiThread {
                saveVideo()
            }
        }

        override fun onGenerateProgress(v: Float) {
            // Progress is scaled to a percentage and truncated; a fraction of 0.456 becomes 45.
            uploadDialogProgress((v * 100).toInt(), "正在压缩视频")
        }
    }

    /**
     * Non-null only while a compression dialog is in use. dismissUpload clears it, and
     * onGenerateComplete reads null as a cancellation.
     */
    private var mProgressBarDialog: MProgressBarDialog? = null

    //压缩图片
    private fun compaseImage() {
        // Runs cover compression and fetchSignature in order inside one coroutine, so the
        // signature step already sees the compressed path stored in mCoverPath.
        lifecycleScope.launch {
            mCoverPath = this@SendVideoMainActivity.complessBitmap(mCoverPath)
            fetchSignature()
        }
    }

    /**
     * Creates or reuses the cancelable progress dialog before anything else, so the cancel
     * listener covers the whole compression.
     */
    private fun compassVideo() {
        configProgressbarCircleDialog()
        // Reads the source's metadata first. A null result stops here with a toast; otherwise the
        // info is stored in the shared wrapper, where test() reads the bitrate from it.
        val txVideoInfo = TXVideoInfoReader.getInstance(this).getVideoFileInfo(mVideoPath)
        if (txVideoInfo == null) {
            ToastUtils.getInstance().showToast("取消压缩或压缩失败！")
            dismissUpload()
        } else {
            TCVideoEditerWrapper.getInstance().txVideoInfo = txVideoInfo
            test()
        }
    }

    /**
     * Decodes the whole image only to learn its width: a 1080-pixel-wide image is recompressed, a
     * 480-pixel-wide one returns its own path. A missing file makes FileInputStream throw, which
     * ends the coroutine in compaseImage before fetchSignature runs.
     */
    private suspend fun complessBitmap(file: String): String = suspendCancellableCoroutine { cont ->
        val stream = FileInputStream(File(file))
        //图片大小压缩
        val options = BitmapFactory.Options()
        val bitmap = stream.use { BitmapFactory.decodeStream(it, null, options) }
        val width = bitmap?.width
        // Images 600 px wide or narrower are returned unchanged. Wider ones, and undecodable ones
        // whose width is null, are recompressed at quality 80. The input stream is closed once
        // decoding ends.
        if (width != null && width <= 600) {
            cont.resume(file)
        } else {
            val localFile = File(file)
            // Where the output goes is decided by
            // SendVideoMainActivityComplessBitmapResultClosure2x1. This method only resumes with
            // the absolute path of the file that get() yields.
            val result = Compress.with(this, Uri.fromFile(localFile))
                .setQuality(80)
                .concrete(SendVideoMainActivityComplessBitmapResultClosure2x1).get()
            cont.resume(result.absolutePath)
        }
    }

    /**
     * Returns early if a dialog already exists, so repeated sends reuse one dialog instead of
     * stacking several.
     */
    private fun configProgressbarCircleDialog() {
        if (mProgressBarDialog != null) {
            return
        }
        mProgressBarDialog = MProgressBarDialog.Builder(this).b(false).o(1)
            .a()

        // The wrapped dialog is read from the private field "mDialog" by reflection and made
        // cancelable. Cancelling stops the editor and clears mProgressBarDialog, which makes
        // onGenerateComplete return early.
        val c = mProgressBarDialog!!.javaClass
        try {
            val mDialog: Field = c.getDeclaredField("mDialog")
            mDialog.isAccessible = true
            val dialog: Dialog = mDialog.get(mProgressBarDialog) as BaseDialog
            dialog.setCancelable(true)
            dialog.setOnCancelListener {
                mTXVideoEditer?.cancel()
                dismissUpload()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }


    /**
     * Always nulls the field, even when there was no dialog, so callers can use this as the single
     * reset point.
     */
    private fun dismissUpload() {
        if (mProgressBarDialog != null) {
            mProgressBarDialog!!.e()
        }
        mProgressBarDialog = null
    }


    /**
     * Keeps one editor per activity. An existing editor has its current job cancelled before the
     * new path is set. The editor is registered in the shared TCVideoEditerWrapper, which
     * onDestroy clears again.
     */
    private fun test() {
        if (mTXVideoEditer != null) {
            mTXVideoEditer!!.cancel()
        } else {
            mTXVideoEditer = TXVideoEditer(this)
        }
        mTXVideoEditer!!.setVideoPath(mVideoPath)
        val instance = TCVideoEditerWrapper.getInstance()
        instance.setEditer(mTXVideoEditer)
        mTXVideoEditer!!.setVideoGenerateListener(mVideoGenerateListener)

        // A fresh output path is taken on every run before generateVideo writes to it.
        // onGenerateComplete later keeps this value or overwrites it with the source path.
        mVideoCompessPath = TCEditerUtil.generateVideoPath()
        TXVideoInfoReader.getInstance(this).getVideoFileInfo(mVideoPath)
        val txVideoInfo = instance.txVideoInfo
        if (txVideoInfo != null) {
            // Caps the bitrate at 2500 without raising it: a source at 4000 is encoded at 2500,
            // one at 1800 stays at 1800. When no info is stored, the editor's own bitrate setting
            // is kept.
            val minBitrate = Math.min(txVideoInfo.bitrate.toDouble(), 2500.0).toInt()
            mTXVideoEditer!!.setVideoBitrate(minBitrate)
        }
        mTXVideoEditer!!.generateVideo(3, mVideoCompessPath)
    }


    /**
     * Ignores updates once the dialog has been cleared, so progress arriving after a cancel is
     * dropped.
     */
    private fun uploadDialogProgress(pro: Int, txt: String) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog!!.m(pro, txt, true)
        }
    }

    /**
     * Set whenever a new cover arrives from the intent, a crop or an event. saveVideo and
     * uploadImageView read it to decide whether the cover must be processed.
     */
    private var isChangeFace = false//修改封面
    private var mTXVideoEditer: TXVideoEditer? = null


    /**
     * Adds a topic to both the chip list and mUploadVideoData.topic. add=true skips the duplicate
     * check and is used for bulk loading from the intent, the server or mSelectTopic. add=false
     * rejects an id already shown: choosing topic 7 twice gives a toast and no second chip.
     */
    private fun addTopic(m: InsertModel, add: Boolean) {
        if (mUploadVideoData == null) {
            mUploadVideoData = UploadVideoData()
        }
        if (mUploadVideoData!!.topic == null) {
            mUploadVideoData!!.topic = ArrayList()
        }
        if (!add) {
            for (i in 0 until mTopicRecycle.itemCount) {
                val bean: InsertModel = mTopicRecycle.data[i]
                if (bean.id == m.id) {
                    ToastUtils.getInstance().showToast("已经选了此话题了!")
                    return
                }
            }
            mTopicRecycle.addData(m)
        } else {
            mTopicRecycle.addData(m)
        }

        // The upload entry is appended only after the chip, so a rejected duplicate never reaches
        // mUploadVideoData.
        val bean = LitePublishSubjectBean()
        bean.id = m.id
        bean.title = m.title
        mUploadVideoData!!.topic.add(bean)
        binding.topic.visibility = View.VISIBLE
    }

    /**
     * The negative button "放弃" discards changes and closes the screen; the positive button only
     * dismisses the dialog.
     */
    private fun editFinish() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setMessage("是否放弃修改")
        builder.setNegativeButton("放弃") { d, i ->
            d.dismiss()
            finish()
        }
        builder.setPositiveButton("取消") { d, i ->
            d.dismiss()
        }
        builder.create().show()
    }

    /**
     * Reads the mode extras, then either loads the post from the server (change flag or mode 2) or
     * builds the draft from intent extras. A preselected circle and topic from the shared model
     * are applied next, and the title filter is installed last.
     */
    override fun main() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
        EventBus.getDefault().register(this)
        AppManager.getAppManager().addActivity(this)
        isChangeTitle = intent.getBooleanExtra("change", false)
        mType = intent.getIntExtra("type", 0)
        if (mType == 1) {
            findViewById<View>(R.id.save_drafts_id).visibility = View.GONE
        }
        initCricleAdapter()
        // In the server branch, mUploadVideoData is still null when the preselection below runs. A
        // preselected circle is therefore not applied, while a preselected topic still is, because
        // addTopic creates the data.
        if (isChangeTitle || (mType == 2)) {
            getLiteDetail()
        } else {
            mUploadVideoData = UploadVideoData()
            val p = intent.getStringExtra("path")
            if (p != null) {
                mVideoPath = p
            }
            val pp = intent.getStringExtra("coverpath")
            if (pp != null) {
                mCoverPath = pp
            }
            // Starts equal to the source, so sending without compression uploads the original
            // file.
            mVideoCompessPath = mVideoPath
            if (!TextUtils.isEmpty(mCoverPath)) {
                // For a cover starting with "fid_", the second underscore-separated part goes to
                // getVideoThumb: "fid_1234" passes "1234". Any non-empty cover counts as a changed
                // face.
                if (mCoverPath.startsWith("fid_")) {
                    isChangeFace = true
                    val fids = mCoverPath.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    getVideoThumb(fids[1])
                } else {
                    isChangeFace = true
                }
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
                binding.titleId.setText(intent.getStringExtra("title"))
            }
            // The "topic" extra is cast unchecked to a list of LitePublishSubjectBean. Each entry
            // is added with add=true, so duplicates in it are not filtered.
            if (intent.getSerializableExtra("topic") != null) {
                val data = intent.getSerializableExtra("topic") as List<LitePublishSubjectBean>
                data.forEach {
                    val insert = InsertModel("#", it.title)
                    insert.id = it.id
                    addTopic(insert, true)
                }
            }
            displayImageView()
        }


        // A preselected circle overwrites any circle already in the upload data before
        // setCircleData shows it.
        val bean = mSelectCircle
        if (bean != null) {
            if (mUploadVideoData != null) {
                mUploadVideoData!!.circle = bean
            }
        }
        // setCircleData returns at once for a null circle, so a new post with no preselection adds
        // no circle row.
        if (mUploadVideoData != null) {
            setCircleData(mUploadVideoData?.circle)
        }
        val insert = mSelectTopic
        if (insert != null) {
            val m = InsertModel("#", insert.title)
            m.id = insert.id
            addTopic(m, true)
        }

        // 标题禁止换行，长度不超过50字
        binding.titleId.filters = arrayOf(
            binding.titleId.filters[0], InputFilter { source, start, end, dest, dstart, dend ->
                if (source.toString().contains("\n")) {
                    // Any newline in the inserted text, such as from enter or a multi-line paste,
                    // rejects the whole insertion. The array keeps the existing filters[0], so the
                    // title view must already carry at least one filter.
                    ToastUtils.getInstance().showToast("标题不支持换行")
                    return@InputFilter ""
                }
                //新输入的字符长度
                val newInputLength = end - start
                //被替换的字符串长度
                val destLength = dend - dstart
                val appendLength = dest.length - newInputLength
                //输入框中保留的字符长度(变化前的长度-被替换掉的字符长度)
                val totalLength = appendLength + newInputLength - destLength
                // totalLength works out to dest.length minus the replaced span, so the check looks
                // at what remains before the new text. With 49 characters present and one typed,
                // 50 - 49 = 1 is above 0 and the input is accepted; with 50 already present, any
                // typing is rejected.
                if (50 - totalLength <= 0) {
                    ToastUtils.getInstance().showToast("标题长度不超过50字")
                    return@InputFilter ""
                }
                source
            })
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Registered only after getLiteDetail has filled the title, so from then on any title edit
     * marks the post as changed for back.
     */
    override fun afterTextChanged(text: Editable?) {
        isChange = true
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Delivered on the main thread. Code 9075 carries an UploadVideoData whose content, circle and
     * topics replace the current ones; code 9083 carries a new local cover path. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppConstant) {
        val type = event.code
        if (type == 9075) {
            val data = event.data as UploadVideoData
            if (mUploadVideoData == null) {
                mUploadVideoData = UploadVideoData()
            }
            mUploadVideoData!!.content = data.content
            mUploadVideoData!!.circle = data.circle
            mUploadVideoData!!.topic = data.topic
            isChange = true
        } else if (type == 9083) {
            mCoverPath = event.data as String
            displayImageView()
            isChangeFace = true
        }
    }

    /**
     * Loads the post named by the "id" extra (0 if absent) inside scopeNetLife, which ties the
     * request to the activity lifecycle. It copies title, video, cover, size, circle, content and
     * topics into the fields and the upload data.
     */
    private fun getLiteDetail() {
        scopeNetLife {
            val id = intent.getIntExtra("id", 0)
            val mUrl = "/sblog/manage/news/${id}"
            mHeadLineDetailBean = NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = SendVideoMainActivityGetLiteDetailInvokeSuspendInlinedGetDefaultClosure1x1(mUrl, null, null)
                )
            ).await()
            binding.titleId.setText(mHeadLineDetailBean!!.title)
            mVideoPath = mHeadLineDetailBean!!.video
            mCoverPath = AppUtils.toAbsoluteUrl(mHeadLineDetailBean!!.face_2)
            // The size defaults to 750 by 400 when the cover URL lacks usable w and h. Both parses
            // share one try, so "w=640" with a bad h gives 640 by 400.
            var width = 750
            var height = 400
            if (!TextUtils.isEmpty(mCoverPath)) {
                val wt = AppUtils.getQueryParameter2("w", mCoverPath)
                val ht = AppUtils.getQueryParameter2("h", mCoverPath)
                try {
                    width = wt.toInt()
                    height = ht.toInt()
                } catch (e: Exception) {
                }
            }

            if (mUploadVideoData == null) {
                mUploadVideoData = UploadVideoData()
            }
            mUploadVideoData!!.id = mHeadLineDetailBean!!.id
            mUploadVideoData!!.width = width
            mUploadVideoData!!.height = height

            mUploadVideoData!!.circle = mHeadLineDetailBean!!.circle
            mUploadVideoData!!.content = mHeadLineDetailBean!!.content
            val topcs: MutableList<LitePublishSubjectBean> = ArrayList()
            if (mHeadLineDetailBean!!.topicials != null) {
                for (index in mHeadLineDetailBean!!.topicials.indices) {
                    val bean = LitePublishSubjectBean()
                    bean.id = mHeadLineDetailBean!!.topicials[index].id
                    bean.title = mHeadLineDetailBean!!.topicials[index].title
                    topcs.add(bean)
                }
                // Each topic is copied into topcs and also added as a chip with add=true. addTopic
                // appends to mUploadVideoData.topic too, but the assignment below replaces that
                // list with topcs, so each topic ends up there once.
                mHeadLineDetailBean!!.topicials.forEach {
                    val m = InsertModel("#", it.title)
                    m.id = it.id
                    addTopic(m, true)
                }
                mUploadVideoData!!.topic = topcs
            }

            setCircleData(mHeadLineDetailBean!!.circle)
            // Writing path and size back into the intent lets later readers of it, such as
            // initUploadData, uploadUGCVideo and saveDratfs, see the server values.
            intent.putExtra("path", mVideoPath)
            intent.putExtra("width", width)
            intent.putExtra("height", height)

            Glide.with(this@SendVideoMainActivity)
                .load(AppUtils.toAbsoluteUrl(mCoverPath))
                .into(binding.fmImgId)
            binding.titleId.addTextChangedListener(this@SendVideoMainActivity)
        }
    }


    /**
     * The current time is used as the Glide signature, so each call gets a new cache key and a
     * replaced file at the same path is reloaded instead of served from cache.
     */
    internal fun displayImageView() {
        val options = RequestOptions()
        options.signature(ObjectKey(System.currentTimeMillis().toString()))
        Glide.with(this).load(Uri.fromFile(File(mCoverPath)))
            .apply(options).into(binding.fmImgId)
    }

    /**
     * The send and draft branches differ only in isSavedrafts. Both copy the source, the cover and
     * the current compressed path into the upload data; mode -1 then compresses first, and the
     * other modes go straight to saveVideo.
     */
    override fun click(v: View) {
        if (v.id == R.id.click_root_id) {
            val intent = Intent()
                if (mUploadVideoData != null) {
                    intent.putExtra("topics_data", mUploadVideoData!!.topic as Serializable)
                    intent.putExtra("circle_data", mUploadVideoData!!.circle)
                    intent.putExtra("content", mUploadVideoData!!.content)
                }
            intent.putExtra("isvideo", true)
            startMyActivity(intent, NewEditorMainActivity::class.java)

        } else if (v.id == R.id.send_id) {
            if (!ButtonClickUtils.isFastClick()) return
            if (mUploadVideoData != null) {
                mUploadVideoData!!.y_videoPath = mVideoPath
                mUploadVideoData!!.y_cover = mCoverPath
                mUploadVideoData!!.videoPath = mVideoCompessPath
            }
            isSavedrafts = false
            if (mType == -1) {
                compassVideo()
                return
            }
            saveVideo()
        } else if (v.id == R.id.save_drafts_id) {
            if (!ButtonClickUtils.isFastClick()) return
            if (mUploadVideoData != null) {
                mUploadVideoData!!.y_videoPath = mVideoPath
                mUploadVideoData!!.y_cover = mCoverPath
                mUploadVideoData!!.videoPath = mVideoCompessPath
            }
            isSavedrafts = true
            if (mType == -1) {
                compassVideo()
                return
            }
            saveVideo()
        } else if (v.id == R.id.change_face_id) {
            bottumDialog()
        } else if (v.id == R.id.app_title_back_root) {
            back()
        } else if (v.id == R.id.open_video_id) {
            // The third argument is true when the post was loaded from the server, that is, with
            // the change flag or in mode 2.
            VideoPlayActivity.startVideo(
                this, mVideoPath, isChangeTitle || mType == 2,
                binding.fmImgId)
        } else if (v.id == R.id.addTopic) {
            goTopics()
        } else if (v.id == R.id.addCrice) {
            goSelectCircle()
        }
    }

    /**
     * Both pickers open in choose mode through their launchers, so the choice comes back through
     * onCircleResult or onTopicResult.
     */
    private fun goSelectCircle() {
        val intent = Intent()
        intent.putExtra("isChooseMode", true)
        intent.setClass(this, CircleListActivity::class.java)
        launcherCircle.launch(intent)
    }

    private fun goTopics() {
        val intent = Intent()
        intent.putExtra("isChooseMode", true)
        intent.setClass(this, FreelyListOfTopicsActivity::class.java)
        launcherTopic.launch(intent)
    }

    private fun initCricleAdapter() {
        initTopicRecycle()
        binding.circleSendRoot.setLayoutManager(LinearLayoutManager(this))
        binding.circleSendRoot.setAdapter(mCircleAdapter)
        // Deleting a circle-list row: a type-2 row also removes the topic with the same id from
        // the upload data. After any deletion the whole circle list is hidden.
        binding.circleSendRoot.setOnItemChildClickListener { view, position ->
            if (mCircleAdapter.getItemData(position).type == 2) {
                val topic = mUploadVideoData!!.topic
                for (bean in topic) {
                    if (bean.id == mCircleAdapter.getItemData(position).id) {
                        topic.remove(bean)
                    }
                }
            }
            mCircleAdapter.removeData(position)
            binding.circleSendRoot.visibility = View.GONE
        }
    }

    private fun initTopicRecycle() {
        binding.topic.setLayoutManager(FlowLayoutManager())
        binding.topic.setAdapter(mTopicRecycle)
        // Removes the chip, then every upload topic with the same id. index-- re-checks the slot
        // the next element shifted into. With ids [5, 5, 7] and 5 removed, index 0 matches twice
        // in a row, and only 7 survives.
        binding.topic.setOnItemChildClickListener { view, position ->
            val id = mTopicRecycle.getItemData(position).id
            mTopicRecycle.removeData(position)
            if (mTopicRecycle.itemCount <= 0) {
                binding.topic.visibility = View.GONE
            }
            if (mUploadVideoData!!.topic != null) {
                var index = 0
                while (index < mUploadVideoData!!.topic.size) {
                    if (mUploadVideoData!!.topic[index].id == id) {
                        mUploadVideoData!!.topic.remove(mUploadVideoData?.topic?.get(index))
                        index--
                    }
                    index++
                }
            }
        }
    }

    /**
     * Fills the upload data just before signing. The cover is the absolute form of mCoverHttpPath
     * when set, otherwise the local cover path. Time, width and height come from intent extras and
     * default to 0. The title is trimmed of leading and trailing characters up to and including
     * space, control characters among them.
     */
    private fun initUploadData(mCosSignature: String) {
        if (mUploadVideoData == null) {
            mUploadVideoData = UploadVideoData()
        }
        val time = intent.getLongExtra("time", 0L)
        val width = intent.getIntExtra("width", 0)
        val height = intent.getIntExtra("height", 0)
        mUploadVideoData!!.setCosSignature(mCosSignature)
        if (!TextUtils.isEmpty(mCoverHttpPath)) {
            mUploadVideoData!!.cover = AppUtils.toAbsoluteUrl(mCoverHttpPath)
        } else {
            mUploadVideoData!!.cover = mCoverPath
        }
        // Refreshes videoPath after the click handler stored it, so a finished compression's
        // output replaces the path captured before compression started.
        mUploadVideoData!!.videoPath = mVideoCompessPath
        mUploadVideoData!!.height = height
        mUploadVideoData!!.width = width
        mUploadVideoData!!.setTime(time)
        mUploadVideoData!!.setSaveDrat(isSavedrafts)
        mUploadVideoData!!.title = binding.titleId.text.toString().trim { it <= ' ' }
    }

    /**
     * Stops with a toast when no network is available, before touching the upload data. Otherwise
     * the data is filled with an empty signature and the work continues in
     * SendVideoMainActivityFetchSignatureClosure1x1 on lifecycleScope, which is cancelled when the
     * activity is destroyed.
     */
    private fun fetchSignature() {
        if (!TCUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(
                resources.getString(com.tencent.qcloud.xiaoshipin.R.string.tc_video_publisher_activity_no_network_connection)
            )
            return
        }
        initUploadData("")
        val uploadVideoData = mUploadVideoData
        if (uploadVideoData != null) {
            lifecycleScope.launch(
                block = SendVideoMainActivityFetchSignatureClosure1x1(uploadVideoData, this@SendVideoMainActivity)
            )
        }
    }

    /**
     * Shows the progress dialog, then saves the edit with the existing cover or, when the cover
     * changed, compresses it and continues through fetchSignature.
     */
    private fun uploadImageView() {
        shouCustomProgressDialog()
        //先判断是否修改了封面
        if (!isChangeFace) {
            uploadUGCVideo(null)
        } else {
            compaseImage()
        }
    }

    /***
     * lite 编辑保存
     */
    private fun uploadUGCVideo(face: String?) {
        // Saves an edit for mode 2 and for the modes that uploadImageView routes here. It returns
        // without a request unless a server copy was loaded.
        if (mHeadLineDetailBean == null) {
            return
        }
        //制造POJO
        val bean = FreelySendVideoBean()
        bean.content = mUploadVideoData!!.content
        if (mUploadVideoData!!.circle != null) {
            bean.circle_id = mUploadVideoData!!.circle.id.toInt()
        }
        bean.id = mHeadLineDetailBean!!.id
        bean.title = binding.titleId.text.toString().trim { it <= ' ' }
        bean.topic = mUploadVideoData!!.topic
        bean.type = 3
        if (face == null) {
            bean.face_2 = mHeadLineDetailBean!!.face_2
        } else {
            val width = intent.getIntExtra("width", 0)
            val height = intent.getIntExtra("height", 0)
            // The cover URL gets the intent's size unless it already contains "&h=". For 750 by
            // 400, "a.jpg" becomes "a.jpg?w=750&h=400" and "a.jpg?v=1" becomes
            // "a.jpg?v=1&w=750&h=400".
            if (!face.contains("&h=")) {
                if (face.contains("?")) {
                    bean.face_2 = "$face&w=$width&h=$height"
                } else {
                    bean.face_2 = "$face?w=$width&h=$height"
                }
            } else {
                bean.face_2 = face
            }
        }
        // face_3 and video both take the server's video path, so this request keeps the server's
        // video rather than any local file.
        bean.face_3 = mHeadLineDetailBean!!.video
        bean.video = mHeadLineDetailBean!!.video

        // On success the dialog closes, event code 9067 is posted and the screen finishes. Any
        // failure closes the dialog and passes the error to onError.
        scopeNetLife {
            val body = SendVideoMainActivityUploadUGCVideoClosure2x1(bean)
            NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = SendVideoMainActivityUploadUGCVideoInvokeSuspendInlinedPutDefaultClosure2x1(
                        "/sblog/manage/news", null, body
                    )
                )
            ).await()
            dissmisCustomProgressDialog()
            ToastUtils.getInstance().showToast("修改成功！")
            EventBus.getDefault().post(AppConstant().setCode(9067))
            finish()
        }.catch {
            dissmisCustomProgressDialog()
            onError(it)
        }
    }

    /**
     * Routing by mType. Type 2 re-uploads the cover only when the cover or title changed,
     * otherwise it saves directly as a draft or an update. Type 4 always compresses the cover
     * first. Other types, if the cover or title changed, upload the image for types 1 and -1 and
     * fetch a signature for the rest. Otherwise a signature is fetched.
     */
    private fun saveVideo() {
        shouCustomProgressDialog()
        if (mType == 2) {
            if (isChangeFace || isChangeTitle) {
                uploadImageView()
            } else {
                if (isSavedrafts) {
                    saveDratfs(null)
                } else {
                    uploadUGCVideo(null)
                }
            }
        } else if (mType == 4) {
            compaseImage()
        } else if (isChangeFace || isChangeTitle) {
            if (mType == 1 || mType == -1) {
                uploadImageView()
            } else {
                fetchSignature()
            }
        } else {
            fetchSignature()
        }
    }

    /**
     * Crops into a new cache file named from the current milliseconds plus "video_cover1.jpg", so
     * every crop writes a fresh file. 600 and 320 are passed to cropImage with the source and
     * target paths, and the result returns through launcher to onCropResult.
     */
    internal fun goCroup(path: String?) {
        if (path != null) {
            val file = (this.cacheDir.toString() + File.separator
                    + System.currentTimeMillis() + "video_cover1" + ".jpg")
            mCropLocalPath = file
            cropImage(this, launcher, 600, 320, path, file)
        }
    }

    /**
     * Builds a media-store URI by appending fid to the external video collection and asks
     * VideoFrameExtractor for a frame at time 0.0. The closure resumes the coroutine with its
     * result. Any exception thrown during this setup resumes it with -1.
     */
    internal suspend fun fetchData(fid: String): Int = suspendCancellableCoroutine { cont ->
        try {
            val mVideoUri =
                Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "${fid}")
            val extractor = VideoFrameExtractor(this, mVideoUri, true)
            extractor.extractFrames(0.0, SendVideoMainActivityFetchDataClosure2x1(extractor, this, cont))
        } catch (e: Exception) {
            cont.resume(-1)
        }
    }

    /**
     * Ignores null. Otherwise it stores the circle in the upload data, which must already exist.
     * It then updates the first type-1 row in place, or appends a new type-1 row and shows the
     * list, so choosing another circle replaces the old one instead of adding a second row.
     */
    private fun setCircleData(bean: CircleSquareListBean?) {
        if (bean == null) {
            return
        }
        mUploadVideoData!!.circle = bean
        val list = mCircleAdapter.data
        for (index in list.indices) {
            if (list[index].type == 1) {
                list[index].id = bean.id.toInt()
                list[index].name = bean.title
                list[index].type = 1
                mCircleAdapter.notifyItemChanged(index)
                return
            }
        }
        val cbean = TempSelectCircleBean()
        cbean.name = bean.title
        cbean.id = bean.id.toInt()
        cbean.type = 1
        mCircleAdapter.addData(cbean)
        binding.circleSendRoot.visibility = View.VISIBLE
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Choice 1 opens ChangeThumbActivity with the video path, adding "ishttp_video" when the post
     * came from the server. Any other choice crops the current cover: an http or https cover is
     * first downloaded by Glide and handled in SendVideoMainActivityBottumDialogCallClosure1x1,
     * while a local path goes straight to goCroup.
     */
    private fun bottumDialog() {
        val mDialog = VideoChangeThumbDialog.newInstance()
        mDialog.setEditCall(object : VideoChangeThumbDialog.EditCall {
            override fun call(type: Int) {
                if (type == 1) {

                    val intent = Intent()
                    if (isChangeTitle || (mType == 2)) {
                        intent.putExtra("ishttp_video", true)
                    }
                    intent.putExtra("path", mVideoPath)
                    intent.setClass(this@SendVideoMainActivity, ChangeThumbActivity::class.java)
                    startActivity(intent)

                } else {
                    //修改
                    if (mCoverPath.startsWith("http://")
                        || mCoverPath.startsWith("https://")) {
                        Glide.with(this@SendVideoMainActivity).downloadOnly()
                            .load(AppUtils.toAbsoluteUrl(mCoverPath))
                            .addListener(SendVideoMainActivityBottumDialogCallClosure1x1(this@SendVideoMainActivity))
                            .submit()
                    } else {
                        goCroup(mCoverPath)
                    }

                }
            }
        })
        mDialog.show(supportFragmentManager, "change")
    }

    /*头条和草稿*/
    private fun saveDratfs(face: String?) {
        // Builds the same request body as uploadUGCVideo but sends it to the drafts endpoint. It
        // returns without a request while no server copy is loaded.
        if (mHeadLineDetailBean == null) {
            return
        }
        //制造POJO
        val bean = FreelySendVideoBean()
        bean.content = mUploadVideoData!!.content
        if (mUploadVideoData!!.circle != null) {
            bean.circle_id = mUploadVideoData!!.circle.id.toInt()
        }
        bean.id = mHeadLineDetailBean!!.id
        bean.title = binding.titleId.text.toString().trim { it <= ' ' }
        bean.topic = mUploadVideoData!!.topic
        bean.type = 3
        if (face == null) {
            bean.face_2 = mHeadLineDetailBean!!.face_2
        } else {
            val width = intent.getIntExtra("width", 0)
            val height = intent.getIntExtra("height", 0)

            if (!face.contains("&h=")) {
                if (face.contains("?")) {
                    bean.face_2 = "$face&w=$width&h=$height"
                } else {
                    bean.face_2 = "$face?w=$width&h=$height"
                }
            } else {
                bean.face_2 = face
            }
        }
        bean.face_3 = mHeadLineDetailBean!!.video
        bean.video = mHeadLineDetailBean!!.video

        // On success posts event code 9066 and finishes. On failure it shows only a generic retry
        // toast, whereas uploadUGCVideo passes the error to onError.
        scopeNetLife {
            val body = SendVideoMainActivitySaveDratfsClosure2x1(bean)
            NetDeferred(
                async(
                    Dispatchers.IO + SupervisorJob(),
                    block = SendVideoMainActivitySaveDratfsInvokeSuspendInlinedPutDefaultClosure2x1(
                        "/sblog/manage/news/drafts", null, body
                    )
                )
            ).await()
            dissmisCustomProgressDialog()
            ToastUtils.getInstance().showToast("草稿保存成功！")
            EventBus.getDefault().post(AppConstant().setCode(9066))
            finish()
        }.catch {
            dissmisCustomProgressDialog()
            ToastUtils.getInstance().showToast("上传失败，请重试！")
        }
    }

    /**
     * Cancels any running generation and releases the compression editor before dropping the
     * reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTXVideoEditer?.let {
            it.cancel()
            it.release()
            // The shared wrapper forgets the editor too, so it no longer holds this activity.
            if (TCVideoEditerWrapper.getInstance().editer === it) TCVideoEditerWrapper.getInstance().clear()
        }
        mTXVideoEditer = null
        AppManager.getAppManager().finishActivity(this)
    }

    /**
     * An id of 0 or less means the topic does not exist yet: the id is set to 0, the topic is
     * posted to /sblog/topicals, and the returned id and title are added. Existing ids are added
     * directly. Both paths use add=false, so duplicates are rejected.
     */
    private fun createTopicals(insert: InsertModel) {
        if (insert.id <= 0) {
            insert.id = 0
            scopeNetLife {
                val body = SendVideoMainActivityCreateTopicalsTClosure1x1(insert)
                val data = NetDeferred(
                    async(
                        Dispatchers.IO + SupervisorJob(),
                        block = SendVideoMainActivityCreateTopicalsInvokeSuspendInlinedPostDefaultClosure1x1(
                            "/sblog/topicals", null, body
                        )
                    )
                ).await()
                val m = InsertModel("#", data.title)
                m.id = data.id
                addTopic(m, false)
            }.catch {
                onError(it)
            }
        } else {
            addTopic(insert, false)
        }
    }

    /**
     * Launches the thumbnail work for fid in lifecycleScope on the main dispatcher. The exception
     * handler and the block come from the two closures, and this activity is passed to the block.
     */
    private fun getVideoThumb(fid: String) {
        lifecycleScope.launch(
            Dispatchers.Main + SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure(
                CoroutineExceptionHandler.Key
            ),
            block = SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure2(this, -1, this, fid)
        )
    }


}
