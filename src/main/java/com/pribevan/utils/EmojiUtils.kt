package com.pribevan.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.pribevan.mvp.utils.SPUtil
import com.pribevan.xsb_core_net.NetGo
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_news_common.NewsCommonApi
import com.pribevan.xsb_news_common.databinding.NewsLayoutEmojiContentBinding
import com.pribevan.xsb_news_common.utils.htmlText.MyImageGetter

//emoji宽高因子
const val EMOJI_SCALE_C = 2f

//转html段落行数，独立表情行数
const val TO_HTML_PARAGRAPH_LINES_INDIVIDUAL = 1

//emoji数据的width
const val EMOJI_WIDTH_KEY = "width"

//emoji数据的height
const val EMOJI_HEIGHT_KEY = "height"
const val EMOJI_JSON_KEY = "news_comment_emoji_test.json"

//缺省emoji存储的地址
const val EMOJI_URL_PATH: String = "https://cdn.example/file/app/xsb-assets/emoji/"
/**
 * A zero-width space and its HTML numeric entity; 8203 is 0x200B, so the two must stay equivalent.
 */
const val ZERO_WIDTH_SPACE_STR = "\u200b"
const val ZERO_WIDTH_SPACE_STR_ESCAPE = "&#8203;"

/**
 * 评论表情: the emoji groups (cached as JSON under [EMOJI_JSON_KEY]), the emoji panel, emoji in an
 * EditText (an ImageSpan on a zero-width space, its source the emoji's image path) and back to
 * HTML (`<img src=...>`), and HTML with emoji shown in a TextView.
 */
class EmojiUtils {
    companion object {
        /** Every emoji's key and image path, of the groups the panel was last built from. */
        @JvmStatic
        var allEmojiMaps: LinkedHashMap<String, String>? = null

        /**
         * The full path of an emoji image: the group's root path (or [EMOJI_URL_PATH]) plus the
         * relative path, with the image's size as "width"/"height" query parameters.
         */
        @JvmStatic
        fun getImagePath(relatePath: String?, rootPath: String?, imgWidth: Int?, imgHeight: Int?): String {
            val root = if (rootPath.isNullOrEmpty()) EMOJI_URL_PATH else rootPath
            val path = if (root.endsWith("/")) root + (relatePath ?: "") else root + "/" + (relatePath ?: "")
            if (imgWidth == null || imgHeight == null) return path
            return "$path?$EMOJI_WIDTH_KEY=$imgWidth&$EMOJI_HEIGHT_KEY=$imgHeight"
        }

        /** The image address without the size parameters. */
        @JvmStatic
        fun getRealPath(path: String?): String? = path?.substringBefore('?')

        /** The cached emoji groups (JSON), or null when none were loaded yet. */
        @JvmStatic
        fun hasEmoji(context: Context?): String? {
            val json = SPUtil.get().getString(EMOJI_JSON_KEY)
            return if (json.isNullOrEmpty()) null else json
        }

        /**
         * Loads the emoji groups of this tenant, caches them and hands their JSON on, unless the
         * activity is gone by then.
         */
        @JvmStatic
        fun getNetJson(activity: Activity?, onLoaded: (String) -> Unit) {
            val task = CreateTaskFactory.createService(NewsCommonApi::class.java)
                .getEmojiGroup(XSBCoreApplication.getInstance().TENANT_ID)
            NetGo.go(task, { groups: List<EmojiJsonGroup>? ->
                if (!groups.isNullOrEmpty()) {
                    val json = JSON.toJSONString(groups)
                    SPUtil.get().put(EMOJI_JSON_KEY, json)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        onLoaded(json)
                    }
                }
            })
        }

