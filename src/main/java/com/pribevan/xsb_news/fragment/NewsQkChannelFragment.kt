/*
 * Shows one channel's schedule: a horizontal strip of days from the detail's calendar and a
 * vertical list of programs for the chosen day. getInstance stores the channel id in the
 * arguments, and onAttach reads it back. init must supply the detail before onCreateView runs,
 * because realInit reads it there. realInit picks the starting day, and loadChannelData requests
 * that day's programs, fills the list, marks the program the audio player is on and hands the
 * response to the parent tab fragment. Tapping a day or the reload action repeats the load, and
 * updateChannelItem lets the parent move the playing mark.
 */
package com.pribevan.xsb_news.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torvavel.news.listen.AudioPlayer
import cn.torvavel.news.listen.IPlayerBean
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.LayoutManager.CenterLayoutManager
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.application.NewsApplication
import com.pribevan.listener.OnItemClickListener
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.Utils
import com.pribevan.view.LoadingView
import com.pribevan.view.xrecyclerview.LoadType
import com.pribevan.view.xrecyclerview.XRecyclerView
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.adapter.QuKanProgramAdapter
import com.pribevan.xsb_news.bean.NewsQuKanDetail
import com.pribevan.xsb_news.bean.NewsQuKanProgram
import com.pribevan.xsb_news.bean.NewsQuKanProgramDetail
import com.pribevan.xsb_news.bean.QuKanDayBean
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse

