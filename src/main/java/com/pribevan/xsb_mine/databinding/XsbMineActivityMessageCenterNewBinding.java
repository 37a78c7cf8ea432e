/*
 * Wraps the new message-center layout, whose root LinearLayout is the only view it exposes; no
 * child lookups are done, so bind cannot fail for a missing child.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class XsbMineActivityMessageCenterNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private XsbMineActivityMessageCenterNewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineActivityMessageCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineActivityMessageCenterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.xsb_mine_activity_message_center_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineActivityMessageCenterNewBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here with an exception
        // naming the parameter before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new XsbMineActivityMessageCenterNewBinding((LinearLayout) rootView);
    }
}
