/*
 * Hosts writing one article (title and body) or one video description, chosen by the isvideo
 * extra. onCreate reads the extras, builds two EditTexts into autoRoot, registers for EventBus,
 * starts the view-model collectors, then either prefills the description or asks
 * NewEditorViewModle for the stored article by id. Formatting buttons and menus send commands to
 * the editor view, and emojis go into the body field. fill() copies the fields into
 * mEditorReleaseRequest, which send() passes to EditerSetCoverActivity and save() hands to the
 * view model. Upload states reach successData, which drives UploadProgressDialog and inserts
 * finished files into the editor.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.maning.mndialoglibrary.MProgressDialog
import com.melnefen.torvitix.attendance.base.BaseViewModel
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.attendance.utils.cropImage
import com.melnefen.torvitix.attendance.utils.launchWhenResumed
import com.melnefen.torvitix.djh.activity.editer.fragment.EditorMenuEmojiFragment
import com.melnefen.torvitix.djh.activity.editer.fragment.EditorMenuFontFragment
import com.melnefen.torvitix.djh.activity.editer.fragment.EditorMenuStyleFragment
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.bean.send.EditorReleaseRequest
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import com.melnefen.torvitix.djh.bean.send.UploadVideoData
import com.melnefen.torvitix.djh.databinding.NewEditorMainLayoutBinding
import com.tencent.smtt.sdk.ValueCallback
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/*
* 写文章: 标题加正文, 发布或存草稿; 从列表带 id 进入时载入原稿 (type 1 已发布, 2 草稿)。
* 从发视频页进入 (isvideo) 时只编辑视频的描述, 完成后以事件 9075 交回发视频页。
* 下一步 opens the cover step (EditerSetCoverActivity), which publishes; its events 9067/9022 close this
* screen, 9064/9065 bring back the uploaded cover.
* The screen is new_editor_main_layout: the rich editor (EditorWebView) with its font, style and emoji
* menus, NewEditorViewModle's flows collected by the NewEditorMainActivity* closures. The editor's own
* HTML page (its title field and body, which call back changeState/focus/titleChange) is not in the
* tree, so the title and the text are typed in two plain fields above it.
*/
class NewEditorMainActivity : BaseEditorActivity() {

    companion object {
        /** 文章的稿件类型 */
        const val TYPE_ARTICLE = 0

        /** 字体菜单的字号, 依次对应 font_size_1..4 */
        @JvmField
        val DEFAULT_SIZE = listOf("14px", "default", "18px", "20px")

        /**
         * No extras are set, so the screen opens as a new, empty article: not video, type 0, id 0.
         */
        @JvmStatic
        fun sendArticleActivity(activity: Activity) {
            activity.startActivity(Intent(activity, NewEditorMainActivity::class.java))
        }
    }

