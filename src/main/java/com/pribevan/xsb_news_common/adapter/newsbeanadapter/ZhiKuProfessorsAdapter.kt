/*
 * Feeds a list of ZKZJBean items into a RecyclerView, inflating vh_zk_professor for every row and
 * handing each bean to ZhiKuProfessorViewHolder.bindData.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.mvp.bean.ZKZJBean
import com.pribevan.xsb_news_common.R

class ZhiKuProfessorsAdapter : RecyclerView.Adapter<ZhiKuProfessorViewHolder>(){
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, but changes made to the
     * list after assignment are not signalled, so replace the reference to refresh.
     */
    var mData: List<ZKZJBean> = arrayListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ZhiKuProfessorViewHolder, position: Int) {
        holder.bindData(mData.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZhiKuProfessorViewHolder {
        return ZhiKuProfessorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_zk_professor,parent,false))
    }
}
