/*
 * Runs the subscribe bar of a live stream: it switches between the subscribed and unsubscribed
 * view groups, asks the user to turn on notifications, sends the subscribe request, and shows a
 * countdown to the start time. changeCountState works out the device-to-server clock offset and
 * the milliseconds left, then formatTimeDisplay picks a display mode and starts a CountDownTimer
 * whose ticks call formatTimeDisplay again. All of this shares the mutable fields of one instance,
 * and getInstance keeps one instance per key hash, so separate hosts do not share timers. A new
 * countdown only starts once release or a finished timer has cleared mTimeCount.
 */
package com.pribevan.xsb_live.utils

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import com.pribevan.utils.LogUtils
import com.pribevan.view.dialog.XSBDialog
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.net.Api
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Instances come only from getInstance in the companion object.
 */
class LiveSubscribeUtils private constructor() {
    private var mStartTime: String? = null
    /**
     * Milliseconds until the stream starts, refreshed on every timer tick; null means there is no
     * countdown to show.
     */
    private var mLeftCountDownTime: Long? = null
    private var mTimeCount: CountDownTimer? = null
    /**
     * Device clock minus server clock in milliseconds; it stays 0 until changeCountState sets it,
     * and notifyStartDataChange reuses it.
     */
    private var mServerTimeOffset = 0L
    private var mAnimation: TranslateAnimation? = null
    private var mImageView: ImageView? = null

    /**
     * The callback runs only when notifications are already enabled; choosing the right-hand
     * button opens this app's system settings page, and the callback does not run after the user
     * returns from it.
     */
    fun checkPushPermission(root: View, bean: LiveDetailsBean?, onHavePermission: (() -> Unit)? = null) {
        if (!NotificationManagerCompat.from(XSBCoreApplication.getInstance().currentActivity).areNotificationsEnabled()) {
            val dialog = XSBDialog.buildDialog(
                XSBCoreApplication.getInstance().currentActivity,
                "开启推送通知",
                "直播开启5分钟前提醒您观看",
                "取消",
                "去开启"
            )
            dialog?.tv_title?.setTypeface(null, Typeface.BOLD)
            dialog?.setOnDialogClickListener { d, isRight ->
                d?.dismiss()
                if (isRight) {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" scheme with this app's package name makes
                    // ACTION_APPLICATION_DETAILS_SETTINGS open the page for this app.
                    val packageURI = Uri.fromParts(
                        "package",
                        XSBCoreApplication.getInstance().currentActivity.packageName,
                        null
                    )
                    intent.data = packageURI
                    XSBCoreApplication.getInstance().currentActivity.startActivity(intent)
                }
            }
            dialog?.show()
        } else {
            onHavePermission?.invoke()
        }
    }

    /**
     * Both buttons share one callback, so the caller decides whether a tap subscribes or
     * unsubscribes.
     */
    fun initClick(root: View, onClick: (() -> Unit)? = null) {
        root.findViewById<View>(R.id.alrs_not_subscribe_riv)?.setOnClickListener { onClick?.invoke() }
        root.findViewById<View>(R.id.alrs_subscribe_riv)?.setOnClickListener { onClick?.invoke() }
    }

    fun changeBookLiveState(root: View, isBookLive: Boolean) {
        if (isBookLive) {
            showBookLive(root)
        } else {
            showNotBookLive(root)
        }
    }

    fun hideAllBook(root: View) {
        // INVISIBLE keeps the groups' layout space, unlike the GONE used for the whole include.
        root.findViewById<Group>(R.id.alrs_not_subscribe_gp)?.visibility = View.INVISIBLE
        root.findViewById<Group>(R.id.alrs_subscribe_gp)?.visibility = View.INVISIBLE
    }

    private fun showBookLive(root: View) {
        root.findViewById<Group>(R.id.alrs_not_subscribe_gp)?.visibility = View.INVISIBLE
        root.findViewById<Group>(R.id.alrs_subscribe_gp)?.visibility = View.VISIBLE
    }

    private fun showNotBookLive(root: View) {
        root.findViewById<Group>(R.id.alrs_not_subscribe_gp)?.visibility = View.VISIBLE
        root.findViewById<Group>(R.id.alrs_subscribe_gp)?.visibility = View.INVISIBLE
    }

    fun initSubscribeToolBar(root: View, bean: LiveDetailsBean?) {
        changeCountState(root, bean)
    }

