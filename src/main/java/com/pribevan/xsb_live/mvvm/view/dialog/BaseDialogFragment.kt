package com.pribevan.xsb_live.mvvm.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the live room's dialogs: the layout of [layoutId], set up by [initView], in a window
 * as wide as the screen placed at [dialogGravity].
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun layoutId(): Int

    abstract fun initView(root: View)

    open fun dialogGravity(): Int = Gravity.CENTER

    private var lastClickTime = 0L

    /** true for a second click within 500 ms of the last one */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < 500
        lastClickTime = now
        return fast
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layoutId(), container, false)
        initView(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(dialogGravity())
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) // the room's width
    }
}
