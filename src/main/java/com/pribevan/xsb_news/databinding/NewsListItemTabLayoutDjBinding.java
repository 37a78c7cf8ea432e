/*
 * Binds a layout made of a single RoundTextView root that also serves as tvTab, so both fields
 * refer to one view. Binding cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsListItemTabLayoutDjBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvTab;

    private NewsListItemTabLayoutDjBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListItemTabLayoutDjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListItemTabLayoutDjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. addView does so only on request, and a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.news_list_item_tab_layout_dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListItemTabLayoutDjBinding bind(@NonNull View rootView) {
        // Null is rejected with the message rootView, despite the @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException for any root that is not a RoundTextView.
        RoundTextView tvTab = (RoundTextView) rootView;

        return new NewsListItemTabLayoutDjBinding((RoundTextView) rootView, tvTab);
    }
}
