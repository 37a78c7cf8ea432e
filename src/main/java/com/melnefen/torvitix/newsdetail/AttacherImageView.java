/*
 * An image view that calls update on its PhotoViewAttacher each time the drawable is replaced, so
 * the attacher's state follows the new image.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AttacherImageView  extends AppCompatImageView {
    public AttacherImageView(Context context) {
        super(context);
    }

    public AttacherImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttacherImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private PhotoViewAttacher mAttacher;

    public void setAttacher(PhotoViewAttacher mAttacher) {
        this.mAttacher = mAttacher;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageDrawable can run before setAttacher is ever called, for example while the view
        // is still being constructed, so a null attacher is skipped.
        if (mAttacher!=null)
            mAttacher.update();
    }
}
