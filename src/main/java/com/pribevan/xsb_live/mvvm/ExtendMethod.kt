/*
 * Top-level helpers for the live module. They cover: shortening counts and timestamps into Chinese
 * display text; deriving a broadcast's state from its start and end strings; normalising hex
 * colour strings; driving the recommend-slot banner; opening slot tasks; rendering chat lines as
 * HTML; and scheduling read-time uploads. The banner functions share state through the banner's
 * own data list and the countDownTimer stored on each Right item: setData and delData mutate that
 * list and then call initBanner again, and destroy cancels every stored timer. Several functions
 * use a view's tag as a once-only or state flag, so the tag values matter to later calls.
 */
package com.pribevan.xsb_live.mvvm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.pribevan.mvp.utils.ClickTracker

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.EmojiUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.dp
import com.pribevan.utils.log
import com.pribevan.utils.toast
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.ViewLiveBannerPageBinding
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.model.bean.TaskFinishStatus
import com.pribevan.xsb_live.mvvm.model.net.ApiService
import com.pribevan.xsb_live.mvvm.model.net.Network
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.dialog.CenterDialog
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomTaskDetailDialogFragment
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomWebDialogFragment
import com.pribevan.xsb_news_common.utils.htmlText.MyImageGetter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * formatNumber 方法用于将长整型数字转换为适当的中文格式化字符串。
 *
 * 这个方法的主要功能是根据给定的数字大小，将其转换为易于阅读的格式，
 * 包括千、万、亿等单位的简短表示。
 *
 * @param num 需要格式化的长整型数字
 * @return 格式化后的字符串表示
 */
fun formatNumber(num: Long): String {
    // Branches are tested in order, so each range starts where the previous one ends. Negative
    // values fall into the first branch and print as-is.
    return when {
        num < 1000 -> {
            "$num"
        }

        // 1000 to 9999 keeps only whole thousands, rounded down: 1500 gives "1千+" and 9999 gives
        // "9千+".
        num < 10000 -> {
            val quotient = (num / 1000)
            if (quotient == 1L) {
                "1千+"
            } else {
                "$quotient" + "千+"

            }
        }

        // 10000 to 99999 keeps one decimal, truncated rather than rounded: 12345 gives quotient 1
        // and remainder 2, so "1.2万". 50000 gives "5万".
        num < 100000 -> {
            val quotient = num / 10000
            val remainder = (num % 10000) / 1000
            if (remainder == 0L) {
                "$quotient" + "万"
            } else {
                "$quotient.$remainder" + "万"
            }
        }

        // 100000 to 9999999 drops the decimal: 234567 gives "23万".
        num < 10000000 -> {
            val quotient = num / 10000
            "$quotient" + "万"

        }

        // 10 million to 99999999 counts in units of 10 million: 12345678 gives "1千万".
        num < 100000000 -> {
            val quotient = num / 10000000
            "$quotient" + "千万"

        }

        // 100 million to 999999999 keeps one truncated decimal of 亿: 123456789 gives "1.2亿".
        num < 1000000000 -> {
            val quotient = num / 100000000
            val remainder = (num % 100000000) / 10000000
            if (remainder == 0L) {
                "$quotient" + "亿"
            } else {
                // 亿单位且有余数的情况
                "$quotient.$remainder" + "亿"
            }
        }

        else -> {
            val quotient = num / 10000000
            System.out.println(quotient)
            // At 1 billion and above the value is whole 亿, capped at 99: 1500000000 gives "15亿",
            // and anything from 9.9 billion up gives "99亿".
            val displayValue = minOf(num / 100000000, 99)
            "$displayValue" + "亿"
        }
    }
}


/**
 * 将时间戳转换为易读的时间文本格式
 * @param timestamp 要转换的时间戳，以毫秒为单位
 * @return 返回一个表示时间的文本字符串，根据时间差的不同，返回不同格式的时间描述
 */
fun formatTime(timestamp: Long): String {
    val currentTimestamp = System.currentTimeMillis()

    // diff is in milliseconds and picks the coarsest unit that stays under its limit. For example,
    // 90000 ms falls in the minute branch as "1分钟前".
    val diff = currentTimestamp - timestamp

    return when {
        // Seconds are floored, so anything under one second reads "0秒前".
        diff < 60 * 1000 -> {
            // 距离当前时间小于1分钟，表示多少秒前
            "${diff / 1000}秒前"
        }

        diff < 60 * 60 * 1000 -> {
            // 距离当前时间小于1小时，表示多少分钟前
            "${diff / (60 * 1000)}分钟前"
        }

        diff < 24 * 60 * 60 * 1000 -> {
            // 距离当前时间小于24小时，表示多少小时前
            "${diff / (60 * 60 * 1000)}小时前"
        }

        else -> {
            // 距离当前时间大于等于24小时，表示年月日
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // From 24 hours back the text is the calendar date in the device locale, with no time
            // of day.
            dateFormat.format(Date(timestamp))
        }
    }
}


