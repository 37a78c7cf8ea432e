/*
 * Shared helpers for the attendance app. They cover stats and Kafka reporting, turning network
 * errors into toasts, Sketch image loading, crop and edit setup for the picture picker, share and
 * alert dialogs, coroutine launchers tied to the lifecycle, and a WebView editor bridge. On the
 * error path, Context.onError sends request and server exceptions to codeError, which switches on
 * the HTTP status; a 400 body goes on to convertError. The top-level reportMutex is shared state:
 * it makes every openApplication report wait its turn.
 */
package com.melnefen.torvitix.attendance.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.app.picture.lib.config.PictureMimeType
import com.app.picture.lib.entity.LocalMedia
import com.app.picture.lib.interfaces.OnMediaEditInterceptListener
import com.app.picture.lib.style.BottomNavBarStyle
import com.app.picture.lib.style.PictureSelectorStyle
import com.app.picture.lib.style.PictureWindowAnimationStyle
import com.app.picture.lib.style.SelectMainStyle
import com.app.picture.lib.style.TitleBarStyle
import com.app.picture.lib.utils.DateUtils
import com.app.picture_editor.Editor
import com.drake.net.Post
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.utils.scopeNet
import com.github.panpf.sketch.displayImage
import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.bean.ErrorBeanV3
import com.melnefen.torvitix.attendance.bean.ErrorItemBean
import com.melnefen.torvitix.attendance.bean.share.SharedBean
import com.melnefen.torvitix.attendance.view.TextClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.yalantis.ucrop.UCrop
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.mvp.dialog.ShareUtil
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.UMengToolsInit
import com.pribevan.refresh.RefreshLayoutHeader
import com.pribevan.utils.LogUtils
import com.pribevan.view.dialog.XSBBottomGridDialog
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.bean.NewsDetailBean
import com.pribevan.xsb_news.presenter.NewsDetailPresenter
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Response
import org.json.JSONObject

/**
 * Catches exceptions that reach it in a coroutine context and only prints the stack trace, with no
 * toast and no rethrow, so such failures show up in logs alone.
 */
val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
/**
 * Shared by all openApplication calls, so at most one stats POST is in flight at any time.
 */
private val reportMutex = Mutex()

/**
 * 用于在打开应用时上报信息
 * 打开应用
 * POST /stats/apps/:type
 */
fun openApplication(type: String, isResume: Boolean = false) {
    // Only a call with isResume false (the default) sends anything; resume calls return before any
    // coroutine starts.
    if (isResume) {
        //仅在第一次启动时上传
        return
    }
    // The request is awaited inside withLock, so a second call waits until the first request has
    // finished or failed.
    scopeNet() {
        reportMutex.withLock {
            // Every exception from the request is logged and dropped; withLock releases the mutex
            // either way.
            try {
                Post<String>("/stats/apps/$type", block = KtFlowOpenApplicationClosure1x1x1).await()
                LogUtils.logDebugLong("上报状态---$type")
            } catch (e: Exception) {
                //上传失败，不处理
                LogUtils.logErrorLong("上报失败---${type} : ${e.message}")
            }
        }
    }
}

/**
 * Sends one share event to two sinks: first presenter analytics, using a NewsDetailBean built from
 * news_id and link, then Kafka at position 0. A null share sends nothing.
 */
fun reportAnaly(share: SharedBean?, type: Int) {
    share?.run {
        val bean = NewsDetailBean()
        bean.mlf_id = news_id
        bean.url = link
        NewsDetailPresenter.onSHWAnalyticsEvent(bean, type, "")
        reportKafka(share, type)
    }
}

/**
 * 上报埋点
 * @param share  SharedBean体
 * @param type  埋点的类型
 */
fun reportKafka(share: SharedBean?, type: Int, postion: Int = 0) {
    share?.run {
        val kafkaProperties = KafkaProperties()
        kafkaProperties.contentId = news_id
        kafkaProperties.channelId = channel_id
        kafkaProperties.position = postion
        // For example, type 2 gives PRAISE. Any value outside 0..6, such as 9 or -1, falls back to
        // PAGEVIEW.
        val action = when (type) {
            //进入内容推荐页/加载原生新闻详情页面/加载自定义新闻详情页
            0 -> KafkaReportAction.COMEIN.value
            //退出内容推荐页/返回原生详情页/回到自定义新闻详情页
            1 -> KafkaReportAction.LEAVE.value
            //点赞
            2 -> KafkaReportAction.PRAISE.value
            //评论
            3 -> KafkaReportAction.COMMENT.value
            4 -> KafkaReportAction.FORWARD.value
            //播放视频(二级页面广告)/视频播放
            5 -> KafkaReportAction.PLAYVIDEO.value
            //内容推荐页内容点击
            6 -> KafkaReportAction.CONTENT_CLICK.value
            else -> KafkaReportAction.PAGEVIEW.value
        }
        // Depends on the XSBCoreApplication singleton being set up before any report is made.
        XSBCoreApplication.getInstance().reportKafka(KafkaReportBean(action, kafkaProperties))
    }
}

