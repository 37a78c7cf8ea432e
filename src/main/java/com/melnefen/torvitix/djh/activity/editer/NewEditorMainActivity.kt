package com.melnefen.torvitix.djh.activity.editer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.Put
import com.drake.net.utils.scopeNetLife
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.attendance.utils.Convert
import com.melnefen.torvitix.attendance.utils.ToastUtils
import com.melnefen.torvitix.djh.bean.HeadLineDetailBean
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean
import com.melnefen.torvitix.djh.bean.send.EditorReleaseRequest
import com.melnefen.torvitix.djh.bean.send.LitePublishSubjectBean
import com.melnefen.torvitix.djh.bean.send.UploadVideoData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/*
* 写文章: 标题加正文, 发布或存草稿; 从列表带 id 进入时载入原稿 (type 1 已发布, 2 草稿)。
* 从发视频页进入 (isvideo) 时只编辑视频的描述, 完成后以事件 9075 交回发视频页。
* 下一步 opens the cover step (EditerSetCoverActivity), which publishes; its events 9067/9022 close this
* screen, 9064/9065 bring back the uploaded cover.
* This is the plain-text form of the editor: the rich-text editor (EditorWebView with its style,
* font and emoji menus, NewEditorViewModle and the NewEditorMainActivity* closures) joins later.
*/
class NewEditorMainActivity : AppCompatActivity() {

    companion object {
        /** 文章的稿件类型 */
        const val TYPE_ARTICLE = 0

        @JvmStatic
        fun sendArticleActivity(activity: Activity) {
            activity.startActivity(Intent(activity, NewEditorMainActivity::class.java))
        }
    }

    private lateinit var titleView: EditText
    private lateinit var contentView: EditText
    private val request = EditorReleaseRequest()
    private var mType = 0
    private var isVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVideo = intent.getBooleanExtra("isvideo", false)
        mType = intent.getIntExtra("type", 0)
        setContentView(buildContent())
        EventBus.getDefault().register(this)
        if (isVideo) {
            contentView.setText(intent.getStringExtra("content"))
        } else {
            val id = intent.getIntExtra("id", 0)
            if (id > 0) loadDetail(id)
        }
    }

    private fun buildContent(): LinearLayout {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        bar.addView(TextView(this).apply {
            text = "返回"
            setOnClickListener { finish() }
        })
        bar.addView(TextView(this).apply {
            text = if (isVideo) "视频描述" else "写文章"
            gravity = Gravity.CENTER
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (!isVideo) {
            bar.addView(TextView(this).apply {
                text = "存草稿"
                setPadding(pad, 0, pad, 0)
                setOnClickListener { send(true) }
            })
        }
        bar.addView(TextView(this).apply {
            text = if (isVideo) "完成" else "下一步"
            setOnClickListener { if (isVideo) backToVideo() else send(false) }
        })
        root.addView(bar)
        titleView = EditText(this).apply { hint = "请输入标题" }
        contentView = EditText(this).apply {
            hint = if (isVideo) "添加描述" else "请输入正文"
            gravity = Gravity.TOP or Gravity.START
        }
        if (!isVideo) root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    private fun loadDetail(id: Int) {
        scopeNetLife {
            val bean = Get<HeadLineDetailBean>("/sblog/manage/news/$id").await()
            request.id = bean.id
            request.type = bean.type
            request.face_1 = bean.face_1
            request.face_2 = bean.face_2
            titleView.setText(bean.title)
            contentView.setText(Html.fromHtml(bean.content))
        }.catch {
            ToastUtils.getInstance().showToast("加载失败，请重试！")
        }
    }

    /** The description, circle and topics go back to the video screen, which listens for 9075. */
    private fun backToVideo() {
        val data = UploadVideoData()
        data.content = contentView.text.toString()
        data.circle = intent.getSerializableExtra("circle_data") as? CircleSquareListBean
        @Suppress("UNCHECKED_CAST")
        data.topic = intent.getSerializableExtra("topics_data") as? List<LitePublishSubjectBean>
        EventBus.getDefault().post(AppConstant().setData(data).setCode(9075))
        finish()
    }

    /**
     * Publishes (or, with drafts, stores) the article. A published article opened for editing
     * (type 1) is changed in place; a stored draft (type 2) is updated as a draft.
     */
    private fun send(drafts: Boolean) {
        val title = titleView.text.toString().trim()
        val content = contentView.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.getInstance().showToast("请输入标题")
            return
        }
        if (!drafts && TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showToast("请输入正文")
            return
        }
        request.title = title
        request.content = TextUtils.htmlEncode(content).replace("\n", "<br />")
        if (request.id == 0) request.type = TYPE_ARTICLE
        if (!drafts) {
            startActivity(Intent(this, EditerSetCoverActivity::class.java).putExtra("_data", request).putExtra("type", mType))
            return
        }
        val path = if (drafts) "/sblog/manage/news/drafts" else "/sblog/manage/news"
        val update = request.id > 0 && (if (drafts) mType == 2 else mType == 1)
        scopeNetLife {
            if (update) {
                Put<String>(path) { json(Convert.toJson(request)) }.await()
            } else {
                Post<String>(path) { json(Convert.toJson(request)) }.await()
            }
            ToastUtils.getInstance().showToast(if (drafts) "草稿保存成功！" else "发布成功！")
            EventBus.getDefault().post(AppConstant().setCode(if (drafts) 9066 else 9067))
            finish()
        }.catch {
            ToastUtils.getInstance().showToast("上传失败，请重试！")
        }
    }

    /** The cover step's answers: published (9067) or stored as a draft (9022) closes the editor; 9064/9065 carry the new cover. */
    @Subscribe
    fun onEvent(event: AppConstant) {
        when (event.code) {
            9067, 9022 -> finish()
            9064 -> { request.face_1 = event.data as String; request.face_2 = "" }
            9065 -> { request.face_2 = event.data as String; request.face_1 = "" }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