/**
 * Long 类型的扩展方法，用于将时间戳转换为直播发布时间格式
 *
 * @return String 返回格式化后的时间字符串，格式为 "y-M-d H:mm"
 */
fun Long.getLivePublishTime(): String {
    val simpleDateFormat = SimpleDateFormat("y-M-d H:mm", Locale.CHINA)
    // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the Long
    // receiver is formatted directly without building a Date.
    return simpleDateFormat.format(this)
}

/**
 * 根据直播详情返回直播状态文本
 */
fun getLiveStatus(data: LiveDetailsBean): String {
    // A playback flag wins over any times, so no time strings are parsed for replays.
    if (data.playback == true) {
        return "回放"
    }
    val currentTimeInSeconds = Date().time / 1000
    // With the "yy" pattern, SimpleDateFormat reads a year that is not exactly two digits
    // literally, so a four-digit year still parses as written. A string that fails to parse throws
    // ParseException out of this function.
    val dateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
    // When startTime is null the status "未知" is returned; a non-null parse result is then
    // asserted with !!.
    val startDate = dateFormat.parse(data.startTime ?: return "未知")
    // The comparison is done in whole seconds, so millisecond differences between now and the
    // start are ignored.
    val startTimeInSeconds = startDate!!.time / 1000
    if (currentTimeInSeconds < startTimeInSeconds) {
        return "未开始"
    }
    val endDate = dateFormat.parse(data.endTime ?: return "未知")
    val endTimeInSeconds = endDate!!.time / 1000
    // The range is half-open: at exactly endTime the state is already "已结束", not "直播中".
    if (currentTimeInSeconds in startTimeInSeconds..<endTimeInSeconds) {
        return "直播中"
    }
    return "已结束"
}

fun getLiveStatus(
    textView: TextView,
    playback: Boolean?,
    startTime: String?,
    endTime: String?
) {

    // Each branch sets the text, padding, left drawable and background together so a recycled
    // TextView carries no style from its previous state.
    if (playback == true) {
        textView.text = "回放"
        textView.setPadding(11f.dp(), 0, 11f.dp(), 0)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
        textView.setBackgroundResource(R.drawable.bg_replay)
        return
    }
    // 获取当前时间
    val currentDate = Date()
    // 将当前时间转换为秒数
    val currentTimeInSeconds = currentDate.time / 1000
    // 创建日期格式化器
    val dateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
    // 解析开始时间字符串为 Date 对象
    val startDate = dateFormat.parse(startTime ?: return)
    // A null startTime has already returned on the previous line, leaving the TextView exactly as
    // it was.
    val startTimeInSeconds = startDate!!.time / 1000

    if (currentTimeInSeconds < startTimeInSeconds) {
        // 如果当前时间小于开始时间，直播未开始
        textView.text = "未开始"
        // Only the not-started state writes the tag "0". The other branches leave any earlier tag
        // in place.
        textView.tag = "0"
        textView.setPadding(11f.dp(), 0, 33f.dp(), 0)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_start, 0, 0, 0)
        textView.setBackgroundResource(R.drawable.bg_not_start)

        return
    }
    // 解析结束时间字符串为 Date 对象
    val endDate = dateFormat.parse(endTime ?: return)
    val endTimeInSeconds = endDate!!.time / 1000
    // Same half-open window as the LiveDetailsBean overload. A null endTime returns before this
    // point, after the start has passed, without touching the view.
    if (currentTimeInSeconds in startTimeInSeconds..<endTimeInSeconds) {
        // 如果当前时间在开始时间和结束时间之间，直播进行中
        textView.text = "直播中"
        textView.setPadding(11f.dp(), 0, 11f.dp(), 0)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_2, 0, 0, 0)
        textView.setBackgroundResource(R.drawable.bg_living)
        return
    }

    // 如果当前时间大于等于结束时间，直播已结束
    textView.text = "已结束"
    textView.setPadding(11f.dp(), 0, 11f.dp(), 0)
    // Passing 0 for all four drawables clears the icon set by a previous state.
    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    textView.setBackgroundResource(R.drawable.bg_replay)


}

/**
 * 欢迎用户进入直播间的滑入滑出动画
 */
fun applyAnimation(textView: TextView, name: String = "用户") {
    // The slide-in starts half a screen width to the right of the view's resting position and ends
    // at 0.
    val sw = ScreenUtils.getScreenWidth().toFloat()
    textView.visibility = View.VISIBLE
    val text = "欢迎 $name 进入直播间"
    val spannable = SpannableString(text)
    // indexOf finds the first occurrence of name, which here is the inserted name because the
    // prefix is fixed. An empty name gives start 0 and end 0, a zero-length span.
    val start = text.indexOf(name)
    val end = name.length + start
    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#1CE0F5")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
    val animator = ObjectAnimator.ofFloat(textView, "translationX", sw / 2, 0f)
    animator.duration = 1000
    animator.interpolator = AccelerateDecelerateInterpolator()
    val slideOutAnimation = ObjectAnimator.ofFloat(textView, "translationX", 0f, -600f)
    slideOutAnimation.duration = 1000
    // Timeline: the slide-in runs 0 to 1 s. The slide-out is started by postDelayed at 1 s but
    // waits its own 1 s startDelay, so it moves from 2 s to 3 s. The text therefore rests in place
    // for about one second.
    slideOutAnimation.startDelay = 1000
    slideOutAnimation.interpolator = AnticipateInterpolator()
    slideOutAnimation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Hiding only after the slide-out ends keeps the view visible for the whole exit; the
            // next call makes it VISIBLE again.
            textView.visibility = View.GONE
        }
    })
    animator.start()
    textView.postDelayed({ slideOutAnimation.start() }, 1000)
}

