/*
 * Lists live-room tasks by taskType: 0 is watch time, 1 comment, 2 like and 3 share. Watch tasks
 * show watched minutes against the required minutes from taskContent and switch to a finished
 * state once reached. Other unfinished tasks show a button. Inside the task's start/end window,
 * the button posts a LiveTaskAdapterPostType on the LiveDataBus channel "recommendSeat". Whoever
 * handles it calls success(), which marks the item finished and rebinds the row through
 * notifyHolderChanged.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.toast
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.ActivityLiveTaskItemBinding
import com.pribevan.xsb_live.mvvm.LiveDataBus
import com.pribevan.xsb_live.mvvm.WatchTimeManager
import com.pribevan.xsb_live.mvvm.model.bean.TaskBean
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onSuccess receives the parsed required minutes, or null, each time an unfinished watch task is
 * bound.
 */
class LiveTaskAdapter(layoutId: Int = R.layout.activity_live_task_item, var onSuccess: (taskContent: Int?) -> Unit = {}) : BaseRecyclerAdapter<TaskBean, BaseRecycleViewHolder>(layoutId) {
    // These click types are carried in the posted payload and do not match taskType numbers.
    // taskType 1 sends COMMENT (1), 2 sends ZAN (0) and 3 sends SHARE (2).
    companion object {
        //点赞
        const val LiveTaskAdapterClickType_ZAN = 0
        //评论
        const val LiveTaskAdapterClickType_COMMENT = 1
        //分享
        const val LiveTaskAdapterClickType_SHARE = 2
    }

