/*
 * Two-tab toggle between latest and hot comments, each tab inflated from the same item layout with
 * a text view and an indicator. A boolean resource decides both the starting selection and which
 * tab is added first. Clicking a tab sets mCommentType, restyles both tabs in refreshStatus and
 * then calls the matching SelectorListener method. Clicking the tab that is already selected does
 * nothing.
 */
package com.pribevan.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.pribevan.view.RoundTextView
import com.pribevan.xsb_news.R

class CommentSelector @JvmOverloads constructor(context: Context, attr: AttributeSet?=null, defStyle: Int=0): LinearLayoutCompat(context, attr, defStyle) {
    private val mSelectedColor=resources.getColor(R.color._222222)
    private val mNormalColor=resources.getColor(R.color.news_topicGroupItemTextColor)
    private val mHotFirst = resources.getBoolean(R.bool.news_comment_hot_first)
    /**
     * The starting type matches the tab that selectDefault clicks, so selectDefault notifies the
     * listener only if the selection has changed since construction.
     */
    private var mCommentType: CommentType =if(mHotFirst) CommentType.HOT else CommentType.LATEST
    private var selectorListener: SelectorListener? = null
    private val mLatestContainer: View = LayoutInflater.from(context).inflate(R.layout.item_comment_select, this,false)
    private val mLatestItem: RoundTextView = mLatestContainer.findViewById(R.id.item_comment_select_tv)
    private val mLatestIndicator : View = mLatestContainer.findViewById(R.id.item_comment_select_divider)
    private val mHotContainer: View = LayoutInflater.from(context).inflate(R.layout.item_comment_select, this,false)
    private val mHotItem: RoundTextView = mHotContainer.findViewById(R.id.item_comment_select_tv)
    private val mHotIndicator : View = mHotContainer.findViewById(R.id.item_comment_select_divider)
    /**
     * The block runs with the listener as receiver, and only after the views are restyled, so a
     * listener that reads this view sees the new state.
     */
    private fun onClick(commentType: CommentType, block: SelectorListener.() -> Unit) {
        if (mCommentType == commentType) {
            return
        }
        mCommentType = commentType
        refreshStatus()
        selectorListener?.let(block)
    }

    private fun refreshStatus() {
        // Both tabs are rebuilt on each call. The selected tab gets mSelectedColor, bold text and
        // a visible indicator. The other gets the normal colour, plain text and an INVISIBLE
        // indicator, which keeps its space so the row does not shift.
        val isLatest :Boolean = mCommentType == CommentType.LATEST
        mLatestItem.setTextColor(if(isLatest) mSelectedColor else mNormalColor)
        // These literal labels replace the string-resource texts set in init, because init ends
        // with refreshStatus.
        val latestTxt:SpannableString = SpannableString("最新")
        if(isLatest)
           latestTxt.setSpan(StyleSpan(Typeface.BOLD), 0, latestTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mLatestItem.text = latestTxt
        mLatestIndicator.visibility = if(isLatest) View.VISIBLE else View.INVISIBLE
         mHotItem.setTextColor(if(isLatest) mNormalColor else mSelectedColor)
            val hotTxt:SpannableString = SpannableString("热门")
            if(!isLatest)
        hotTxt.setSpan(StyleSpan(Typeface.BOLD), 0, hotTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mHotItem.text = hotTxt
        mHotIndicator.visibility = if(isLatest) View.INVISIBLE else View.VISIBLE

    }

    fun selectDefault(){
        if (mHotFirst){
            mHotContainer.performClick()
        }else{
            mLatestContainer.performClick()
        }
    }

    init {
        mLatestItem.text = resources.getString(R.string.news_comment_item_latest)
        mHotItem.text = resources.getString(R.string.news_comment_item_hot)
        mLatestContainer.setOnClickListener {
            // Inside the block the nearest receiver is SelectorListener, so selectLatest() calls
            // the listener's method, not this view's selectLatest.
            onClick(CommentType.LATEST){ selectLatest() }
        }
        mHotContainer.setOnClickListener {
            onClick(CommentType.HOT){ selectHot() }
        }
        // Uses existing layout params if there are any, otherwise margin params built from the XML
        // attributes or wrap-content. Width and height are then forced to wrap content, and the
        // same params object is passed to both children.
        val params: ViewGroup.LayoutParams = this.layoutParams
            ?: if (attr != null) MarginLayoutParams(context, attr)
            else MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
        params.width = MarginLayoutParams.WRAP_CONTENT
        params.height = MarginLayoutParams.WRAP_CONTENT
        val first = if(mHotFirst) mHotContainer else mLatestContainer
        val second:View = if (mHotFirst) mLatestContainer else mHotContainer
        addView(first, params)
        addView(second, params)
        // The divider is a transparent drawable placed only between the two tabs. dividerPadding
        // is 5dp converted to pixels for the screen density, so it is 10 px at density 2.0.
        showDividers = SHOW_DIVIDER_MIDDLE
        val decorDrawable = ColorDrawable()
        decorDrawable.setColor(Color.TRANSPARENT)
        dividerDrawable = decorDrawable
        dividerPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        refreshStatus()
    }

    //最新
    fun selectLatest() {
      // Goes through the same click path, so it restyles the tabs and calls the listener's
      // selectLatest, unless latest is already selected.
      mLatestContainer.performClick()
    }

    fun setSelectorListener(selectorListener: SelectorListener) {
        this.selectorListener = selectorListener
    }

    /**
     * Receives one call for each actual change of selection.
     */
    interface SelectorListener {
        fun selectLatest()
        fun selectHot()
    }
}
