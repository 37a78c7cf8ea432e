/*
 * A one-screen chooser. initView reads the stored home config, takes the pages of the first tab's
 * new_top_nav, and shows them in a plain RecyclerView whose rows are bound through
 * DoubleChangeListItemLayoutBinding. The chosen index is saved as an int in SPUtil under a
 * per-tenant key.
 */
package com.pribevan.xsb_news.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.news_title.MainTabBean
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.DoubleChangeActivityBinding
import com.pribevan.xsb_news.databinding.DoubleChangeListItemLayoutBinding

/**
 * 首页位置 (settings route DOUBLE_CHANGE_HOME, offered when the first tab's new_top_nav.show == 1): lists
 * new_top_nav's pages, marks the one stored as home under "double_home" + tenant id, and a tap stores
 * the page picked, which DoubleHomepageFragment opens on.
 */
class DoubleChangeActivity : BaseVBActivity<DoubleChangeActivityBinding>() {

    override fun getTitleViewTitle(): CharSequence = "首页位置"

    override fun initView(binding: DoubleChangeActivityBinding) {
        titleView?.setLeftOneImge(R.mipmap.app_navigation_icon_back_dark)
        val app = XSBCoreApplication.getInstance()
        val key = "double_home" + app.getTENANT_ID()
        // the home config the main screen keeps, read as SettingActivity reads it
        val config = JSON.parseObject(SPUtil.get().getString(if (app.isBaseTenant) "homeConfigJson" else "homeConfigJson" + app.getTENANT_ID()))
        // Only the first tab's config is read. Row positions map one to one onto this list, so the
        // saved int is an index into it.
        val pages = JSON.parseArray(config.getString("config_json"), MainTabBean::class.java)[0].new_top_nav.list
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(DoubleChangeListItemLayoutBinding.inflate(layoutInflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = DoubleChangeListItemLayoutBinding.bind(holder.itemView)
                item.tvTitle.text = pages[position].name
                // The check mark compares the saved index with this row, so exactly one row shows
                // it when the saved value is in range.
                item.ivCheck.visibility = if (SPUtil.get().getInt(key) == position) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    // bindingAdapterPosition is read at tap time rather than using the captured
                    // position. notifyDataSetChanged then rebinds every row, so the old mark
                    // clears and the new one shows.
                    SPUtil.get().put(key, holder.bindingAdapterPosition)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
