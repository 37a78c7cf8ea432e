/*
 * An edit text that always takes its default look from the AppCompat editTextStyle theme
 * attribute.
 */
package com.tormenix.forum_activity_component.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

/**
 * JvmOverloads adds the (Context) and (Context, AttributeSet) constructors, the latter being what
 * layout inflation calls.
 */
class ForumEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatEditText(context, attributeSet, R.attr.editTextStyle)
