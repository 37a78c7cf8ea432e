/*
 * A thin subclass of RImageView with the context and context-plus-attributes constructors, so the
 * widget can be inflated from layouts under this package.
 */
package com.lorvivan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ruffian.library.widget.RImageView;

public class RRImageView extends RImageView {
    public RRImageView(@NonNull Context context) {
        super(context);
    }

    public RRImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
