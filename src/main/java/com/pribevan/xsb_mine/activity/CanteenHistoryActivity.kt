/*
 * Shows a user's canteen purchase history as a paged list, filtered by a date range. Assigning
 * mCurrentPage sends a request through CanteenViewModel for that page and the current range. Page
 * 1 also clears the list. The first request is made in initView for today, the date picker
 * restarts at page 1 for a new range, and load-more moves to the next page. Results come back
 * through the view model's eventsHistory flow, which subscribe collects while the activity is
 * resumed.
 */
package com.pribevan.xsb_mine.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.xsb_mine.R
import com.pribevan.xsb_mine.bean.CanteenBeans
import com.pribevan.xsb_mine.databinding.ActCanteenHistoryBinding
import com.pribevan.xsb_mine.viewmodel.CanteenViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class CanteenHistoryActivity : BaseVBActivity<ActCanteenHistoryBinding>() {
    private val TAG :String = "CanteenHistoryActivity_Test"
    /**
     * Every assignment sends a request, including the increment from load-more and re-assigning 1.
     * So this setter is the only trigger for fetching data.
     */
    var mCurrentPage: Int = 1
    set(value) {
        field = value;
        if(value == 1) {
            // Starting again at page 1 drops rows from the previous range. It also turns load-more
            // back on, so a new range can page again.
            byAdapter.clear();
            mViewBinding.achHistoryRv.setLoadMoreEnabled(true);
        }
        getHistoryData()
    }
    /**
     * Dates are stored as yyyy-MM-dd strings. They stay empty until initView or the date picker
     * sets them.
     */
    var mCurrentStartTime :String = ""
    var mCurrentEndTime :String = ""

    private val mViewModel: CanteenViewModel by lazy { ViewModelProvider(this).get(CanteenViewModel::class.java) }
    var mAccnum: String = ""
    var mAccessToken: String = ""

    var historyData:MutableList<CanteenBeans.HistoryResponseListBean> = arrayListOf()

    private val mAdapter by lazy {
        object : RecyclerView.Adapter<CanteenHistoryListViewHolder>() {
            override fun getItemCount(): Int {
                return historyData.size
            }

            override fun onBindViewHolder(holder: CanteenHistoryListViewHolder, position: Int) {
                holder.bindView(historyData.get(position))
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CanteenHistoryListViewHolder {
                var view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.vh_canteen_history_list, parent, false)
                return CanteenHistoryListViewHolder(view)
            }

        }
    }

    val byAdapter by lazy {
        object : BaseByRecyclerViewAdapter<CanteenBeans.HistoryResponseListBean,
                ByCanteenHistoryViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ByCanteenHistoryViewHolder {
                val view: View =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.vh_canteen_history_list, parent, false)
                return ByCanteenHistoryViewHolder(view)
            }
        }
    }


    /**
     * The defaults read the current range at call time. If start and end are the same day, the
     * request covers that day from 00:00:00 to 23:59:59, which makes the end date inclusive.
     */
    private fun getHistoryData(startTime: String = mCurrentStartTime, endTime: String = mCurrentEndTime, newData: Boolean = false) {
        mViewModel.getHistory(mAccnum, "$startTime 00:00:00", "$endTime 23:59:59", mCurrentPage, accessToken = mAccessToken)
    }

    private fun subscribe() {
        // The handler ignores every exception. A failure rethrown from collection ends this
        // coroutine quietly instead of crashing the app, and after that no more history events are
        // collected.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->

        }
        lifecycleScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            val retryTime = -1
            val retryCount = AtomicReference<Int?>(0)
            val launchScope = this
            // The block runs only while the lifecycle is resumed and is suspended at other times.
            whenResumed {
                try {
                    mViewModel.eventsHistory.collect(CanteenHistoryActivitySubscribeClosure1x1(this@CanteenHistoryActivity))
                } catch (e: Throwable) {
                    // a retryTime of -1 never cancels the launching scope
                    if (retryTime != -1) {
                        // Each failure adds one to the count. For example, with retryTime 3 the
                        // third failure cancels the launching scope.
                        val count = (retryCount.get() ?: 0) + 1
                        retryCount.set(count)
                        if (count >= retryTime) {
                            launchScope.cancel()
                        }
                    }
                    throw e
                }
            }
        }
    }

    override fun initView(mViewBinding: ActCanteenHistoryBinding?) {
        mAccnum = intent.getStringExtra("accNum") ?: ""
        mAccessToken = intent.getStringExtra("accessToken") ?: ""
        if (mAccnum.isNotEmpty()) {
            // Today's date is taken in the device's time zone and used for both ends, so the first
            // page shows only today.
            val dateTime =
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis()))
            mCurrentStartTime = dateTime
            mCurrentEndTime = dateTime
            // This runs only when an account number was passed in. Without one, no request is made
            // until a range is picked.
            mCurrentPage = 1
        }
        mViewBinding?.achHistoryRv?.apply {
            adapter = byAdapter

            layoutManager = LinearLayoutManager(this@CanteenHistoryActivity)
        }
        ///选择日历
        mViewBinding?.achHeadTitleLayout?.xsbViewTitle?.run {
            setRightOneImge(R.drawable.history_time_picker)
            setOnRightClickListener { view, i ->
                val materialDateBuilder = MaterialDatePicker.Builder.dateRangePicker()
                materialDateBuilder.setTitleText("选择日期范围")
                // 构建日期选择器对象
                val collectPicker = materialDateBuilder.build();
                // 添加日期选择器[肯定事件]监听器
                collectPicker.addOnPositiveButtonClickListener {
                    // Both range ends are nullable, so nothing is fetched unless both are set.
                    val startTime = it.first
                    val endTime = it.second

                    if(startTime != null && endTime != null) {
                        val startDate = Date(startTime)
                        val endDate = Date(endTime)
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        // The picker gives midnight in UTC. Formatting in local time would move
                        // the date in zones behind UTC: at UTC-5 it would read 19:00 on the
                        // previous day. Using UTC keeps the day the user picked.
                        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        mCurrentStartTime = simpleDateFormat.format(startDate)
                        mCurrentEndTime = simpleDateFormat.format(endDate)
                        mCurrentPage = 1
                    }
                }

                // 显示日期选择器
                collectPicker.show(supportFragmentManager, "DATE_RANGE_PICKER")
            }
        }
        // Pull-to-refresh is off. Only the date picker or the first load restarts at page 1.
        mViewBinding?.achHistoryRv?.setRefreshEnabled(false)
        mViewBinding?.achHistoryRv?.setOnLoadMoreListener {
            // Incrementing through the setter fetches the next page with the same date range.
            mCurrentPage++
        }

        subscribe()
    }

    ///历史消费记录的ViewHolder
    class ByCanteenHistoryViewHolder(val mItemView: View) :
        BaseByViewHolder<CanteenBeans.HistoryResponseListBean>(mItemView) {
        /**
         * 抽象方法，将数据bean，与item的各个控件绑定,业务方在这里完成自己的业务
         */
        override fun onBaseBindView(
            holder: BaseByViewHolder<CanteenBeans.HistoryResponseListBean>?,
            bean: CanteenBeans.HistoryResponseListBean?,
            position: Int
        ) {
            // The four views are looked up with findViewById each time a row is bound. The amount
            // text gets the currency suffix added to it.
            mItemView.run {
                findViewById<TextView>(R.id.vchl_time_value_tv).setText(bean?.dealTime)
                findViewById<TextView>(R.id.vchl_num_value_tv).setText(bean?.monDeal.toString()+" 人民币元")
                findViewById<TextView>(R.id.vchl_shop_name_value_tv).setText(bean?.businessName)
                findViewById<TextView>(R.id.vchl_type_value_tv).setText(bean?.feeName)
            }
        }
    }

    private class CanteenHistoryListViewHolder(val mItemView: View) :
        RecyclerView.ViewHolder(mItemView) {
        fun bindView(data: CanteenBeans.HistoryResponseListBean) {
            mItemView.run {
                findViewById<TextView>(R.id.vchl_time_value_tv).setText(data.dealTime)
                findViewById<TextView>(R.id.vchl_num_value_tv).setText(data.monDeal+" 人民币元")
                findViewById<TextView>(R.id.vchl_shop_name_value_tv).setText(data.businessName)
                findViewById<TextView>(R.id.vchl_type_value_tv).setText(data.feeName)
            }

        }
    }


}
