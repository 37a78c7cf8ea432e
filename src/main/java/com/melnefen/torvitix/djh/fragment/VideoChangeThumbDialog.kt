/*
 * Shows a sheet at the bottom of the screen with edit, change-cover and cancel buttons, and
 * reports the choice to one registered EditCall. onCreateView styles the dialog window before the
 * base class builds the view. onStart stretches the window to full width. onViewCreated sends all
 * three buttons to onClick, which passes on a code and then closes the dialog.
 */
package com.melnefen.torvitix.djh.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.melnefen.torvitix.attendance.base.BaseDialogFragment
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.databinding.SendVideoChangeBottumDialogBinding

class VideoChangeThumbDialog : BaseDialogFragment<SendVideoChangeBottumDialogBinding>(),
    View.OnClickListener {
    interface EditCall {
        fun call(type: Int)//type 0 编辑  1，更换封面
    }

    /**
     * Null until setEditCall runs; a click before that only closes the dialog.
     */
    private var mEditCall: EditCall? = null

    companion object {

        fun newInstance(): VideoChangeThumbDialog {
            return VideoChangeThumbDialog()
        }

    }

    override fun onClick(v: View?) {
        // Cancel has no branch here, so it and any other view only reach dismiss below.
        when (v?.id) {
            binding.editId.id -> mEditCall?.call(0)
            binding.changeId.id -> mEditCall?.call(1)
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is added, so this runs before super
        // builds the view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            val color = 0 //int color
            val drawable = ColorDrawable(color)
            setBackgroundDrawable(drawable)
            setWindowAnimations(R.style.popupAnimation)//style 动画样式
            setGravity(Gravity.BOTTOM)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        dialog?.window?.apply {
            // Changes to the params object only reach the window once they are assigned back to
            // attributes below.
            val params: WindowManager.LayoutParams? = attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.BOTTOM
            attributes = params
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            editId.setOnClickListener(this@VideoChangeThumbDialog)
            changeId.setOnClickListener(this@VideoChangeThumbDialog)
            cancelId.setOnClickListener(this@VideoChangeThumbDialog)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setEditCall(call: EditCall) {
        mEditCall = call
    }

    /**
     * Inflated without attaching to the container, because the dialog's window hosts the view.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SendVideoChangeBottumDialogBinding {
        return SendVideoChangeBottumDialogBinding.inflate(inflater, container, false)
    }

}
