/*
 * RecyclerView adapter for the option rows of the personal detail screen. It starts with the
 * activity's getOptionsData list, inflates vh_personal_options for each row, and binds each
 * entry's property and value along with the activity's userId and userName.
 */
package com.melnefen.torvitix.djh.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnefen.torvitix.attendance.R

/**
 * Description: 个人资料页面的选项卡对应Adapter
 *
 * @see DjhPersonalDetailActivity
 */
class DjhPersonalDetailActivityOptionAdapterClosure2x1 internal constructor(
    private val activity: DjhPersonalDetailActivity
) : RecyclerView.Adapter<DjhPersonalDetailActivity.DjhPersonalHomeOptionViewHolder>() {
    
    /**
     * Read once at construction, so later changes reach the adapter only through setData.
     */
    private var data: ArrayList<DjhPersonalDetailActivity.OptionDataBean> = activity.getOptionsData()
    
    override fun getItemCount(): Int = data.size
    
    /**
     * Keeps the given list itself and redraws every row, because no diff is computed.
     */
    fun setData(newData: ArrayList<DjhPersonalDetailActivity.OptionDataBean>) {
        data = newData
        notifyDataSetChanged()
    }
    
    override fun onBindViewHolder(holder: DjhPersonalDetailActivity.DjhPersonalHomeOptionViewHolder, position: Int) {
        // userId and userName are read from the activity at bind time, so each rebind picks up
        // their current values.
        holder.bindView(data[position].property, data[position].value, activity.userId, activity.userName)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DjhPersonalDetailActivity.DjhPersonalHomeOptionViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.vh_personal_options, parent, false)
        return DjhPersonalDetailActivity.DjhPersonalHomeOptionViewHolder(view)
    }
}
