/*
 * Shows a confirmation dialog with a title, optional content and up to two buttons, then reports
 * the pressed button to an optional listener and dismisses itself. The showDialog helper builds
 * one with a title and content and shows it on an activity's support fragment manager. The chained
 * setters fill private fields. onViewCreated binds the inflated layout and calls init, which
 * pushes those fields into the views and wires both buttons to onClick. onStart then sizes the
 * window and sets its background.
 */
package com.tormenix.xsb_richEditText.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.LayoutDialogBinding
import com.pribevan.utils.screenWidth

/**
 * Confirmation dialog. Configure it with the chained setters before show(); the setters only
 * change fields, which init() copies into the views when the view is created. Neither those fields
 * nor the listener survive a recreation, so a recreated dialog closes at once.
 */
class MDialog(val mDialogClickListener: MDialogClickListener?) : DialogFragment() {
    /**
     * The framework needs this no-argument constructor to recreate the fragment, and it leaves the
     * listener null.
     */
    constructor() : this(null)

    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutDialogBinding: LayoutDialogBinding

    /**
     * An empty title makes init skip tvTitle, so the layout's own title text stays.
     */
    private var title: String = ""
    private var content: String? = null

    private var showConfirmButton: Boolean = true
    private var showCancelButton: Boolean = true

    private var cancelText: String = "取消"
    private var confirmText: String = "确认"

    fun setCancelText(cancelText: String?): MDialog {
        // A null argument keeps the current label instead of clearing it.
        if (cancelText != null) {
            this.cancelText = cancelText
        }
        return this
    }

    fun setConfirmText(confirmText: String?): MDialog {
        if (confirmText != null) {
            this.confirmText = confirmText
        }
        return this
    }

    fun setContent(content: String?): MDialog {
        this.content = content
        return this
    }

    fun setTitle(title: String): MDialog {
        this.title = title
        return this
    }

    fun showCancelButton(showCancelButton: Boolean): MDialog {
        this.showCancelButton = showCancelButton
        return this
    }

    fun showConfirmButton(showConfirmButton: Boolean): MDialog {
        this.showConfirmButton = showConfirmButton
        return this
    }

    private fun init() {
        if (title.isNotEmpty()) {
            layoutDialogBinding.tvTitle.text = title
        }
        // Null or empty content sets tvContent to GONE, so the text view takes no space.
        if (!content.isNullOrEmpty()) {
            layoutDialogBinding.tvContent.visibility = View.VISIBLE
            layoutDialogBinding.tvContent.text = content
        } else {
            layoutDialogBinding.tvContent.visibility = View.GONE
        }
        layoutDialogBinding.tvConfirm.text = confirmText
        layoutDialogBinding.tvCancel.text = cancelText
        layoutDialogBinding.tvConfirm.visibility = if (showConfirmButton) View.VISIBLE else View.GONE
        layoutDialogBinding.tvCancel.visibility = if (showCancelButton) View.VISIBLE else View.GONE
        layoutDialogBinding.tvCancel.setOnClickListener { onClick(it) }
        layoutDialogBinding.tvConfirm.setOnClickListener { onClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tapping outside cancels the dialog without reaching onClick, so neither listener method
        // runs.
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.layout_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must exist before init runs, because init reads every view through it.
        layoutDialogBinding = LayoutDialogBinding.bind(view)
        init()
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.run {
            val window = dialog.window
            window?.run {
                // On a 1080-pixel-wide screen the width is (0.8 × 1080).toInt() = 864 pixels, and
                // the height wraps the content.
                setLayout((0.8f * requireContext().screenWidth()).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(requireContext().resources.getDrawable(R.drawable.bg_dialog))
            }
        }
    }

    /**
     * 点击事件
     */
    fun onClick(v: View) {
        // Any other view id falls through to dismiss without calling the listener.
        when (v.id) {
            R.id.tv_cancel -> {
                mDialogClickListener?.onClickCancel(this)
            }
            R.id.tv_confirm -> {
                mDialogClickListener?.onClickConfirm(this)
            }
        }
        // The listener runs before dismiss and cannot keep the dialog open.
        dismiss()
    }

    companion object {
        fun showDialog(
            activity: AppCompatActivity,
            title: String,
            content: String?,
            mDialogClickListener: MDialogClickListener?
        ) {
            // Button labels and visibility stay at their defaults, so both buttons show.
            val mDialog = MDialog(mDialogClickListener)
                .setContent(content)
                .setTitle(title)
            mDialog.show(activity.supportFragmentManager, "MDialog")
        }
    }

    /**
     * Each callback gets the dialog itself, which onClick dismisses as soon as the callback
     * returns.
     */
    interface MDialogClickListener {
        fun onClickCancel(mDialog: MDialog)
        fun onClickConfirm(mDialog: MDialog)
    }
}
