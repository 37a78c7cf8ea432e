/*
 * Opens an ad target either through an external deep link or on an in-app WebView screen. The
 * static jump entry decides before launch: with no deep link it starts this activity; with a deep
 * link it hands either an .apk URL or the deep link to the system, and falls back to this activity
 * if the deep link fails. onCreate makes a similar choice from the intent extras and calls
 * deLinkJump or urlJump. urlJump sets up the views, settings and clients and loads the page, and
 * the back key, back icon and lifecycle callbacks then act on that WebView.
 */
package com.ads.adscore.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.ads.adscore.R

class WebActivity : AppCompatActivity() {

    /**
     * Start URL. It is also compared with the current page to decide whether back navigation stays
     * inside the WebView.
     */
    private var webUrl: String? = null
    /**
     * Deep link read from the intent. When it is non-empty, the activity forwards it and finishes
     * instead of showing a page.
     */
    private var dpLink: String? = null

    private var rootLayout: ConstraintLayout? = null
    /**
     * Stays null when the deep-link path succeeds, so every later use goes through a null check.
     */
    private var webView: WebView? = null
    private var backView: ImageView? = null
    private var titleView: TextView? = null
    private var closeView: ImageView? = null

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_DP_LINK = "arg_deeplink"

        @JvmStatic
        fun jump(context: Context, webUrl: String, deeplink: String?) {
            if (deeplink.isNullOrEmpty()) {
                context.startActivity(
                    Intent(context, WebActivity::class.java)
                        .putExtra(ARG_URL, webUrl)
                        .putExtra(ARG_DP_LINK, deeplink)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {


                // This is a substring check, so any URL containing ".apk" anywhere, including in
                // its query, takes this branch.
                if (webUrl.contains(".apk")) {
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // The failure is only logged, and no screen opens.
                        e.printStackTrace()
                    }
                } else {

                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The fallback passes the deep link along, so onCreate tries it once more
                        // before loading webUrl.
                        try {
                            context.startActivity(
                                Intent(context, WebActivity::class.java)
                                    .putExtra(ARG_URL, webUrl)
                                    .putExtra(ARG_DP_LINK, deeplink)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }

                }


            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        // Called ahead of super.onCreate to set the enter animation for this screen.
        overridePendingTransition(
            R.animator.bottom_in,
            R.animator.bottom_silent
        )

        super.onCreate(savedInstanceState)
        // The layout is inflated before either path runs, so the findViewById calls in urlJump
        // resolve.
        setContentView(R.layout.activity_web)


        dpLink = intent?.getStringExtra(ARG_DP_LINK)
        webUrl = intent?.getStringExtra(ARG_URL)

        // Null and empty deep links both take the WebView path. A deep link that throws, such as
        // ActivityNotFoundException when no app handles it, falls back to loading webUrl.
        if (dpLink == null || dpLink!!.isEmpty()) {
            try {
                urlJump(webUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                deLinkJump(dpLink!!)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    urlJump(webUrl)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }

            }
        }

    }

    /**
     * When webUrl is null, only the views and click listeners are set up, and nothing is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun urlJump(webUrl: String?) {

        "urlJump: $webUrl"

        rootLayout = findViewById(R.id.web_layout)
        webView = findViewById(R.id.web_view)
        backView = findViewById(R.id.iv_back)
        titleView = findViewById(R.id.tv_title)
        closeView = findViewById(R.id.iv_close)
        val processView = findViewById<ProgressBar>(R.id.progress)


        closeView?.setOnClickListener {
            onBackPressed()

        }

        backView?.setOnClickListener {
            // Goes back inside the WebView only when history exists and the current page is not
            // the start URL. Otherwise it leaves the activity.
            if (webView?.canGoBack() == true && webView!!.url != webUrl) {
                webView?.goBack()
            } else {
                onBackPressed()
            }
        }

        if (webUrl != null) {
            // These settings are applied before loadUrl so the first page already uses them.
            // Compatibility mode lets some http subresources load inside https pages.
            webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView?.settings?.domStorageEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            webView?.settings?.loadWithOverviewMode = true
            webView?.settings?.blockNetworkImage = false
            webView?.settings?.useWideViewPort = true


            webView?.settings?.javaScriptEnabled = true

            // Shows the progress bar from the start to the finish of each page load.
            webView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    processView?.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    processView?.visibility = View.VISIBLE
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {

                    Log.e("TAG", "onReceivedSslError: $error")

                    try {

                        // Cancelling refuses the page whose certificate failed, so that load
                        // stops.
                        handler?.cancel()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                    if (url != null) {

                        val currentContext = this@WebActivity

                        // Non-http schemes are handed to the system and consumed by returning
                        // true. If nothing can open them, the exception is logged and the WebView
                        // still does not load them.
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            try {
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                currentContext.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return true
                        }
                        // http and https fall through to the default, so the WebView loads them
                        // itself.
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                    return super.shouldOverrideUrlLoading(view, url as String?)

                }

            }


            webView?.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // A null title clears the title bar.
                    titleView?.text = title ?: ""
                }
            }




            webView?.loadUrl(webUrl)
        }
    }

    private fun deLinkJump(dpLink: String) {
        // Replaces any existing flags with NEW_TASK. The screen finishes right after starting the
        // target, so it is never shown.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dpLink))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The WebView is detached from its parent before it is destroyed. Both calls are
            // skipped when the deep-link path never set these fields.
            rootLayout?.removeView(webView)
            webView?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // The back key is consumed only when the WebView can go back and is not on the start URL.
        // Every other case goes to the default handling.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            if (webView!!.url != webUrl)
                webView!!.goBack() //goBack()表示返回webView的上一页面
            else return super.onKeyDown(keyCode, event)
            return true
        }

        return super.onKeyDown(keyCode, event)

    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes the WebView together with the activity, so the page follows the
        // screen's lifecycle.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
}
