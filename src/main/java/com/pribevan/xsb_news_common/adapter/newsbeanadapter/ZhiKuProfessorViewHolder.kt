/*
 * Binds one expert entry. A tap opens a fixed page through JumpUtils with the expert's id added as
 * the id query value. The photo is loaded with Glide, center-cropped, into the head image. Duty
 * and name are set only if their TextViews exist in the layout.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pribevan.mvp.bean.ZKZJBean
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news_common.R

class ZhiKuProfessorViewHolder(view: View): RecyclerView.ViewHolder(view) {

    fun bindData(data: ZKZJBean){
        itemView.setOnClickListener {
            // The id comes from the bound item, so each row opens its own expert's page.
            JumpUtils.activityJump(itemView.context, "https://h5.example/uniapp/app/index.html#/pages/zkzj/zjInfo?id=${data.id}")
        }
        Glide.with(itemView.context).load(data.photourl).centerCrop().into(itemView.findViewById<ImageView>(R.id.vzp_head_iv))
        itemView.findViewById<TextView>(R.id.vzp_duty_tv)?.let {
            it.text = data.duty
        }
        itemView.findViewById<TextView>(R.id.vzp_name_rtv)?.let {
            it.text = data.name
        }
    }
}
