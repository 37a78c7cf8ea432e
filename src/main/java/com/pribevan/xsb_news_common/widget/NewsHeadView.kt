/*
 * Section header for a news list that shows either a header image or a styled title with an
 * optional tag and left icon, plus a "more" label that opens a link. setData(NewsBean, isStyleOne)
 * decides what to show from the bean and wires up the click. setViewStyle then sets the title
 * color, title size and more color by newsType. setData(NewsBean, Int) calls the two in that
 * order, so the style color replaces the theme color set in the text branch. Every method works
 * through a nullable binding and changes nothing if binding failed.
 */
package com.pribevan.xsb_news_common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.getToColor
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.databinding.NewsItemNewsRecommendNewsHeadViewBinding
import com.pribevan.xsb_news_common.utils.GlideAppUtils

/**
 *
 * description 通用头布局
 */
class NewsHeadView @JvmOverloads
   constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int=0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: NewsItemNewsRecommendNewsHeadViewBinding?

    init {
        // Inflated with no parent, then added as the only child after any existing children are
        // removed.
        val view = inflate(context, R.layout.news_item_news_recommend_news_head_view,null)
        binding = DataBindingUtil.bind(view)
        removeAllViews()
        addView(view)
    }

    fun setData(newsBean: NewsBean?, newsType: Int) {
        // isStyleOne is true only for newsType 1.
        setData(newsBean,newsType == 1)
        setViewStyle(newsType)
    }

    fun setMoreText(text: String) {
        binding?.more?.text = text
    }

    fun setTitleTextColor(@ColorRes res:Int) {
        binding?.title?.setTextColor(res.getToColor())
    }

    // newsType 1 uses the dark title color. Type 3 also uses the sp_15 size and a lighter more
    // color. Any other value uses the app theme color. A null moreText keeps the current label.
    fun setViewStyle(newsType: Int, moreText: String?=null) {
        var color: Int
        var dimen = R.dimen.news_listTitleTextSize
        var moreColor = R.color.color_9b9b9b
        when(newsType){
            1->{
                color = R.color.color_333333.getToColor()
            }
            3->{
                color = R.color.color_333333.getToColor()
                dimen = R.dimen.sp_15
                moreColor = R.color.color_aaaaaa
            }
            else->{
                color = AppBaseConfigUtils.getInstance().appThemeColor
            }
        }
        binding?.run {
            title.setTextColor(color)
            // The dimension is converted to whole pixels and applied in px units, so no further
            // scaling happens.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(dimen).toFloat())
            more.setTextColor(moreColor.getToColor())
            moreText?.let {
                more.text = it
            }
        }
    }

    /**
     * @param isStyleOne 为true时显示标题左侧图标
     */
    fun setData(newsBean: NewsBean?, isStyleOne:Boolean = false) {
        // Nothing changes when the binding or the bean is null. Otherwise the whole header is
        // visible only when is_show_list_title is 1.
        binding?.let { binding ->
            newsBean?.apply {
                //显示还是隐藏
                if (is_show_list_title == 1){
                    this@NewsHeadView.visibility = View.VISIBLE
                }else{
                    this@NewsHeadView.visibility = View.GONE
                }
                //头图 --> 标题 --> 隐藏
                if (!TextUtils.isEmpty(head_pic)) {
                    // head_pic takes priority over list_pics, whose first entry is used instead.
                    // With neither, the text title is shown in the theme colors.
                    binding.titleLayout.visibility = View.GONE
                    binding.thumb.visibility = View.VISIBLE
                    GlideAppUtils.disPlay(binding.thumb.context, head_pic, binding.thumb)
                } else if (list_pics != null && list_pics.isNotEmpty()) {
                    binding.titleLayout.visibility = View.GONE
                    binding.thumb.visibility = View.VISIBLE
                    GlideAppUtils.disPlay(binding.thumb.context, list_pics[0], binding.thumb)
                } else {
                    binding.thumb.visibility = View.GONE
                    binding.titleLayout.visibility = View.VISIBLE
                    binding.title.setTextColor(AppBaseConfigUtils.getInstance().appThemeColor)
                    binding.title.setTag_textColor(AppBaseConfigUtils.getInstance().appThemeColor)
                    binding.title.setTag_bgColor(AppBaseConfigUtils.getInstance().newsListTabBgColor)
                    // Here list_title is paired with listTag, while the tag-only case below uses
                    // list_tag.
                    if (is_show_list_title == 1) {
                        binding.title.setText(list_title, listTag)
                        binding.titleLayout.setPadding(0,0,0,resources.getDimensionPixelOffset(R.dimen.DIMEN_5DP))
                        binding.leftImg.visibility = if(isStyleOne) View.VISIBLE else View.GONE
                    } else if (!TextUtils.isEmpty(list_tag)) {
                        binding.title.setText("", list_tag)
                    } else {
                        // With no title flag and no tag, the header is hidden.
                        binding.titleLayout.visibility = View.GONE
                        this@NewsHeadView.visibility = View.GONE
                    }
                }
                //更多
                if (TextUtils.isEmpty(more_url) && TextUtils.isEmpty(channel_url)) {
                    // With neither link, the more label is hidden and the row is not clickable.
                    binding.more.visibility = View.GONE
                    binding.root.setOnClickListener(null)
                    binding.root.isClickable = false
                } else {
                    // The whole row is clickable and opens more_url, or channel_url when more_url
                    // is empty.
                    binding.more.visibility = View.VISIBLE
                    binding.root.setOnClickListener {
                        if (!TextUtils.isEmpty(more_url)) {
                            JumpUtils.activityJump(this@NewsHeadView.context, more_url)
                        } else if (!TextUtils.isEmpty(channel_url)) {
                            JumpUtils.activityJump(this@NewsHeadView.context, channel_url)
                        }
                    }
                }
            }
        }
    }
}
