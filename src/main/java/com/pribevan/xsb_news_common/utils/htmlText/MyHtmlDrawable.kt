/*
 * A Drawable for inline images in a TextView: it shows the image set by apply and falls back to a
 * placeholder until then. Drawing, alpha, color filter and opacity all go to the drawable
 * property, which prefers realDrawable over placeHolder. Drawing goes through myImageGetter
 * instead whenever one is set and path is non-empty. For a GifDrawable, start attaches a callback
 * that invalidates the TextView whenever the GIF requests a redraw, and that stops the animation
 * once EmojiUtils.destroyed returns true for the view; stop detaches the callback.
 */
package com.pribevan.xsb_news_common.utils.htmlText

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.pribevan.utils.EmojiUtils

class MyHtmlDrawable constructor(val textView : TextView?) : Drawable() {
    var myImageGetter: MyImageGetter? = null
    var path: String? = null
    var realDrawable: Drawable?= null
    var placeHolder: Drawable?= null
    var gifCallback: Callback? = null
    override fun draw(canvas: Canvas) {
        if (myImageGetter != null && path?.isNotEmpty() == true) {
            // The non-null assertion relies on the path check just above.
            myImageGetter?.draw(canvas, drawable, path!!)
        } else drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Returns 0, which is PixelFormat.UNKNOWN, when neither drawable has been set.
        return drawable?.opacity ?: 0
    }

    val drawable: Drawable?
        get() = realDrawable ?: placeHolder

    fun isRunning() : Boolean{
        return realDrawable is GifDrawable && (realDrawable as GifDrawable).isRunning
    }

    fun apply(drawable: Drawable?, width: Int, height: Int) {
        // Bounds are anchored at the origin; for example, apply(d, 120, 80) draws d in a 120 by 80
        // box.
        drawable?.setBounds(0, 0, width, height)
        realDrawable = drawable
    }

    fun applyPlaceHolder(drawable: Drawable?, width: Int, height: Int) {
        drawable?.setBounds(0, 0, width, height)
        placeHolder = drawable
    }

    fun start(){
        // Stopping first means a repeated start never leaves an older callback attached alongside
        // the new one.
        stop()
        realDrawable?.apply {
            if(this is GifDrawable){
                this.setLoopCount(GifDrawable.LOOP_FOREVER)
                this.start()
                gifCallback = object :Callback{
                    override fun invalidateDrawable(who: Drawable) {
                        if(!EmojiUtils.destroyed(textView)){
                            textView?.invalidate()
                        }else{
                            (who as? GifDrawable)?.apply {
                                stop()
                                this.callback = null
                            }

                            this@MyHtmlDrawable.stop()
                        }
                    }

                    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
                        if(!EmojiUtils.destroyed(textView)){
                            textView?.invalidate()
                        }else this@MyHtmlDrawable.stop()
                    }

                    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                        if(!EmojiUtils.destroyed(textView)){
                            textView?.invalidate()
                        }
                        else this@MyHtmlDrawable.stop()
                    }

                }
                callback = gifCallback
            }
        }
    }
    fun stop(){
        realDrawable?.apply {
            (this as? GifDrawable)?.apply {
                // The callback is removed before stopping, so the TextView is no longer
                // invalidated by this GIF.
                callback = null
                stop()
            }

        }

    }
}
