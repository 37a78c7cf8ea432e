/*
 * Binds one hot-recommendation card in a news feed. The card has a header that is either a picture
 * or a bold title, an optional top picture taken from the first ranked item, and an inner ranked
 * list that can be collapsed to a set count or expanded. bindData fills the header and top
 * picture, then calls updateViews, which decides how many ranked rows HotRecommendAdapter gets and
 * what the expand/collapse button shows. The button holds the bound NewsBean in its tag, so the
 * click handler set up in init can flip that bean's expand state through toggleExpand and redraw
 * only the list. One OnItemClickListener, set through setItemClickListener, receives clicks from
 * both the top picture and the ranked rows.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter

import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.listener.OnItemClickListener
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news_common.R
import com.pribevan.xsb_news_common.bean.NewsBean
import com.pribevan.xsb_news_common.widget.AlignCornerTextView
import com.selrovel.core.common.glide.GlideApp
import transformations.CornerTransformation

class NewsHotRecommendHolder(itemView: View, type: Int) : NewsNoPicViewHolder(itemView, type) {
    private val mTopImage: ImageView = itemView.findViewById(R.id.image_top)
    private val mTitleImage: ImageView = itemView.findViewById(R.id.recommend_title_image)
    private val mTitleTv: AlignCornerTextView = itemView.findViewById(R.id.text_title)
    private val mShadowView: ViewGroup = itemView.findViewById(R.id.shadow_view)
    private val mDividerView: View = itemView.findViewById(R.id.divider_view)
    private val mRecyclerView: RecyclerView = itemView.findViewById(R.id.rcv_recommend)
    private val mMoreTv: TextView = itemView.findViewById(R.id.rtv_more)
    /**
     * Read at click time by the top-picture handler and by each ranked row; while it is null those
     * clicks do nothing.
     */
    private var onClickListener: OnItemClickListener<Any?>? = null
    /**
     * Assigned in init with labelRadius, and applied to the top picture loaded in bindData.
     */
    private val cornerTransformation: CornerTransformation
    private val labelRadius: Int
    private val mAdapter: HotRecommendAdapter
    override fun bindData(position: Int, newsBean: NewsBean?) {
        // A null bean returns early and leaves the views as the previous bind set them.
        if (newsBean == null) return
        val pics = newsBean.list_pics
        //判断图片列表是否为空
        if (pics == null || pics.isEmpty()) {
            mTitleImage.visibility = View.GONE
            mTitleTv.visibility = View.VISIBLE
            mTitleTv.text = newsBean.list_title
        }
        // This check runs after the list_pics block and sets the same two views in both branches.
        // So the header ends up as the picture when imagePic is non-null; otherwise it is the
        // title text, shown only when listTitle is non-empty.
        val imagePic = newsBean.imagePic
        if (imagePic != null) {
            mTitleImage.visibility = View.VISIBLE
            GlideApp.with(itemView)
                    .load(imagePic)
                    .into(mTitleImage)
            mTitleTv.visibility = View.GONE
        } else {
            mTitleImage.visibility = View.GONE
            if (TextUtils.isEmpty(newsBean.listTitle)) { //没有标题
                mTitleTv.visibility = View.GONE
            } else {
                //有标题
                mTitleTv.visibility = View.VISIBLE
                mTitleTv.text = newsBean.list_title
            }
        }
        //更新状态展开收起
        updateViews(newsBean)
        //绑定更多点击事件
        mMoreTv.tag = newsBean
        //顶部图片
        val data = newsBean.column_news_list
        // Used both for the shadow and divider spacing and for choosing the bean behind the top
        // picture.
        val isDataEmpty = data == null || data.isEmpty()

        //根据列表是否为空，控制阴影和分割线 marginTop
        if (isDataEmpty) {
            mShadowView.visibility = View.GONE
            val marginLayoutParams = mDividerView.layoutParams as ViewGroup.MarginLayoutParams
            // With no ranked rows the divider gets a 15 dp top margin in pixels, for example 45 px
            // at density 3; otherwise it sits at 0.
            marginLayoutParams.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, itemView.resources.displayMetrics).toInt()
        } else {
            mShadowView.visibility = View.VISIBLE
            val marginLayoutParams = mDividerView.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = 0
        }
        // The top picture comes from the first ranked item, the same item that row 0 of the inner
        // list shows with the first-place badge. With an empty list, bean is null, isEmpty on the
        // next line is true, and the picture is hidden.
        val bean = if (isDataEmpty) null else data!![0]
        if (TextUtils.isEmpty(bean?.getImagePic())) {
            mTopImage.visibility = View.GONE
        } else {
            mTopImage.visibility = View.VISIBLE
            // Kept in the tag so the click handler in init can report this bean at position 0.
            mTopImage.tag = bean
            val layoutParams = mTopImage.layoutParams
            layoutParams.width = getWidth(NewsBeanListAdapter.layoutHotRecommend)
            // The height follows the picture's own aspect ratio when img_width and img_height both
            // parse to non-zero ints; otherwise it is 16:9. For example, a width of 1000 px with
            // an 800×600 image gives ratio 0.75 and height 750, while missing or unparsable sizes
            // give 562.
            var ratio = 9 / 16f
            if (bean != null) {
                val imgW = bean.img_width?.toIntOrNull() ?: 0
                val imgH = bean.img_height?.toIntOrNull() ?: 0
                if (imgW != 0 && imgH != 0) {
                    ratio = imgH * 1f / imgW
                }
            }
            layoutParams.height = (layoutParams.width * ratio).toInt()
            //加载头图片
            if (null != bean) {
                // If loading fails, the bundled default card picture is shown; the corner
                // transformation is applied to the loaded bitmap.
                GlideApp.with(mTopImage)
                        .load(bean.imagePic)
                        .error(R.mipmap.news_recommend_news_card_top_img_default)
                        .apply(RequestOptions.bitmapTransform(cornerTransformation))
                        .into(mTopImage)
            }
        }
    }

    /**
     * Flips the expand flag through the NewsBean and redraws only the button and the inner list.
     * The flag is not held in this holder, so binding the same bean again shows the same state.
     */
    private fun toggleExpand(newsBean: NewsBean) {
        val hotExpand = newsBean.hotExpand()
        newsBean.toggleStatus(!hotExpand)
        updateViews(newsBean)
    }

    /**
     * Derives the list and the button from custom_show_num. The button appears only when the list
     * is longer than that count, and while collapsed the adapter gets only the first
     * custom_show_num items. For example, 8 items with a count of 3 show 3 rows and the expand
     * text when collapsed, and all 8 rows with the collapse text when expanded. A count of 8 or
     * more hides the button and always shows every item.
     */
    private fun updateViews(newsBean: NewsBean) {
        var custom_show_num = newsBean.custom_show_num
        // A negative count is treated as 0, so subList below never gets a negative end index. With
        // a count of 0 and a collapsed bean, the list is visible but empty.
        if (custom_show_num < 0) {
            custom_show_num = 0
        }
        val data = newsBean.column_news_list
        var isDataEmpty = data == null || data.isEmpty()
        mRecyclerView.visibility = if (isDataEmpty) View.GONE else View.VISIBLE
        var showMore = custom_show_num < (data?.size ?: 0)
        mMoreTv.visibility = if (showMore) View.VISIBLE else View.GONE
        if (showMore) {
            val id = if (newsBean.hotExpand()) R.string.text_collapse_list else R.string.text_expand_more
            val text = mMoreTv.resources.getString(id)
            mMoreTv.text = text
            //选中状态控制背景图（箭头）
            mMoreTv.isSelected = newsBean.hotExpand()
        }
        if (!isDataEmpty) {
            // The collapsed slice ends at custom_show_num, which is below data.size here because
            // showMore is true.
            val adapterData: List<NewsBean?>? = if (showMore && !newsBean.hotExpand()) data!!.subList(0, custom_show_num) else data
            mAdapter.setData(adapterData)
        }
    }

    /**
     * Returns the holder so the call can be chained. The listener is read at click time, so
     * setting it after binding still takes effect.
     */
    fun setItemClickListener(onItemClickListener: OnItemClickListener<Any?>): NewsHotRecommendHolder {
        onClickListener = onItemClickListener
        return this
    }

    /**
     * Ranked rows of the inner list; each row forwards its click, with its bean and position, to
     * the outer holder's onClickListener.
     */
    inner class HotRecommendAdapter(layoutId: Int) : BaseRecyclerAdapter<NewsBean?, BaseRecycleViewHolder>(layoutId) {
        override fun setViewData(viewHolder: BaseRecycleViewHolder, data: NewsBean?, position: Int) {
            val itemView = viewHolder.itemView
            itemView.setOnClickListener {
                if (null != onClickListener) {
                    onClickListener!!.onItemClick(itemView, data, position)
                }
            }
            val layoutParams = itemView.layoutParams
            // Row 0 is 52 dp tall and the other rows 44 dp, converted to pixels for this screen.
            val height: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (position == 0) 52f else 44f, itemView.resources.displayMetrics).toInt()
            layoutParams.height = height
            //设置排名
            val imageFirst = itemView.findViewById<ImageView>(R.id.image_rank_first)
            val rankTv = itemView.findViewById<RoundTextView>(R.id.rank_text)
            if (position == 0) {
                imageFirst.visibility = View.VISIBLE
                rankTv.visibility = View.GONE
            } else {
                imageFirst.visibility = View.GONE
                rankTv.visibility = View.VISIBLE
                //设置字体颜色 第二名、第三名与其余名次各用不同颜色
                val id: Int = when (position) {
                    1 -> {
                        R.color.hot_item_second_color
                    }
                    2 -> {
                        R.color.hot_item_third_color
                    }
                    else -> {
                        R.color.hot_item_rest_color
                    }
                }
                rankTv.setTextColor(resources.getColor(id))
                // Ranks are shown 1-based. The bold-italic span covers index 0 to 1, which is the
                // whole text for ranks 2 and 3; those are the only ranks that get it, since row 0
                // shows the badge image instead.
                val rank: SpannableString = SpannableString((position + 1).toString())
                //设置加粗斜体
                if (position <= 2) {
                    rank.setSpan(StyleSpan(Typeface.BOLD_ITALIC), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                rankTv.text = rank
            }
            val titleTv = itemView.findViewById<AlignCornerTextView>(R.id.tv_title_item)
            titleTv.disableSpannable()
            if (TextUtils.isEmpty(data?.getListTitle())) { //没有标题
                titleTv.visibility = View.GONE
            } else {
                //有标题
                titleTv.visibility = View.VISIBLE
                titleTv.setText(data?.list_title, data?.list_tag)
            }
        }

    }

    /**
     * Runs after the property initializers above, so the views are already found;
     * cornerTransformation, labelRadius and mAdapter are assigned here.
     */
    init {
        mTitleTv.disableSpannable()
        mTitleTv.paint.isFakeBoldText = true
        // Depends on bindData having put the current NewsBean in the tag; before any bind the cast
        // yields null and the click does nothing.
        mMoreTv.setOnClickListener { v ->
            val newsBean = v.tag as? NewsBean
            newsBean?.let {
                toggleExpand(it)
            }
        }
        // Reports the first ranked item at position 0, matching the row that shows the first-place
        // badge.
        mTopImage.setOnClickListener(View.OnClickListener { v ->
            onClickListener?.let {
                val bean = v.tag as? NewsBean
                if (bean != null) {
                    it.onItemClick(v, bean, 0)
                }
            }
        })
        // Twice the item spacing, one for each side, stored in the inherited
        // needSubtractionLeftAnRightSpace before any bind.
        needSubtractionLeftAnRightSpace = itemView.resources.getDimensionPixelOffset(R.dimen.new_news_img_item_space) * 2
        labelRadius = itemView.resources.getDimensionPixelOffset(R.dimen.news_label_img_radius)
        cornerTransformation = CornerTransformation(itemView.context, labelRadius)
        cornerTransformation.a(true, true, false, false)
        mAdapter = HotRecommendAdapter(R.layout.news_hot_rank_item)
        mRecyclerView.adapter = mAdapter
        //设置分割线
        val divider = resources.getDrawable(R.drawable.horizontal_recycler_divider)
        // Rows are separated by the divider drawable inset 10 dp on the left and right.
        val dividerItemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        val insetDrawable = InsetDrawable(divider, left, 0, left, 0)
        dividerItemDecoration.setDrawable(insetDrawable)
        mRecyclerView.addItemDecoration(dividerItemDecoration)
    }
}
