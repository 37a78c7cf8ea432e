/*
 * Binds the mine_layout_tab_item layout, which is a single RView. The root is also published as
 * the indicator field, so both names point to the same view. The inflate overloads create the
 * view, and bind null-checks and casts it.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RView;
import com.pribevan.xsb_mine.R;

public final class MineLayoutTabItemBinding implements ViewBinding {
    @NonNull
    private final RView rootView;

    /**
     * Alias of rootView, set from the same cast in bind.
     */
    @NonNull
    public final RView indicator;

    private MineLayoutTabItemBinding(@NonNull RView rootView, @NonNull RView indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public RView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_layout_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineLayoutTabItemBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since the annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RView throws ClassCastException.
        RView indicator = (RView) rootView;

        return new MineLayoutTabItemBinding((RView) rootView, indicator);
    }
}
