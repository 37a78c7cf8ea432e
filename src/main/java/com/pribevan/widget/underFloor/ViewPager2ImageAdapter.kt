/*
 * Feeds a ViewPager2 a strip of images that seems endless: with two or more items it reports ten
 * thousand copies of the list and folds each adapter position back into it with a modulo. Binding
 * loads each image through Glide and sets a click listener that opens the item's jump URL, going
 * to the login screen first when the item needs login and nobody is signed in.
 */
package com.pribevan.widget.underFloor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news.R
import com.pribevan.xsb_news.databinding.NewsItemUnderFloorBigBgImgBinding
import com.pribevan.xsb_news.fragment.NewsFragment

open class ViewPager2ImageAdapter<T : ImageItem>(var fragment: Fragment?, private var dataList: List<T>? = null) : RecyclerView.Adapter<ViewPager2ImageViewHolder<NewsItemUnderFloorBigBgImgBinding>>() {
    override fun getItemCount(): Int {
        return if (dataList.isNullOrEmpty()) {
            0
        } else if (dataList!!.size == 1) {
            1
        } else {
            // Three items give 30000 positions; one item gives one position, so a lone image never
            // scrolls.
            dataList!!.size * 10000
        }
    }

    fun onItemClick(view: View, position: Int) {
        // Folds the position into the list, e.g. position 7 with three items reads index 1; items
        // with a null or empty jump URL do nothing.
        dataList?.get(position % (dataList?.size ?: 1))?.run {
            if (!this.getJumpUrl().isNullOrEmpty()) {
                if (needLogin() == true && !XSBCoreApplication.getInstance().isLogin) {
                    // For a NewsFragment host the target URL is kept in its jumpPath before the
                    // login screen opens from the fragment.
                    if (fragment is NewsFragment<*>) {
                        (fragment as NewsFragment<*>).jumpPath = getJumpUrl()
                        JumpUtils.activityJump(
                                fragment, R.string.loginregister_login_path,
                                4
                        )
                        return
                    }
                    JumpUtils.activityJump(
                            view.context, R.string.loginregister_login_path,
                            4
                    )
                    return
                } else {
                    if (fragment != null)
                        JumpUtils.activityJump(fragment, getJumpUrl())
                    else
                        JumpUtils.activityJump(view.context, getJumpUrl())
                }
            }
        }
    }

    override fun onBindViewHolder(
            holder: ViewPager2ImageViewHolder<NewsItemUnderFloorBigBgImgBinding>,
            position: Int
    ) {
        // The private overload gets the folded index, so both Glide and the click handler see a
        // real list index.
        onBindViewHolder(holder.vBinding, position % (dataList?.size ?: 1))
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ViewPager2ImageViewHolder<NewsItemUnderFloorBigBgImgBinding> {
        val binding = NewsItemUnderFloorBigBgImgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewPager2ImageViewHolder(binding)
    }

    private fun onBindViewHolder(vb: NewsItemUnderFloorBigBgImgBinding, position: Int) {
        dataList?.get(position)?.apply {
            Glide.with(vb.imgItem).load(this.getImageUrl())
                    .override(SIZE_ORIGINAL)
                    .placeholder(R.color.transparent)
                    .error(R.color.color_img_bg_line)
                    .into(vb.imgItem)
            vb.imgItem.setOnClickListener { onItemClick(it, position) }
        }
    }

}