fun Spanned.replaceLast(oldValue: String, newValue: String): Spanned {
    if (this.lastIndexOf(oldValue) == -1) {
        return this
    }
    // 仅逐字符输出日志，原样返回
    for (i in 0 until length) {
        ("Spanned:" + this[i]).log()
    }
    return this
}

/**
 * 格式化颜色字符串，确保返回的颜色字符串符合标准格式。
 *
 * @param color 待格式化的颜色字符串。支持的格式包括三位或六位十六进制颜色代码，以及八位颜色代码（用于ARGB颜色）。
 * @return 返回格式化后的颜色字符串。如果输入字符串不匹配任何支持的格式，将返回默认的白色（"#ffffff"）。
 */
fun formatColor(color: String): String {
    // 定义一个正则表达式模式，用于匹配三位、六位或八位的十六进制颜色代码
    val colorRegex = "^#?([a-fA-F0-9]{3}|[a-fA-F0-9]{6}|[a-fA-F0-9]{8})$".toRegex()
    // 使用正则表达式查找输入的颜色字符串中的匹配项
    val match = colorRegex.find(color)

    // Input is accepted with or without a leading "#". Examples: "abc" gives "#ffaabbcc",
    // "#123456" stays "#123456", "11223344" gives "#44112233", and "red" gives "#ffffff".
    return if (match != null) {
        val matchedColor = match.groupValues[1]
        when (matchedColor.length) {
            // Each digit is doubled and "ff" is put in front, so the result has eight hex digits
            // whose first pair is the alpha byte.
            3 -> {
                // 将三位颜色代码转换为六位，并添加透明度
                "#ff${matchedColor[0]}${matchedColor[0]}${matchedColor[1]}${matchedColor[1]}${matchedColor[2]}${matchedColor[2]}"
            }

            6 -> "#$matchedColor"
            // The last two digits are moved to the front, turning RRGGBBAA order into the AARRGGBB
            // order that Color.parseColor reads.
            8 -> {
                // 将八位颜色代码转换为一种特定格式
                "#".plus(matchedColor.substring(6, 8)).plus(matchedColor.substring(0, 6))
            }

            else -> "#$matchedColor"
        }
    } else {
        // 如果没有匹配项，则返回默认的白色十六进制颜色代码
        "#ffffff"
    }
}

/**
 * 将颜色字符串转换为整型颜色值。
 * 该方法主要用于处理以#开头或不带#的颜色字符串，支持3位、6位和8位的十六进制颜色代码。
 *
 * @param color 颜色字符串，可以是以#开头的十六进制代码，也可以是不带#的代码。
 * @return 整型的颜色值，可用于UI设置背景色、文字色等。
 */
fun parseColor(color: String): Int {
    // 定义正则表达式，用于匹配有效的十六进制颜色代码
    val colorRegex = "^#?([a-fA-F0-9]{3}|[a-fA-F0-9]{6}|[a-fA-F0-9]{8})$".toRegex()
    // 使用正则表达式尝试匹配输入的颜色字符串
    val match = colorRegex.find(color)
    // Same normalisation as formatColor, so the string passed to Color.parseColor is always a "#"
    // plus six or eight hex digits and that call cannot fail on format.
    val formattedColor = if (match != null) {
        // 提取匹配的颜色代码
        val matchedColor = match.groupValues[1]
        // 根据颜色代码的长度，格式化颜色字符串
        when (matchedColor.length) {
            3 -> {
                // 对于3位颜色代码，转换为6位格式
                "#ff${matchedColor[0]}${matchedColor[0]}${matchedColor[1]}${matchedColor[1]}${matchedColor[2]}${matchedColor[2]}"
            }

            6 -> "#$matchedColor"

            // "11223344" becomes "#44112233", which parses with alpha 0x44.
            8 -> "#".plus(matchedColor.substring(6, 8)).plus(matchedColor.substring(0, 6))
            // 其他长度的代码，保持原样
            else -> "#$matchedColor"
        }
    } else {
        // 如果输入的字符串无效，返回白色作为默认颜色
        "#ffffff"
    }
    // 解析格式化后的颜色字符串，转换为整型颜色值
    return Color.parseColor(formattedColor)
}

/**
 * 对给定的 ViewPager2 实例减少拖拽的灵敏度。
 * 通过反射修改 RecyclerView 的 mTouchSlop 字段，使得拖拽需要更大的位移才能触发滑动。
 *
 * @param factor 灵敏度因子，决定 mTouchSlop 的增加倍数，默认为 6 倍
 */
