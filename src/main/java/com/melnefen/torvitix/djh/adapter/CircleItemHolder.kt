/*
 * Binds a circle row by placing a horizontal RecyclerView of the bean's ads inside a LinearLayout
 * container. The inner RecyclerView is cached per adapter position in mCircleRecy. When that
 * position is bound again, the cached list is detached from its old parent, the container is
 * emptied and the list is added back. After the group header is filled by setIconHeight, the more
 * button is shown and registered as a click target.
 */
package com.melnefen.torvitix.djh.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.pribevan.xsb_core_net.application.XSBCoreApplication

import me.jingbin.library.adapter.BaseByViewHolder

class CircleItemHolder(viewGroup: ViewGroup, layoutId: Int) :
    BaseByViewHolder<ColunmNewsListBean>(viewGroup, layoutId) {


    /**
     * This map is created lazily on the first bind. Keys are adapter positions and values are the
     * inner lists built for them.
     */
    private var mCircleRecy: HashMap<Int, RecyclerView>? = null

    override fun onBaseBindView(
        holder: BaseByViewHolder<ColunmNewsListBean>,
        bean: ColunmNewsListBean,
        position: Int
    ) {
        setIconHeight(bean)
        val list = bean.ads
        val circleFl: LinearLayout = holder.getView(R.id.advert_item_header_recy1_id)
        if (mCircleRecy == null) {
            mCircleRecy = HashMap()
        }
        // The cached view must leave its old parent first: Android's addView throws if the child
        // already has a parent.
        if (mCircleRecy!!.containsKey(position)) {
            //存在缓存的
            mCircleRecy!![position]!!.run {
                if (parent != null) {
                    (parent as ViewGroup).removeView(this)
                }
                if (circleFl.childCount != 0) {
                    circleFl.removeAllViews()
                }
                (adapter as AdvertCircleListAdapter).run {
                    addData(list)
                }
                circleFl.addView(this)
            }
        } else {
            // The container is emptied so that a recycled container does not keep the list of
            // another position.
            if (circleFl.childCount != 0) {
                circleFl.removeAllViews()
            }
            //初始横向recylerView
            RecyclerView(circleFl.context).run {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // A newly created RecyclerView has no decorations, so the spacing decoration is
                // added once, using the space_12 dimension.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacesItemTopButtomDecoration(
                            XSBCoreApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.space_12)
                        )
                    )
                }
                val adapterHacy = AdvertCircleListAdapter(circleFl.context)
                // The view is stored under this position, so the next bind of the same position
                // takes the cached branch above.
                mCircleRecy?.put(position, this)
                // The layout manager scrolls horizontally and is not reversed.
                layoutManager = LinearLayoutManager(circleFl.context, RecyclerView.HORIZONTAL, false)
                adapter = adapterHacy
                adapterHacy.run {
                    addData(list)
                }
                circleFl.addView(this)
            }
        }
        holder.run {
            setVisible(R.id.more_root_click, true)
            addOnClickListener(R.id.more_root_click)
        }
    }

}
