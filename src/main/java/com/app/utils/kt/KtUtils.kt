package com.app.utils.kt

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.ArrayMap
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.github.panpf.sketch.Sketch
import com.github.panpf.sketch.displayImage
import com.github.panpf.sketch.sketch
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.newsdetail.AppAdvertBean
import com.melnefen.torvitix.newsdetail.SharedPreferencesUtil
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.config.MyDeviceInfo
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Helpers of the channel module (dj, headlines, attendance): images through Sketch, the font
 * scale, the night look of pages and web views, dialogs, the theme download.
 */

/** dp to px with the app's display density. */
fun getDp(dp: Int): Int = (dp * XSBCoreApplication.getInstance().resources.displayMetrics.density + 0.5f).toInt()

/** The app's Sketch (image loader). */
fun getSketch(context: Context): Sketch = context.sketch

/** Whether the app shows its night look. */
private fun isNight(resources: Resources): Boolean =
    SharedPreferencesUtil.getInstance().appIsNight ||
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** In the night look, the loading image dimmed; otherwise null (the day image is used). */
internal fun getLoadingNightDrawable(resources: Resources, defRes: Int = R.drawable.default_loading): Drawable? {
    if (!isNight(resources)) return null
    val drawable = ResourcesCompat.getDrawable(resources, defRes, null)?.mutate() ?: return null
    drawable.setColorFilter(0x80000000.toInt(), PorterDuff.Mode.SRC_ATOP)
    return drawable
}

/** Shows the image of the url (GIFs animate), the loading image while it comes and on error. */
fun display(view: ImageView, url: String?) {
    view.displayImage(url) {
        components(KtUtilsDisplayClosure1x1(view, this))
    }
}

/** As [display], with defRes as the loading and error image. */
fun display(view: ImageView, url: String?, defRes: Int) {
    view.displayImage(url) {
        components(KtUtilsDisplayClosure3x1(view, defRes, this))
    }
}

/** As [display], clipped to a circle or to rounded corners (radii in px). */
fun display(
    view: ImageView,
    url: String,
    defRes: Int,
    topLeftRadius: Float,
    topRightRadius: Float,
    bottomLeftRadius: Float,
    bottomRightRadius: Float,
    isCircle: Boolean
) {
    view.displayImage(url) {
        components(
            KtUtilsDisplayClosure4x1(
                view, url, isCircle, this,
                topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius
            )
        )
    }
}

/** The font scale the user chose (小 0.9, 标准 1, 大 1.1, 超大 1.2). */
fun getFontScale(): Float {
    val scale = SharedPreferencesUtil.getInstance().bodyTextSize
    return if (KtUtilsTextAllSizeClosure2().contains(scale)) scale else 1F
}

/** Parameters every statistics call of the module carries: user, device, app version. */
fun getArrayMap(): ArrayMap<String, String> {
    val app = XSBCoreApplication.getInstance()
    val map = ArrayMap<String, String>()
    map["userId"] = app.account?.id ?: ""
    map["deviceId"] = MyDeviceInfo.getDeviceId() ?: ""
    map["appVersion"] = app.appVersion ?: ""
    return map
}

/** A failed request: its reason as a toast. */
fun rxHttpException(context: Context?, e: Throwable?) {
    if (context == null) return
    ToastUtils.showToast(context, if (e?.message.isNullOrEmpty()) "网络异常，请稍后重试" else e?.message)
}

/** A dialog with a title, a message and two buttons. */
fun showAlertDialog(
    activity: Activity?,
    title: String?,
    message: String?,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    positiveText: String = "确定",
    negativeText: String = "取消"
) {
    if (activity == null || activity.isFinishing) return
    android.app.AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setNegativeButton(negativeText) { _, _ -> onNegative() }
        .show()
}

