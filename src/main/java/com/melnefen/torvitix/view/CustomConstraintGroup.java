/*
 * Makes a ConstraintLayout Group push visibility changes and its elevation onto the views it
 * references, the first mCount ids in mIds. setVisibility routes the value to the views found in
 * the parent ConstraintLayout. applyLayoutFeatures, which receives the container from the layout,
 * adds the group's elevation to the translationZ of each referenced view.
 */
package com.melnefen.torvitix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public class CustomConstraintGroup extends Group {
    public CustomConstraintGroup(Context context) {
        this(context, null);
    }

    public CustomConstraintGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomConstraintGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置 ConstraintLayout 外部引用的view，并设置可见性visibility
     */
    private void setReferenceViewsVisibility(int visibility) {
        ViewParent parent = getParent();
        // Views are looked up through the parent, so nothing changes while the group is not inside
        // a ConstraintLayout; ids that resolve to no view are skipped.
        if (parent != null && parent instanceof ConstraintLayout) {
            ConstraintLayout parentLayout = (ConstraintLayout) parent;
            for (int i = 0; i < mCount; i++) {
                final View view = parentLayout.getViewById(mIds[i]);
                if (view != null) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * 令 ConstraintLayout 外部引用的view享有group的层级
     */
    @Override
    protected void applyLayoutFeatures(ConstraintLayout container) {
        float groupElevation = getElevation();
        for (int i = 0; i < mCount; i++) {
            final View view = container.getViewById(mIds[i]);
            if (view != null) {
                // Elevation is added to each view's existing translationZ rather than replacing
                // it: translationZ 2 with group elevation 4 gives 6, and a second call adds
                // another 4. Zero or negative elevation leaves the views untouched.
                if(groupElevation>0){
                    view.setTranslationZ(view.getTranslationZ()+groupElevation);
                }
            }
        }
    }

    /**
     * Super is not called, so only the referenced views change visibility and the group's own
     * visibility stays as it was.
     */
    @Override
    public void setVisibility(int visibility) {
        setReferenceViewsVisibility(visibility);
    }




}
