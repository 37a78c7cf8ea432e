/*
 * Shows a feed item whose danmaku view scrolls the titles of posts fetched for WJHelper's current
 * cid, one post at a time on the main thread. getData fetches the list, and loopToSetData hands it
 * to a Handler-driven loop. In that loop each startLoop posts one tick, and each tick adds the
 * post at currentIndex and then calls startLoop again. The ticks and the attach and detach
 * callbacks share isViewAttached and isLoopRunning, so a detached item lets the loop end at its
 * next tick, and reattaching starts it again.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bytedance.danmaku.render.engine.data.DanmakuData
import com.bytedance.danmaku.render.engine.render.draw.text.TextData
import com.bytedance.danmaku.render.engine.touch.IItemClickListener
import com.core.network.callback.ApiCallback
import com.pribevan.mvp.WJAPI
import com.pribevan.mvp.bean.NewsWenJIQZRYBean
import com.pribevan.mvp.bean.WenJiTopListBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.sp
import com.pribevan.mvp.utils.toColor
import com.pribevan.mvp.view.danmaku.AdvancedDanmakuData
import com.pribevan.mvp.view.danmaku.AdvancedDanmakuFactory
import com.pribevan.utils.FontSwitcher
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemWenjiQzrylistBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils
import com.pribevan.xsb_news_common.utils.WJHelper
import kotlin.random.Random

class NewsWenJIQZRYViewHolder(itemView: View, type: Int) : NewsBeanViewHolder(itemView, type) {
    private var mBinding: NewsItemWenjiQzrylistBinding? = null
    /**
     * mData is the last fetched list. It is null before the first success and after an error, and
     * it decides both the refetch in bindData and whether the item click does anything.
     */
    private var mData: List<NewsWenJIQZRYBean>? = null

    // 随机循环展示相关变量
    private var loopData: List<NewsWenJIQZRYBean>? = null
    /**
     * Index of the next post to show. It wraps to 0 after the last post, and startLoop resets it
     * when a refresh leaves it past the end of a shorter list.
     */
    private var currentIndex = 0
    private val loopHandler = Handler(Looper.getMainLooper())
    private var isViewAttached = false
    /**
     * True from the first posted tick until a tick finds the view detached, so loopToSetData and
     * onViewAttachedToWindow never start a second chain of ticks.
     */
    private var isLoopRunning = false

    init {
        mBinding = DataBindingUtil.bind(itemView)
        mBinding?.apply {
            // Lines, factory and click listener are all set up before the controller is started
            // below.
            danmakuView.controller.config.scroll.lineCount = 5
            danmakuView.controller.registerDrawItemFactory(AdvancedDanmakuFactory())
            danmakuView.controller.itemClickListener = object : IItemClickListener {
                override fun onDanmakuClick(
                    data: DanmakuData,
                    itemRect: RectF,
                    clickPoint: PointF
                ) {
                    // Only AdvancedDanmakuData carries a post, so clicks on other danmaku do
                    // nothing; the post's id goes into the detail page URL.
                    if (data is AdvancedDanmakuData) {
                        val wjBean = data.wjBean
                        JumpUtils.activityJump(
                            itemView.context,
                            "https://h5.portal.example/uniapp/wjjxrhb/index.html#/pages/qzry/qzry?id=${wjBean?.id}"
                        )
                    }
                }

            }
            danmakuView.controller.start()
            // Retry after an error: shows the loading state again and refetches, and onSuccess
            // then stops the loading view.
            loading.setReloadListener {
                loading.startLoading()
                getData()
                true
            }
        }
        // The listener refetches for the new cid whenever the cid changes, even while the item is
        // off screen. Both listeners replace those of the holder made before, so a closed list's
        // holder is let go and fetches no more.
        cidListener?.let { WJHelper.instance.removeCidChangeListener(it) }
        cidListener = { _: Int, _: Int ->
            getData()
        }.also { WJHelper.instance.addCidChangeListener(it) }
        countListener?.let { WJHelper.instance.removeWJDataCountListener(it) }
        countListener = { bean: WenJiTopListBean ->
            mBinding?.personCount?.text = "${bean.rynum}人正在热聊"
        }.also { WJHelper.instance.addWJDataCountListener(it) }

        // Opens the list page for the current cid, but only after a fetch has returned at least
        // one post.
        itemView.setOnClickListener {
            if (mData != null && mData!!.isNotEmpty()) {
                JumpUtils.activityJump(
                    itemView.context,
                    "https://h5.portal.example/uniapp/wjjxrhb/index.html#/pages/wyfb/qzrylist?cid=${WJHelper.instance.getCid()}"
                )
            }
        }
    }

    private fun getDanmuData(danmuData: NewsWenJIQZRYBean): AdvancedDanmakuData {
        val data = AdvancedDanmakuData()
        val textData = TextData().apply {
            // Titles of 20 or more characters keep their first 20 and get "..." appended, so a
            // 25-character title shows 20 characters plus "..."; a null title stays null.
            text =
                if (danmuData.title?.length ?: 0 >= 20) "${danmuData.title?.substring(0, 20)}..." else danmuData.title
            textSize = 14.sp.toFloat()
            // Falls back to the default typeface when FontSwitcher has none; the "#" tag below
            // uses the bold form of the same face.
            typeface = FontSwitcher.getInstance(XSBCoreApplication.getInstance()).currentTypeface
                ?: Typeface.DEFAULT
            textColor = R.color.color_070707.toColor
            textStrokeWidth = 0F
        }
        data.textData = textData
        val tagTextData = TextData().apply {
            text = "#"
            textSize = 14.sp.toFloat()
            typeface = Typeface.create(
                FontSwitcher.getInstance(XSBCoreApplication.getInstance()).currentTypeface
                    ?: Typeface.DEFAULT,
                Typeface.BOLD
            )
            textColor = R.color.color_ff7a00.toColor
            textStrokeWidth = 0F
        }
        data.tagTextData = tagTextData
        // The post travels with the danmaku so the click listener can build its URL from it.
        data.wjBean = danmuData
        data.layerType = 1001
        return data
    }

    /**
     * Requests the posts for the cid current at call time; it is called from bindData, from the
     * reload listener and on every cid change.
     */
    private fun getData() {
        val request = CreateTaskFactory.createService(WJAPI::class.java)
            .getQZRYDCid(WJHelper.instance.getCid())
        WJHelper.instance.setHeader(request)
        request.setCallback(object : ApiCallback<List<NewsWenJIQZRYBean>> {
            override fun onSuccess(data: List<NewsWenJIQZRYBean>?) {
                mBinding?.loading?.stopLoading()
                // An empty list is stored too, so bindData won't refetch, but loopToSetData
                // ignores it and the item click stays inactive.
                mData = data
                // 使用循环展示方式
                loopToSetData(data)
            }

            override fun onError(errMsg: String?, errCode: Int) {
                // Clearing mData makes the next bindData try the fetch again.
                mData = null
                mBinding?.loading?.stopLoadingError(0, errMsg, true)
            }

            override fun onCancel() {
            }
        })
        request.exe()
    }

    // 新的循环展示方法
    private fun loopToSetData(list: List<NewsWenJIQZRYBean>?) {
        if (list.isNullOrEmpty()) return

        // While a loop is running, swapping loopData is enough, because its next tick reads the
        // new list.
        loopData = list
        
        // 如果还没开始循环，则开始循环
        if (!isLoopRunning) {
            startLoop(true)
        }
    }

    // 开始循环展示
    private fun startLoop(notDelay: Boolean = false) {
        
        val data = loopData
        if (data.isNullOrEmpty()) {
            return
        }

        // Only reached when loopData was swapped for a shorter list, since each tick wraps the
        // index; the screen is cleared and the new list starts at post 0 after the usual delay.
        if (currentIndex >= data.size) {
            stopLoop()
            mBinding?.danmakuView?.controller?.clear()
            currentIndex = 0
            startLoop()
            return
        }
        // 随机延迟添加弹幕
        val delay = if (notDelay) 100L else (Random.nextLong(300) + 2000).toLong()
        loopHandler.postDelayed({
            // 检查View是否仍然有效
            if (!isViewAttached) {
                // Returning without posting again is what ends the loop off screen; because the
                // flag is now false, onViewAttachedToWindow starts it again.
                isLoopRunning = false
                return@postDelayed
            }
            
            // This reads loopData at the time the tick fires, not the snapshot checked above, so a
            // refresh that swaps the list carries on from the current index, or starts over when
            // the new list is shorter than that index.
            if (currentIndex >= loopData!!.size) {
                startLoop()
                return@postDelayed
            }
            // After this post the index advances modulo the list size, so with 3 posts index 2
            // goes back to 0 and the posts repeat without clearing the screen.
            val item = loopData!![currentIndex]
            // 添加弹幕到弹幕控制器
            mBinding?.danmakuView?.controller?.addFakeData(
                getDanmuData(
                    item
                )
            )
            // 移动到下一个索引
            currentIndex = (currentIndex + 1) % loopData!!.size

            // 继续循环
            startLoop()
        }, delay)
        // Set only after a tick is posted, so an empty list leaves it false and a later list or
        // attach can still start the loop.
        isLoopRunning = true
    }

    // 停止循环
    private fun stopLoop() {
        // Drops every pending tick of this holder's own handler.
        loopHandler.removeCallbacksAndMessages(null)
    }

    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)

        // Fetches only on the first bind or after an error; rebinding keeps the running loop and
        // its list.
        if (mData == null) {
            getData()
        }

        if (newsBean?.list_pics != null && newsBean.list_pics.size > 0) {
            GlideAppUtils.disPlay(mBinding?.bg?.context, newsBean.list_pics[0], mBinding?.bg)
        }

        // Shows the cached count at once; countListener updates the text when the count changes.
        val wjCountData = WJHelper.instance.getWJCountData()
        wjCountData?.also {
            mBinding?.personCount?.text = "${it.rynum}人正在热聊"
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        
        // 标记View已附加到窗口
        isViewAttached = true
        
        // 恢复弹幕播放
        mBinding?.danmakuView?.controller?.start()
        
        // 如果循环没有运行，则重新开始
        if (!isLoopRunning) {
            // Restarts after 100 ms only if a tick already ended the chain; if the view comes back
            // before the pending tick fires, that tick simply carries on.
            startLoop(true)
        }
    }

    /**
     * The pending tick is not cancelled here; it ends the chain when it fires and finds the view
     * detached.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        
        // 标记View已从窗口分离
        isViewAttached = false
        // 暂停弹幕播放
        mBinding?.danmakuView?.controller?.pause()
    }

    companion object {
        /** the listeners of the holder made last */
        private var cidListener: ((Int, Int) -> Unit)? = null
        private var countListener: ((WenJiTopListBean) -> Unit)? = null
    }
}