fun ViewPager2.reduceDragSensitivity(factor: Int = 6) {
    // Both field lookups use private field names by reflection. If either is missing or the cast
    // fails, the exception is printed and the pager keeps its normal sensitivity.
    try {
        // 获取 ViewPager2 内部的 RecyclerView 字段
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        // 获取 RecyclerView 的 mTouchSlop 字段并修改
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // The value is multiplied in place, so each call compounds: a slop of 8 px becomes 48 px
        // after one call with factor 6 and 288 px after a second call.
        touchSlopField.set(recyclerView, touchSlop * factor) // 放大 mTouchSlop
    } catch (e: Exception) {
        // 捕获异常并打印堆栈信息
        e.printStackTrace()
    }
}

/**
 * The first call (no adapter yet) builds the banner from just this item and may show its centre
 * dialog. Later calls go through the else branch with showDialog false.
 */
fun BannerViewPager<Any>.setData(liveId: String, right: Right, lifecycle: Lifecycle, visibleCallback: (Boolean) -> Unit = {}) {
    if (this.adapter == null) {
        this.initBanner(liveId, listOf(right), lifecycle, visibleCallback = visibleCallback)
    } else {
        // The new item is inserted at the front of the banner's existing data list, changing that
        // list in place.
        this.data.addAll(0, listOf(right))

        // distinctBy keeps the first item for each id, so the newly inserted item replaces any
        // older entry with the same id and stays first.
        this.initBanner(liveId, this.data?.distinctBy { (it as Right?)?.id } as List<Right?>?, lifecycle, false, visibleCallback = visibleCallback)
    }
}

fun BannerViewPager<Any>.delData(liveId: String, right: Right, lifecycle: Lifecycle, visibleCallback: (Boolean) -> Unit = {}) {
    // An id of 0 is never removed.
    if (right.id == 0) return
    var needRefresh = false
    // Only the first item with a matching id is removed. Its timer is cancelled first so it stops
    // ticking against a page that no longer exists.
    val originalList = this.data as MutableList<Right>
    val iterator = originalList.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (item.id == right.id) {
            item.countDownTimer?.cancel()
            item.countDownTimer = null
            iterator.remove()
            needRefresh = true
            break
        }
    }
    if (needRefresh) {
        // The banner is rebuilt only when something was removed, reusing the same edited list and
        // without showing centre dialogs again.
        this.initBanner(liveId, originalList, lifecycle, false, visibleCallback = visibleCallback)
    }

}

/**
 * 取消轮播图中所有数据的倒计时
 */
fun BannerViewPager<Any>.destroy() {
    (this.data as MutableList<Right>).forEach {
        // Cancelling and nulling every item's timer stops countdowns that would otherwise keep
        // running after the banner is gone. Items are kept in the list.
        it.countDownTimer?.cancel()
        it.countDownTimer = null
    }
}

/**
 * 初始化轮播图组件的扩展函数。
 *
 * 该函数用于在轮播图视图上设置适配器、处理页面点击事件、启动自动轮播等。
 *
 * @param rightsDatas 轮播图数据列表，可能为null。
 */
