/*
 * Wraps the mine_common_layout_user_name_img layout, whose whole tree is a single ImageView. The
 * binding therefore holds only that root, and bind needs no id lookups. The inflate overloads
 * build the view and pass it to bind.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class MineCommonLayoutUserNameImgBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private MineCommonLayoutUserNameImgBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineCommonLayoutUserNameImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineCommonLayoutUserNameImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_common_layout_user_name_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineCommonLayoutUserNameImgBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null argument is rejected explicitly with a
        // NullPointerException whose message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when given a view that is not an ImageView.
        return new MineCommonLayoutUserNameImgBinding((ImageView) rootView);
    }
}
