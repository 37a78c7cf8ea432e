/*
 * Binding adapters that data binding calls from layout attributes to fill views with comment
 * replies, times, counts, like icons, images and a text tag. Each adapter is a companion function
 * marked @JvmStatic, so the generated binding code can call it as a static method. The reply
 * adapter builds one styled row per reply inside a LinearLayout. The image adapters load a URL
 * with a placeholder, and the dynamic one also resizes the view from the loaded image's size.
 */
package com.melnefen.torvitix.djh.adapter.base

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.utils.kt.getDp
import com.melnefen.torvitix.DjhApplication
import com.melnefen.torvitix.attendance.utils.AppUtils
import com.melnefen.torvitix.attendance.utils.display
import com.melnefen.torvitix.djh.R
import com.melnefen.torvitix.djh.bean.comment.CommentListNewBean
import com.melnefen.torvitix.djh.bean.video.CommentListBean
import com.melnefen.torvitix.djh.databinding.CommentListItemTwoLayoutBinding
import com.melnefen.torvitix.view.htmltextview.RoundBackgroundColorSpan
import com.melnefen.torvitix.view.text.addTag
import com.melnefen.torvitix.view.text.config.TagConfig
import com.melnefen.torvitix.view.text.config.Type
import com.pribevan.view.RoundTextView

