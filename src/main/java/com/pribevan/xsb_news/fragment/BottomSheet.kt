/*
 * Shows a transient bottom-sheet toast that displays a message and offers a check button, which
 * calls the caller's listener and then closes the sheet. The message travels through the fragment
 * arguments: it is read in onAttach and written into the inflated view in onCreateView. The view
 * starts invisible and is revealed by the dialog's show listener, which also clears the sheet
 * container's background. onViewCreated adds a bottom margin and schedules an automatic dismissal
 * on a Timer that onDestroy cancels.
 */
package com.pribevan.xsb_news.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Timer
import java.util.TimerTask

class BottomSheet : BottomSheetDialogFragment() {

    /**
     * Null when the argument is absent, in which case the TextView shows no text.
     */
    private var toastMessage: String? = null
    private var checkListener: CheckListener? = null
    /**
     * Cancelling this timer in onDestroy also drops a dismissal that has not yet run.
     */
    private val timer: Timer by lazy { Timer() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toastMessage = arguments?.getString(KEY_MSG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The content stays invisible until the sheet is shown, then gets a transparent container
        dialog.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            this@BottomSheet.view?.visibility = View.VISIBLE
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(activity).inflate(com.pribevan.xsb_news.R.layout.item_comment_success_toast, null)
        val textView: TextView = view.findViewById(com.pribevan.xsb_news.R.id.rtv_toast_msg)
        textView.text = toastMessage
        view.findViewById<View>(com.pribevan.xsb_news.R.id.rtv_check).setOnClickListener {
            checkListener?.clickCheck()
            dismiss()
        }
        view.visibility = View.INVISIBLE
        return view
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Converts 68 dp to pixels; at a density of 3.0 this gives 204 px.
        params.bottomMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            68.toFloat(), resources.displayMetrics
        ).toInt()
        view.layoutParams = params
        // Auto-dismisses 1500 ms after the view is created; the task hands the dismissal to the
        // main thread, and it may come after the state is saved (the app sent to the background).
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's own thread; if the fragment has no activity by
                // then, nothing is dismissed.
                activity?.runOnUiThread { dismissAllowingStateLoss() }
            }
        }, 1500)
    }

    fun setCheckListener(checkListener: CheckListener) {
        this.checkListener = checkListener
    }

    interface CheckListener {
        fun clickCheck()
    }

    companion object {
        private const val KEY_MSG = "keyMsg"

        @JvmStatic
        fun showBottomSheet(fragmentManager: FragmentManager, toastMessage: String, checkListener: CheckListener) {
            val bottomSheet = BottomSheet()
            val bundle = Bundle()
            bundle.putString(KEY_MSG, toastMessage)
            bottomSheet.arguments = bundle
            bottomSheet.setCheckListener(checkListener)
            bottomSheet.show(fragmentManager, "bottomSheet")
        }
    }
}
