/*
 * Reports whether the soft keyboard is showing, and registers keyboard height and visibility
 * callbacks on an activity. isKeyboardVisible picks a window: the dialog's window for a
 * DialogFragment, otherwise the activity's window. It then reads IME visibility from that window's
 * root view insets. setOnKeyboardListener wraps a HeightProvider around the activity, and
 * dismisses it on destroy only when the activity is a LifecycleOwner; otherwise the caller must
 * dismiss the returned provider itself.
 */
package com.tormenix.xsb_richEditText.utils

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object KeyboardUtils {
    /**
     * Inset type mask for the input method, which isKeyboardVisible queries.
     */
    private val KEYBOARD = WindowInsetsCompat.Type.ime()
    private val NAVIGATION_BAR = WindowInsetsCompat.Type.navigationBars()

    /**
     * 判断键盘是否可视
     * @param isEmbeddedFragment 是否是内嵌的Fragment，如果是，制作为弹窗使用的Fragment判断时，需要获取它的父Fragment
     */
    fun isKeyboardVisible(fragment: Fragment?, isEmbeddedFragment: Boolean = false): Boolean? {
        // Returns null rather than false when any of these is unavailable: the fragment, its
        // parent (when isEmbeddedFragment is set), the window, the root view or the insets.
        // Callers must treat null as unknown.
        return (if (isEmbeddedFragment) fragment?.parentFragment else fragment)?.run {
            (if (this is DialogFragment) this.dialog?.window else activity?.window)?.run {
                val rootView = decorView.rootView ?: return@run null
                ViewCompat.getRootWindowInsets(rootView)
                    ?.isVisible(KEYBOARD)
            }
        }
    }

    /**
     * 设置监听键盘状态回调
     * 当前Activity是 [LifecycleOwner] 的实例对象时自动移除监听，否则需要手动调用移除
     */
    fun setOnKeyboardListener(
        activity: Activity?,
        removeAble: Boolean = true,
        onKeyboardVisibilityListener: ((visible: Boolean, keyboardHeight: Int) -> Unit)?
    ): HeightProvider? {
        return activity?.let {
            // HeightProvider reports (height, visible), and these are swapped into the listener's
            // (visible, height) order.
            var heightProvider: HeightProvider? = HeightProvider(it)
                .show()
                .setHeightListener { keyboardHeight, visible ->
                    onKeyboardVisibilityListener?.invoke(visible, keyboardHeight)
                }
            if (it is LifecycleOwner) {
                it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        heightProvider?.dismiss()
                        heightProvider = null
                    }
                })
            }
            heightProvider
        }
    }
}
