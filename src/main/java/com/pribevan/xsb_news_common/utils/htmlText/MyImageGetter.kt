/*
 * Turns each image source of an HTML fragment into a MyHtmlDrawable for a TextView: a sized
 * placeholder is returned at once, and for emoji sources a real image is loaded later with Glide
 * and swapped in. getDrawable reads the size from the source's query parameters or from onlyEmoji,
 * getHtmlDrawable builds the placeholder, and loadHttpDrawable loads on the IO dispatcher and then
 * re-sets the TextView text so the new drawable is drawn. The open hooks isCenter,
 * isRoundedCorners, onlyEmoji and draw let subclasses pick the size, the circular crop and the
 * drawing for each path.
 */
package com.pribevan.xsb_news_common.utils.htmlText

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.EmojiUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

open class MyImageGetter(val textView: TextView) : Html.ImageGetter {

    /**
     * Placeholders and loads read the TextView through this reference, so get() can return null,
     * and loadHttpDrawable then does nothing.
     */
    private val container: WeakReference<TextView> = WeakReference(textView)
     /**
      * Checked after loading. When true, the drawable keeps a reference back to this getter;
      * otherwise that reference is set to null.
      */
     open fun isCenter(path: String?): Boolean {
        return false
    }
     /**
      * True selects the circular placeholder and a CenterCrop plus CircleCrop transform for the
      * loaded image.
      */
     open fun isRoundedCorners(source: String?): Boolean {
        return false
    }
     open fun isUseHtmlFrom(): Boolean {
        return false
    }
     /**
      * A non-null pair sets the width and height for a non-emoji source. For example, Pair(48, 48)
      * on a source not in the emoji map gives 48x48 bounds and a load of the source unchanged.
      */
     open fun onlyEmoji(source: String?): Pair<Int, Int>? {
        return null
    }
     /**
      * By default this just draws the given drawable. Subclasses can change how each path is
      * painted.
      */
     open fun draw(canvas: Canvas, drawable: Drawable?, path: String?) {
        drawable?.draw(canvas)
    }

    override fun getDrawable(source: String?): Drawable {
        //对EmoJi用正常宽高处理
        val parsedUri = Uri.parse(source)
        // Width and height come from the "width" and "height" query parameters, passed through
        // DensityUtil.dip2px; a missing parameter gives 0 and so zero-size bounds.
        var configWidth =
            DensityUtil.dip2px(XSBCoreApplication.getInstance(), parsedUri.getQueryParameter("width")?.toFloat() ?: 0f)
        var configHeight =
            DensityUtil.dip2px(XSBCoreApplication.getInstance(), parsedUri.getQueryParameter("height")?.toFloat() ?: 0f)
        // Emoji map values take priority: if the source is one of them, the query-parameter size
        // is used even when onlyEmoji returns a pair.
        val it = onlyEmoji(source)
        //不定义宽高时 获取emoji图的固定宽高
        val isEmoji: Boolean = EmojiUtils.allEmojiMaps?.containsValue(source) == true && !source.isNullOrEmpty()
        // A source that is neither an emoji nor sized by onlyEmoji gets only the placeholder, and
        // no network load starts.
        if (it == null && !isEmoji) return getHtmlDrawable(source, configWidth, configHeight)
        val result = getHtmlDrawable(
            source,
            if (isEmoji || it == null) configWidth else it.first,
            if (isEmoji || it == null) configHeight else it.second
        )
        //emoji 就用本地真实宽高
        configWidth =
            (if (isEmoji || it == null) configWidth.apply { }
            else it.first)
        // The width and height passed to the loader are the same ones used for the placeholder
        // bounds above. The empty apply blocks return the value unchanged.
        configHeight =
            (if (isEmoji || it == null) configHeight.apply { }
            else it.second)
        // When onlyEmoji gave no size, the source is known to be an emoji map value, so it is
        // mapped to a loadable path through EmojiUtils.getRealPath.
        loadHttpDrawable(
            textView = container.get(),
            myHtmlDrawable = result,
            path = if (it == null) EmojiUtils.getRealPath(source)
            else source,
            width = configWidth,
            height = configHeight
        )
        return result
    }

