/*
 * Binds a one-view item layout whose root is an ImageView. tvTab is that same ImageView, so
 * getRoot() and tvTab return one object and bind has no ids to look up.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.xsb_news.R;

public final class NewsListItemTabImgLayoutDjHotListBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView tvTab;

    private NewsListItemTabImgLayoutDjHotListBinding(@NonNull ImageView rootView, @NonNull ImageView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListItemTabImgLayoutDjHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListItemTabImgLayoutDjHotListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means a non-null parent only supplies layout params. The addView below
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.news_list_item_tab_img_layout_dj_hot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListItemTabImgLayoutDjHotListBinding bind(@NonNull View rootView) {
        // Rejects null with the message rootView, even though the parameter is marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other type throws ClassCastException here.
        ImageView tvTab = (ImageView) rootView;

        return new NewsListItemTabImgLayoutDjHotListBinding((ImageView) rootView, tvTab);
    }
}
