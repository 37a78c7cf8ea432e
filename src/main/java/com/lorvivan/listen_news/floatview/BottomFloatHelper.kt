/*
 * Links one float-bar controller per activity class to an event-bus channel. Posting 1 on the
 * channel shows the activity's bar and the shared tagged floating window; any other value hides
 * both. initToastEventBus runs only when an activity is given and the listen-news config string
 * parses. It stores an XToastEventBus under the activity class name plus a suffix, removes that
 * entry when the activity is destroyed, and subscribes to the channel with the same key.
 */
package com.lorvivan.listen_news.floatview

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.petterp.floatingx.FloatingX
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BottomFloatHelper {
    /**
     * Keyed by activity class name plus "_listen_news". While an entry exists, a second activity
     * of the same class is not registered.
     */
    private val eventBusHashMap = HashMap<String, XToastEventBus>()
    companion object {
        // LazyThreadSafetyMode.NONE does no locking when the first access creates the instance.
        val instance by lazy(LazyThreadSafetyMode.NONE) {  BottomFloatHelper() }
    }


    /**
     * Recomputed on every read by parsing the string resource as a JSON map of strings. Any
     * exception during parsing yields null.
     */
    val listenNewsConfig: Map<String, String>?
        get() = try {
            val config: String =
                XSBCoreApplication.getInstance().getString(R.string.listener_news_config)
            Gson().fromJson(
                config,
                object : TypeToken<Map<String, String>>() {}.type
            )
        } catch (e: Exception) {
            e.fillInStackTrace()
            null
        }
    @SuppressLint("CheckResult")
    fun initToastEventBus(activity: FragmentActivity?, floatUIType:Int) {
        // A null config turns the whole feature off for this activity.
        if (activity == null || listenNewsConfig == null) return
        val className = activity.javaClass.getName() + "_listen_news"
        if (eventBusHashMap.containsKey(className)) return
        val eventBus = XToastEventBus(
            activity,
            floatUIType,
            activity.findViewById(R.id.main_layout_root_id)
        )
        eventBusHashMap[className] = eventBus
        // Removing the entry on destroy lets a later activity of the same class register again.
        activity.lifecycle.addObserver(object :DefaultLifecycleObserver{
            override fun onDestroy(owner: LifecycleOwner) {
                eventBusHashMap.remove(className)
            }
        })
        // The handler looks the entry up again on each event, so events that arrive after the
        // entry is removed, or while it has no control, are ignored.
        EventBusUtils.get(className, Int::class.java).m(activity){
            try {
                val xToastEventBus = eventBusHashMap[className] ?: return@m
                if (xToastEventBus.control == null) return@m
                if (it==1) {
                    // Showing waits 100 ms and switches to the main thread. It shows the bar
                    // first, then the tagged floating window if installed.
                    Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            xToastEventBus.control?.show()
                            try {
                                if (FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
                                    FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).show()
                                }
                            } catch (e: Exception) {
                            }
                        }
                } else {
                    // Hiding runs at once and in reverse order. Exceptions from the floating
                    // library are swallowed, so the bar is still hidden.
                    try {
                        if (FloatingX.isInstalled(ListenNewsConfig.FLOAT_VIEW_TAG)) {
                            FloatingX.control(ListenNewsConfig.FLOAT_VIEW_TAG).hide()
                        }
                    } catch (e: Exception) {
                    }
                    xToastEventBus.control?.hide()
                }
            }catch (e:Exception){
                e.fillInStackTrace()
            }
        }
    }
}