    /**
     * liveCountdown 1-显示开播倒计时，0或为空-不显示倒计时
     * 1、如果开播时间距离此时大于6天，按照（开播时间 2022年02月14日 23:23）进行显示
     * 2、1-6天，提示类似（距离开播：6天 11小时 22分）
     * 3、少于24小时，提示类似（距离开播00:23:15）
     */
    fun changeCountState(root: View?, bean: LiveDetailsBean?,hideWithoutBean :Boolean = false) {
        // With hideWithoutBean true the whole include is hidden and no timer state is touched;
        // formatTimeDisplay uses this path once the time left reaches zero.
        if (root == null) return
        if (hideWithoutBean) {
            root.findViewById<ConstraintLayout>(R.id.alrtv_subscribe_include)?.visibility = View.GONE
            return
        }else{
            if(bean == null) return
        }
        when(bean.liveCountdown) {
            0, null ->{
                //0-不显示倒计时
                root.findViewById<ConstraintLayout>(R.id.alrtv_subscribe_include)?.visibility = View.GONE
            }
            1 ->{
                // Clears the old start time and cancels any running timer, because
                // startTimeCountDown refuses to start while mTimeCount is set.
                release()
                val startTime = bean.startTime
                val serverTime = bean.serverTime
                if (startTime != null && serverTime != null) {
                    try {
                        mStartTime = startTime
                        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val time = sf.parse(startTime)?.time
                        val currentTime = System.currentTimeMillis()
                        // Example: the device reads 10:00:05 while serverTime is 10:00:00, so the
                        // offset is 5000; a startTime of 10:10:00 leaves 10:10:00 − (10:00:05 −
                        // 5000) = 600000 ms.
                        mServerTimeOffset = currentTime - sf.parse(serverTime).time
                        // If parsing the start time yields null, time!! throws and the catch below
                        // only logs it, leaving the bar unchanged.
                        mLeftCountDownTime = time!! - (currentTime - mServerTimeOffset)
                        formatTimeDisplay(root)
                    } catch (e: Exception) {
                        LogUtils.logErrorLong(e.message)
                    }
                }
            }
        }
    }


