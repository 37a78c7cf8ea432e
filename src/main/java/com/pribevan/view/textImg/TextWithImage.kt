package com.pribevan.view.textImg

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.pribevan.mvp.R

class TextWithImage @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {
    /**
     * Whether the text colour is set is kept in hasTextColor; getTextWithImageAdapter turns an
     * unset value into null on the adapter.
     */
    private val textColor: Int //文字颜色
    private val hasTextColor: Boolean
    private val textSize: Float//文字尺寸 dp 转px 后 Float  -1表示无设置该属性
    private val textStyle: Int//文字样式 -1表示无设置该属性

    private val textLayout: Int // 文本默认样式布局
    private val imageLayout: Int // 图片默认样式布局
    private var mAdapter: TextWithImageAdapter

    /**
     * 图片点击事件 回调 img 图片控件 url 图片url地址
     */
    var onClickListener: ((ImageView, String) -> Unit)? = null
        set(value) {
            field = value
            mAdapter.onClickListener = value
        }

    init {
        // The typed array must be recycled once all attributes are read, which happens before any
        // other setup.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TextWithImage)
        textColor = obtainStyledAttributes.getColor(R.styleable.TextWithImage_android_textColor, -1)
        hasTextColor = obtainStyledAttributes.hasValue(R.styleable.TextWithImage_android_textColor)
        textSize = obtainStyledAttributes.getDimension(R.styleable.TextWithImage_android_textSize, -1f)
        textStyle = obtainStyledAttributes.getInt(R.styleable.TextWithImage_android_textStyle, -1)
        textLayout = obtainStyledAttributes.getResourceId(R.styleable.TextWithImage_textLayout, 0)
        imageLayout = obtainStyledAttributes.getResourceId(R.styleable.TextWithImage_imgLayout, 0)
        obtainStyledAttributes.recycle()
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        // Flexbox rows wrap so text characters and images flow like a paragraph; scrolling is
        // switched off in both directions so the whole list measures inside its parent.
        layoutManager = object : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        // The adapter is created after the styled values are read because it copies textColor,
        // textSize and textStyle at creation.
        mAdapter = getTextWithImageAdapter()
    }

    /**
     * 一次set数据源
     * @param text CharSequence 全部文字或者 空 "" 或者 null
     * @param imageUrls List<String>? 图片url列表 或者 空 "" 或者 null
     * @param imageLayout @LayoutRes Int 图片布局 -1 不显示图片控件
     */
    @Suppress("unused")
    fun setData(text: CharSequence?, imageUrls: List<String>?, @LayoutRes imageLayout: Int) {
        // With nothing to show at all, the adapter gets a null list and reports zero items.
        if (text.isNullOrEmpty() && imageUrls.isNullOrEmpty() && imageLayout == -1) {
            setData(null)
            return
        }
        val dataList = ArrayList<TextWithImageWarpBean>()
        // The whole text becomes one item here, unlike addText which splits it into one item per
        // character.
        if (!text.isNullOrEmpty()) {
            dataList.add(createTextWithImageWarpBean(text))
        }
        if (!imageUrls.isNullOrEmpty()) {
            dataList.addAll(createImageWithImageWarpBean(imageUrls))
        }
        if (imageLayout != -1) {
            dataList.add(createLayoutWithImageWarpBean(imageLayout))
        }
        setData(dataList)
    }

    /**
     * 一次set数据源
     * @param data List<TextWithImageWarpBean>? 显示控件列表 或者 空 null
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: MutableList<TextWithImageWarpBean>?) {
        mAdapter.beans = data
        // The item count may change with the new list, so the whole adapter is refreshed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 一次set数据源 完整刷新
     * @param data List<TextWithImageWarpBean>? 显示控件列表 或者 空 null
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataByNotify(data: MutableList<TextWithImageWarpBean>?) {
        mAdapter.beans = data
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 提交一次更改
     */
    @SuppressLint("NotifyDataSetChanged")
    fun commit(): TextWithImage {
        // The add methods only change the bean list, so nothing appears until commit or another
        // refresh is called.
        mAdapter.notifyDataSetChanged()
        return this
    }

    /**
     * 增加文本
     * @param text CharSequence 文本
     */
    @Suppress("unused")
    fun setText(text: CharSequence?) {
        addText(text)
    }

    /**
     * 增加文本
     * @param text CharSequence 文本
     */
    fun addText(text: CharSequence?): TextWithImage {
        return addText(text, textLayout)
    }

    /**
     * 增加文本
     * @param text CharSequence 全部文字
     */
    fun addTextAllCharSequence(text: CharSequence?): TextWithImage {
        return addText(text, textLayout, true)
    }

    /**
     * 增加文本
     * @param text CharSequence 文本
     * @param textViewLayout @LayoutRes Int 默认布局
     */
    fun addText(text: CharSequence?, @LayoutRes textViewLayout: Int): TextWithImage {
        return addText(text, textViewLayout, false)
    }

    /**
     * set方法增加文本
     * @param text CharSequence 文本
     */
    @Suppress("unused")
    fun setText(text: String?) {
        addText(text)
    }