/**
 * The body is read into a string once, before the switch, because an OkHttp body can only be
 * consumed once. Only 400, 402 and 404 lead to any action; all other codes are ignored without a
 * message.
 */
private fun codeError(activity: Context, e: Response) {
    val string = e.body?.string()
    when (e.code) {
        400 -> {
            convertError(string?.toByteArray())
        }
        402 -> {
            JumpUtils.activityJump(
                activity,
                XSBCoreApplication.getInstance().getString(R.string.loginregister_login_path)
            )
        }
        404 -> {
            //请求的资源不可用
            ToastUtils.getInstance().show("无法访问!")
        }
    }
}

//error
private fun convertError(error: ByteArray?) {
    if (error == null) return
    try {
        // Any parse or cast failure is swallowed by the catch below, so bad JSON shows no toast.
        val errResponseModel: ErrorBeanV3 = Convert.fromJson(String(error), ErrorBeanV3::class.java)
        if (errResponseModel.validator != null) {
            val validator = errResponseModel.validator ?: return
            // A non-empty validator list wins: only its first item's msg is shown. Otherwise the
            // top-level message is shown if it is not empty.
            if (validator.size > 0 && validator[0] != null) {
                // An element of some other type makes this cast throw, and the outer catch
                // silences it.
                ToastUtils.getInstance().show((validator[0] as ErrorItemBean).msg)
            }
        } else {
            if (!TextUtils.isEmpty(errResponseModel.message)) {
                ToastUtils.getInstance().show(errResponseModel.message)
            }
        }
    } catch (ignore: Exception) {

    }
}

/**
 * Only RequestParamsException and ServerResponseException carry a response to inspect. A status
 * not handled in codeError shows nothing, while every other exception type gets the generic
 * network toast.
 */
fun Context.onError(e: Throwable) {
    when (e) {
        is RequestParamsException -> codeError(this, e.response)
        is ServerResponseException -> codeError(this, e.response)
        else ->
            // 统一处理请求失败的错误提示
            ToastUtils.getInstance().show("网络连接异常！")
    }
}

/**
 * Reads the receiver as one JSON string literal and returns it decoded. For example, the quoted
 * text "a\nb", written with a backslash escape, becomes a, a newline, then b. If the first token
 * is not a string, such as a number or an object, or if reading fails, the result is an empty
 * string. Only the first token is read.
 */
fun String.unescapeEcmaScript(): String {
    var result = ""
    val reader = JsonReader(this.reader())
    reader.isLenient = true
    try {
        if (reader.peek() == JsonToken.STRING) {
            result = reader.nextString()
        }
    } catch (ignored: IOException) {
    } finally {
        reader.close()
    }
    return result
}

/**
 * Runs block only when both arguments are non-null. It returns null both when either argument is
 * null and when block itself returns null, so callers cannot tell these cases apart.
 */
inline fun <reified T1 : Any, reified T2 : Any, reified R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R?
): R? {
    return if (p1 != null && p2 != null) {
        block(p1, p2)
    } else {
        null
    }
}


/**
 * The reified type lets the is-check run at the call site; it returns data typed as E on a match,
 * else null.
 */
inline fun <reified E> dataToObject(data: Any): E? {
    return if (data is E) data else null
}

fun cropImage(
    activity: Activity,
    launcher: ActivityResultLauncher<Intent>,
    w: Int,
    h: Int,
    path: String,
    savePath: String,
) {
    // Both paths are wrapped with Uri.fromFile, so they must be file-system paths, not content
    // Uris; the destination file is prepared before the request is built.
    val orignalPath = path
    FileUtils.prepareFile(savePath)
    val options = UCrop.Options().apply {
        setOption()
        p(true)
    }
    UCrop.of(Uri.fromFile(File(orignalPath)), Uri.fromFile(File(savePath)))
        .p(w, h)
        .q(w, h)
        .withOptions(options)
        .l(activity, launcher)
}

/**
 * 先使用默认的配置,
 */