class BindingAdapter {
    companion object {
        @JvmStatic
        @androidx.databinding.BindingAdapter("commentReplies", "authorId")
        fun commentReplies(root: LinearLayout, item: List<CommentListBean>?, authorId: Int?) {
            // Old rows are cleared first, so binding again replaces the replies instead of adding
            // to them; a null list leaves the container empty but keeps its visibility.
            root.removeAllViews()
            item?.apply {
                if (this.isNotEmpty()) {
                    root.visibility = View.VISIBLE
                    for (i in 0 until size) {
                        //是否是作者
                        val isAutoer: Boolean =  authorId != null   && item[i].user.id == authorId
                        val itemRecom: CommentListItemTwoLayoutBinding =
                            CommentListItemTwoLayoutBinding.inflate(
                                LayoutInflater.from(
                                    root.context
                                )
                            )
                        // Replies with an empty nickname get no row at all.
                        if (!TextUtils.isEmpty(item[i].user.nickV3)) {
                            // For nickname "Ann" and content "hi", an author reply reads
                            // "Ann作者：hi" and any other reply reads "Ann:hi".
                            val str: String =
                                StringBuilder().append(item[i].user.nickV3).append(
                                    if (isAutoer) "作者：" else ":"
                                )
                                    .append(item[i].content).toString()
                            val builder = SpannableStringBuilder()
                            builder.append(str)
                            // Only the nickname range, 0 to its length, is drawn black and bold;
                            // the separator and content keep the row's own style.
                            builder.setSpan(
                                ForegroundColorSpan(Color.parseColor("#000000")),
                                0,
                                item[i].user.nickV3.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            builder.setSpan(
                                StyleSpan(Typeface.BOLD), 0,
                                item[i].user.nickV3.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            if (isAutoer) {
                                val span = RoundBackgroundColorSpan(
                                    DjhApplication.getApplication(),
                                    "作者"
                                )
                                span.setBgColor(R.color.comment_zz_bg_color)
                                span.setTextColor(R.color.comment_zz_txt_color)
                                span.setTextSize(9)
                                // This span covers only the two characters right after the
                                // nickname, the "作者" of "作者：", and draws them as a rounded badge;
                                // for "Ann" that is range 3 to 5, so the colon stays plain.
                                builder.setSpan(
                                    span,
                                    item[i].user.nickV3.length,
                                    item[i].user.nickV3.length + 2,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            // The inflated row's root takes the text directly.
                            itemRecom.root.apply {
                                text = builder
                            }
                            // The row is inflated without a parent, so it gets the container's
                            // default layout params when added.
                            root.addView(itemRecom.root)
                        }
                    }
                } else {
                    // An empty list hides the container.
                    root.visibility = View.GONE
                }
            }
        }


        @JvmStatic
        @androidx.databinding.BindingAdapter("timeText")
        fun setCommentTime(view: TextView, item: CommentListNewBean?) {
            // A null item leaves whatever text the view already shows.
            item?.apply {
                // The timestamp is converted, formatted relative to now with the given pattern as
                // fallback, and followed by a space and the region.
                view.text =  "${AppUtils.formatRelativeDate(AppUtils.formatTimestamp(created_at), "yyyy-MM-dd HH:mm", true)} $region"
            }
        }


        @JvmStatic
        @androidx.databinding.BindingAdapter("engage")
        fun setEngage(view: TextView, hot: Int) {
            // The count is passed as a string to the formatter, and the result gets the "参与"
            // suffix.
            view.text = "${AppUtils.formatCount(hot.toString(), false)}参与"
        }


        @JvmStatic
        @androidx.databinding.BindingAdapter("selectedStyle")
        fun TextView.setSelectedStyle(isSelected: Boolean) {
            // A null typeface with a style keeps the view's default font family in bold or normal.
            setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }


        @JvmStatic
        @androidx.databinding.BindingAdapter("roundBgRes")
        fun setRoundBgResource(view: RoundTextView, @ColorRes colorRes: Int) {
            // colorRes is a color resource id, not a color value.
            view.setRoundBg(colorRes)
        }


        @JvmStatic
        @androidx.databinding.BindingAdapter("likeResource")
        fun setDjhListLikeSource(imageView: ImageView, islike: Boolean?) {
            // Null leaves the icon unchanged; the drawable goes on the background, not the image
            // source.
            islike?.apply {
                imageView.background = if (this) ContextCompat.getDrawable(
                    imageView.context,
                    R.mipmap.freely_zan_yes
                ) else ContextCompat.getDrawable(
                    imageView.context,
                    R.mipmap.freely_zan_not
                )
            }
        }

        @JvmStatic
        @androidx.databinding.BindingAdapter("commentLikeResource")
        fun setCommentLikeSource(imageView: ImageView, islike: Boolean?) {
            islike?.apply {
                imageView.background = if (this) ContextCompat.getDrawable(
                    imageView.context,
                    R.mipmap.comment_zan_yes
                ) else ContextCompat.getDrawable(
                    imageView.context,
                    R.mipmap.comment_zan_not
                )
            }
        }

        @JvmStatic
        @androidx.databinding.BindingAdapter("image")
        fun setImage(imageView: ImageView, url: String?) {
            // default_loading is the placeholder while the URL loads or when it is missing.
            imageView.display(url, R.drawable.default_loading)
        }

                /*头像*/
        @JvmStatic
        @androidx.databinding.BindingAdapter("imgface")
        fun setFaceImage(imageView: ImageView, url: String?) {
            imageView.display(url, R.mipmap.personalpage_personalimage_default)
        }

        @JvmStatic
        @androidx.databinding.BindingAdapter("circleimage")
        fun setCircleImage(imageView: ImageView, url: String?) {
            imageView.display(url, R.mipmap.djh_circle_top_def_bg)
        }

        @JvmStatic
        @androidx.databinding.BindingAdapter("imageDync")
        fun setImageDync(imageView: ImageView, url: String?) {
            // The callback gets the loaded image's width and height and sizes the view from them.
            imageView.display(url) { w, h ->
                if (imageView.layoutParams is ConstraintLayout.LayoutParams) {
                    val layoutParams: ConstraintLayout.LayoutParams =
                        imageView.layoutParams as ConstraintLayout.LayoutParams ;
                    // With w 100 and h 350, h / w is at least 3, so very tall images are capped at
                    // a fixed 3:1 ratio.
                    if (h / w >= 3) { //过长的图片处理
                        layoutParams.dimensionRatio = "w,3:1"
                    } else {     //按图片实际宽高比显示
                        // Otherwise the ratio string is built from the image's own height and
                        // width, so the view keeps the image's shape.
                        layoutParams.dimensionRatio =  "w,${h}:${w}"
                    }
                    // The changed params are set back on the view so the new ratio is applied.
                    imageView.layoutParams = layoutParams
                }
            }
        }


        @JvmStatic
        @androidx.databinding.BindingAdapter("wzoriginal")
        fun wzoriginal(view: TextView, s: String) {
            // The text is shown as a tag with 8dp padding on each side and white text on a blue
            // background, attached to the view by addTag.
            val config = TagConfig(Type.TEXT)
            config.text = s
            config.rightPadding = getDp(8)
            config.leftPadding = getDp(8)
            config.backgroundColor = Color.parseColor("#73B6E3")
            config.textColor = Color.parseColor("#ffffff")
            view.addTag(config)
        }
    }
}
