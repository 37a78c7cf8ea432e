/*
 * Lays out a banner carousel in which neighbouring pages can show at the sides, with sizing that
 * depends on how many items the column holds. Dimensions read in init feed getBannerWidth and
 * initMyLoopBanner, which branch on the item count in the same way: zero or one, two, or three and
 * more. getBinding binds the three-page layout and hands the superclass its nested banner binding,
 * and loadBannerImg reuses the same corner radius. setTv_title sets the visibility of the header
 * row, the title and the "more" view from the bean's tag, title and channel fields.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pribevan.utils.DensityUtil
import com.pribevan.view.transformer.ScaleInTransformer
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemBannerHeaderNewstabViewpager2Binding
import com.pribevan.xsb_news_common.databinding.NewsItemBannerHeaderNewstabViewpager2ThreePageBinding
import com.pribevan.xsb_news_common.utils.NewsCommonUtils
import com.pribevan.xsb_news_common.widget.AlignCornerTextView
import com.pribevan.xsb_news_common.widget.MyLoopBanner
import com.selrovel.core.common.glide.GlideApp

class NewsBannerViewPager2ThreePageViewHolder(itemView: View, viewType: Int) : NewsBannerViewPager2ViewHolder(itemView, viewType) {
    private val leftAndRightPageSize_2: Int
    private val leftAndRightPageSize_3: Int
    private val pageMargin: Int
    private val new_news_list_img_radios: Float

    init {
        // Read as whole pixels, while the radius below stays a Float so it can go to setRadius
        // unrounded.
        leftAndRightPageSize_2 = itemView.context.resources.getDimensionPixelSize(R.dimen.news_item_banner_leftAndRightPageSize_2)
        leftAndRightPageSize_3 = itemView.context.resources.getDimensionPixelSize(R.dimen.news_item_banner_leftAndRightPageSize_3)
        pageMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.news_item_banner_PageSapce)
        new_news_list_img_radios = itemView.resources.getDimension(R.dimen.new_news_list_img_radios)
    }

    /**
     * tvTitle and rtvMore are looked up inside titleView, so hiding titleView also hides both.
     */
    val titleView: View = itemView.findViewById(R.id.news_list_title)
    val tvTitle: AlignCornerTextView = titleView.findViewById(R.id.tv_title)
    val rtvMore: TextView = titleView.findViewById(R.id.rtv_more)

    /**
     * Null falls through `?: true` to false, so only a non-empty title returns true.
     */
    override fun tvCurrentBannerTitleShow(title: String?): Boolean = !(title?.isEmpty() ?: true)

    override fun setViewSize(newsBean: NewsBean?, view: View?) {
        super.setViewSize(newsBean, view)
    }

    /**
     * For example, with screenWidth 1080, item space 15, pageMargin 10, size_2 40 and size_3 60:
     * two items give 1080-15-10-40 = 1015, and three or more give 1080-20-120 = 940.
     */
    override fun getBannerWidth(newsBean: NewsBean?): Int {
        val count = newsBean?.column_news_list?.size ?: 0
        return when (count) {
            0, 1 -> super.getBannerWidth(newsBean)
            2 -> {
                (screenWidth - (new_news_img_banner_item_space) - (pageMargin) - (leftAndRightPageSize_2)).toInt()
            }
            else -> {
                (screenWidth - 2 * (pageMargin) - 2 * (leftAndRightPageSize_3)).toInt()
            }
        }
    }

    /**
     * Looping is enabled only from three items, the same threshold at which side space is reserved
     * on both sides.
     */
    override fun getCanLooperSize(size: Int): Boolean = size > 2

    /**
     * Transparent for every bean and position.
     */
    override fun getItemBackground(bean: NewsBean?, position: Int) = R.color.transparent

    /**
     * The returned value is the nested bannerLayout binding, so superclass code keeps working with
     * the ordinary banner binding type.
     */
    override fun getBinding(itemView: View): NewsItemBannerHeaderNewstabViewpager2Binding =
            NewsItemBannerHeaderNewstabViewpager2ThreePageBinding.bind(itemView).bannerLayout.apply {
        mlbBanner.setRadius(new_news_list_img_radios)
        (mlbBanner.mBinding.llPageIndex.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            rightMargin = itemView.resources.getDimensionPixelOffset(R.dimen.news_news_item_newsBanner_viewPager2_llPageIndex)
        }
    }

    override fun setTitleMarginRight(alignCornerTextView: AlignCornerTextView?) {
        // The padding changes only when the boolean resource is true; the left, top and bottom
        // padding are kept, and the right padding becomes 45dp.
        if (alignCornerTextView?.resources?.getBoolean(R.bool.news_banner_show_number_index) == true) {
            val newsItemTitleMarginEnd = DensityUtil.dip2px(alignCornerTextView.context, 45f)
            alignCornerTextView.setPadding(
                    alignCornerTextView.paddingLeft, alignCornerTextView.paddingTop,
                    newsItemTitleMarginEnd, alignCornerTextView.paddingBottom)
        }
    }

    override fun initMyLoopBanner(myLoopBanner: MyLoopBanner, newsBean: NewsBean) {
        myLoopBanner.titleAndZheZhao = false
        val count = newsBean.column_news_list?.size ?: 0
        // 多页轮播的其他页面空出的间距
        val leftAndRightPageSize = when (count) {
            0, 1, 2 -> 0
            else -> leftAndRightPageSize_3
        }
        // 多页轮播的其他页面空出的间距
        val offscreenPageLimit =when (count) {
            0, 1 -> 0
            2 -> leftAndRightPageSize_2
            else -> leftAndRightPageSize_3
        }
        (myLoopBanner.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = when (count) {
                0, 1 -> {
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.new_news_img_banner_item_space)
                }
                // With two items, the left margin is the item space minus pageMargin and the right
                // margin is 0; with three or more, both margins are 0.
                2 -> {
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.new_news_img_banner_item_space) - pageMargin
                }
                else -> 0
            }
            rightMargin = when (count) {
                0, 1 -> {
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.new_news_img_banner_item_space)
                }
                else -> 0
            }

            // This runs after the margins are set, and the page margin passed is 0 unless there
            // are at least two items.
            ScaleInTransformer.setupPager(myLoopBanner.viewPager2, leftAndRightPageSize, offscreenPageLimit,
                    if (count > 1) pageMargin else 0, 0.89f)
        }
    }

    override fun setTv_title(newsBean: NewsBean): NewsBannerViewPager2ViewHolder {
        // The header is hidden only when there is no tag, no channel URL, and the title is either
        // empty or flagged hidden.
        if (TextUtils.isEmpty(newsBean.list_tag) && TextUtils.isEmpty(newsBean.channel_url) && (TextUtils.isEmpty(newsBean.list_title) || newsBean.is_show_list_title == 0)) {
            NewsCommonUtils.setVisibility(titleView, View.GONE)
            NewsCommonUtils.setVisibility(tvTitle, View.GONE)
        } else {
            NewsCommonUtils.setVisibility(titleView, View.VISIBLE)
            // The header can stay visible for a channel URL alone while the title view is hidden.
            if (newsBean.is_show_list_title == 0 && TextUtils.isEmpty(newsBean.list_tag)) {
                NewsCommonUtils.setVisibility(tvTitle, View.GONE)
            } else {
                NewsCommonUtils.setVisibility(tvTitle, View.VISIBLE)
                setTitleTag(newsBean)
                // A mark_read value of 1 selects the already-read colour; any other value gives
                // the normal colour.
                tvTitle.setTextColor(
                        if (newsBean.mark_read == 1) ResourcesCompat.getColor(tvTitle.context.resources, R.color.news_listTitleTextColor_hasRead, null) else
                            ResourcesCompat.getColor(tvTitle.context.resources, R.color.news_listTitleTextColor, null))
            }
        }
        // Set independently of the title branches above, from channel_url alone.
        NewsCommonUtils.setVisibility(rtvMore, if (TextUtils.isEmpty(newsBean.channel_url)) View.GONE else View.VISIBLE)
        return this
    }

    private fun setTitleTag(newsBean: NewsBean) {
        // When is_show_list_title is 0, an empty string is passed, so only the tag is shown.
        NewsCommonUtils.setVisibility(tvTitle, View.VISIBLE).setText(if (newsBean.is_show_list_title == 0) "" else newsBean.list_title, newsBean.list_tag)
    }

    /**
     * newsBean is ignored; the params are assigned back to the view so that the new width and
     * height take effect.
     */
    override fun setBannerViewSize(newsBean: NewsBean, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
    }

    override fun loadBannerImg(banner: ImageView, newsBeanBanner: NewsBean) {
        // Glide's RoundedCorners rejects a radius that is not positive, so 0 or less becomes 1;
        // the same default picture serves as both placeholder and error image.
        GlideApp.with(banner).load(newsBeanBanner.getImagePic()).apply(
                RequestOptions().transforms(CenterCrop(), RoundedCorners(if (new_news_list_img_radios <= 0) 1 else new_news_list_img_radios.toInt()))
        ).error(R.mipmap.topic_defalut_pic).placeholder(R.mipmap.topic_defalut_pic).into(banner)
    }
}