fun UCrop.Options.setOption() {

}

/**
 * 在生命周期处于 minActiveState 及以上时收集上游，生命周期结束后关闭
 */
fun <T> Flow<T>.flowOnSingleLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isFirstCollect: Boolean = true
): Flow<T> = callbackFlow {
    // repeatOnLifecycle runs the closure each time the lifecycle reaches minActiveState and
    // cancels it when the state drops below. It returns only once the lifecycle is destroyed;
    // lastValue and isFirstCollect are handed to the closure, so they persist across these
    // restarts.
    val lastValue = AtomicReference<T?>()
    lifecycle.repeatOnLifecycle(
        minActiveState,
        KtFlowFlowOnSingleLifecycleClosure1x1(this@flowOnSingleLifecycle, lastValue, isFirstCollect, this)
    )
    // Reached after destruction: it drops the held value and closes the channel, so downstream
    // collectors complete instead of hanging.
    lastValue.set(null)
    close()
}

//发布图文排版样式
fun FragmentActivity.initSelectStyle(): PictureSelectorStyle {
    // Builds a new style object on every call; colors are resolved against this activity via
    // ContextCompat.
    val selectorStyle = PictureSelectorStyle()
    //标题栏样式
    val titleBarStyle = TitleBarStyle()
    //标题栏背景色
    titleBarStyle.E(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_white
        )
    )
    //返回箭头样式
    titleBarStyle.O(R.mipmap.arrow_closed_icon)
    //标题默认文字右侧箭头效果
    titleBarStyle.P(com.app.picture.lib.R.drawable.ps_ic_black_back)

    //标题栏字体颜色
    titleBarStyle.Q(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_black
        )
    )
    //相册右侧取消按钮字体颜色
    titleBarStyle.K(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_53575e
        )
    )
    titleBarStyle.x(true)
    //底部栏样式
    val bottomNavBarStyle = BottomNavBarStyle()
    //底部导航栏背景色
    bottomNavBarStyle.I(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_white
        )
    )
    //底部预览字体颜色
    bottomNavBarStyle.B(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_white
        )
    )
    //底部预览字体默认颜色
    bottomNavBarStyle.P(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_53575e
        )
    )
    //底部预览可点击字体颜色
    bottomNavBarStyle.L(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_9b
        )
    )
    //底部原图字体颜色
    bottomNavBarStyle.P(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_black
        )
    )
    bottomNavBarStyle.T(false)
    //底部原图文字颜色
    bottomNavBarStyle.z(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_53575e
        )
    )
    //底部完成文字字体颜色
    bottomNavBarStyle.G(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_53575e
        )
    )
    //底部选择器样式
    val selectMainStyle = SelectMainStyle()
    //勾选按钮背景色
    selectMainStyle.b1(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_white
        )
    )
    //九宫格点击是否打开图片详情
    selectMainStyle.C0(true)
    //预览字体颜色
    selectMainStyle.U0(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_9b
        )
    )
    //原图字体颜色
    selectMainStyle.Z0(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_black
        )
    )
    //数字对勾选中背景色
    selectMainStyle.H0(R.drawable.editor_white_preview_selector)
    //数字对勾未选中背景色
    selectMainStyle.P0(com.app.picture.lib.R.drawable.ps_checkbox_selector)

    selectMainStyle.Y0(getString(com.app.picture.lib.R.string.ps_done_front_num))
    //预览界面选择样式背景色
    selectMainStyle.D0(
        ContextCompat.getColor(
            this,
            com.app.picture.lib.R.color.ps_color_white
        )
    )
    // The sub-styles are attached only after they are fully configured above; the animation style
    // is attached last.
    selectorStyle.i(titleBarStyle)
    selectorStyle.g(bottomNavBarStyle)
    selectorStyle.h(selectMainStyle)
    //相册动画
    val animationStyle = PictureWindowAnimationStyle()
    animationStyle.f(com.app.picture.lib.R.anim.ps_anim_up_in)
    animationStyle.g(com.app.picture.lib.R.anim.ps_anim_down_out)
    selectorStyle.j(animationStyle)
    return selectorStyle
}

/**
 * media is force-unwrapped, so a null media throws here. Each edit writes to a new file in
 * externalCacheDir, named with the "CROP_" prefix and a .jpeg suffix.
 */
