/*
 * Builds the site-switch dialog during construction, on whatever activity AppManager reports as
 * current. If there is none, or it is finishing, no dialog is made, and show and dismiss do
 * nothing. The list, the selected index and the adapter share state: tapping a row moves the index
 * and redraws, setData swaps the list and resets the index to 0, and confirm reads the tenant at
 * the index. The dialog cannot be cancelled, so only its two buttons close it.
 */
package com.pribevan.xsb.loginregister.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.mvp.bean.CascadeTenant
import com.pribevan.mvp.utils.AppManager
import com.pribevan.xsb.loginregister.databinding.DialogLayoutCityItemBinding
import com.pribevan.xsb.loginregister.databinding.DialogLayoutSwitchCityBinding

/**
 * Offers the sites (tenants) of the user's district: tapping one picks it, confirm switches to the
 * picked one (the first by default), cancel keeps the current site. The check box asks not to be
 * reminded again for a day, or for a week when [weekReminder] is set; both callbacks get its state.
 */
class CitySwitchDialog(
    private var list: List<CascadeTenant>?,
    private val weekReminder: Boolean,
    private val onConfirm: (tId: String, isChecked: Boolean) -> Unit,
    private val onCancel: (isChecked: Boolean) -> Unit
) {
    var dialog: Dialog? = null
    private var binding: DialogLayoutSwitchCityBinding? = null
    private var selected = 0

    init {
        val activity = AppManager.getAppManager().currentActivity()
        // A dialog on a finishing activity could not be shown, so none is built and binding stays
        // null.
        if (activity != null && !activity.isFinishing) {
            val b = DialogLayoutSwitchCityBinding.inflate(LayoutInflater.from(activity))
            binding = b
            b.tvTitle.text = "切换站点"
            b.tvMessage.text = "检测到你所在的区县有以下站点，是否切换？"
            b.reminderWeek.text = if (weekReminder) "7天内不再提醒" else "今日不再提醒"
            b.recyclerView.layoutManager = LinearLayoutManager(activity)
            b.recyclerView.adapter = CityAdapter()
            b.cancelBtn.setOnClickListener {
                onCancel(b.reminderWeek.isChecked)
                dialog?.dismiss()
            }
            b.confirmBtn.setOnClickListener {
                // getOrNull returns null for a null list, an empty list or an index past the end.
                // In that case, or when the tenant has no id, confirm only dismisses the dialog
                // and onConfirm is not called.
                val tenant = list?.getOrNull(selected)
                if (tenant?.id != null) {
                    onConfirm(tenant.id!!, b.reminderWeek.isChecked)
                }
                dialog?.dismiss()
            }
            dialog = Dialog(activity).apply {
                setContentView(b.root)
                // Back presses and outside touches are ignored, so every close goes through
                // onCancel or onConfirm.
                setCancelable(false)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    fun setData(list: List<CascadeTenant>?) {
        this.list = list
        // The index goes back to the first row so it cannot point past a shorter new list. For
        // example, index 4 on a new two-item list would otherwise select nothing.
        selected = 0
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun show() {
        dialog?.show()
    }

    private inner class CityAdapter : RecyclerView.Adapter<CityAdapter.Holder>() {
        inner class Holder(val item: DialogLayoutCityItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DialogLayoutCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * A null list shows no rows.
         */
        override fun getItemCount(): Int = list?.size ?: 0

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.bean = list?.get(position)
            holder.item.executePendingBindings()
            // Only the row at the selected index is drawn as selected.
            holder.item.content.isSelected = position == selected
            holder.item.content.setOnClickListener {
                // The position is read when the row is clicked, not when it was bound, so it stays
                // correct after changes. Redrawing every row removes the highlight from the old
                // choice.
                selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }
}
