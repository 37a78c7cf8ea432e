/*
 * Wraps the mine_common_layout_user_name_text layout, which is a single RoundTextView with no
 * child views to resolve. getRoot returns that view typed as RoundTextView, so callers need no
 * cast. inflate builds it, and bind only null-checks and casts it.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class MineCommonLayoutUserNameTextBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    private MineCommonLayoutUserNameTextBinding(@NonNull RoundTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineCommonLayoutUserNameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineCommonLayoutUserNameTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_common_layout_user_name_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineCommonLayoutUserNameTextBinding bind(@NonNull View rootView) {
        // A null view is refused here with a NullPointerException naming the parameter, since the
        // @NonNull annotation alone does not stop a null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RoundTextView throws ClassCastException.
        return new MineCommonLayoutUserNameTextBinding((RoundTextView) rootView);
    }
}
