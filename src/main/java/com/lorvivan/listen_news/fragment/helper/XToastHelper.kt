package com.lorvivan.listen_news.fragment.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lorvivan.base.utils.EventBusUtils

/**
 * Puts the listen-news bar (XToastEventBus) on the screens that register for it, one bar a screen,
 * and shows or hides it as the screen asks (BaseActivity.updateListenNewsFloatViewVisible).
 */
class XToastHelper private constructor() {
    private val bars = HashMap<FragmentActivity, XToastEventBus>()

    companion object {
        private val instance = XToastHelper()

        @JvmStatic
        fun getInstance(): XToastHelper = instance
    }

    /**
     * The bar sits bottomMargin above the screen's bottom and shows when visible; the screen's
     * "<class name>_listen_news" event shows it (1) or hides it (0).
     */
    fun register(activity: FragmentActivity?, bottomMargin: Int, visible: Boolean) {
        if (activity == null || bars.containsKey(activity)) {
            return
        }
        val bar = XToastEventBus(activity, bottomMargin, null)
        bars[activity] = bar
        if (!visible) {
            bar.control?.hide()
        }
        EventBusUtils.get(activity.javaClass.name + "_listen_news", Int::class.javaObjectType).observe(activity) {
            if (it == 1) bar.control?.show() else bar.control?.hide()
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                bars.remove(activity)
            }
        })
    }
}
