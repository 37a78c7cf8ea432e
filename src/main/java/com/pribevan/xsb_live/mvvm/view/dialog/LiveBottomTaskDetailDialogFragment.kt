/*
 * Shows a bottom sheet listing a seat's tasks, or opens LiveBottomWebDialogFragment once they are
 * finished or when no task gate applies. When the view is created, loadData fills LiveTaskAdapter
 * from the Right's taskList and adjusts watch minutes using needWatchedTime. It then asks the
 * activity-scoped PortViewModel for the finish state and, for an active task set, which task types
 * are done. The action button repeats the finish check, and a "watchFinish" LiveDataBus event
 * marks the type-0 row done. A null result or an inactive task closes the sheet.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pribevan.utils.ToastUtils
import com.pribevan.utils.toast
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.LiveBottomTaskDetailDialogLayoutBinding
import com.pribevan.xsb_live.mvvm.LiveDataBus
import com.pribevan.xsb_live.mvvm.model.bean.Right
import com.pribevan.xsb_live.mvvm.view.adapter.LiveTaskAdapter
import com.pribevan.xsb_live.mvvm.vm.PortViewModel

import java.util.Timer

class LiveBottomTaskDetailDialogFragment constructor(val liveId: String, internal val right: Right) : BottomSheetDialogFragment() {
    /**
     * Inflated once on first access; the close icon dismisses the sheet.
     */
    val binding: LiveBottomTaskDetailDialogLayoutBinding by lazy {
        LiveBottomTaskDetailDialogLayoutBinding.inflate(layoutInflater).apply {
            imgClose.setOnClickListener {
                dismiss()

            }
        }
    }
    private val portVM by lazy {
        // Scoped to the host activity, so the sheet shares the activity's PortViewModel instance.
        ViewModelProvider(requireActivity()).get(PortViewModel::class.java)
    }
    /**
     * Must be set before the view is created, because loadData reads it only once.
     */
    var needWatchedTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built for the AppBottomSheet style to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    var timer: Timer = Timer()
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the timer when the sheet closes.
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.roundTextView.setOnClickListener {
            // Finished opens the web sheet with url set to content; active but unfinished only
            // prompts; null or inactive closes. Request errors only show the message.
            portVM.querySeatTaskFinish(right.id!!, {
                if (it == null) {
                    binding.loadView.stopLoading()
                    ToastUtils.d(context, "任务获取失败")
                    dismiss()
                } else if (it.finish == true) {
                    right.url = right.content
                    LiveBottomWebDialogFragment(right).show((context as AppCompatActivity).supportFragmentManager, "LiveBottomWebDialogFragment")
                    dismiss()
                } else if (it.status == true) {
                    toast("请完成任务后查看")
                } else {
                    ToastUtils.d(context, "该任务已下架无法进行任务")
                    dismiss()
                    binding.loadView.stopLoading()
                }
            }, { s: String?, i: Int -> ToastUtils.d(context, s) })

        }
        loadData()
        // Bound to the fragment's lifecycle, and find updates only the first row with taskType 0.
        LiveDataBus.with<Any?>("watchFinish").observe(this, Observer {
            adapter.data.find { it.taskType == 0 }?.also {
                it.taskIsFinish = true
                adapter.notifyDataSetChanged()
                toast("观看任务已完成")
            }
        })
    }

    /**
     * 加载页面
     */
    private fun loadData() {
        // Without an id nothing can be queried, so an error is shown with no reload option.
        if (right.id == null) {
            showError("没有查询到信息", false)
            return
        }
        binding.loadView.startLoading()
        right.run {
            if (termSwitch == true) {
                    adapter.setData(taskList)
                // For a type-0 task with content "30" and needWatchedTime 10, the minutes become
                // 30-10-1 = 19. With needWatchedTime 40 the result -11 falls back to 30.
                if (needWatchedTime != null) {
                    taskList?.forEach {
                        if (it?.taskType == 0 && it?.taskContent != null) {
                            it.watchTimeInMinutes = (it.taskContent?.toLongOrNull() ?: 0) - (needWatchedTime
                                    ?: 0) - 1
                            if ((it.watchTimeInMinutes ?: 0) < 0) {
                                it.watchTimeInMinutes = it.taskContent?.toLongOrNull()
                            }
                        }
                    }
                }

                // The adapter is attached only after its data and minutes are prepared.
                binding.recyclerView.adapter = adapter
                portVM.querySeatTaskFinish(right.id!!, {
                    if (it == null) {
                        binding.loadView.stopLoading()
                        toast("任务获取失败")
                        dismiss()
                    } else if (it.finish == true) {
                        // The button tag records the finished state as true, or false for the
                        // active branch below.
                        binding.roundTextView.tag = true
                        right.url = right.content
                        LiveBottomWebDialogFragment(right).show((context as AppCompatActivity).supportFragmentManager, "LiveBottomWebDialogFragment")
                        dismiss()
                    } else if (it.status == true) {
                        binding.roundTextView.tag = false
                        right.run {
                            binding.right = this
                            // Returns the finished task types; a result of [0, 2] marks every row
                            // with type 0 or 2 as finished.
                            portVM.querySeatTask(right.id!!){
                                if (it == null) return@querySeatTask
                                it.forEach {mType->
                                    adapter.data.forEach {
                                        if (it?.taskType==mType) {
                                            it.taskIsFinish = true
                                        }
                                    }
                                }
                               adapter.notifyDataSetChanged()
                            }
                        }
                        binding.loadView.stopLoading()
                    } else {
                        ToastUtils.d(context, "该任务已下架无法进行任务")
                        dismiss()
                        binding.loadView.stopLoading()
                    }
                }, { s: String?, i: Int ->
                    ToastUtils.d(context, s)
                    dismiss()
                    binding.loadView.stopLoading()
                })
            } else {
                binding.loadView.stopLoading()
                dismiss()
                // When termSwitch is false or null the web sheet opens at once, without copying
                // content into url.
                LiveBottomWebDialogFragment(right).show((context as AppCompatActivity).supportFragmentManager, "LiveBottomWebDialogFragment")
            }
        }
    }

    /**
     * Puts the loading view into its error state with the given message and optional reload.
     */
    private fun showError(errorMsg: String, showReload: Boolean) {
        binding.loadView.stopLoading()
        binding.loadView.visibility = View.VISIBLE
        binding.loadView.stopLoadingError(R.mipmap.default_page_network, errorMsg, showReload)
    }

    /**
     * Shared by loadData, the query callbacks and the watchFinish observer.
     */
    val adapter: LiveTaskAdapter by lazy {
        LiveTaskAdapter()
    }
}
