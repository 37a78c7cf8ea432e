/*
 * Backs the listen-news playback dialog with data-binding fields for the timer label, speed label,
 * play state, current title and listened-minutes text, plus a LiveData used to request dismissal.
 * initPlayState wires everything up: it fetches listened minutes, reads the saved speed, registers
 * play and timing listeners on the shared ListenNewsServiceManager, seeds the title from any item
 * already loaded, and observes login and logout events. The fields change through those callbacks,
 * the event observers and the network fetch, while the button methods forward commands to the
 * manager.
 */
package com.lorvivan.listen_news.fragment

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.scopeNetLife
import com.lorvivan.base.BaseViewModel
import com.lorvivan.base.utils.EventBusUtils
import com.lorvivan.listen_news.R
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil
import com.pribevan.mvp.Api
import com.pribevan.mvp.utils.CheckThreadLiveData
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.NewsJumpUtils
import com.pribevan.xsb_core_net.XSBBaseCallBack
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.bean.NewsBean
import org.json.JSONObject

class BroadcastingDialogViewModel : BaseViewModel() {

    /**
     * Default label, replaced by whatever text onTiming later delivers.
     */
    var timingTxtObservable: ObservableField<String> = ObservableField("定时")
    var speedTxtObservable: ObservableField<String> = ObservableField("倍速")
    var isPlayingObservable:ObservableField<Boolean> = ObservableField(false)
    var currentTitleTxtObservable: ObservableField<String> = ObservableField("")
    var hasListenTimeTxtObservable = ObservableField("登录计时")
    /**
     * close() sets this to true so an observer can dismiss the dialog.
     */
    var dismissLiveData = CheckThreadLiveData<Boolean>()


    /**
     * 播放时间改变
     */
    internal fun setPlayTime(time: String = "") {
        // Logged-out users always get the login prompt, so the logout observer can call this with
        // no argument to reset the label.
        if (!SharedPreferencesUtil.getInstance().isLogin()){
            hasListenTimeTxtObservable.set("登录计时")
            return
        }

        // An empty value counts as zero, e.g. setPlayTime() while logged in shows "已听 0 分钟".
        val playTimeTemp = if (time.isEmpty()) "0" else time
        hasListenTimeTxtObservable.set("已听 $playTimeTemp 分钟")
    }

    /**
     * 设置播放倍速
     */
    private fun setSpeed() {
        val spTemp = SharedPreferencesUtil.getInstance().getPlaySpeed()
        // Exact float comparison: a stored 1.0 keeps the default label, while 1.5 shows "1.5 x".
        if (spTemp == 1.0f) {
            speedTxtObservable.set("倍速")
        } else {
            speedTxtObservable.set("$spTemp x")
        }
    }

    /**
     * 设置顶部title
     */
    private fun setTopTitle(data: NewsBean?, isPlaying: Boolean) {
        // A null bean sets the title to null rather than keeping the old one.
        currentTitleTxtObservable.set(data?.doc_title)
        isPlayingObservable.set(isPlaying)
    }

    fun changePlay() {
        ListenNewsServiceManager.getInstance()?.changePlay()

    }

    fun close() {
        dismissLiveData.value = true
    }

    fun getListenTime() {
        // No request is made while logged out, leaving the label at its login prompt.
        if (!SharedPreferencesUtil.getInstance().isLogin())return
        scopeNetLife {
            CreateTaskFactory.createService(Api::class.java).getListenNewsTime().apply {
                callback = object : XSBBaseCallBack<String>() {

                    override fun error(errMsg: String?, errCode: Int) {
                            LogUtils.d("hhw", "errMsg : $errMsg, errCode:$errCode")
                    }

                    override fun success(data: String, isFromCache: Boolean) {
                        // The body is parsed as a JSON object whose "mins" value is read as a
                        // string, e.g. {"mins":12} leads to "已听 12 分钟".
                        val hasListenTime = JSONObject(data).getString("mins")
                        setPlayTime(hasListenTime)
                    }

                }

            }.exe()

        }.catch {  e ->
            // 异常处理
            LogUtils.d("getListenTime error = ", "" + e.message)
        }

    }

    /**
     * Listeners are registered with the given lifecycle, and event observers with the owner.
     */
    fun initPlayState(lifecycle: Lifecycle, owner: LifecycleOwner) {
        getListenTime()
        setSpeed()
        ListenNewsServiceManager.getInstance()?.addOnPlayListener(lifecycle,
            object : ListenNewsServiceManager.OnPlayListener {
                override fun onPlay(bean: NewsBean, isPlaying: Boolean) {
                    setTopTitle(bean, isPlaying)
                }

                override fun onPause(bean: NewsBean) {
                    setTopTitle(bean, false)
                }

                // Refetches the server total each time the manager reports another minute of
                // listening.
                override fun updateTimeOneMinute() {
                    getListenTime()
                }

            })
        ListenNewsServiceManager.getInstance()?.addTimingListener(lifecycle,
            object : ListenNewsServiceManager.OnTimingListener {
                override fun onTiming(lastTime: String?) {
                    timingTxtObservable.set(lastTime)

                }

                override fun onSpeed() {
                    setSpeed()
                }

            })

        // Listeners only react to later events, so an item that is already loaded is shown here
        // right away.
        if (ListenNewsServiceManager.getInstance()?.playData != null) {
            setTopTitle(ListenNewsServiceManager.getInstance()?.playData, ListenNewsServiceManager.getInstance()!!.isPlaying())
        }
        // Login refetches the total, and logout resets the label to the login prompt.
        EventBusUtils["djxw_user_login_success"].observe(owner){
            getListenTime()
        }
        EventBusUtils["djxw_user_logout_success"].observe(owner) {
            setPlayTime()
        }
    }

    fun playLast() {
        ListenNewsServiceManager.getInstance()?.playLast()
    }


    fun playNext() {

        ListenNewsServiceManager.getInstance()?.playNext(true)
    }

    fun toDetail(v: View) {

        NewsJumpUtils.jumpToNews(ListenNewsServiceManager.getInstance()?.playData , v.context , v)
    }

    fun login(v: View) {
        // Does nothing when already logged in, otherwise it opens the login route.
        if (SharedPreferencesUtil.getInstance().isLogin())return
        JumpUtils.activityJump(
            v.context,
            R.string.loginregister_login_path,
            -1
        )
    }

}
