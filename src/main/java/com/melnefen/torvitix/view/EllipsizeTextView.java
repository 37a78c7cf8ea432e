/*
 * Subclass of ShowAllTextView that adds no behaviour of its own: each constructor passes its
 * arguments to the matching superclass constructor and then runs init, which only calls
 * isInEditMode.
 */
package com.melnefen.torvitix.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnefen.torvitix.view.alltextview.ShowAllTextView;

public class EllipsizeTextView extends ShowAllTextView {


    public EllipsizeTextView(Context context) {
        super(context);
        init();
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init(){
        isInEditMode();
    }
}