fun BannerViewPager<Any>.initBanner(liveId: String, rightsDatas: List<Right?>?, lifecycle: Lifecycle, showDialog: Boolean = true, view: View? = null, isFloatBanner: Boolean = false, visibleCallback: (Boolean) -> Unit = {}) {
    // 根据轮播数据是否为空，决定轮播图的显示状态
    this.visibility = if (rightsDatas.isNullOrEmpty()) View.GONE else View.VISIBLE
    // The callback gets the visibility before the early return, so callers learn about an empty
    // banner too.
    visibleCallback(this.visibility == View.VISIBLE)
    if (!this.isVisible) {
        return
    }
    // tag true marks that centre dialogs were already shown for this view, so rebuilds from
    // setData and delData never show them again. Within one pass, every item with showCenter 2
    // gets its own dialog, because the flag is checked only before the loop.
    if (showDialog && this.tag != true) {
        rightsDatas!!.forEach {
            if (it != null && it.showCenter == 2) {
                // The context is cast to Activity, so the banner must live directly in an Activity
                // context.
                CenterDialog(context as Activity, it, it.centerTime?.toLong()).apply {
                    this.setLiveId(liveId)
                    show()
                }
                this.tag = true
            }
        }

    }
    // Every call replays a one-second bounce that grows the banner from 10% to full size around
    // its centre.
    val scaleAnimation = ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    scaleAnimation.duration = 1000
    scaleAnimation.interpolator = BounceInterpolator()
    startAnimation(scaleAnimation)
    // A new adapter is installed on each call, so all pages rebind and restart their countdown
    // logic.
    this.setAdapter(object : BaseBannerAdapter<Any>() {


        // 获取布局ID，用于设置轮播项的视图
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.view_live_banner_page
        }

        /**
         * Called when a view becomes detached from a window.
         *
         * @param holder The BaseViewHolder associated with the detached view.
         */
        override fun onViewDetachedFromWindow(holder: BaseViewHolder<Any>) {
            try {
                // Layout positions of a looping banner can exceed the list size, so
                // getRealPosition maps them back to a real index before the item's timer is
                // cancelled. Any failure in that lookup is ignored and detaching continues.
                val adapterPosition = holder.layoutPosition
                (this@initBanner.data[BannerUtils.getRealPosition(adapterPosition, mList.size)] as Right).apply {
                    countDownTimer?.cancel()
                }
            } catch (e: Exception) {
            }
            super.onViewDetachedFromWindow(holder)
        }

        // 绑定数据到轮播项视图上，设置图片和点击事件监听器
        override fun bindData(holder: BaseViewHolder<Any>?, any: Any?, position: Int, pageSize: Int) {
            // 将数据转换为Right对象，如果转换失败则返回
            val rightsData = any as? Right ?: return

            // Binding is skipped when the item is not a Right or the holder is null.
            val rBinding = ViewLiveBannerPageBinding.bind(holder?.itemView ?: return)
            // 使用Glide加载图片到ImageView上
            Glide.with(rBinding.root.context).load(rightsData.img).into(rBinding.bannerImage)
            rBinding.close.isVisible = rightsData.closeSwitch == true
            rBinding.close.setOnClickListener {
                delData(liveId, rightsData, lifecycle, visibleCallback)
                visibleCallback(!this@initBanner.data.isNullOrEmpty())
            }
            // Only the first task with taskType 0 drives the countdown on textView19. Other tasks
            // are ignored here.
            val firstFilter = rightsData.taskList?.firstOrNull {
                it?.taskType == 0
            }
            // The tag under live_time_task_textView is the contract with the page click handler: 0
            // means a watch countdown is attached, 1 means none. It is reset to 1 on every bind
            // before being set to 0.
            rBinding.textView19.setTag(R.id.live_time_task_textView, 1)
            if (firstFilter != null) {
                try {
                    rBinding.textView19.setTag(R.id.live_time_task_textView, 0)
                    // taskContent is read as whole minutes: "10" gives 600000 ms. A missing or
                    // non-numeric value gives 0.
                    val countDownTime = (firstFilter.taskContent?.toIntOrNull() ?: 0) * 60 * 1000L
                    // Any timer left from an earlier bind of the same item is cancelled before
                    // being replaced, so one item never has two timers.
                    rightsData.countDownTimer?.cancel()
                    rightsData.countDownTimer = WatchFinishTimer(rBinding, rightsData, countDownTime)
                    // With both window bounds present, the countdown runs only inside the window.
                    // Before the window, a restart timer waits for the start. After the window,
                    // the visibility of textView19 is not changed here.
                    if (!firstFilter.startTime.isNullOrEmpty() && !firstFilter.endTime.isNullOrEmpty()) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val sDate = firstFilter.startTime?.let {
                            if (firstFilter.startTime.isNullOrEmpty()) return
                            sdf.parse(it)
                        }
                        val eDate = firstFilter.endTime?.let {
                            if (firstFilter.endTime.isNullOrEmpty()) return
                            sdf.parse(it)
                        }
                        val now = Date()
                        // Both comparisons are strict, so a time equal to a bound matches neither
                        // branch.
                        if (now.after(sDate) && now.before(eDate)) {
                            rBinding.textView19.isVisible = true
                            val countDownTimer = rightsData.countDownTimer
                            countDownTimer?.start() ?: run {
                                rBinding.textView19.setTag(R.id.live_time_task_textView, 1)
                                rBinding.textView19.isVisible = false
                            }
                        } else if (now.before(sDate)) {
                            // cha is the milliseconds until the window opens. For example, a start
                            // 90 s ahead gives 90000.
                            val cha = (sDate?.time
                                ?: now.time) - now.time
                            object : CountDownRestartTimer(cha, rBinding, rightsData) {
                                override fun onFinish() {
                                    super.onFinish()
                                }
                            }.start()

                        }

                    } else {
                        // Without window bounds the countdown is shown and started as soon as the
                        // page binds.
                        rBinding.textView19.isVisible = true
                        val countDownTimer = rightsData.countDownTimer
                        countDownTimer?.start()

                    }
                } catch (e: Exception) {
                    // 吞掉异常，仅记录日志
                    LogUtils.logErrorLong(e.toString())
                }
            } else {
                rBinding.textView19.setTag(R.id.live_time_task_textView, 1)
                rBinding.textView19.isVisible = false
            }

        }

    })
    // The banner observes the given lifecycle for its own start and stop handling.
    this.registerLifecycleObserver(lifecycle)

    // 配置轮播图的间隔时间、滚动时长等参数
    this.setInterval(5000)
    this.setScrollDuration(500)
    this.setIndicatorVisibility(View.GONE)
    this.setRoundCorner(4)
    // A limit of 100 keeps far pages attached, so their bound countdowns keep their state while
    // scrolled away.
    this.setOffScreenPageLimit(100)
    // 设置轮播项的点击事件监听器
    this.setOnPageClickListener { clickedView, position ->
        if (!ClickTracker.isRepeatedClick()) {
            (data[position] as Right).let {
                // The click is reported before the task opens, and the repeated-click check above
                // suppresses both.
                recommendSeatClick(liveId, it.id.toString())
                val textView = clickedView.findViewById<TextView>(R.id.textView19)
                // needWatchedTime is changed only for pages whose tag says a countdown is
                // attached. An invisible countdown sets -1.
                if (textView != null && textView.getTag(R.id.live_time_task_textView) == 0) {
                    if (textView.isVisible) {
                        val s = textView.text.toString()
                        if (s.isNotEmpty() && s.contains(":")) {
                            val split = s.split(":")
                            val minutes = split[0]
                            // The text before ":" is taken as minutes. "05:30" gives 5, and
                            // "12:00" gives 12. "00:45" loses one zero and leaves "0", giving 0.
                            if (minutes.startsWith("0")) {
                                it.needWatchedTime = minutes.replaceFirst("0", "").toLong()
                            } else {
                                it.needWatchedTime = minutes.toLongOrNull()
                            }
                        }
                    } else
                        it.needWatchedTime = -1L
                }

                // The context must be an AppCompatActivity. Its fragment manager is passed on, so
                // openTask's logged-in branch runs.
                it.openTask(liveId, context, (context as AppCompatActivity).supportFragmentManager)
            }

        }
    }
    // 创建轮播图实例
    this.create(rightsDatas)


}