    /**
     * The callback's annotated methods pass success to onSuccess and only the failure message to
     * onFailed; the error code is dropped.
     */
    fun subscribeLive(articleId :String, isSubscribe: String, onSuccess: (() -> Unit)? = null, onFailed: ((msg: String?) -> Unit)? = null) {
        val task = CreateTaskFactory.createService(Api::class.java).subscribeLive(articleId,isSubscribe)
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(response: Any?){
                onSuccess?.invoke()
            }

            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int){
                onFailed?.invoke(msg)
            }
        }, task, 0)
    }

    /**
     * Uses the offset stored by an earlier changeCountState, so it should follow that call; the
     * running timer is cancelled so a new one starts from the new remaining time.
     */
    fun notifyStartDataChange(startTime: String, root: View) {
        try {
            mStartTime = startTime
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val time = sf.parse(startTime).time
            val currentTime = System.currentTimeMillis()
            mLeftCountDownTime = time - (currentTime - mServerTimeOffset)
            mTimeCount?.cancel()
            mTimeCount = null
            startTimeCountDown(root, 500L) { formatTimeDisplay(root) }
        } catch (e: Exception) {
            LogUtils.logErrorLong(e.message)
        }
    }

    /**
     * Called on every tick; repeated calls do not stack timers because startTimeCountDown returns
     * early while one is running.
     */
    internal fun formatTimeDisplay(root: View?) {
        if (mStartTime.isNullOrEmpty()) return
        if (mLeftCountDownTime == null || root == null) return
        val tvTime = root.findViewById<TextView>(R.id.alrs_notice_rtv)
        val tvValue = root.findViewById<TextView>(R.id.alrs_still_describe_rtv)
        try {
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sf.parse(mStartTime!!)
            // Example: 90061000 ms gives s=90061, m=1501, h=25, d=1, shown as 1天1小时1分.
            val s = mLeftCountDownTime!! / 1000
            val m = s / 60
            val h = m / 60
            val d = h / 24
            // Zero or negative time left hides the whole subscribe include through
            // changeCountState's hide path.
            if (mLeftCountDownTime!! <= 0){
                changeCountState(root, null, true)
            }else if (d > 6) {
                val yyyyMMdd = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
                tvValue?.text = yyyyMMdd.format(date)
                tvTime?.text = "开播时间"
                mImageView?.visibility = View.INVISIBLE
                startTimeCountDown(root, 500L) { formatTimeDisplay(root) }
                stopImageViewAnimation()
            } else if (d in 1..6) {
                val localHour = (h % 24).toInt()
                val localMinute = (m % 60).toInt()
                val disTime = "${d}天${localHour}小时${localMinute}分"
                tvValue?.text = disTime
                tvTime?.text = "距离开播"
                startTimeCountDown(root, 500L) { formatTimeDisplay(root) }
                startImageViewAnimation(root)
            } else if (h in 0..24) {
                val localMinute = (m % 60).toInt()
                val localSecond = (s % 60).toInt()
                val disTime = String.format(Locale.CHINA, "%02d:%02d:%02d", h.toInt(), localMinute, localSecond)
                tvValue?.text = disTime
                tvTime?.text = "距离开播"
                // When this last timer ends, the time is forced to 0 so the re-render hides the
                // bar, and then the state is cleared.
                startTimeCountDown(root, 500L) {
                    mLeftCountDownTime = 0
                    formatTimeDisplay(root)
                    release()
                }
                startImageViewAnimation(root)
            } else{
                tvTime?.text ="直播中"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing without a remaining time or while a timer already exists, so only the first
     * caller's onFinish is kept.
     */
    private fun startTimeCountDown(root: View, timeInterval: Long, onFinish: (() -> Unit)? = null) {
        if (mLeftCountDownTime == null || mTimeCount != null) return

        val timer = object : CountDownTimer(mLeftCountDownTime!!, timeInterval) {
            override fun onTick(millisUntilFinished: Long) {
                mLeftCountDownTime = millisUntilFinished
                formatTimeDisplay(root)
            }

            // mTimeCount is cleared before the callback, so the callback can start a new timer.
            override fun onFinish() {
                mTimeCount?.cancel()
                mTimeCount = null
                onFinish?.invoke()
            }
        }
        timer.start()
        mTimeCount = timer
    }

    /**
     * Finds the image view once and caches it; the hasStarted check stops every tick from
     * restarting the slide.
     */
    fun startImageViewAnimation(root: View) {
        if (mImageView == null) {
            mImageView = root.findViewById(R.id.alrs_animator_riv)
            if (mImageView == null) return
        }
        if (mAnimation?.hasStarted() == true) return
        // Posted so the view's width has been measured by layout before it is read.
        root.post {
            mImageView?.visibility = View.VISIBLE
            val imageWidth = mImageView?.width!!
            // Slides the image from one width left to one width right over 10 seconds, repeating
            // endlessly (-1 is infinite) and holding the last frame.
            mAnimation = TranslateAnimation(-imageWidth.toFloat(), imageWidth.toFloat(), 0f, 0f).apply {
                duration = 1000 * 10
                interpolator = LinearInterpolator()
                repeatCount = -1
                fillAfter = true
            }
            mImageView?.startAnimation(mAnimation)
        }
    }

    /**
     * Acts only on a started animation; it hides the view with GONE and drops the animation so the
     * next start builds a fresh one.
     */
    fun stopImageViewAnimation() {
        if (mAnimation?.hasStarted() == true) {
            mAnimation?.cancel()
            mImageView?.visibility = View.GONE
            mAnimation = null
        }
    }

    /**
     * Clears only the countdown state; the clock offset and the image animation are left as they
     * are.
     */
    fun release(){
        mStartTime = null
        mLeftCountDownTime = null
        mTimeCount?.cancel()
        mTimeCount = null
    }



    companion object{
        /**
         * Keys are obj.hashCode() values rather than the objects, so two objects with the same
         * hash share one instance.
         */
        private var mInstanceMap: MutableMap<Any, LiveSubscribeUtils> = mutableMapOf()

        fun getInstance(obj :Any) :LiveSubscribeUtils{
            // Returns the stored instance for this hash, or else creates one, stores it and
            // returns it.
            if (mInstanceMap.containsKey(obj.hashCode())) {
                val utils = mInstanceMap[obj.hashCode()]
                if (utils != null) return utils
            }
            mInstanceMap[obj.hashCode()] = LiveSubscribeUtils()
            return mInstanceMap[obj.hashCode()]!!
        }

    }

}
