/*
 * Rotating hot-word banner built on a TextSwitcher. A main-thread Handler reposts runnable every
 * dur milliseconds; each run advances currentIndex and shows the next title, wrapping with modulo
 * over hotBeans. setData stores the list and start index, and only while the view is attached does
 * it show the current title and start rotation. Tapping the visible text opens the article of the
 * entry at currentIndex.
 */
package com.pribevan.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import com.pribevan.mvp.bean.HotWordBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.LogUtils
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news.R

class ScrollTextSwitcher @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val dur=3000L
    var textSearchSwitcher: TextSwitcher?=null
    var scrollHandler: Handler ? =null
    val runnable: Runnable = object : Runnable {
        override fun run() {
            // The index grows without bound and is reduced with modulo when used, so with 3
            // entries index 4 shows entry 1. A null list or a single entry ends the chain instead
            // of reposting.
            currentIndex++
            hotBeans?.let {
                if(it.size>1){
                val h: HotWordBean? =hotBeans?.get(currentIndex%it.size)
                val title: String? =h?.title
                setText(title)
                scrollHandler?.postDelayed(this,dur)
            }else{
                scrollHandler?.removeCallbacks(this)
                }
            }
        }
    }
    var hotBeans:List<HotWordBean>?=null
    var currentIndex=0
    init {
        LayoutInflater.from(context).inflate(R.layout.news_layuot_search_hot_scroll, this, true)
       textSearchSwitcher= findViewById(R.id.textSearchSwitcher)
       textSearchSwitcher?.setFactory {
         // TextSwitcher calls the factory for each of its two child views, so both get this
         // listener. The listener reads currentIndex at click time, so it follows the rotation.
         val  tv: RoundTextView =LayoutInflater.from(context).inflate(R.layout.news_layuot_search_scroll_hot_text, textSearchSwitcher, false) as RoundTextView
           tv.setOnClickListener {
           LogUtils.logCallback("------------ScrollTextSwitcher-------->")
               hotBeans?.let {
                   if(it.isNotEmpty()){
                      JumpUtils.activityJump(context,it[currentIndex%it.size].article_pub_url)
                 }
               }
           }
           tv
        }
        scrollHandler = Handler(Looper.getMainLooper())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears pending posts, then shows the stored data and starts rotation from it.
        scrollHandler?.removeCallbacks(runnable)
        setData(hotBeans, currentIndex)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The list is kept so rotation can start again on reattach.
        scrollHandler?.removeCallbacks(runnable)
    }

    fun setData(hotBeans: List<HotWordBean>?, currentIndex: Int) {
        this.currentIndex = currentIndex
        this.hotBeans = hotBeans
        // Data set while detached is only stored; nothing is shown or scheduled until the view is
        // attached.
        if (isAttachedToWindow) {
            if (hotBeans.isNullOrEmpty()) {
                scrollHandler?.removeCallbacks(runnable)
            } else {
                val size = hotBeans.size
                (textSearchSwitcher?.currentView as? TextView)?.let {
                    it.text= hotBeans[currentIndex % size].title
                }
                if (size > 1) {
                    // keep a single scrolling chain when data is set again
                    scrollHandler?.removeCallbacks(runnable)
                    scrollHandler?.postDelayed(runnable, dur)
                }
            }
        }
    }

    fun setText(text: CharSequence?) {
        textSearchSwitcher?.setText(text)
    }

}