/**
 * 打开推荐位任务：未登录时跳转登录，已登录时查询任务完成状态后弹出对应弹窗
 */
fun Right.openTask(liveId: String, context: Context?, fragmentManager: FragmentManager? = null) {
    // When logged out, no request is made: inside LiveRoomActivity the clicked item and the
    // fragment manager are stored on the activity before the login screen opens with request code
    // 31072, and anywhere else only a toast is shown.
    if (!XSBCoreApplication.getInstance().isLogin) {
        if (context is LiveRoomActivity) {
            context.clickCurrentRight = this
            context.setFragmentManager(fragmentManager)
            JumpUtils.activityJump(context, R.string.loginregister_bridge_path, 31072)
        } else {
            ToastUtils.showToast(context, "请先登录")
        }
        return
    }
    // Without a fragment manager nothing happens for a logged-in user.
    if (fragmentManager != null) {
        val params = mutableMapOf("liveId" to liveId, "recommendSeatId" to this.id)
        Network().go(ApiService.api.querySeatTaskFinish(params), { status: TaskFinishStatus? ->
            if (status == null) {
                "任务获取失败".toast()
            } else if (status.finish == true) {
                // finish is checked before status, so a finished task always opens the web dialog.
                // It is shown on the context's own fragment manager, which requires an
                // AppCompatActivity context.
                LiveBottomWebDialogFragment(this).show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "LiveBottomWebDialogFragment"
                )
            } else if (status.status == true) {
                // The remaining minutes read from the banner text are handed to the detail dialog,
                // or -1 if the countdown was hidden.
                val fragment = LiveBottomTaskDetailDialogFragment(liveId, this)
                fragment.needWatchedTime = this.needWatchedTime
                fragment.show(fragmentManager, "")
            } else {
                "该任务已下架无法进行任务".toast()
            }
        }, { msg: String?, _: Int ->
            ToastUtils.showToast(context, msg)
        })
    }
}

/**
 * 上报推荐位点击
 */
fun recommendSeatClick(liveId: String?, recommendSeatId: String?) {
    // The report is sent only when both ids are non-empty. No result is read.
    if (!liveId.isNullOrEmpty() && !recommendSeatId.isNullOrEmpty()) {
        Network().goWithHeader(ApiService.api.getRecommendSeatClick(liveId, recommendSeatId))
    }
}

/**
 * 根据给定的参数设置 TextView 的样式。
 * 此扩展函数根据评论项目的类型（管理员、普通用户）和实时配置来设置文本样式。
 *
 * @param item 评论项目的相关信息，包括用户类型、头像、姓名等。
 * @param textView 需要设置样式的 TextView 实例。
 */