    /**
     * 创建带占位图的[MyHtmlDrawable]
     */
    private fun getHtmlDrawable(
        source: String?,
        width: Int,
        height: Int
    ): MyHtmlDrawable {
        // An empty or null source never gets the rounded placeholder, so the hook is not called
        // for it.
        val isHalfCircle = if (source.isNullOrEmpty()) false else isRoundedCorners(source)
        val res: Resources = XSBCoreApplication.getInstance().resources
        val placeHolder = if (isHalfCircle) ResourcesCompat.getDrawable(
            res,
            R.drawable.news_default_emoji_empty_circle,
            null
        ) else ResourcesCompat.getDrawable(
            res,
            R.drawable.news_default_emoji_empty,
            null
        )

        // The bounds are set before the placeholder is applied, so the returned drawable already
        // has its final size while loading.
        return MyHtmlDrawable(container.get()).apply {
            setBounds(
                0,
                0,
                width,
                height
            )
            applyPlaceHolder(placeHolder, width, height)
        }
    }

    private fun getHtmlDrawable(width: Int, height: Int): MyHtmlDrawable {
        return getHtmlDrawable(null, width, height)
    }
    private fun loadHttpDrawable(
        textView: TextView?,
        myHtmlDrawable: MyHtmlDrawable,
        path: String?,
        width: Int,
        height: Int
    ) {
        //判断是否关联activity，是就转型actvity
        val activity = textView?.context as? AppCompatActivity
        // Loading runs only when the TextView's context is an AppCompatActivity, because the
        // coroutine is tied to that activity's lifecycleScope and stops with it.
        activity?.let {
            textView?.let {
                activity.lifecycleScope.launch {
                    val isHalfCircle = isRoundedCorners(path)
                    var result: Drawable? = null
                    // Glide's submit().get() blocks until the image is ready, so it runs on the IO
                    // dispatcher rather than the main thread.
                    withContext(Dispatchers.IO) {
                        result = try {
                            //协程完成后拿到结果
                            if (isHalfCircle) {
                                Glide.with(textView)
                                    .asDrawable()
                                    .load(path)
                                    .apply(
                                        RequestOptions()
                                            .transform(
                                                CenterCrop(), CircleCrop()
                                            )
                                    )
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .submit().get()
                            } else {
                                Glide.with(textView)
                                    .asDrawable()
                                    .load(path)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .submit().get()
                            }
                        } catch (e: Exception) {
                            // Any load failure falls back to the same placeholder resource that
                            // getHtmlDrawable chose, so the span never stays empty.
                            val res: Resources = XSBCoreApplication.getInstance().resources
                            if (isHalfCircle) ResourcesCompat.getDrawable(
                                res,
                                R.drawable.news_default_emoji_empty_circle,
                                null
                            ) else ResourcesCompat.getDrawable(
                                res,
                                R.drawable.news_default_emoji_empty,
                                null
                            )
                        }
                    }
                    // After the IO block the coroutine is back on the activity scope's main
                    // dispatcher. If the view counts as destroyed, null is applied instead of the
                    // loaded image, and start is skipped.
                    val destroyed = EmojiUtils.destroyed(textView)
                    myHtmlDrawable.apply {
                        myImageGetter =
                            if (isCenter(path)) this@MyImageGetter else null
                        this.path = path
                        apply(
                            if (!destroyed) result else null,
                            width,
                            height
                        )
                        if (!destroyed) start()
                    }
                    // Setting the text to itself makes the TextView lay out its spans again, so
                    // the new drawable and its size are shown.
                    textView.text = textView.text
                    textView.invalidate()
                }
            }
        }
    }
}