class NewsQkChannelFragment : Fragment() {
    companion object {
        @JvmStatic
        fun getInstance(qkId: String): NewsQkChannelFragment {
            val fragment = NewsQkChannelFragment()
            val bundle = Bundle()
            bundle.putString("args_id", qkId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mQkId: String
    private lateinit var mDetail: NewsQuKanDetail
    private lateinit var mDateRecycler: RecyclerView
    private lateinit var mInfoRecycler: XRecyclerView
    private lateinit var mDateManager: CenterLayoutManager
    private lateinit var mInfoAdapter: QuKanProgramAdapter
    private lateinit var mLoadingView: LoadingView
    /**
     * The day whose programs are shown. It stays null until realInit finds a single active day or
     * the user taps one, and while it is null neither reload nor the initial load sends a request.
     */
    private var mCurrentBean: QuKanDayBean? = null
    fun init(detail: NewsQuKanDetail){
        mDetail = detail
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing id becomes an empty string, which is then sent as is in the program
            // request.
            mQkId=it.getString("args_id", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.news_fragment_qk_channel, container, false)
        mDateRecycler = view.findViewById(R.id.rv_date)
        mInfoRecycler = view.findViewById(R.id.xrv_content)
        mLoadingView = view.findViewById(R.id.loadView)
        // Posted so it runs after the view is attached. It clears the bottom margin of the error
        // layout only when that layout's params are FrameLayout params.
        mLoadingView.post {
            val params = mLoadingView.ll_error.layoutParams as? FrameLayout.LayoutParams
            params?.bottomMargin = 0
        }
        mDateManager = CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mDateRecycler.layoutManager  =  mDateManager
        mInfoAdapter =  QuKanProgramAdapter()
        // Program taps are not handled here; they go to the parent NewsQuKanTabFragment, if that
        // is the parent.
        mInfoAdapter.setOnItemClickListener(OnItemClickListener<NewsQuKanProgram> { _: View?, item: NewsQuKanProgram, _: Int ->
            (parentFragment as? NewsQuKanTabFragment)?.getItemProgramDetail(item)
        })
        mInfoRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mInfoRecycler.setFlashEnable(false).setIsHuiTan(false)
        mInfoRecycler.adapter = mInfoAdapter
        mLoadingView.setReloadListener {
            // Retries the current day as a full LOAD, so the loading view shows again. The
            // listener returns true.
            mCurrentBean?.let { loadChannelData(LoadType.LOAD, it) }
            true
        }
        realInit()
        return view
    }

    /**
     * Used when the calendar is empty: shows a top toast and puts the error message and code into
     * the loading view.
     */
    private fun failed(msg: String, code: Int) {
        ToastUtils.showTopToast(activity, msg)
        Utils.showLoadingErrorWithMessage(mLoadingView, msg, code)
    }


    private fun loadChannelData(loadType: LoadType, bean: QuKanDayBean) {
        if (loadType == LoadType.LOAD) {
            mLoadingView.startLoading()
        }
        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult(isSuccess = false)
            fun failed(msg: String, code: Int, type: LoadType) {
                // Uses the outer loadType rather than the callback's type, so the list stops
                // whichever load mode started this request.
                mInfoRecycler.stopFlashOrLoad(loadType, msg)
                if (type == LoadType.LOAD) {
                    Utils.showLoadingErrorWithMessage(mLoadingView, msg, code)
                }
            }

            @MvpNetResult(isSuccess = true)
            fun success(response: NewsQuKanProgramResponse?, type: LoadType) {
                // The loading view is stopped and the list notified before the empty check, so an
                // empty result still ends the spinner before the error view replaces it.
                mLoadingView.stopLoading()
                mInfoRecycler.stopFlashOrLoad(loadType)
                mInfoRecycler.notifyComplete(loadType, response?.list, false)
                // The check is true when the response is null, its list is null, or the list is
                // empty. For example, a LOAD that returns an empty list calls this callback's own
                // three-argument failed, which shows the error view with code 1004. A later-page
                // load with an empty list skips the error.
                if ((type == LoadType.LOAD || type == LoadType.FLASH) && (response?.list?.isEmpty() != false)) {
                    failed("暂无数据", 1004, type)
                } else {
                    // Looks up the audio player's current item. Only a NewsQuKanProgramDetail is
                    // matched, by copying its id into a fresh NewsQuKanProgram that the adapter
                    // treats as the playing one.
                    val bean = AudioPlayer.getInstance().getBeanAt<IPlayerBean>(AudioPlayer.getInstance().currentIndex)
                    if (bean != null) {
                        (bean as? NewsQuKanProgramDetail)?.also {
                            val program = NewsQuKanProgram()
                            program.id = it.id
                            mInfoAdapter.setPlayingProgram(program)
                        }
                    }
                }
                (parentFragment as? NewsQuKanTabFragment)?.getProgramSuccess(response, loadType)
            }
        }, loadType, NewsApplication.getApi().getQuKanProgramList(mQkId, bean.day_year), 0)
    }

    private fun realInit() {
        // With no calendar, no day strip adapter is set and no load is made; only the error is
        // shown.
        if (mDetail.calendar.isNullOrEmpty()) {
            failed("暂无数据", 1004)
            return
        }
        val dateAdapter = object : BaseRecyclerAdapter<QuKanDayBean?, BaseRecycleViewHolder>(mDetail.calendar, R.layout.news_item_qukan_ragment_days) {
            override fun setViewData(holder: BaseRecycleViewHolder?, bean: QuKanDayBean?, position: Int) {
                holder?.getView<TextView>(R.id.rtv_weeks)?.let { textView ->
                    textView.text = bean?.week_day_name
                    textView.setTextColor(if (bean?.active == true) AppBaseConfigUtils.getInstance().appThemeColor else textView.resources.getColor(R.color._222222))
                }
                holder?.getView<TextView>(R.id.rtv_date)?.let {
                    it.text = bean?.day
                    it.setTextColor(if (bean?.active == true) AppBaseConfigUtils.getInstance().appThemeColor else it.resources.getColor(R.color._222222))
                }
            }
        }
        dateAdapter.setOnItemClickListener(OnItemClickListener<QuKanDayBean?> { _: View?, item: QuKanDayBean?, position: Int ->
            mDateManager.smoothScrollToPosition(mDateRecycler, RecyclerView.State(), position)
            // Moves the active flag from the old day to the tapped one and redraws the strip, so
            // only one day is highlighted. The day is then loaded and recorded as current.
            mCurrentBean?.active = false
            item?.active = true
            dateAdapter.notifyDataSetChanged()
            loadChannelData(LoadType.LOAD, item!!)
            mCurrentBean = item
        })
        // A day is only taken as current when exactly one day is marked active
        val active = mDetail.calendar?.filter {
            it.active
        }?.size == 1
        var activeBean: QuKanDayBean? = null
        if (active) {
            mDetail.calendar?.forEach {
                if (it.active) {
                    activeBean = it
                    // The labelled return only ends this lambda call, not the loop. Because
                    // exactly one day is active here, the loop still leaves that day in
                    // activeBean.
                    return@forEach
                }
            }
        }
        val index = if (activeBean != null) {
            mCurrentBean = activeBean
            mDetail.calendar!!.indexOf(activeBean)
        } else 0
        if (index > 0) {
            (mDateRecycler.layoutManager)?.scrollToPosition(index - 3)
            mDateManager.smoothScrollToPosition(mDateRecycler, RecyclerView.State(), index)
        }
        mDateRecycler.adapter = dateAdapter
        mCurrentBean?.let { loadChannelData(LoadType.LOAD, it) }
    }
    /**
     * Called from outside to move the playing mark in the program list. It needs onCreateView to
     * have created the adapter first.
     */
    fun updateChannelItem(item: NewsQuKanProgram?) {
        mInfoAdapter.setPlayingProgram(item)
    }
}
