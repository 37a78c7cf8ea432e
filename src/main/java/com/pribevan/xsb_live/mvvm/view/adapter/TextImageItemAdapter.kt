/*
 * Binds graphic-text live posts to list rows: each bind rebuilds the row's rich-text view from the
 * item's HTML, copies the host avatar, host name and theme colour from the shared live details
 * into the item, colours the row for the activity's current theme, then fills a nested image list.
 * The last rich-text view built is kept in a field so the theme step can recolour it after it is
 * created. The row's context must be a LiveRoomActivity for theming and a FragmentActivity for the
 * link dialogs.
 */
package com.pribevan.xsb_live.mvvm.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tormenix.xsb_richEditText.AREditText
import com.tormenix.xsb_richEditText.spans.AreUrlSpan
import com.tormenix.xsb_richEditText.utils.formatHtmlContent
import com.pribevan.adapter.BaseRecycleViewHolder
import com.pribevan.adapter.BaseRecyclerAdapter
import com.pribevan.utils.dp
import com.pribevan.utils.log
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_live.R
import com.pribevan.xsb_live.databinding.FragmentTextImageLiveItemBinding
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean
import com.pribevan.xsb_live.mvvm.model.bean.PageGraphicBean
import com.pribevan.xsb_live.mvvm.parseColor
import com.pribevan.xsb_live.mvvm.view.LiveRoomActivity
import com.pribevan.xsb_live.mvvm.view.dialog.LiveBottomWebDialogFragment
import com.pribevan.xsb_live.mvvm.vm.PortViewModel
import com.pribevan.xsb_news.adapter.NewsVideoDividerItemDecoration

/**
 * 广播图文直播适配器
 */
class TextImageItemAdapter constructor(
    @LayoutRes layoutId: Int = R.layout.fragment_text_image_live_item
) : BaseRecyclerAdapter<PageGraphicBean, BaseRecycleViewHolder>(layoutId) {

    /**
     * Most recently built rich-text view; the theme and chatColor steps in setViewData recolour
     * whatever this field holds.
     */
    private var textView: AREditText? = null

    /**
     * 广播直播信息
     */
    val details: LiveDetailsBean? by lazy {
        // Read once on first access and cached by lazy, so later changes to PortViewModel.liveInfo
        // are not seen here, and a first read of null stays null, which skips all theming in
        // setViewData.
        PortViewModel.liveInfo
    }



    /**
     * 当前文本内容，用于定制显示刷新
     */
    private var currentText = ""


    @SuppressLint("CheckResult")
    override fun setViewData(holder: BaseRecycleViewHolder, item: PageGraphicBean?, position: Int) {
        val binding: FragmentTextImageLiveItemBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding != null) {
            // Flags the item as top only when its row sits at layout position 1, for example the
            // second row; every other position clears the flag.
            item?.isTop = holder.layoutPosition == 1
            // Rows are recycled, so the previous item's text view is removed before another is
            // added; otherwise the texts would stack.
            binding.tvContent.removeAllViews()
            // A new rich-text view is built only when the item's content differs from currentText.
            if (currentText != item?.content) {
                val textViewLocal = AREditText(binding.recyclerView.context)
                textViewLocal.textSize = 14f
                textViewLocal.typeface = null
                textViewLocal.setXmlTypeface()
                // The HTML is normalised by formatHtmlContent before the editor parses it into
                // spans.
                textViewLocal.fromHtml(formatHtmlContent(item?.content))
                binding.tvContent.addView(textViewLocal)
                // Only URL spans with a non-empty address react to taps; they open that address in
                // a bottom web dialog on the activity's fragment manager.
                textViewLocal.setSpanListener { span, _ ->
                    if (span is AreUrlSpan) {
                        if (span.url.isNotEmpty()) {
                            // 点击超链接跳转
                            span.url.log()
                            LiveBottomWebDialogFragment(null,span.url).show((binding.recyclerView.context as FragmentActivity).supportFragmentManager,"")
                        }
                    }
                }
                textView = textViewLocal
            }
            // Everything in this block depends on the live details and is skipped when details is
            // null, leaving the row unthemed.
            details?.let { data ->
                item?.adminImg = data.adminImg
                item?.adminName = data.adminName
                item?.themeColor = data.liveThemeConfig?.themeColor
                // Assigned after the host and theme fields are copied into the item, so the
                // layout's bindings see those values.
                binding.pageGraphic = item
                binding.tvTop.isVisible = item?.topStatus == true
                var publishTimeColor = ContextCompat.getColor(binding.recyclerView.context, R.color.publish_time_theme_dark)
                var publishTimeColorList = ContextCompat.getColorStateList(binding.recyclerView.context, R.color.publish_time_theme_dark)
                // Theme 0 uses the light time colours with dark text; 1 and 2 use the dark colours
                // with white text; any other value keeps the dark defaults set above and leaves
                // the text colour unchanged.
                when ((binding.root.context as LiveRoomActivity).currentTheme) {
                    0 -> {
                        publishTimeColor = ContextCompat.getColor(binding.recyclerView.context, R.color.publish_time_theme_light)
                        publishTimeColorList = ContextCompat.getColorStateList(binding.recyclerView.context, R.color.publish_time_theme_light)
                        textView?.setTextColor(Color.parseColor("#FF222222"))
                    }
                    1, 2 -> {
                        publishTimeColor = ContextCompat.getColor(binding.recyclerView.context, R.color.publish_time_theme_dark)
                        publishTimeColorList = ContextCompat.getColorStateList(binding.recyclerView.context, R.color.publish_time_theme_dark)
                        textView?.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
                // One colour drives the publish time, both divider lines and the radio button
                // tint, so they always match.
                binding.tvPublishTime.setTextColor(publishTimeColor)
                binding.viewContentLine.setBackgroundColor(publishTimeColor)
                binding.viewTopLine.setBackgroundColor(publishTimeColor)
                binding.radioButton.backgroundTintList = publishTimeColorList

                // Server theme colours are applied after the built-in theme, so a configured
                // chatColor overrides the text colour chosen above.
                data.liveThemeConfig?.userNameColor?.let { color ->
                    binding.tvName.setTextColor(parseColor(color))
                }
                data.liveThemeConfig?.chatColor?.let { color ->
                    textView?.setTextColor(parseColor(color))
                }
            }

            // A resource flag selects a vertical list for large images; otherwise the images show
            // as a horizontal strip.
            if (XSBCoreApplication.getInstance().resources.getBoolean(R.bool.is_live_comment_big_image)) {
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context,RecyclerView.VERTICAL,false)
            } else {
                // 设置横向
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context,RecyclerView.HORIZONTAL,false)
            }
            // The nested list survives recycling, so the divider is added only once rather than on
            // every bind.
            if(binding.recyclerView.itemDecorationCount==0)
                binding.recyclerView.addItemDecoration(NewsVideoDividerItemDecoration(binding.recyclerView.context,0,5f.dp(),false))
            // A fresh image adapter is created on each bind; a null item or missing images gives
            // an empty list.
            binding.recyclerView.adapter = ImageItemAdapter().apply {
                setData(item?.resultImgList() ?: emptyList())
            }
        }
    }

}
