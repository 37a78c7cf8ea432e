// Stand-in for com.lzf.easyfloat.EasyFloat (EasyFloat by princekin-f, not served by any registry):
// an activity's floating window. It is shown as a view over the activity's content where its
// gravity puts it, calls its builder's callbacks (created, shown, touched, dragged to an end,
// dismissed) and is closed by its tag. No system-wide window is shown.
package com.lzf.easyfloat

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.WeakHashMap

class EasyFloat {
    companion object {
        private const val DEFAULT_TAG = "default"

        /** the floats shown, by activity and tag */
        private val floats = WeakHashMap<Activity, MutableMap<String, Builder>>()

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        /** closes the float of tag (force: at once; this one has no exit animation either way) */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            floats.values.mapNotNull { it.remove(tag ?: DEFAULT_TAG) }.forEach { it.close() }
        }
    }

    class Builder(private val activity: Activity) {
        private var tag = DEFAULT_TAG
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private val callbacks = FloatCallbacks()
        private var view: View? = null

        fun setTag(floatTag: String?) = apply { tag = floatTag ?: DEFAULT_TAG }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun registerCallback(builder: FloatCallbacks.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            val shown = floats.getOrPut(activity) { mutableMapOf() }
            if (shown.containsKey(tag)) {
                callbacks.onCreateResult?.invoke(false, "Tag exception. You need to set different EasyFloat tag.", null)
                return
            }
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            val float = LayoutInflater.from(activity).inflate(layoutId, content, false)
            content.addView(float, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity).apply {
                leftMargin = offsetX
                topMargin = offsetY
            })
            float.setOnTouchListener { v, event ->
                callbacks.onTouchEvent?.invoke(v, event)
                if (event.action == MotionEvent.ACTION_UP) callbacks.onDragEnd?.invoke(v)
                false
            }
            view = float
            shown[tag] = this
            invokeView?.invoke(float)
            callbacks.onCreateResult?.invoke(true, null, float)
            callbacks.onShow?.invoke(float)
        }

        internal fun close() {
            (view?.parent as? ViewGroup)?.removeView(view)
            callbacks.onDismiss?.invoke()
        }
    }

    /** the callbacks a float's builder registers */
    class FloatCallbacks {
        internal var onCreateResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var onShow: ((View) -> Unit)? = null
        internal var onHide: ((View) -> Unit)? = null
        internal var onDismiss: (() -> Unit)? = null
        internal var onTouchEvent: ((View, MotionEvent) -> Unit)? = null
        internal var onDragEnd: ((View) -> Unit)? = null

        fun createResult(action: (Boolean, String?, View?) -> Unit) { onCreateResult = action }
        fun show(action: (View) -> Unit) { onShow = action }
        fun hide(action: (View) -> Unit) { onHide = action }
        fun dismiss(action: () -> Unit) { onDismiss = action }
        fun touchEvent(action: (View, MotionEvent) -> Unit) { onTouchEvent = action }
        fun dragEnd(action: (View) -> Unit) { onDragEnd = action }
    }
}
