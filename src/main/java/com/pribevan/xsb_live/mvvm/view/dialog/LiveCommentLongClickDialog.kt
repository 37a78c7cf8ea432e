/*
 * Shows a bottom sheet with copy and reply actions for a long-pressed comment. A tap reports the
 * tapped view's id to onClick, and the sheet does not close itself. onDismiss runs whenever the
 * view is destroyed.
 */
package com.pribevan.xsb_live.mvvm.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pribevan.xsb_live.databinding.DialogLiveCommentLongClickBinding

/**
 * Des:直播间-用户评论（互动）消息长按弹框
 */
class LiveCommentLongClickDialog(val onClick: (id: Int) -> Unit = {},val onDismiss: () -> Unit = {}
) : BottomSheetDialogFragment() {
    var binding: DialogLiveCommentLongClickBinding? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogLiveCommentLongClickBinding.inflate(inflater, container, false).apply {
            // The caller tells the actions apart by comparing this id with the layout's view ids.
            tvCopy.setOnClickListener { onClick(tvCopy.id) }
            tvReply.setOnClickListener { onClick(tvReply.id) }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also fires when the view is destroyed for recreation, not only when the user closes the
        // sheet.
        onDismiss()
    }
}
