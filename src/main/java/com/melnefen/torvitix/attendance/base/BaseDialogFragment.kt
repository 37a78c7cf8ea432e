/*
 * Dialog fragment base that inflates its view from a subclass-supplied ViewBinding and keeps it
 * for later access.
 */
package com.melnefen.torvitix.attendance.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    private lateinit var _binding: T
    /**
     * Reading this before onCreateView has run throws, because the lateinit field is still unset.
     */
    val binding: T
        get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
