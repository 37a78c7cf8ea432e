/*
 * Shows a like icon and up to three circular avatars of users who liked. onFinishInflate finds the
 * icon and the three avatar views by id among the inflated children, so setLikeUser needs
 * inflation to be finished first. Before that, the view references are null and displayHeader
 * skips them. setLikeUser loads avatar URLs for the first one to three users, then shows only as
 * many avatar slots as the list fills.
 */
package com.pribevan.xsb_news_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsForumUser
import com.pribevan.xsb_news_common.utils.NewsCommonUtils

// 用于显示点赞用户的头像
class LikeUserHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    // 点赞图标
    private var imgZanIcon: ImageView? = null

    // 头像1
    private var imgHeaderOne: ImageFilterView? = null

    // 头像2
    private var imgHeaderTwo: ImageFilterView? = null

    // 头像3
    private var imgHeaderThree: ImageFilterView? = null
    /**
     * Glide loads the URL into the view, crops it to a circle, and shows the default avatar while
     * loading and on error. A null view is skipped.
     */
    private fun displayHeader(imageView: ImageFilterView?, url: String) {
        imageView?.apply {
            Glide.with(context)
                .load(url)
                .apply(
                    RequestOptions()
                        .error(R.mipmap.personalpage_personalimage_default)
                        .placeholder(R.mipmap.personalpage_personalimage_default)
                        .circleCrop()
                )
                .into(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        imgZanIcon = findViewById(R.id.imgZanIcon)
        imgHeaderOne = findViewById(R.id.imgHeaderOne)
        imgHeaderTwo = findViewById(R.id.imgHeaderTwo)
        imgHeaderThree = findViewById(R.id.imgHeaderThree)
    }

    // 显示最多三个点赞用户的头像
    fun setLikeUser(list: List<NewsForumUser>?) {
        // A null or empty list hides the icon and all three avatars.
        if (list.isNullOrEmpty()) {
            NewsCommonUtils.setVisibility(imgZanIcon, View.GONE)
            NewsCommonUtils.setVisibility(imgHeaderOne, View.GONE)
            NewsCommonUtils.setVisibility(imgHeaderTwo, View.GONE)
            NewsCommonUtils.setVisibility(imgHeaderThree, View.GONE)
        } else {
            val size = list.size
            NewsCommonUtils.setVisibility(imgZanIcon, View.VISIBLE)

            // For example, a list of 5 users takes the else branch, and only indices 0 to 2 are
            // loaded. With 2 users, the third slot keeps any older image but is hidden below.
            when (size) {
                // 只有一个点赞用户
                1 -> {
                    displayHeader(imgHeaderOne, list[0].headimgurl)
                }
                // 只有两个点赞用户
                2 -> {
                    displayHeader(imgHeaderOne, list[0].headimgurl)
                    displayHeader(imgHeaderTwo, list[1].headimgurl)
                }
                // 点赞3个及以上用户
                else -> {
                    displayHeader(imgHeaderOne, list[0].headimgurl)
                    displayHeader(imgHeaderTwo, list[1].headimgurl)
                    displayHeader(imgHeaderThree, list[2].headimgurl)
                }
            }
            // Visibility is set after loading, so slots beyond the list size are hidden even if
            // they showed a previous, longer list.
            NewsCommonUtils.setVisibility(imgHeaderOne, if (size >= 1) View.VISIBLE else View.GONE)
            NewsCommonUtils.setVisibility(
                imgHeaderTwo,
                if (size >= 2) View.VISIBLE else View.GONE
            )
            NewsCommonUtils.setVisibility(imgHeaderThree, if (size >= 3) View.VISIBLE else View.GONE)
        }
    }
}