fun FragmentActivity.edit(): OnMediaEditInterceptListener = OnMediaEditInterceptListener { fragment: Fragment?, media: LocalMedia?, requestCode: Int ->
    val currentPath = media!!.g()
    // Paths accepted by PictureMimeType.d are parsed as they are; all others are treated as local
    // files.
    val uri = if (PictureMimeType.d(currentPath)) {
        Uri.parse(currentPath)
    } else {
        Uri.fromFile(File(currentPath))
    }
    val destinationUri =
        Uri.fromFile(File(this@edit.externalCacheDir, DateUtils.e("CROP_") + ".jpeg"))

    Editor.b(uri, destinationUri).c(this, fragment, requestCode)
}

//topLeftRadius 左上角弧度
//topRightRadius 右上角弧度
//bottomLeftRadius 左下角弧度
//bottomRightRadius 右下角弧度
fun ImageView.display(
    url: String?, defRes: Int = R.drawable.default_loading,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    isCircle: Boolean = false
) {
    // Relative urls are made absolute before loading. The component closure gets the original url
    // as well as the four radii and isCircle.
    val displayUrl = AppUtils.toAbsoluteUrl(url)
    displayImage(displayUrl) {
        components(KtFlowDisplayClosure4x1(this@display, url, isCircle, this, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius))
    }
}

/**
 * A call with just a url resolves to this overload, because Kotlin prefers a candidate that needs
 * no default arguments. A null or empty url returns early and leaves the current image in place.
 */
fun ImageView.display(url: String?) {
    if (url.isNullOrEmpty()) return
    displayImage(AppUtils.toAbsoluteUrl(url), KtFlowDisplayClosure2)
}

fun ImageView.display(url: String?, onSuccess: ((width: Int, height: Int) -> Unit)? = null) {
    if (url.isNullOrEmpty()) return
    displayImage(AppUtils.toAbsoluteUrl(url)) {
        // onSuccess may be null; it goes to the listener closure as it is.
        components(KtFlowDisplayClosure3x1(this))
        listener(KtFlowDisplayInvokeInlinedAddListenerDefaultClosure3x1(onSuccess))
    }
}


/**
 * 加载图片
 */
fun ImageView.display(url: String?, defRes: Int = R.drawable.default_loading) {
    // Unlike the overloads above, this one has no empty check, so a null or empty url still goes
    // through toAbsoluteUrl and into a request, with defRes handed to the closure.
    displayImage(AppUtils.toAbsoluteUrl(url)) {
        components(KtFlowDisplayClosure1x1(this, defRes))
    }
}

/**
 * The string is passed straight to Sketch, without toAbsoluteUrl, unlike the display overloads.
 */
fun ImageView.displayResource(res: String?) {
    displayImage(res)
}

fun ImageView.displayResource(res: Int) {
    // Loads a drawable resource id with the shared closure options.
    displayImage(res, KtFlowDisplayResourceClosure)
}

fun ImageView.displayFile(res: File?) {
    displayImage(res)
}

/**
 * The title and description are rewritten only when type is 0 or 70. For example, the title "示范频道
 * · 新闻" with isMe false is stripped to "新闻", then gets the prefix back as "示范频道 · 新闻". A blank
 * title gives "示范频道作品" when isMe is false and just "示范频道 · " when isMe is true.
 */
fun Activity.share(share: SharedBean?, isMe: Boolean, type: Int) {
    share?.apply {
        var titles = title
        if (type == 0 || type == 70) {
            //对 title 和 description 处理
            if (TextUtils.isEmpty(titles)) titles = ""
            titles = titles.replaceFirst("示范频道 · ", "")
            // This assigns the trimmed description back to the passed SharedBean, so the caller's
            // object is changed.
            if (!TextUtils.isEmpty(description)) description =
                description.replaceFirst("示范频道 · ", "")
            //isMe 时标题前统一拼接前缀
            if (isMe) {
                titles =
                    if (!TextUtils.isEmpty(titles.trim())) "示范频道 · " + titles else "示范频道 · "
            } else {
                //否则未带前缀时拼接
                titles = if (!TextUtils.isEmpty(titles.trim())) {
                    // After replaceFirst, the title can still start with the prefix if the prefix
                    // appeared twice; in that case it is kept without adding another.
                    if (titles.startsWith("示范频道 ·")) titles else "示范频道 · " + titles
                } else {
                    "示范频道作品"
                }
            }
        }
        val shareBean = UMengToolsInit.ShareBean(titles, link, logo, description)
        // The first poster banner becomes the card share url only when the list is non-empty.
        poster?.banners?.let {
            if (!it.isNullOrEmpty()) shareBean.cardShareUrl = poster.banners[0]
        }
        ShareUtil.showShareDialog(
            this@share,
            shareBean,
            null,
            null,
            true,
            *arrayOf<XSBBottomGridDialog.GridItem?>(null)
        )
    }
}

