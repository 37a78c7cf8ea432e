/*
 * Binds the mine_layout_show_item_recycler_view layout, whose root is itself the RecyclerView.
 * bind only null-checks and casts, storing the same object in rootView and in recyclerView.
 * getRoot() and the recyclerView field therefore always refer to one view.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_mine.R;

public final class MineLayoutShowItemRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same instance as rootView, but public, while rootView is reachable only through getRoot().
     */
    @NonNull
    public final RecyclerView recyclerView;

    private MineLayoutShowItemRecyclerViewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineLayoutShowItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineLayoutShowItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_layout_show_item_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineLayoutShowItemRecyclerViewBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull does not block null at runtime; the message names
        // the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new MineLayoutShowItemRecyclerViewBinding((RecyclerView) rootView, recyclerView);
    }
}