    /**
     * 增加文本
     * @param text CharSequence 文本 或者 全部文字
     * @param textViewLayout @LayoutRes Int 默认布局
     * @param all Boolean true 全部文字走一个布局展现 false 按单个字符处理
     */
    fun addText(text: CharSequence?, @LayoutRes textViewLayout: Int, all: Boolean): TextWithImage {
        // The add methods create the list lazily so they can be chained before any setData call.
        if (mAdapter.beans == null) {
            mAdapter.beans = ArrayList()
        }
        if (all) {
            mAdapter.beans?.add(TextWithImageWarpBean(text, null, 0).apply {
                // A layout id of 0 falls back to the default text layout from the attributes.
                if (textViewLayout != 0) {
                    setTextViewLayout(textViewLayout)
                } else {
                    setTextViewLayout(textLayout)
                }
            })
        } else {
            // Each character becomes its own item so Flexbox can wrap between any two characters,
            // for example "ab" gives two text items; a null text adds nothing.
            text?.forEach { c ->
                mAdapter.beans?.add(TextWithImageWarpBean(c.toString(), null, 0).apply {
                    if (textViewLayout != 0) {
                        setTextViewLayout(textViewLayout)
                    } else {
                        setTextViewLayout(textLayout)
                    }
                })
            }
        }
        return this
    }

    /**
     * 增加图片
     * @param imageUrl 图片url地址 或者 uri资源
     */
    fun addImage(imageUrl: String?): TextWithImage {
        return addImage(imageUrl, imageLayout)
    }

    /**
     * 增加图片
     * @param imageUrl 图片url地址 或者 uri资源
     * @param imageViewLayout 图片控件布局 layout
     */
    fun addImage(imageUrl: String?, @LayoutRes imageViewLayout: Int): TextWithImage {
        if (mAdapter.beans == null) {
            mAdapter.beans = ArrayList()
        }
        // Type 1 marks an image item; a null url still adds an item that shows only the layout.
        mAdapter.beans?.add(TextWithImageWarpBean(null, imageUrl, 1).apply {
            if (imageViewLayout != 0) {
                setImageViewLayout(imageViewLayout)
            } else {
                setImageViewLayout(imageLayout)
            }
        })
        return this
    }

    /**
     * 增加图片
     * @param imageUrls 图片url地址列表 或者 uri资源
     */
    fun addImage(imageUrls: List<String>?): TextWithImage {
        return addImage(imageUrls, imageLayout)
    }

    /**
     * 增加图片
     * @param imageUrls List<String> 图片url地址列表 或者 uri资源
     * @param imageViewLayout 图片控件布局 layout
     */
    fun addImage(imageUrls: List<String>?, @LayoutRes imageViewLayout: Int): TextWithImage {
        // Null or empty lists leave the beans unchanged and still return this for chaining.
        if (imageUrls.isNullOrEmpty()) {
            return this
        }
        for (imageUrl in imageUrls) {
            addImage(imageUrl, imageViewLayout)
        }
        return this
    }

    /**
     * 增加布局
     * @param imageLayout @LayoutRes Int 图片控件布局 layout
     */
    @Suppress("unused")
    fun addImageByLayout(@LayoutRes imageLayout: Int): TextWithImage {
        return addImage(null as String?, imageLayout)
    }

    /**
     * 清空数据
     */
    fun clear() {
        // Clearing does not notify the adapter; call commit to redraw.
        mAdapter.beans?.clear()
    }

    /**
     * 获取默认Adapter
     */
    fun getTextWithImageAdapter(): TextWithImageAdapter {
        return TextWithImageAdapter().also { adapter ->
            setAdapter(adapter)
            mAdapter = adapter
            adapter.onClickListener = onClickListener
            // Unset styled values stay null so the view holder keeps the layout's own styling.
            adapter.textColor = if (hasTextColor) textColor else null
            adapter.textSize = if (textSize != -1f) textSize else null
            adapter.textStyle = if (textStyle != -1) textStyle else null
        }
    }

    /**
     * 创建图片包裹控件 model
     * @param url List<String>?
     * @return List<TextWithImageWarpBean>
     */
    fun createImageWithImageWarpBean(url: List<String>?): MutableList<TextWithImageWarpBean> {
        if (url.isNullOrEmpty()) {
            return ArrayList()
        }
        return url.map { s ->
            TextWithImageWarpBean(null, s, 1).apply {
                // Both branches use the view's imageLayout, so this always takes the attribute
                // default.
                if (imageLayout != 0) {
                    setImageViewLayout(imageLayout)
                } else {
                    setImageViewLayout(imageLayout)
                }
            }
        }.toMutableList()
    }

    /**
     * 创建layout包裹控件
     * @param layout @LayoutRes Int
     * @return TextWithImageWarpBean
     */
    fun createLayoutWithImageWarpBean(@LayoutRes layout: Int): TextWithImageWarpBean {
        // Type 1 with no url renders the given layout as an image item without loading anything.
        return TextWithImageWarpBean(null, null, 1).apply {
            if (layout != 0) {
                setImageViewLayout(layout)
            } else {
                setImageViewLayout(imageLayout)
            }
        }
    }

    /**
     * 创建文本包裹控件
     * @param content CharSequence? 空值 或者 ""或者 有效字符串
     * @return TextWithImageWarpBean
     */
    fun createTextWithImageWarpBean(content: CharSequence?): TextWithImageWarpBean {
        return TextWithImageWarpBean(content, null, 0).apply {
            if (textLayout != 0) {
                setTextViewLayout(textLayout)
            } else {
                setTextViewLayout(textLayout)
            }
        }
    }
}
