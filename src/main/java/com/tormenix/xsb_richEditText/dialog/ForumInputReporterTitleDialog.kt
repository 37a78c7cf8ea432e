/*
 * Shows a centered, screen-wide dialog with a text field prefilled from temporarilyTitle and a
 * live length counter. Confirm trims the input and refuses an empty result with a toast. Otherwise
 * it passes the title to the callback from setOnConfigClick and closes. Cancel just closes. If no
 * callback was set, confirm still closes and the title goes nowhere.
 */
package com.tormenix.xsb_richEditText.dialog

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tormenix.xsb_richEditTex.R
import com.tormenix.xsb_richEditTex.databinding.ForumDialogInputReporterTitleLayoutBinding
import com.tormenix.xsb_richEditText.imp.SimpleTextWatcher
import com.pribevan.utils.DensityUtil
import com.pribevan.utils.ToastUtils
import java.util.Locale

/**
 * 审核时给没有标题的全民记者稿输入标题；tag 为所取的稿件类型（如“全民记者稿”），
 * temporarilyTitle 为发帖人给出的暂定标题，预填在输入框中
 */
class ForumInputReporterTitleDialog(private val tag: String?, private val temporarilyTitle: String?) : DialogFragment() {
    companion object {
        /**
         * Used as the counter's second number, e.g. 12 typed characters show 12/100.
         */
        const val MAX_LENGTH = 100
    }

    lateinit var mBinding: ForumDialogInputReporterTitleLayoutBinding
    private var onConfigClick: ((title: String) -> Unit)? = null

    fun setOnConfigClick(onConfigClick: (title: String) -> Unit) {
        this.onConfigClick = onConfigClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and bound at once, so mBinding is ready before onViewCreated
        // runs.
        return View.inflate(context, R.layout.forum_dialog_input_reporter_title_layout, null).also {
            mBinding = ForumDialogInputReporterTitleLayoutBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            tvIntro.text = "取为${tag.orEmpty()}需要标题，请输入标题"
            // The watcher is added before setText, so the prefilled title already updates the
            // counter, e.g. a 12-character title shows 12/100 at once.
            etInput.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    tvTextCount.text = String.format(Locale.getDefault(), "%d/%d", s?.length ?: 0, MAX_LENGTH)
                }
            })
            etInput.setText(temporarilyTitle.orEmpty())
            tvCancel.setOnClickListener { dismissAllowingStateLoss() }
            tvConfirm.setOnClickListener {
                // Trimmed first, so input made only of spaces counts as empty.
                val title = etInput.text.toString().trim()
                if (title.isEmpty()) {
                    ToastUtils.showToast(context, "请输入标题")
                    return@setOnClickListener
                }
                onConfigClick?.invoke(title)
                // The state-loss variant lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
        // The window is null when the fragment is not showing as a dialog, and the sizing is then
        // skipped.
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = DensityUtil.getScreenWidth(this@ForumInputReporterTitleDialog.context)
            attributes = layoutParams
        }
    }
}