    // adapterPosition is negative (RecyclerView.NO_POSITION) when the holder no longer maps to an
    // adapter row. In that case no notify is sent.
    private fun notifyHolderChanged(holder: BaseRecycleViewHolder) {
        val pos = holder.adapterPosition
        if (pos >= 0) {
            notifyItemChanged(pos)
        }
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun setViewData(holder: BaseRecycleViewHolder, item: TaskBean?, position: Int) {
        // Nothing is bound when bind returns null for this item view.
        val dataBinding = DataBindingUtil.bind<ActivityLiveTaskItemBinding>(holder.itemView)
        if (dataBinding != null) {
            dataBinding.task=item
            //任务图标赋值
            dataBinding.groupWatch.visibility = View.GONE
            // Unknown or null task types clear the icon by setting a null drawable.
            val taskDrawable = when (item?.taskType) {
                0 -> {
                    //观看时长
                    ContextCompat.getDrawable(dataBinding.root.context, R.drawable.ic_task_watch_duration)
                }
                1 -> {
                    //评论
                    ContextCompat.getDrawable(dataBinding.root.context, R.drawable.ic_task_comment)
                }
                2 -> {
                    //点赞
                    ContextCompat.getDrawable(dataBinding.root.context, R.drawable.ic_task_like)
                }
                3 -> {
                    //分享
                    ContextCompat.getDrawable(dataBinding.root.context, R.drawable.ic_task_forward)
                }
                else -> null
            }
            dataBinding.ivTaskTitle.setImageDrawable(taskDrawable)

            //当观看市场任务已完成时，隐藏进度
            //处理任务视图
            //观察时长
            if (item?.taskType == 0) {
                //规定的观看时长（分钟）
                val giveContent = item.taskContent?.toIntOrNull()
                dataBinding.tvTotalTime.text = "/" + item.taskContent + "分钟"
                dataBinding.tvWatched.text = item.watchTimeInMinutes.toString()
                //仅在任务时间内（或未设置开始时间）记录观看时长
                if (item.watched == -1L) {
                    try {
                        val now = System.currentTimeMillis()
                        // The pattern uses a two-digit year and parses in the device's default
                        // time zone.
                        val simpleDateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
                        val startTime = item.startTime
                        if (startTime.isNullOrBlank()) {
                            //为空展示直播时长
                            item.watched = WatchTimeManager.getWatchTimeInMinutes()
                        } else {
                            val start: Long = simpleDateFormat.parse(startTime).time
                            val end: Long = simpleDateFormat.parse(item.endTime).time
                            if (now > start && now < end) {
                                item.watched = WatchTimeManager.getWatchTimeInMinutes()
                            }
                        }
                    } catch (e: Exception) {

                    }

                }
                // For example, taskContent "10" with 12 watched minutes gives finished, while 9
                // minutes shows progress and calls onSuccess(10). Non-numeric taskContent never
                // finishes.
                val status = (giveContent != null && item.watchTimeInMinutes!! >= giveContent)

                if (status) {
                    dataBinding.groupWatch.visibility = View.GONE
                    dataBinding.btnTaskStatus.visibility = View.VISIBLE
                    // The binding's task is this same item. executePendingBindings applies layout
                    // expressions that read taskIsFinish right away rather than on the next frame.
                    dataBinding.task?.taskIsFinish = true
                    dataBinding.executePendingBindings()
                } else {
                    dataBinding.groupWatch.visibility = View.VISIBLE
                    dataBinding.btnTaskStatus.visibility = View.GONE
                    //观看事件状态变化回调
                    onSuccess(giveContent)
                }
            } else {
                // Non-watch tasks show the status button only once taskIsFinish is true.
                dataBinding.btnTaskStatus.visibility = if (item?.taskIsFinish == true) View.VISIBLE else View.GONE
            }
            // Only unfinished non-watch tasks get the button. A null item falls to INVISIBLE,
            // which keeps the button's space in the row.
            if (item?.taskType != 0
                && item?.taskIsFinish == false) {
                dataBinding.btnTask.visibility = View.VISIBLE
            } else {
                dataBinding.btnTask.visibility = View.INVISIBLE
            }

            // The listener is replaced on every bind and captures this bind's item, holder and
            // binding. The click is ignored when ClickTracker.isRepeatedClick() returns true.
            dataBinding.btnTask.setOnClickListener {
                if (!ClickTracker.isRepeatedClick()) {
                    //判断当前是否在参与时间内
                    try {
                        val now = System.currentTimeMillis()
                        val simpleDateFormat =
                            SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
                        var start: Long? = null
                        var end: Long? = null
                        val startTime = item?.startTime
                        // A blank startTime skips the window check and the click goes ahead. A
                        // parse failure, including a null endTime, shows the same out-of-window
                        // toast and aborts.
                        if (startTime.isNullOrBlank()){
                            //为空不看了
                        }else{
                            start = simpleDateFormat.parse(startTime).time
                            end = simpleDateFormat.parse(item.endTime).time
                            // A click exactly at start or end still counts as inside the window.
                            if (now < start) {
                                toast("不在参与时间内")
                                return@setOnClickListener
                            }
                            if (now > end) {
                                toast("不在参与时间内")
                                return@setOnClickListener
                            }
                        }
                    } catch (e: Exception) {
                        toast("不在参与时间内")
                        return@setOnClickListener
                    }
                    // Watch tasks and unknown types post nothing.
                    when (item?.taskType) {
                        1 -> {
                            //评论
                            LiveDataBus.with<LiveTaskAdapterPostType>("recommendSeat").postValue(object : LiveTaskAdapterPostType(LiveTaskAdapterClickType_COMMENT, item.taskContent) {
                                override fun success() {
                                    item.taskIsFinish = true
                                    toast("已评论关键字")
                                    dataBinding.btnTask.visibility = View.INVISIBLE
                                    // The holder's current position is used, since rows may move
                                    // before success() runs.
                                    notifyHolderChanged(holder)
                                }
                            })
                        }
                        2 -> {
                            //点赞
                            LiveDataBus.with<LiveTaskAdapterPostType>("recommendSeat").postValue(object : LiveTaskAdapterPostType(LiveTaskAdapterClickType_ZAN, null) {
                                override fun success() {
                                    item.taskIsFinish = true
                                    toast("已点赞")
                                    dataBinding.btnTask.visibility = View.INVISIBLE
                                    notifyHolderChanged(holder)
                                }
                            })
                        }
                        3 -> {
                            //分享
                            LiveDataBus.with<LiveTaskAdapterPostType>("recommendSeat").postValue(object : LiveTaskAdapterPostType(LiveTaskAdapterClickType_SHARE, null) {
                                override fun success() {
                                    item.taskIsFinish = true
                                    dataBinding.btnTask.visibility = View.INVISIBLE
                                    notifyHolderChanged(holder)
                                }
                            })
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
