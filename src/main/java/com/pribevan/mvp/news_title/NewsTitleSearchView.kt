/*
 * A search bar that shows a default hint and, after getData loads data, rotates hot-word or
 * hot-article titles through a TextSwitcher every dur milliseconds on a main-looper Handler. The
 * network callback picks the list by show_type, shows the item at the requested index and posts
 * the runnable when the list has more than one item. The runnable then advances currentIndex and
 * reposts itself. Detaching clears the list and stops the rotation. jump passes the item at
 * currentIndex modulo the list size, plus show_type, to the search page, or opens that page with
 * no extras when no list is loaded.
 */
package com.pribevan.mvp.news_title

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat

import com.pribevan.mvp.Api
import com.pribevan.mvp.R
import com.pribevan.mvp.bean.HotWordBean
import com.pribevan.mvp.bean.HotWordResponse
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * description：搜索按钮
 */
class NewsTitleSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var hotBeans: List<HotWordBean>? = null
    var show_type = 0//0 不显示 ；1显示热词；2显示热闻
    val dur = 3000L
    /**
     * Index of the shown item; the runnable adds one before reading it, and every reader takes it
     * modulo the list size.
     */
    var currentIndex = -1
    val defaultText by lazy {
        resources.getString(R.string.news_search_hint_short)
    }
    var imgSearchBar: ImageView? = null
    var tv_Qr: ImageView? = null
    var view_searchLine: View? = null
    var color: Int? = null
    val runnable: Runnable = object : Runnable {
        override fun run() {

            // Incrementing before the read makes each run show the next item, e.g. currentIndex 1
            // becomes 2, which shows the third title.
            currentIndex++

            val beans = hotBeans
            if (beans != null) {
                val size = beans.size
                // With one item or fewer there is nothing to rotate, so the loop stops instead of
                // reposting.
                if (size > 1) {
                    if (currentIndex < 0)
                        currentIndex = 0
                    // The modulo wraps the index, e.g. size 3 and currentIndex 3 show item 0.
                    setText(hotBeans?.get(currentIndex % size)?.title)
                    scrollHandler?.postDelayed(this, dur)
                } else {
                    scrollHandler?.removeCallbacks(this)
                }
            }

        }

    }
    var textSearchSwitcher: TextSwitcher? = null
    var scrollHandler: Handler? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.news_layuot_search_frame, this, true)
        color = ResourcesCompat.getColor(resources, R.color.news_title_searchTextColor, null)
        textSearchSwitcher = findViewById(R.id.textSearchSwitcher)
        // The factory builds the switcher's child text views, giving each one the stored color
        // when it is set.
        textSearchSwitcher?.setFactory {
            val textView = LayoutInflater.from(context).inflate(R.layout.news_layuot_search_text, textSearchSwitcher, false) as RoundTextView
            if (color != null)
                textView.setTextColor(color!!)
            textView
        }
        setText(defaultText)
        scrollHandler = Handler(Looper.getMainLooper())
        imgSearchBar = findViewById<ImageView>(R.id.imgSearchBar)
        view_searchLine = findViewById<View>(R.id.view_searchLine)
        tv_Qr = findViewById<ImageView>(R.id.tv_Qr)
    }

    fun getData(index: Int) {
        // Rotation is cancelled while the request runs, so stale titles stop switching.
        scrollHandler?.removeCallbacks(runnable)
        CreateTaskFactory.createTask(object : NetCallBack() {
            @RequiresApi(19)
            @MvpNetResult(isSuccess = false)
            fun fail(error: String?, error_code: Int?) {
                // A failed request goes through the null path, which clears hotBeans and restores
                // the default hint.
                success(null)
            }

            @RequiresApi(19)
            @MvpNetResult(isSuccess = true)
            fun success(searchHot: HotWordResponse?) {
                // The caller's index picks the first item shown; negative values are clamped to 0.
                currentIndex = index
                if (currentIndex < 0) {
                    currentIndex = 0
                }
                val switcher = textSearchSwitcher?.currentView
                var currentTextView: TextView? = null
                if (switcher is TextView)
                    currentTextView = switcher
                // show_type 1 selects hot_word_list, any other nonzero value selects
                // hot_article_list, and 0 or no response selects nothing.
                hotBeans = if (searchHot == null || searchHot.show_type == 0) null
                else if (searchHot.show_type == 1)
                    searchHot.hot_word_list
                else searchHot.hot_article_list
                show_type = searchHot?.show_type ?: 0
                // When the view is detached, the list and show_type are still stored but the
                // display and rotation are left alone.
                if (isAttachedToWindow) {
                    if (!hotBeans.isNullOrEmpty()) {
                        val size = hotBeans!!.size
                        // The first title is shown at once; the runnable shows the next one after
                        // dur.
                        setText(hotBeans!![currentIndex % size].title)
                        if (size > 1) {
                            scrollHandler?.removeCallbacks(runnable)
                            scrollHandler?.postDelayed(runnable, dur)
                        }
                    } else {
                        scrollHandler?.removeCallbacks(runnable)
                        // The switch is skipped when the hint already shows, so the text does not
                        // switch again to the same value.
                        if (currentTextView != null && !TextUtils.equals(currentTextView.getText().toString(), defaultText)) {
                            textSearchSwitcher?.setText(defaultText)
                        }


                    }
                }
            }
        }, CreateTaskFactory.createService(Api::class.java).searchHot, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With hotBeans cleared, jump opens the plain search page until data is loaded again.
        hotBeans = null
        show_type = 0
        scrollHandler?.removeCallbacks(runnable)
    }

    fun jump() {
        if (hotBeans.isNullOrEmpty())
            JumpUtils.activityJump(context, R.string.xsb_mvp_SearchJumpPath)
        else {
            val bundle = Bundle()
            // currentIndex is clamped so the modulo below never yields a negative index.
            if (currentIndex < 0) {
                currentIndex = 0
            }
            bundle.putParcelable(NewsTitleSearchViewHotWordBeanKey, hotBeans!![currentIndex % hotBeans!!.size])
            bundle.putInt(NewsTitleSearchViewHotWordBeanShowType, show_type)
            JumpUtils.activityJump(context, R.string.xsb_mvp_SearchJumpPath, bundle)

        }
    }

    fun setText(text: CharSequence?) {
        textSearchSwitcher?.setText(text)
    }

    /**
     * Stores the color for later factory calls and recolors both switcher children; a null color
     * only clears the stored value.
     */
    fun setTextColor(color: Int?) {
        this.color = color
        val textView1 = textSearchSwitcher?.getCurrentView()
        var currentTextView: TextView? = null
        if (textView1 is TextView)
            currentTextView = textView1
        if (currentTextView != null && color != null) {
            currentTextView.setTextColor(color)
        }
        val textView = textSearchSwitcher?.getNextView()
        var nextTextView: TextView? = null
        if (textView is TextView)
            nextTextView = textView

        if (nextTextView != null && color != null) {
            nextTextView.setTextColor(color)
        }
    }

    companion object {
        const val NewsTitleSearchViewHotWordBeanKey = "NewsTitleSearchViewHotWordBeanKey"
        const val NewsTitleSearchViewHotWordBeanShowType = "NewsTitleSearchViewHotWordBeanShowType"
    }
}
