/*
 * Loading dialog whose state lives in fields and is drawn by render whenever the view exists.
 * Calls to showLoading or showLoadingError made before onCreateView are kept and applied when the
 * view is created. An error state takes precedence over a loading text. The dialog cannot be
 * cancelled by the user.
 */
package com.pribevan.xsb.loginregister.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.databinding.LoginregisterDialogLoadingBinding

/**
 * The site switch's loading dialog (SwitchDialogUtil): a LoadingView that shows loading with a text,
 * or an error with a reload button. The state may be set before the dialog is shown.
 */
class LoadingDialogFragment : DialogFragment() {
    private var binding: LoginregisterDialogLoadingBinding? = null
    private var loadingText: String? = null
    private var errorText: String? = null
    private var showError = false
    private var showReload = false
    private var onReload: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LoginregisterDialogLoadingBinding.inflate(inflater, container, false)
        binding = b
        // onReload is read at tap time, so the callback from the latest showLoadingError call is
        // the one that runs.
        b.ldlLoadingLv.setReloadListener {
            onReload?.invoke()
            true
        }
        render()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With binding cleared, a later render returns early instead of touching views that were
        // destroyed.
        binding = null
    }

    fun showLoading(text: String?) {
        loadingText = text
        // Clearing the error flag lets a new loading state, for example during a reload, replace
        // the error shown.
        showError = false
        render()
    }

    fun showLoadingError(text: String?, showReload: Boolean, onReload: () -> Unit) {
        errorText = text
        this.showReload = showReload
        this.onReload = onReload
        showError = true
        render()
    }

    private fun render() {
        val loading = binding?.ldlLoadingLv ?: return
        if (showError) {
            // Without a text, the module's network error string is used; showReload decides
            // whether the reload button appears.
            loading.stopLoadingError(0, errorText ?: getString(R.string.loginregister_network_error), showReload)
        } else if (loadingText != null) {
            // With no text given, the LoadingView's own default loading text is shown.
            loading.startLoading(loadingText)
        } else {
            loading.startLoading()
        }
    }
}
