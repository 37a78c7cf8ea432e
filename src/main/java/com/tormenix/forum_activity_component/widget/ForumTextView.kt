package com.tormenix.forum_activity_component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * @packageName com.tormenix.forum_activity_component.widget
 * @description 论坛文本控件
 */
class ForumTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet, android.R.attr.textViewStyle)
