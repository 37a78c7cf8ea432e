/*
 * Shows the result of a clock-in attempt in a dialog. showDialog stores the type and optional
 * error message and then calls show. initView, run from onViewCreated, reads those fields to fill
 * the title, remark, icon text and icon background. onCreateView sets up the dialog window before
 * the base class inflates the binding through getViewBinding, and onStart then resizes the window.
 */
package com.melnefen.torvitix.attendance.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.melnefen.torvitix.attendance.R
import com.melnefen.torvitix.attendance.base.BaseDialogFragment
import com.melnefen.torvitix.attendance.databinding.AppClockSuccessDialogLayoutBinding
import com.melnefen.torvitix.attendance.utils.AppUtils

class ClockSuccessDialogFragment:BaseDialogFragment<AppClockSuccessDialogLayoutBinding>() {

    /**
     * Used only when mClockType is negative; null or empty falls back to the retry prompt.
     */
    private var mErrorMsg: String? = null
    private var mClockType = 0


    private fun initView(){

        // Any non-negative type shares the tick icon and timestamp remark. For example, type 1
        // picks the late label, and type 5 falls through to the early-leave label.
        if(mClockType >= 0){
            binding.typetxt.text = when(mClockType){
                0 -> "打卡成功"
                1 -> "打卡迟到"
                else ->{ "打卡早退"}
            }

            // The time shown is read when the view is built, not passed in by the caller.
            binding.remark.text = "打卡时间：${ AppUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss")}"
            binding.typeicontxt.text = "✔"
            binding.typeicon.background = ContextCompat.getDrawable(requireActivity(),R.drawable.clock_sign_nomal_round_bg)
        }else{
            binding.typetxt.text = "打卡失败"
            // TextUtils.isEmpty treats both null and "" as empty.
            if(!TextUtils.isEmpty(mErrorMsg)){
                binding.remark.text = mErrorMsg
            }else{
                binding.remark.text = "请重新打卡"
            }
            binding.typeicontxt.text = "X"
            binding.typeicon.background = ContextCompat.getDrawable(requireActivity(),R.drawable.clock_sign_nomal_dk_fail_bg)
        }

        binding.close.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        // Full-screen here, but onStart later changes the height to WRAP_CONTENT.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /*
    * 设置打开dialog的类型参数
    * type 0 打卡成功 1 打卡迟到 其他正数 打卡早退 负数 打卡失败
    * */
    fun showDialog(manager:FragmentManager, tag: String?, type:Int,error: String?=null) {
        // Set these before show, because initView reads them once the view exists.
        mClockType = type
        mErrorMsg = error
        show(manager,tag)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AppClockSuccessDialogLayoutBinding {
        return AppClockSuccessDialogLayoutBinding.inflate(inflater,container,false)
    }


}
