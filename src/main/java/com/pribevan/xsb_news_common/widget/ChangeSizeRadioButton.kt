/*
 * A radio button that resizes itself with its checked state. The constructor reads a normal and a
 * selected pixel size from its styled attributes, falling back to dimension resources. setChecked
 * then writes the matching size into both the width and the height of the layout params, so the
 * button stays square.
 */
package com.pribevan.xsb_news_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.pribevan.xsb_news_common.R

class ChangeSizeRadioButton : AppCompatRadioButton {
    /**
     * These 9 px defaults last only when no styled attributes can be obtained; otherwise the
     * constructor replaces both values.
     */
    private var normalSize = 9
    private var selectSize = 9

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context?.obtainStyledAttributes(attrs, R.styleable.ChangeSizeRadioButton)
        typedArray?.let {
            normalSize = it.getDimensionPixelOffset(
                R.styleable.ChangeSizeRadioButton_normal_size,
                context!!.resources.getDimensionPixelOffset(R.dimen.news_point_normal_size)
            )
            selectSize = it.getDimensionPixelOffset(
                R.styleable.ChangeSizeRadioButton_select_size,
                context!!.resources.getDimensionPixelOffset(R.dimen.news_point_selector_size)
            )
            it.recycle()
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val params: ViewGroup.LayoutParams? = this.layoutParams
        // Params stay null until a parent has given the view layout params, and in that case the
        // size change is skipped.
        if (params != null) {
            params.height =
                if (checked) selectSize else normalSize
            params.width =
                if (checked) selectSize else normalSize
            // Assigning the params back requests a new layout, so the new size takes effect.
            this.layoutParams = params
        }
    }
}
