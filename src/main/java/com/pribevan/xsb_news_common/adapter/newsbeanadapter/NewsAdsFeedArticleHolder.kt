/*
 * Shows one ad feed entry as an image, a title and a logo inside a ConstraintLayout, mirrored
 * according to NewsBeanListAdapter.getSinglePicType(). The constructor sizes the item to
 * screenWidth, looks up the views and installs a click handler. bindData stores the bean in the
 * item's tag, re-anchors the views and then fills in the image and title. The click handler reads
 * the bean back from that tag, so clicks do nothing until a bean is bound; the listener comes from
 * setItemClickListener, which returns the holder for chaining.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pribevan.listener.OnItemClickListener
import com.pribevan.view.CircleImageView
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

class NewsAdsFeedArticleHolder(itemView: View, viewType: Int) :
    NewsBeanViewHolder(itemView, viewType) {
    private var onClickListener: OnItemClickListener<Any>? = null

    //整个布局
    private var mParentView: ConstraintLayout

    //图片控件
    private var mAdsImageView: CircleImageView

    //标题控件
    private var mAdsTitle: RoundTextView

    //logo控件
    private var mAdsLogo: RoundTextView

    init {
        val widthPixels=screenWidth;
        // itemView must already carry layout params, as it does when inflated against a parent;
        // the width is screenWidth truncated to whole pixels.
        itemView.layoutParams.width=widthPixels.toInt();
        mParentView = itemView.findViewById(R.id.top_cons)
        mAdsImageView = itemView.findViewById(R.id.civ_ads_image)
        mAdsTitle = itemView.findViewById(R.id.rtv_ads_title)
        mAdsLogo = itemView.findViewById(R.id.rtv_ads_logo)

        itemView.setOnClickListener { v: View ->
            onClickListener?.onItemClick(
                v,
                v.tag.let { if (it is NewsBean) it else null } ?: return@setOnClickListener, 0
            )
        }
    }

    /**
     * construct 构造layout的params方法
     */
    private fun shuffle() {
        //图片居左，标题在右
        if (NewsBeanListAdapter.getSinglePicType() == 2) {
            (mAdsImageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Type 2 puts the image at the parent's start and the logo at the bottom end, so
                // the logo sits in the corner opposite the image.
                this.startToStart = mParentView.id
                // Each branch clears every anchor the other branch sets, so a recycled holder that
                // changes mode keeps no stale constraint pulling a view toward both sides.
                this.endToEnd = ConstraintSet.UNSET
                this.topToTop = mParentView.id
            }

            (mAdsTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.horizontalBias = 0f
                this.startToEnd = mAdsImageView.id
                this.startToStart = ConstraintSet.UNSET
                this.endToEnd = mParentView.id
                this.endToStart = ConstraintSet.UNSET
                this.topToTop = mAdsImageView.id
                this.marginStart = NewsCommonUtils.dp2px(10f)
                this.marginEnd = 0
            }


            (mAdsLogo.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.endToEnd = mParentView.id
                this.startToStart = ConstraintSet.UNSET
                this.bottomToBottom = mParentView.id
            }
        }
        //图片居右，标题在左
        else {
            (mAdsImageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Any other type mirrors the layout: the image goes to the parent's end, the title
                // ends at the image with the 10dp gap moved to its end margin, and the logo goes
                // to the bottom start.
                this.startToStart = ConstraintSet.UNSET
                this.endToEnd = mParentView.id
                this.topToTop = mParentView.id
            }

            (mAdsTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.horizontalBias = 0f
                this.startToStart = mParentView.id
                this.startToEnd = ConstraintSet.UNSET
                this.endToEnd = ConstraintSet.UNSET
                this.endToStart = mAdsImageView.id
                this.topToTop = mAdsImageView.id
                this.marginStart = 0
                this.marginEnd = NewsCommonUtils.dp2px(10f)
            }

            (mAdsLogo.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.startToStart = mParentView.id
                this.endToEnd = ConstraintSet.UNSET
                this.bottomToBottom = mParentView.id
            }
        }

    }

    /**
     * construct 覆写holder的绑定数据方法
     */
    override fun bindData(position: Int, newsBean: NewsBean?) {
        super.bindData(position, newsBean)

        // For a null bean only the base bind runs; the tag, image and title keep whatever an
        // earlier bind put there.
        newsBean ?: return
        itemView.tag = newsBean
        //重新布置控件
        shuffle()

        //显示图片
        displayImg(newsBean, mAdsImageView, newsBean.icon_url)
        //显示标题
        mAdsTitle.text = newsBean.title;


    }
    fun setItemClickListener(onItemClickListener: OnItemClickListener<Any>):NewsAdsFeedArticleHolder {
        this.onClickListener = onItemClickListener
        return  this
    }
}