    /**
     * Both fields are created in initView. The setters of webViewTitleHtml and webViewStartHtml
     * write into them, so those setters must not run before initView.
     */
    private lateinit var titleView: EditText
    private lateinit var contentView: EditText
    val viewModel by lazy { ViewModelProvider(this)[NewEditorViewModle::class.java] }
    /**
     * This single request object is changed by fill, setCircleData and the 9064/9065 events, and
     * is sent with send().
     */
    val mEditorReleaseRequest = EditorReleaseRequest()
    var mType = 0
    var mDraftsId = 0
    var mCoverPath: String? = null
    var videoConverPath: String? = null
    var currentEditorImageId: String? = null
    var isRequestSuccess = false
    /**
     * save() refuses while this is true. Nothing in this class sets it back to false.
     */
    var mSaveUnderWay = false
    var webViewStartFinlish = false
    /** Held until the editor's page has loaded; here the plain fields show them at once. */
    var webViewTitleHtml: String? = null
        set(value) { field = value; titleView.setText(value) }
    /**
     * Html.fromHtml turns the stored HTML into styled text, so the plain field shows the text
     * without its tags.
     */
    var webViewStartHtml: String? = null
        set(value) { field = value; contentView.setText(Html.fromHtml(value)) }
    private var isVideo = false
    private var uploadDialog: UploadProgressDialog? = null
    /**
     * The crop result is not handled here. The callback is empty.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be read before initView, which picks titles, hints and fields by
        // isVideo.
        isVideo = intent.getBooleanExtra("isvideo", false)
        mType = intent.getIntExtra("type", 0)
        val b = NewEditorMainLayoutBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        initView(b)
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        collet()
        if (isVideo) {
            contentView.setText(intent.getStringExtra("content"))
        } else {
            val id = intent.getIntExtra("id", 0)
            // An id of 0, or no id extra, means a new article, and nothing is loaded.
            if (id > 0) viewModel.getDetailData(mType, id)
        }
    }

    private fun initView(b: NewEditorMainLayoutBinding) {
        // The order of adds fixes the showMenu indices: 0 font, 1 style, 2 emoji.
        fragments.add(EditorMenuFontFragment())
        fragments.add(EditorMenuStyleFragment())
        fragments.add(EditorMenuEmojiFragment())
        b.appTitleBackRoot.setOnClickListener { finish() }
        b.appTitleTxtId.text = if (isVideo) "视频描述" else "写文章"
        b.appTitleRightId.text = if (isVideo) "完成" else "下一步"
        b.appTitleRightId.setOnClickListener { if (isVideo) backToVideo() else send() }
        if (!isVideo) {
            // The 存草稿 button goes in at index 0, before 下一步. Its 16 dp right padding is converted
            // to pixels with the screen density.
            b.appTitleRightRoot.addView(TextView(this).apply {
                text = "存草稿"
                setPadding(0, 0, (16 * resources.displayMetrics.density).toInt(), 0)
                setOnClickListener { save() }
            }, 0)
        }
        titleView = EditText(this).apply { hint = "请输入标题" }
        contentView = EditText(this).apply {
            hint = if (isVideo) "添加描述" else "请输入正文"
            gravity = Gravity.TOP or Gravity.START
        }
        // In video mode there is no title field and the content sits at index 0. Otherwise the
        // title is at 0 and the content at 1.
        if (!isVideo) b.autoRoot.addView(titleView, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        b.autoRoot.addView(contentView, if (isVideo) 0 else 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        b.font.setOnClickListener { showMenu(0) }
        b.sfg.setOnClickListener { showMenu(1) }
        b.bq.setOnClickListener { showMenu(2) }
        b.fgx.setOnClickListener { callWebView(ActionType.HR) }
        b.undo.setOnClickListener { b.editor.undo() }
        b.redo.setOnClickListener { b.editor.redo() }
        // Exposes this activity to the editor page's JavaScript as "android". Only the
        // @JavascriptInterface methods (changeState, focus, titleChange) can be called.
        b.editor.addJavascriptInterface(this, "android")
    }

    /** Opens the font (0), style (1) or emoji (2) menu under the bottom bar; the open one closes again. */
    private fun showMenu(index: Int) {
        val b = binding as NewEditorMainLayoutBinding
        val menu = fragments[index]
        // Tapping the button of the menu already showing hides the panel. Tapping another menu's
        // button swaps the fragment in.
        if (b.flAction.visibility == View.VISIBLE && menu.isVisible) {
            b.flAction.visibility = View.GONE
            return
        }
        b.flAction.visibility = View.VISIBLE
        // commitNow applies the swap at once, so menu.isVisible is current at the next tap.
        supportFragmentManager.beginTransaction().replace(b.flAction.id, menu).commitNow()
    }

    /** NewEditorViewModle's flows, each collected while the screen is resumed. */
    private fun collet() {
        // Five launches each pair a closure built from CoroutineExceptionHandler with a block
        // closure holding this activity. A sixth collector follows for detailData.
        lifecycleScope.launch(NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure(CoroutineExceptionHandler),
            block = NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure2(this, -1, this))
        lifecycleScope.launch(NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure3(CoroutineExceptionHandler),
            block = NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure4(this, -1, this))
        lifecycleScope.launch(NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure5(CoroutineExceptionHandler),
            block = NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure6(this, -1, this))
        lifecycleScope.launch(NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure7(CoroutineExceptionHandler),
            block = NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure8(this, -1, this))
        lifecycleScope.launch(NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure9(CoroutineExceptionHandler),
            block = NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure10(this, -1, this))
        // Receives the article requested by getDetailData in onCreate.
        launchWhenResumed { viewModel.detailData.collect(NewEditorMainActivityColletClosure3x1(this@NewEditorMainActivity)) }
    }

    /** Image uploads (type 0, complessBitmap) and video uploads (type 1, complessVideo): progress, then into the editor. */
    fun successData(value: BaseViewModel.StateController<out Any>, type: Int) {
        // Loading opens a new dialog. Error closes it and shows a toast. Success updates the
        // progress, and other states are ignored.
        when (value) {
            is BaseViewModel.StateController.Loading -> {
                uploadDialog = UploadProgressDialog().also { it.show(supportFragmentManager, "upload") }
            }
            is BaseViewModel.StateController.Error -> {
                uploadDialog?.dismissAllowingStateLoss()
                onError(value.message)
            }
            is BaseViewModel.StateController.Success<*> -> {
                // A success whose data is not UploadData is ignored.
                val data = value.stateData as? UploadData ?: return
                // Video progress takes only a percentage. Image progress also passes data.all.
                if (type == 1) uploadDialog?.changeVideoProgress(data.progress.toInt())
                else uploadDialog?.changeImageProgress(data.progress.toInt(), data.all)
                // A path means that file finished uploading, so it goes into the editor. cachePath
                // travels with it so the compressed copy can be removed afterwards.
                data.path?.let { if (type == 1) installVideo(it, data.cachePath) else installImage(it, data.cachePath) }
                // The dialog closes once progress reaches 100, after the last file has been
                // inserted.
                if (data.progress >= 100f) uploadDialog?.dismissAllowingStateLoss()
            }
            else -> {}
        }
    }

