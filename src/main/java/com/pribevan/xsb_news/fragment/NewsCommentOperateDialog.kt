/*
 * Shows a bottom, full-width dialog with reply, copy, delete, report and cancel actions for a
 * comment. The companion factories store the visibility flags in the arguments and set the
 * listener directly on the new instance before showing it. onAttach reads the flags back, and
 * onCreateView uses them to show or hide each action and wires clicks that call the listener and
 * then dismiss the dialog. onStart makes the window transparent and places it at the bottom edge.
 */
package com.pribevan.xsb_news.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pribevan.xsb_news.R

/**
 * 操作弹窗
 * Use the [NewsCommentOperateDialog.Companion.showDialog] factory method to
 * create an instance of this fragment.
 *
 */
class NewsCommentOperateDialog : DialogFragment() {
    /** 是否是自己的评论 */
    private var showDelete = false
    /**
     * These defaults stay only when there are no arguments; with arguments every flag is
     * overwritten in onAttach.
     */
    private var showCopy = false
    private var showReply = true
    private var showReport = true
    private var mOperateListener: OperateListener? = null


    /**
     * The listener is held only in this field and is not stored in the arguments, so an instance
     * recreated by the system has no click handlers and closes itself in onCreate.
     */
    private fun setOperateListener(operateListener: OperateListener) {
        mOperateListener = operateListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog (rotation, process restore) has lost its listener, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle.getBoolean gives false for a missing key, so a flag left out by a factory reads
        // as false.
        arguments?.let {
            showDelete = it.getBoolean(SHOW_DELETE)
        }
        arguments?.let {
            showCopy = it.getBoolean(SHOW_COPY)
        }
        arguments?.let {
            showReply = it.getBoolean(SHOW_REPLY)
        }
        arguments?.let {
            showReport = it.getBoolean(SHOW_REPORT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.news_fragment_comment_operate, container, false)
        val delete = view.findViewById<TextView>(R.id.operate_item_delete)
        val report = view.findViewById<TextView>(R.id.operate_item_report)
        // Report is shown only on comments that are not the user's own and only if enabled, and
        // delete only on the user's own, so at most one of the two is visible.
        if (!showDelete && showReport) {
            report.visibility = View.VISIBLE
        } else {
            report.visibility = View.GONE
        }
        if (showDelete) {
            delete.visibility = View.VISIBLE
        } else {
            delete.visibility = View.GONE
        }
        val copy = view.findViewById<TextView>(R.id.operate_item_copy)
        if (showCopy) {
            copy.visibility = View.VISIBLE
        } else {
            copy.visibility = View.GONE
        }

        val reply = view.findViewById<TextView>(R.id.operate_item_reply)
        if (!showReply) {
            reply.visibility = View.GONE
        } else {
            reply.visibility = View.VISIBLE
        }

        // Cancel is wired inside this branch as well, so without a listener no button reacts.
        val listener = mOperateListener
        if (listener != null) {

            // Each action calls the listener first and then closes the dialog.
            reply.setOnClickListener {
                listener.clickReply()
                dismiss()
            }

            copy.setOnClickListener {
                listener.clickCopy()
                dismiss()
            }

            val cancel = view.findViewById<TextView>(R.id.operate_item_cancel)
            cancel.setOnClickListener {
                dismiss()
            }

            delete.setOnClickListener {
                listener.clickDelete()
                dismiss()
            }

            report.setOnClickListener {
                listener.clickReport()
                dismiss()
            }
        }
        return view
    }

    /**
     * 透明背景，底部全宽显示
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Gravity, width and height are changed on the attributes object, and assigning it
                // back applies them to the window.
                val def = window.attributes
                if (def != null) {
                    window.setGravity(Gravity.BOTTOM)
                    def.width = ViewGroup.LayoutParams.MATCH_PARENT
                    def.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
                window.attributes = def
            }
        }
    }

    /**
     * Callbacks for the four actions; cancel has none and only closes the dialog.
     */
    interface OperateListener {
        /**
         * 删除
         */
        fun clickDelete()

        /**
         * 举报
         */
        fun clickReport()

        /**
         * 点击回复
         */
        fun clickReply()

        /**
         * 复制
         */
        fun clickCopy()
    }

    companion object {

        /**
         * Argument keys shared by the factories and onAttach.
         */
        private const val SHOW_DELETE = "operate_show_delete"
        private const val SHOW_COPY = "operate_show_copy"
        private const val SHOW_REPLY = "operate_show_reply"
        private const val SHOW_REPORT = "operate_show_report"

        /** 显示举报 复制 */
        @JvmStatic
        fun showDialog(
            manager: FragmentManager, isMine: Boolean, showCopy: Boolean,
            operateListener: OperateListener,
        ) {
            // Shortcut with the report action enabled.
            showDialog(manager, isMine, showCopy, true, operateListener)
        }

        @JvmStatic
        fun showDialog(
            manager: FragmentManager, isMine: Boolean, showCopy: Boolean,
            showReport: Boolean, operateListener: OperateListener,
        ) {
            val dialog = NewsCommentOperateDialog()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_DELETE, isMine)
            bundle.putBoolean(SHOW_COPY, showCopy)
            bundle.putBoolean(SHOW_REPORT, showReport)
            // This factory always shows reply.
            bundle.putBoolean(SHOW_REPLY, true)
            dialog.arguments = bundle
            dialog.setOperateListener(operateListener)
            // Both factories use the same tag "operate_dialog".
            dialog.show(manager, "operate_dialog")
        }

        /** 显示复制，回复 */
        @JvmStatic
        fun showCustomDialog(
            manager: FragmentManager, isMine: Boolean, showCopy: Boolean,
            showReply: Boolean, operateListener: OperateListener,
        ) {
            // No SHOW_REPORT key is written here, so onAttach reads false and the report action
            // stays hidden.
            val dialog = NewsCommentOperateDialog()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_DELETE, isMine)
            bundle.putBoolean(SHOW_COPY, showCopy)
            bundle.putBoolean(SHOW_REPLY, showReply)
            dialog.arguments = bundle
            dialog.setOperateListener(operateListener)
            dialog.show(manager, "operate_dialog")
        }
    }
}