fun LiveDetailsBean?.setTextStyle(item: CommentContent, textView: TextView) {
    // 根据用户类型获取头像图片的 URL
    val headImg = when (item.admin) {
        // Admin lines (admin 1) take the avatar and name from the live details, falling back to a
        // bundled asset when no admin image is set. Other lines use the commenter's own head and
        // name.
        1 -> {
            if (this?.adminImg.isNullOrEmpty()) "file:///android_asset/live_26.png" else this?.adminImg
        }

        else -> {
            if (TextUtils.isEmpty(item.head)) "file:///android_asset/live_personalimage_default.png" else item.head
        }
    }
    // 根据用户类型设置用户名显示
    val userName = when (item.admin) {
        1 -> this?.adminName
        else -> item.name
    }

    // 根据用户类型获取运行图标
    val runIcon = when (item.admin) {
        1 -> " <img src='" + "file:///android_asset/live_25.png" + "'/>"
        else -> {
            ""
        }
    }
    // 根据配置设置用户名颜色
    val htmlColor = (this?.liveThemeConfig?.userNameColor ?: "").let {
        // The name colour is cut to seven characters when it has eight or more, so "#FF0000AA"
        // becomes "#FF0000". Shorter values pass unchanged.
        if (it.length >= 8) it.substring(0, 7) else it
    }
    // The chat colour goes through parseColor, so a malformed value becomes white. An empty or
    // missing value also gives white.
    val chateColor = if (this?.liveThemeConfig?.chatColor?.length ?: 0 > 0) parseColor(this!!.liveThemeConfig!!.chatColor!!) else Color.WHITE
    // htmlEncode makes characters such as < and & in the comment, avatar URL and name show
    // literally instead of being read as markup.
    val text = TextUtils.htmlEncode(item.text ?: "")
    val headImgAttr = headImg?.let { TextUtils.htmlEncode(it) }
    val userNameText = userName?.let { TextUtils.htmlEncode(it) }
    // 构建包含图片和文字样式的 HTML 字符串
    val imgsrc = "<img src='" + headImgAttr + "'/> " + "<font color='" + htmlColor + "'>" + userNameText + "</font>" + runIcon +
            "<font color='" + htmlColor + "'>∶</font>" + "<font color='" + chateColor + "'>" + text + "</font>"
    // The admin badge image is drawn at 12 dp and every other image at 16 dp. The images are told
    // apart only by their source string.
    val size = 16f.dp()
    val admin = 12f.dp()
    // 使用自定义的 ImageGetter 来设置文本中的图片
    EmojiUtils.setText(textView, imgsrc, null, object : MyImageGetter(textView) {
        override fun isUseHtmlFrom(): Boolean {
            return true
        }

        override fun onlyEmoji(source: String?): Pair<Int, Int> {
            return Pair(if (source == "file:///android_asset/live_25.png") admin else size, if (source == "file:///android_asset/live_25.png") admin else size)
        }

        override fun draw(canvas: Canvas, drawable: Drawable?, source: String?) {
            // The badge is shifted up 10 px and other images 3 px before drawing, to line them up
            // with the text.
            canvas.translate(0f, if (source == "file:///android_asset/live_25.png") -10f else -3f)
            super.draw(canvas, drawable, source)
        }

        override fun isCenter(source: String?): Boolean {
            return source == headImg || source == "file:///android_asset/live_25.png"
        }

        override fun isRoundedCorners(source: String?): Boolean {
            return source == headImg || source == this@setTextStyle?.adminImg
        }
    })
}

/**
 * 弹出积分提示的自定义 Toast
 */
@SuppressLint("SetTextI18n")
fun scoreToast(score: Int) {
    // When there is no top activity, nothing is shown.
    val context = ActivityUtils.getTopActivity() ?: return
    val layoutInflater = context.layoutInflater
    val view = layoutInflater.inflate(R.layout.custom_toast, context.findViewById<ViewGroup>(R.id.custom_toast_container))
    view.findViewById<TextView>(R.id.score).text = "${score}积分"
    val toast = Toast(context)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = view
    // The custom view is shown centred for the short duration.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

/**
 * 开始时间晚于当前时间时返回 true
 */
fun shouldShowReservation(startTime: String): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val currentTimeMillis = System.currentTimeMillis()
    // An unparseable string throws ParseException. A null parse result counts as time 0, which
    // gives false.
    val startDate = dateFormat.parse(startTime)
    return currentTimeMillis < (startDate?.time ?: 0L)
}

/**
 * 开始直播倒计时的功能扩展
 * 此函数用于启动一个倒计时，直播开始时隐藏文本
 *
 * @param countdownTextView 用于显示倒计时文本的TextView
 * @param startTime 直播开始的时间字符串，格式为"yyyy-MM-dd HH:mm:ss"
 */
@Throws(ParseException::class)
fun startCountdown(countdownTextView: TextView, startTime: String?) {
    // 如果已经设置了倒计时，则不处理
    if (countdownTextView.tag != null) {
        return
    }
    // The tag is set before the null check, so even a call with a null startTime blocks every
    // later call on this view.
    countdownTextView.tag = 0
    // 使用SimpleDateFormat解析直播开始时间
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    if (startTime == null) {
        return
    }
    val startDate = dateFormat.parse(startTime)
    val now = Date()

    // 计算与当前时间的差，以毫秒为单位
    startDate?.let {
        // A start time already past gives a negative duration. The timer then finishes at its
        // first check and hides the view straight away.
        val millisUntilStart = startDate.time - now.time

        // 创建并启动倒计时
        object : CountDownTimer(millisUntilStart, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // 计时结束，更新文本显示
                countdownTextView.text = "直播开始"
                countdownTextView.isVisible = false
            }
        }.start()
    }
}