        /**
         * The emoji panel: a page per group (a grid of its emoji and a backspace key), a tab per
         * group below. Null when the JSON holds no group.
         */
        @JvmStatic
        fun initEmojiPanel(
            context: Context?,
            json: String?,
            onItemClick: (String?, String?, View, Int, Int) -> Unit,
            onDelClick: (View) -> Unit
        ): View? {
            if (context == null || json.isNullOrEmpty()) return null
            val groups: List<EmojiJsonGroup> = try {
                JSON.parseArray(json, EmojiJsonGroup::class.java) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            if (groups.isEmpty()) return null
            val maps = LinkedHashMap<String, String>()
            groups.forEach { group -> group.emojiMap?.let { maps.putAll(it) } }
            allEmojiMaps = maps

            val binding = NewsLayoutEmojiContentBinding.inflate(LayoutInflater.from(context))
            val pagerAdapter = EmojiPagerAdapter()
            pagerAdapter.onItemClickLambda = onItemClick
            pagerAdapter.onDelClickLambda = onDelClick
            pagerAdapter.data = groups
            binding.emojiPanelId.adapter = pagerAdapter
            val tabIds = groups.mapIndexed { index, group ->
                val tab = RadioButton(context)
                tab.id = View.generateViewId()
                tab.text = group.title
                tab.isChecked = index == 0
                binding.newsEmojiTab.addView(tab)
                tab.id
            }
            binding.newsEmojiTab.setOnCheckedChangeListener { _, checkedId ->
                val page = tabIds.indexOf(checkedId)
                if (page >= 0 && binding.emojiPanelId.currentItem != page) binding.emojiPanelId.currentItem = page
            }
            binding.emojiPanelId.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.newsEmojiTab.check(tabIds[position])
                }
            })
            return binding.root
        }

        /**
         * The emoji button switches between the keyboard and the panel (shown in the container);
         * onOpen is told when the panel opens.
         */
        @JvmStatic
        @JvmOverloads
        fun onOpenEmojiImageView(
            imageView: ImageView,
            editText: EditText,
            emojiPanel: View,
            container: ViewGroup,
            onOpen: ((View) -> Unit)? = null
        ) {
            imageView.setOnClickListener {
                if (emojiPanel.parent == null) {
                    hideKeyboard(editText, editText.context)
                    container.removeAllViews()
                    container.addView(emojiPanel)
                    imageView.isSelected = true
                    onOpen?.invoke(it)
                } else {
                    container.removeAllViews()
                    imageView.isSelected = false
                    showKeyboard(editText)
                }
            }
        }

        @JvmStatic
        fun showKeyboard(editText: EditText) {
            editText.requestFocus()
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideKeyboard(editText: EditText, context: Context?) {
            val imm = (context ?: editText.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        }

        /**
         * Puts the emoji at the cursor: a zero-width space carrying an ImageSpan whose source is
         * the emoji's image path; the image is the height of a line.
         */
        @JvmStatic
        fun insertEmojiIntoEdittext(editText: EditText, key: String?, imgPath: String?, itemSize: Int?) {
            if (imgPath.isNullOrEmpty()) return
            val size = editText.lineHeight
            val drawable = MyImageGetter(editText).getDrawable(
                getRealPath(imgPath) + "?" + EMOJI_WIDTH_KEY + "=" + DensityUtil.px2dip(editText.context, size.toFloat())
                        + "&" + EMOJI_HEIGHT_KEY + "=" + DensityUtil.px2dip(editText.context, size.toFloat())
            )
            val emoji = SpannableString(ZERO_WIDTH_SPACE_STR)
            emoji.setSpan(ImageSpan(drawable, imgPath), 0, emoji.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val editable = editText.editableText
            val start = editText.selectionStart.coerceAtLeast(0)
            val end = editText.selectionEnd.coerceAtLeast(start)
            editable.replace(start, end, emoji)
        }

        /** Deletes the character (or emoji) before the cursor, as the keyboard's backspace does. */
        @JvmStatic
        fun delEmoji(editText: EditText) {
            editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }

        /** The text as HTML: each emoji an `<img src=...>`, each line its own paragraph. */
        @JvmStatic
        fun getHtml(editable: Editable?): String {
            if (editable == null || editable.isEmpty()) return ""
            return Html.toHtml(editable, TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                .replace(ZERO_WIDTH_SPACE_STR_ESCAPE, "")
                .replace(ZERO_WIDTH_SPACE_STR, "")
                .trim()
        }

        /**
         * Shows HTML with its emoji (and other images) in the TextView; a status (for example
         * "待审核") follows the text.
         */
        @JvmStatic
        @JvmOverloads
        fun setText(textView: TextView, html: String?, status: String?, imageGetter: Html.ImageGetter? = null) {
            val source = if (status.isNullOrEmpty()) (html ?: "") else (html ?: "") + " " + TextUtils.htmlEncode(status)
            textView.text = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter ?: MyImageGetter(textView), null)
        }

        /** Whether the TextView's screen is finished or destroyed (no image goes there any more). */
        @JvmStatic
        fun destroyed(textView: TextView?): Boolean {
            val activity = textView?.context as? Activity ?: return textView == null
            return activity.isFinishing || activity.isDestroyed
        }
    }
}