/**
 * Shares the bean's fields as they are, with no prefix rules for the title or description.
 */
fun Activity.share(share: SharedBean?) {
    share?.apply {
        val shareBean = UMengToolsInit.ShareBean(title, link, logo, description)
        poster?.banners?.let {
            if (!it.isNullOrEmpty()) shareBean.cardShareUrl = poster.banners[0]
        }
        ShareUtil.showShareDialog(
            this@share,
            shareBean,
            null,
            null,
            true,
            *arrayOf<XSBBottomGridDialog.GridItem?>(null)
        )
    }
}

fun Context.showAlertDialog(
    title: String,
    msg: String,
    config: () -> Unit,
    cancel: () -> Unit,
    oktxt: String = "确定",
    cencal: String = "取消"
) {
    val dialog = AppCompatDialog(this, R.style.CommonDialogStyle)
    dialog.run {
        setContentView(R.layout.layout_alert_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.config)?.run {
            text = oktxt
        }
        // An empty cancel text hides the cancel button entirely rather than showing a blank one.
        if (cencal.isEmpty()) {
            findViewById<TextView>(R.id.cancal)?.run {
                visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.cancal)?.run {
                text = cencal
            }
        }
        // The title view is filled and made visible only for a non-empty title.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.txt_title)?.run {
                text = title
            }
            findViewById<TextView>(R.id.txt_title)?.run {
                visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.txt_content)?.run {
            text = msg
        }
        // Each button dismisses the dialog before running its callback. Closing the dialog with
        // back or an outside touch runs neither config nor cancel.
        findViewById<View>(R.id.config)?.setOnClickListener {
            dismiss()
            config()
        }
        findViewById<View>(R.id.cancal)?.setOnClickListener {
            dismiss()
            cancel.invoke()
        }
        show()
    }
}

/**
 * @param retryTime  retryTime 重试次数
 * @param block  代码块
 */
fun LifecycleOwner.launchWhenResumed(retryTime: Int = -1, block: suspend CoroutineScope.() -> Unit) {
    // Runs on the main dispatcher within lifecycleScope, so the job is cancelled when the owner is
    // destroyed. Uncaught exceptions go to the handler element, and retryTime is passed on to the
    // closure unchanged.
    lifecycleScope.launch(
        Dispatchers.Main + KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key),
        block = KtFlowLaunchWhenResumedClosure2(this, block, retryTime)
    )
}

/**
 * 检测在Resume  执行代码块之时  控制资源  主要配合协程
 * 是同步的！
 * @param block 可执行代码块
 */
fun LifecycleOwner.launchWhenResumedSync(block: () -> Unit): Job = lifecycleScope.launch {
    // Suspends until the lifecycle is at least RESUMED, then runs block synchronously on the main
    // thread; cancelling the returned Job stops the wait.
    lifecycle.withResumed {
        block()
    }
}

/**
 * @param retryTime  retryTime 重试次数
 * @param block  代码块
 */
fun LifecycleOwner.launchWhenStart(retryTime: Int = -1, block: suspend CoroutineScope.() -> Unit) {
    // Unlike launchWhenResumed, this adds no dispatcher or exception handler, so it uses
    // lifecycleScope's default context.
    lifecycleScope.launch(block = KtFlowLaunchWhenStartClosure(this, block, retryTime))
}

/**
 * The call to setRefreshHeader inside resolves to the layout's own method, whose argument is a
 * header, so this helper does not call itself.
 */
internal inline fun SmartRefreshLayout.setRefreshHeader(isFooter: Boolean = true) {
    setEnableRefresh(true)
    setRefreshHeader(RefreshLayoutHeader(context, this,true))
    // When isFooter is false, load-more is left as it was, not turned off, and no footer is set.
    if (isFooter) {
        setEnableLoadMore(isFooter)
        setRefreshFooter(TextClassicsFooter(context))
    }
}

/**
 * 调用  js editor.image 插图方法
 */
fun installImage(webView: WebView, imgurl: String = "", update: Boolean = false, callback: ValueCallback<String>) {
    // JSONObject.quote turns the url into a quoted JS string literal, so quotes or backslashes in
    // it cannot break the script; update is inlined as true or false. The page must define
    // editor.image, and callback receives the script's result.
    webView.evaluateJavascript("javascript:editor.image(${JSONObject.quote(imgurl)},$update)", callback)
}