    fun installImage(path: String?, cachePath: String?) {
        lifecycleScope.launch(Dispatchers.Main, block = NewEditorMainActivityInstallImageClosure(path, this, cachePath))
    }

    fun installVideo(path: String, cachePath: String?) {
        // The path is made absolute before the editor's video uploader receives it.
        val hpath = AppUtils.toAbsoluteUrl(path)
        (binding as NewEditorMainLayoutBinding).editor.videoUploader(System.currentTimeMillis().toString(), "", hpath) {
            lifecycleScope.launch(Dispatchers.IO, block = NewEditorMainActivityInstallVideoClosure1x1x1x1(cachePath, this, hpath))
        }
    }

    /** The compressed copy made for the upload goes once the editor holds the uploaded file. */
    fun deleteCache(hpath: String, cachePath: String, type: Int = 0) {
        val file = File(cachePath)
        // Only files inside cacheDir are deleted. For example, cache/c1.jpg goes, while a path
        // outside the cache is left alone.
        if (file.path.startsWith(cacheDir.path)) file.delete()
    }

    /** The upload dialog's close: the running compression and upload stop. */
    fun dialogClose() {
        viewModel.cancalUpload()
    }

    fun editCrop(path: String) {
        mCoverPath = path
        // Crops at 16:9 into a new timestamped file in cacheDir. mCoverPath keeps the source path.
        cropImage(this, cropLauncher, 16, 9, path, File(cacheDir, "crop_${System.currentTimeMillis()}.jpg").path)
    }

    // the editor page's callbacks
    @JavascriptInterface
    fun changeState(type: String, state: Boolean) {
        // The closure is launched on Dispatchers.Main, so it runs on the main thread, which is
        // where views may be touched.
        lifecycleScope.launch(Dispatchers.Main, block = NewEditorMainActivityChangeStateClosure(type, this, state))
    }

    @JavascriptInterface
    fun focus(flag: String) {
        lifecycleScope.launch(Dispatchers.Main, block = NewEditorMainActivityFocusClosure(flag, this))
    }

    /** The title changed: the draft is kept 3 seconds later. */
    @JavascriptInterface
    fun titleChange() {
        // No dispatcher is given, so this launch uses lifecycleScope's main dispatcher.
        lifecycleScope.launch(block = NewEditorMainActivityHandlerTimeTitleInlinedLaunchWhenResumedSyncClosure(this, this))
    }

    fun actionBtEnable(state: Boolean) {
        val b = binding as NewEditorMainLayoutBinding
        // Enables or disables these six bar buttons together. Undo and redo stay as they are.
        for (v in listOf(b.font, b.sfg, b.bq, b.installImg, b.ht, b.fgx)) v.isEnabled = state
    }

    fun setAaNotSelect(state: Boolean) {
        (binding as NewEditorMainLayoutBinding).font.isSelected = !state
    }

    fun setNextType(state: Boolean) {
        (binding as NewEditorMainLayoutBinding).appTitleRightId.isSelected = state
    }

    fun setMyTitle(title: String) {
        (binding as NewEditorMainLayoutBinding).appTitleTxtId.text = title
    }

    fun setCircleData(circle: CircleSquareListBean?) {
        // No circle stores id 0.
        mEditorReleaseRequest.circle_id = circle?.id ?: 0
    }

    fun shouCustomProgressDialog() = MProgressDialog.i(this)

    fun dissmisCustomProgressDialog() = MProgressDialog.e()

    fun onError(e: Throwable) {
        // An error without a message shows the default upload-failed text.
        ToastUtils.getInstance().showToast(e.message ?: "上传失败，请重试！")
    }

    // the menus' commands, passed to the editor
    fun callWebView(type: ActionType) = callWebView(type, false)

    fun callWebView(type: ActionType, temp: Boolean) {
        val editor = (binding as NewEditorMainLayoutBinding).editor
        when (type) {
            ActionType.BOLD -> editor.bold()
            ActionType.ITALIC -> editor.italic()
            ActionType.UNDERLINE -> editor.underline()
            ActionType.STRIKETHROUGH -> editor.strikethrough()
            ActionType.TITLE_1 -> editor.theading()
            ActionType.TITLE_2 -> editor.theadingBottom()
            ActionType.QUOTE -> editor.quote()
            ActionType.QUOTEBG -> editor.quoteBg()
            ActionType.ALIGNMENT1 -> editor.alignment("left")
            ActionType.ALIGNMENT2 -> editor.alignment("center")
            ActionType.ALIGNMENT3 -> editor.alignment("right")
            ActionType.LIST1 -> editor.list()
            ActionType.LIST2 -> editor.sortList()
            ActionType.HR -> editor.hr()
            ActionType.INDENT -> editor.indent()
            ActionType.INDENT_OUT -> editor.indentOut()
            // Types without a mapping here do nothing; the two colour commands use the colour
            // overload.
            ActionType.CLEAR -> editor.removeFormat()
            else -> {}
        }
    }