/** The status bar in the colour of the day or night look. */
fun changeToolbarColor(activity: Activity?) {
    if (activity == null) return
    val night = isNight(activity.resources)
    activity.window.statusBarColor = if (night) Color.BLACK else Color.WHITE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (night) 0 else android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/** The user-agent mark of the night look (pages read it to style themselves). */
fun webSettingAddNight(): String =
    if (isNight(XSBCoreApplication.getInstance().resources)) " theme/night" else " theme/day"

/** The html of a page, in the night look on a dark background. */
fun webViewDrak(html: String?): String {
    if (!isNight(XSBCoreApplication.getInstance().resources)) return html ?: ""
    return "<style>body{background-color:#1b1b1b;color:#a0a0a0;}</style>" + (html ?: "")
}

/** Tells a loaded page to switch to the current look. */
fun webviewChangeNight(webView: WebView?) {
    val night = isNight(XSBCoreApplication.getInstance().resources)
    webView?.evaluateJavascript("javascript:changeNight && changeNight(" + night + ")", null)
}

/** The web view's text in the user's font scale. */
fun setWebviewTextSize(webView: WebView?) {
    webView?.settings?.textZoom = (getFontScale() * 100).toInt()
}

/** Hands the app's name, version and system to the page. */
fun setAppInfo(view: WebView?) {
    val app = XSBCoreApplication.getInstance()
    view?.evaluateJavascript(
        "javascript:window.setAppInfo && setAppInfo('" + app.packageName + "','" + app.appVersion + "','Android " + Build.VERSION.RELEASE + "')",
        null
    )
}

/** Hands the signed-in user (id, empty when signed out) to the page. */
fun setUserInfo(view: WebView?) {
    val account = XSBCoreApplication.getInstance().account
    view?.evaluateJavascript("javascript:window.setUserInfo && setUserInfo('" + (account?.id ?: "") + "')", null)
}

/** Script that loads the images of an article as they scroll into view (data-src to src). */
fun lazyloadJs(): String =
    "<script>document.addEventListener('DOMContentLoaded',function(){var imgs=document.querySelectorAll('img[data-src]');" +
            "function load(){for(var i=0;i<imgs.length;i++){var r=imgs[i].getBoundingClientRect();" +
            "if(r.top<window.innerHeight+200&&imgs[i].getAttribute('data-src')){imgs[i].src=imgs[i].getAttribute('data-src');imgs[i].removeAttribute('data-src');}}}" +
            "load();window.addEventListener('scroll',load);});</script>"

/** The text without spaces, tabs and line breaks. */
fun replaceAllBlank(str: String?): String = str?.replace(Regex("\\s*|\t|\r|\n"), "") ?: ""

/** A password the channel module accepts (R.string.pwd_hint): 6 to 16 letters and digits, of both kinds. */
fun verifyPwd(pwd: String?): Boolean =
    pwd != null && pwd.matches(Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$"))

/**
 * Downloads a theme package (the advert's zip) into the app's files ("theme/"), retrying up to
 * three times while the screen is shown, and hands the file (null when it failed) on.
 */
fun downloadTheme(activity: FragmentActivity, data: AppAdvertBean, showToast: Boolean, onDone: (File?) -> Unit) {
    val url = data.param
    if (url.isNullOrEmpty()) {
        onDone(null)
        return
    }
    val retryTime = 3
    val retryCount = AtomicReference<Int?>(null)
    activity.lifecycleScope.launchWhenResumed {
        val dir = File(activity.filesDir, "theme")
        val file = File(dir, url.substringAfterLast('/'))
        var result: File? = null
        while (result == null && (retryCount.get() ?: 0) < retryTime) {
            result = withContext(Dispatchers.IO) {
                try {
                    dir.mkdirs()
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) return@use null
                        response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                        file
                    }
                } catch (e: Exception) {
                    null
                }
            }
            if (result == null) retryCount.set((retryCount.get() ?: 0) + 1)
        }
        if (showToast) ToastUtils.showToast(activity, if (result != null) "主题下载完成" else "主题下载失败")
        onDone(result)
    }
}
