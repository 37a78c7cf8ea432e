package com.melnefen.torvitix.djh.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.databinding.DjhListItemBigimgLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhListItemLeftimgLayoutBinding
import com.melnefen.torvitix.djh.databinding.DjhListItemMutilimgLayoutBinding

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter
import me.jingbin.library.adapter.BaseByViewHolder

class DjhChanelAdapter(private var isSearch: Boolean = false) :
    BaseByRecyclerViewAdapter<ColunmNewsListBean, BaseByViewHolder<ColunmNewsListBean>>() {
    /**
     * These numbers are view types and must stay distinct; 3 is not used.
     */
    private var advert = 0
    private val leftImage = 1
    private val multiImage = 2
    private val gridImage = 4
    private val bigImage = 5
    private val video = 6
    private val featuredTopics = 7
    private val circle = 8
    private val other = 9

    override fun getItemViewType(position: Int): Int {
        return getItemData(position).run {
            /*广告*/
            if (isAd) {
                // For ads, type 8 means a featured topic, type 9 a circle, and any other type an
                // advert banner.
                if (type == 8) {
                    featuredTopics
                } else if (type == 9) {
                    circle
                } else {
                    advert
                }
            } else {
                // Only these content types pick a layout from their images; every other type uses
                // the other layout.
                if (
                    type == 7 ||
                    type == 64 ||
                    type == 67 ||
                    type == 77 ||
                    type == 70 ||
                    type == 71 ||
                    type == 72 ||
                    type == 73
                ) {
                    //自带的图集
                    if (extend != null && extend.pictures != null) {
                        gridImage
                    } else {
                        val face1 = face_1
                        val face2 = face_2
                        val face3 = face_3
                        // An image in face_2 together with a video URL makes a video item; this
                        // check comes before the image-count rules.
                        if (!TextUtils.isEmpty(face2) && !TextUtils.isEmpty(videoUrl)) {
                            //如果有视频地址 也有图片  就是视频  类型变换成视频样式
                            video
                        } else if (!TextUtils.isEmpty(face1) && TextUtils.isEmpty(face2) && TextUtils.isEmpty(face3)) {
                            leftImage
                        } else if (!TextUtils.isEmpty(face1) && !TextUtils.isEmpty(face2) && !TextUtils.isEmpty(face3)) {
                            multiImage
                        } else if (TextUtils.isEmpty(face1) && !TextUtils.isEmpty(face2) && TextUtils.isEmpty(face3)) {
                            bigImage
                        } else {
                            //其余的按照其他类型展示
                            other
                        }
                    }
                } else {
                    //其余的按照其他类型展示
                    other
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseByViewHolder<ColunmNewsListBean> {
        return when (viewType) {
            //广告
            advert -> ItemAdvertHolder(parent, R.layout.include_advert_banner_layout)
            //专题
            featuredTopics -> FeaturedTopicsHolder(parent, R.layout.item_channel_listroot_layout)
            //子圈子
            circle -> CircleItemHolder(parent, R.layout.item_channel_circle_root_layout)
            leftImage -> LeftImgHolder(
                DjhListItemLeftimgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),isSearch
            )
            // The grid and multi-image types share one holder, and video and big-image share
            // another, which adapts to the video URL.
            multiImage, gridImage -> TelttextImgHolder(
                DjhListItemMutilimgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),isSearch
            )
            video, bigImage -> BigImgHolder(
                DjhListItemBigimgLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),isSearch
            )
            else -> OtherItemHolder(parent, R.layout.item_channel_other_layout)
        }
    }

}
