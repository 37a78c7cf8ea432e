/*
 * Builds a centred confirmation dialog that asks before switching to another app. It is about nine
 * tenths of the screen wide and as tall as its content. show() attaches it to the host activity's
 * fragment manager under the class name as tag, and onCreateView inflates the binding and wires
 * the two buttons. onStart sizes the window, and onDismiss passes the dismissal to both the
 * constructor callback and any listener set later. Each button runs its own callback first and
 * then closes the dialog.
 */
package com.lorvivan.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.pribevan.utils.DensityUtil
import com.pribevan.view.R
import com.pribevan.view.databinding.DialogOpenOtherAppBinding

/**
 * Confirmation dialog shown before leaving for another app. The callbacks are held as constructor
 * fields, so they are not restored if the fragment is recreated from saved state: a recreated one
 * (made through the no-argument constructor) closes at once.
 */
internal class OpenOtherAppTipsDialog(
    private val currentActivity: Context? = null,
    private val confirmClick: (() -> Unit)? = null,
    private val cancelClick: (() -> Unit)? = null,
    private val onDismiss: ((dialog: DialogInterface) -> Unit)? = null,
) : DialogFragment() {
    /**
     * Binding inflated in onCreateView; it is null until then, and the button listeners are
     * attached through it.
     */
    private var mBinding: DialogOpenOtherAppBinding? = null

    /**
     * Layout inflated for the dialog body; it must supply the txtContent, confirm and cancel views
     * that onCreateView binds.
     */
    @LayoutRes
    fun layoutId() = R.layout.dialog_open_other_app

    /**
     * y轴偏移量
     */
    private val yOffset: Int
        get() = 0

    /**
     * 期望的宽度
     */
    private val expectWindowWidth: Int
        get() = (DensityUtil.getScreenWidth() * 0.9).toInt()

    /**
     * 期望的高度
     */
    private val expectWindowHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Styling is skipped when there is no dialog or window. The background is made transparent
        // so the layout draws its own frame, and a y offset of 0 keeps the window exactly centred.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
            val lp = it.attributes
            lp.y = yOffset
            it.attributes = lp
            it.setWindowAnimations(R.style.xsb_view_dialog)
        }

        mBinding?.apply {
            txtContent.text = "即将跳转到其他应用"
            confirm.setOnClickListener {
                confirmClick?.invoke()
                dismiss()
            }

            cancel.setOnClickListener {
                cancelClick?.invoke()
                dismiss()
            }
        }

        if (savedInstanceState != null) dismiss()
        return mBinding?.root
    }

    /**
     * Runs after DialogFragment's own dismissal handling. The constructor callback fires before
     * the listener from setDismissListener, and either may be absent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start. For example, a screen width of 1080 gives (1080 * 0.9).toInt()
        // = 972 wide, with the height wrapping the content.
        dialog?.window?.setLayout(expectWindowWidth, expectWindowHeight)
    }

    private var dismissListener: DialogInterface.OnDismissListener? = null
    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
        // The listener is stored so onDismiss can forward to it; when the dialog already exists,
        // it is also put on the dialog directly.
        dialog?.setOnDismissListener(listener)
    }

    /**
     * 在当前Activity中显示，已显示时不重复添加
     */
    fun show() {
        // Does nothing unless the constructor got a FragmentActivity.
        val activity = currentActivity
        try {
            if (activity is FragmentActivity) {
                val manager = activity.supportFragmentManager
                val fragment = manager.findFragmentByTag(OpenOtherAppTipsDialog::class.java.name)
                // Any fragment already added under the class-name tag, whether this instance or
                // another one, stops a second copy from appearing.
                if (fragment != null && fragment.isAdded) {
                    return
                }
                if (!this.isAdded) {
                    this.show(manager, OpenOtherAppTipsDialog::class.java.name)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception from the fragment manager is printed and swallowed, so the caller is
            // not interrupted.
            e.printStackTrace()
        }
    }

}
