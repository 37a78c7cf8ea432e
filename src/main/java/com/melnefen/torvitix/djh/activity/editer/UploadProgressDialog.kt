/*
 * Full-screen dialog that shows upload or compression progress and cannot be cancelled by back
 * press or outside taps. The host calls a change method to set the number, its suffix and a status
 * label. The close button notifies NewEditorMainActivity before dismissing.
 */
package com.melnefen.torvitix.djh.activity.editer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.melnefen.torvitix.attendance.base.BaseDialogFragment
import com.melnefen.torvitix.djh.databinding.UploadProgressDialogLayoutBinding

class UploadProgressDialog : BaseDialogFragment<UploadProgressDialogLayoutBinding>() {
    /**
     *修改进度
     */
    fun changeVideoProgress(progress:Int){
        // Skips the update when binding is null.
        binding?.apply {
            progressId.text=progress.toString()
            remarkId.text="%"
            txt.text="上传中"
        }
    }
    /**
     * Uses the same percent display as the upload method but with the compressing label.
     */
    fun changeComplessProgress(progress:Int){
        binding?.apply {
            progressId.text=progress.toString()
            remarkId.text="%"
            txt.text="正在压缩"
        }
    }
    /**
     * Shows a count instead of a percent: progress 3 and all 10 show 3 and /10.
     */
    fun changeImageProgress(progress:Int,all:Int){
        binding?.apply {
            progressId.text=progress.toString()
            remarkId.text="/"+all
            txt.text="上传中"
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UploadProgressDialogLayoutBinding {
        return UploadProgressDialogLayoutBinding.inflate(inflater,container,false)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen with a transparent background so only the
        // layout's content shows.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        binding?.apply {
            // The cast throws if the host is any other activity.
            close.setOnClickListener {
                (requireActivity()as NewEditorMainActivity).dialogClose()
                dismiss()
            }
        }

    }

}
