/*
 * Binds one tenant entry into a grid cell: loads its logo with Glide, shows its name and reports
 * clicks through the callback with the tenant id turned into a string.
 */
package com.pribevan.xsb.loginregister.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.xsb.loginregister.R

class TenantViewHolder(val baseView: View) : RecyclerView.ViewHolder(baseView) {
    /**
     * Views are looked up and the click listener replaced on every bind, so a recycled cell always
     * reports the tenant it currently shows.
     */
    fun bindData(data: TenantListResponseData, onclick: ((tenantId: String) -> Unit)) {
        val tenantIconImage = baseView.findViewById<ImageView>(
            R.id.lvst_tenant_icon_iv
        )
        Glide.with(baseView.context)
            .load(data.app_logo)
            .into(tenantIconImage)
        val name = baseView.findViewById<TextView>(R.id.lvst_tenant_name_tv)
        name.text = data.name
        baseView.setOnClickListener {
            onclick.invoke(data.id.toString())
        }
    }
}
