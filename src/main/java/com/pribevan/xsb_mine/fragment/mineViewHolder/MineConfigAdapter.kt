package com.pribevan.xsb_mine.fragment.mineViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_news_common.bean.NewsBean

/**
 * The back-end configured modules of the mine page (mypage_config_list records): one row per
 * record with its title, opening its url on tap. The point-mall card (MallViewHolder) jumps to
 * [mallPath], which MineFragment sets once it knows the mall link.
 */
class MineConfigAdapter : RecyclerView.Adapter<MineConfigAdapter.Holder>() {
    private val records = mutableListOf<NewsBean>()
    private var lifecycleOwner: LifecycleOwner? = null

    companion object {
        private var path: String = ""

        @JvmStatic
        val mallPath: String
            get() = path

        @JvmStatic
        fun setMallPath(path: String) {
            this.path = path
        }
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun setData(data: List<NewsBean>?, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        records.clear()
        data?.let { records.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return Holder(view)
    }

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = records[position]
        holder.title.text = bean.list_title
        holder.title.setOnClickListener {
            JumpUtils.activityJump(it.context, bean.url)
        }
    }
}