/**
 * 判断当前直播状态是否已经开始
 *
 * @param startTime 直播开始的时间字符串，格式为"yy-MM-dd HH:mm:ss"
 * @return 返回一个Boolean值，表示当前直播状态是否已经开始；startTime 为空时返回 false
 */
@Throws(ParseException::class)
fun isLiveStatus(startTime: String?): Boolean {
    // 获取当前时间
    val currentDate = Date()
    // 将当前时间转换为秒数
    val currentTimeInSeconds = currentDate.time / 1000
    // 创建日期格式化器
    val dateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
    if (startTime == null) {
        return false
    }
    // 解析开始时间字符串为 Date 对象
    val startDate = dateFormat.parse(startTime)
    // True from the start second onward, using the same "yy" parsing as getLiveStatus. A parse
    // failure throws ParseException.
    val startTimeInSeconds = startDate!!.time / 1000
    // 检查当前时间是否已到开始时间
    return currentTimeInSeconds >= startTimeInSeconds
}

/**
 * 获取开始时间的数据
 *
 * @param startTime 直播开始的时间字符串，格式为"yyyy-MM-dd HH:mm:ss"
 * @return 返回格式为"yyyy-MM-dd HH:mm"的时间字符串，startTime 为空时返回空字符串
 */
fun getStartTimeData(startTime: String?): String {
    if (startTime.isNullOrEmpty()) {
        return ""
    }
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // 将原始日期字符串转换成Date
    val date = sdf.parse(startTime)
    // 转换成"年-月-日 时:分"格式
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    // Seconds are dropped: a value ending in "20:30:15" comes back ending in "20:30". A string
    // that does not parse throws ParseException.
    val timesString = dateFormat.format(date ?: "")
    return timesString

}


/**
 * 创建一个 ColorStateList 对象，用于为 View 提供颜色状态。
 * 该函数根据给定的默认颜色和选中颜色，为 View 的不同状态设置相应的颜色。
 *
 * @param defaultColor 默认状态下的颜色。
 * @param selectedColor 选中状态下的颜色。
 * @return 返回一个 ColorStateList 对象，该对象包含了 View 在不同状态下的颜色。
 */
fun createColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
    // ColorStateList uses the first state set that matches, and the empty set matches everything,
    // so it must stay last. A pressed view gets selectedColor, and a view in none of the three
    // states gets defaultColor.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed), // 按下状态
        intArrayOf(android.R.attr.state_focused), // 获得焦点状态
        intArrayOf(android.R.attr.state_activated), // 激活状态
        intArrayOf() // 空数组，表示默认状态
    )

    val colors = intArrayOf(
        selectedColor, // 按下状态颜色
        selectedColor, // 获得焦点状态颜色
        selectedColor, // 激活状态颜色
        defaultColor // 默认状态颜色
    )

    return ColorStateList(states, colors)
}


/**
 * 判断是否使用新的底部时间显示样式
 *
 * @return Boolean 样式值为 2 时返回 true，否则返回 false
 */
fun getNewShowTimeType(): Boolean {
    // The style is read from a tag on the application object. A missing or non-Int tag counts as
    // 1, so only a stored 2 returns true.
    return (XSBCoreApplication.getInstance().getTag(com.pribevan.xsb_news_common.R.id.news_bottom_show_style, false) as? Int ?: 1).run {
        this == 2
    }
}

fun uploadNewsReadTime(newId: String?, startReadTime: Long) {
    newId?.run {
        if (newId.isEmpty()) {
            return
        }
        // Elapsed reading time is now minus startReadTime, in milliseconds, sent as a string and
        // queued through CreateTaskFactory with code 1011.
        val readTimeMillisSeconds = System.currentTimeMillis() - startReadTime
        val service = ApiService.api.getNewsReadTime(newId, readTimeMillisSeconds.toString())
        CreateTaskFactory.createTask(XSBCoreApplication.getInstance(), service, 1011)
    }
}

fun uploadReadTime(needUploadReadTime: Boolean, uploadId: String?, timeDelay: Long?): Pair<Handler, Runnable>? {
    var pair: Pair<Handler, Runnable>? = null

    // The upload is scheduled only when it is requested, the id is non-empty and the delay is
    // positive. Otherwise null is returned and nothing is posted.
    if (needUploadReadTime && uploadId != null && timeDelay != null && !TextUtils.isEmpty(uploadId) && timeDelay > 0) {
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread.
        val handler = Handler()
        val runnable = Runnable {
            // The start time is set timeDelay seconds before the moment the runnable fires, so the
            // reported time is about timeDelay*1000 ms: a delay of 30 reports about 30000.
            val readTimeMillisSeconds = System.currentTimeMillis() - (timeDelay * 1000)
            uploadNewsReadTime(uploadId, readTimeMillisSeconds)
        }
        pair = handler to runnable
        handler.postDelayed(runnable, timeDelay * 1000)

    }
    // The returned handler and runnable let the caller call removeCallbacks to cancel the upload
    // before it fires.
    return pair
}
