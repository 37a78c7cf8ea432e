/*
 * Base RecyclerView adapter that holds a list of items and builds each view holder by reflectively
 * inflating the ViewBinding class given as a type argument of the concrete subclass. If no such
 * binding can be inflated, it falls back to an empty layout. Binding maps the adapter position
 * onto an item with modulo getRealCount, so a subclass reporting a larger item count sees the list
 * repeat. Subclasses bind items through the three-argument onBindViewHolder and can adjust new
 * holders in the single-argument onCreateViewHolder hook.
 */
package com.pribevan.xsb_news_common.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pribevan.xsb_news_common.R
import java.lang.reflect.ParameterizedType

/**
 * Description: RecyclerView.Adapter基类
 */

abstract class NewsBaseAdapter<VB : ViewBinding, T> : RecyclerView.Adapter<NewsBaseViewHolder<VB>>() {
    //数据集
    var data: List<T>? = null
        set(value) {
            field = value
            // Every assignment refreshes the whole list, even when the same list is set again.
            notifyDataSetChanged()
        }

    /**
     * ViewBinding初始化
     */
    private fun initVB(parent: ViewGroup? = null, layoutInflater: LayoutInflater, attachToParent: Boolean? = false): VB? {
        // Only a class that directly extends NewsBaseAdapter with concrete type arguments yields a
        // ParameterizedType here; otherwise the method returns null.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val types = (type as ParameterizedType).actualTypeArguments
            for (t in types) {
                try {
                    return if (t is Class<*> && ViewBinding::class.java.isAssignableFrom(t)) {
                        // Looks for the static inflate(LayoutInflater, ViewGroup, boolean) method;
                        // any exception is swallowed and the loop tries the next type argument.
                        val method = t.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        @Suppress("UNCHECKED_CAST")
                        return method.invoke(null, layoutInflater, parent, attachToParent) as VB
                    } else {
                        continue
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Null makes onCreateViewHolder use the empty fallback layout.
        return null
    }

    /**
     * onCreateViewHolder中注入点
     * @param viewHolder NewsBaseViewHolder<VB>
     */
    open fun onCreateViewHolder(viewHolder: NewsBaseViewHolder<VB>) {}

    /**
     * 绑定NewsBaseViewHolder,子类实现
     * @param holder NewsBaseViewHolder<VB>
     * @param data T
     */
    abstract fun onBindViewHolder(holder: NewsBaseViewHolder<VB>, data: T, position: Int)

    override fun getItemCount(): Int = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * 真实Item数量
     * @return Int
     */
    open fun getRealCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: NewsBaseViewHolder<VB>, position: Int) {
        // 按真实数量取模定位数据
        val index: Int = position % (if (getRealCount() == 0) 1 else getRealCount())
        // An empty list, an out-of-range index or a null item returns without binding, so the
        // holder keeps whatever it showed before.
        val itemData: T = if (index < getRealCount()) {
            if (data?.isNullOrEmpty() != false) {
                null
            } else {
                data?.getOrNull(index)
            }
        } else {
            null
        } ?: return
        // Passes the adapter position, not the wrapped index.
        onBindViewHolder(holder, itemData, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsBaseViewHolder<VB> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val viewBinding: VB? = initVB(parent, inflater)
        val holder = if (viewBinding != null) {
            NewsBaseViewHolder(viewBinding)
        } else {
            val view = inflater.inflate(R.layout.news_item_base_empty_layout, parent, false)
            NewsBaseViewHolder(view)
        }
        // Runs after the holder exists, whichever layout it holds.
        onCreateViewHolder(holder)
        return holder
    }
}