    fun callWebView(type: ActionType, color: Int, temp: Boolean) {
        val editor = (binding as NewEditorMainLayoutBinding).editor
        // Any type other than FORE_COLOR sets the background colour.
        if (type == ActionType.FORE_COLOR) editor.fontColor(color) else editor.bgColor(color)
    }

    /**
     * fontSize takes one of the DEFAULT_SIZE values, such as "18px" or "default".
     */
    fun callWebView(fontSize: String, temp: Boolean) {
        (binding as NewEditorMainLayoutBinding).editor.fontSize(fontSize)
    }

    fun queryState(key: String, callback: ValueCallback<String>) {
        (binding as NewEditorMainLayoutBinding).editor.queryState(key, callback)
    }

    /** The emoji goes into the text at the cursor. */
    override fun installEmoji(emoji: String) {
        // With no cursor, selectionStart is -1, so the emoji goes at 0. A selection is not
        // replaced; the emoji goes before it.
        val at = contentView.selectionStart.coerceAtLeast(0)
        contentView.text.insert(at, emoji)
    }

    /** The description, circle and topics go back to the video screen, which listens for 9075. */
    private fun backToVideo() {
        val data = UploadVideoData()
        // The description goes back as plain text, not HTML-encoded as fill() does.
        data.content = contentView.text.toString()
        // The circle and topics come back unchanged from this screen's extras. A missing extra or
        // one of another type becomes null.
        data.circle = intent.getSerializableExtra("circle_data") as? CircleSquareListBean
        @Suppress("UNCHECKED_CAST")
        data.topic = intent.getSerializableExtra("topics_data") as? List<LitePublishSubjectBean>
        // The event is posted before finish, so the video screen gets it while this one closes.
        EventBus.getDefault().post(AppConstant().setData(data).setCode(9075))
        finish()
    }

    /** Fills the request from the fields; an article without a title is refused. */
    private fun fill(needContent: Boolean): Boolean {
        val title = titleView.text.toString().trim()
        val content = contentView.text.toString().trim()
        // Both send and save need a title. Only send also needs the body.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.getInstance().showToast("请输入标题")
            return false
        }
        if (needContent && TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showToast("请输入正文")
            return false
        }
        mEditorReleaseRequest.title = title
        // htmlEncode escapes &, <, > and quotes, then newlines become <br />. For example,
        // "a<b\nc" becomes "a&lt;b<br />c".
        mEditorReleaseRequest.content = TextUtils.htmlEncode(content).replace("\n", "<br />")
        // Only a request without an id becomes TYPE_ARTICLE. A loaded one keeps its type.
        if (mEditorReleaseRequest.id == 0) mEditorReleaseRequest.type = TYPE_ARTICLE
        return true
    }

    /** 下一步: the cover step publishes (a published article opened for editing, type 1, is changed there). */
    private fun send() {
        if (!fill(true)) return
        // mType tells the cover step whether it is editing a published article (1) or a draft (2).
        startActivity(Intent(this, EditerSetCoverActivity::class.java).putExtra("_data", mEditorReleaseRequest).putExtra("type", mType))
    }

    /**
     * Keeps the draft: NewEditorViewModle posts it (with the draft's id once it has one) and
     * NewEditorMainActivityColletClosure4x1 takes the id the server gives.
     */
    fun save() {
        // A second tap while a save is under way, or fields that fail fill(false), do nothing.
        if (mSaveUnderWay || !fill(false)) return
        mSaveUnderWay = true
        viewModel.saveDratfsTitle(mEditorReleaseRequest)
    }

    /** The cover step's answers: published (9067) or stored as a draft (9022) closes the editor; 9064/9065 carry the new cover. */
    @Subscribe
    fun onEvent(event: AppConstant) {
        when (event.code) {
            9067, 9022 -> finish()
            // event.data must be a String here. Setting one cover clears the other, so at most one
            // of face_1 and face_2 is non-empty.
            9064 -> { mEditorReleaseRequest.face_1 = event.data as String; mEditorReleaseRequest.face_2 = "" }
            9065 -> { mEditorReleaseRequest.face_2 = event.data as String; mEditorReleaseRequest.face_1 = "" }
        }
    }

    override fun onDestroy() {
        // Unregistering first stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
