/*
 * Shows a centered list dialog of NewsTitleTabBean items through SelectionAdapter; back presses
 * and outside taps do not close it. setData fills mData and must run before the view is created,
 * because the adapter is built over mData in onViewCreated and setData notifies nothing. Choosing
 * a row calls onItemSelected with the item and its position, then closes the dialog; the close
 * icon closes it without a choice.
 */
package com.pribevan.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.mvp.news_title.NewsTitleTabBean
import com.pribevan.xsb_news.R

class SelectionDialogFragment : DialogFragment() {

    private val mData = mutableListOf<NewsTitleTabBean>()
    var onItemSelected: ((NewsTitleTabBean, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_doublehome, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            // The width is 80% of the screen width, so a 1080 px screen gives 864 px.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        // Because back presses and outside taps are ignored, the dialog ends only when a row is
        // chosen or the close icon is tapped.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = view.findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The adapter receives mData itself, so its rows show whatever setData stored there before
        // this point.
        rv.adapter = SelectionAdapter(mData) { item, position ->
            onItemSelected?.invoke(item, position)
            dismiss()
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // A dialog the system re-creates (after a rotation) has neither the list nor the callback,
        // so it closes; the page asks again with a new one.
        if (savedInstanceState != null) dismiss()
    }

    fun setData(newData: List<NewsTitleTabBean>) {
        mData.clear()
        mData.addAll(newData)
    }

    companion object {
        /**
         * The instance is built plain; its data and callback are assigned afterwards through
         * setData and onItemSelected.
         */
        fun newInstance(): SelectionDialogFragment = SelectionDialogFragment()
    }
}
