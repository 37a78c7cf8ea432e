/*
 * Binds a single-view layout whose root is an RRTextView, exposed both through getRoot() and as
 * tvTab. The two hold the same instance, because bind assigns the root to both.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvivan.view.RRTextView;
import com.pribevan.xsb_news.R;

public final class NewsListItemTabLayoutDjHotListBinding implements ViewBinding {
    @NonNull
    private final RRTextView rootView;

    @NonNull
    public final RRTextView tvTab;

    private NewsListItemTabLayoutDjHotListBinding(@NonNull RRTextView rootView, @NonNull RRTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public RRTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListItemTabLayoutDjHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListItemTabLayoutDjHotListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with a non-null parent the root only gains that parent's
        // layout params. The addView below requires that parent.
        View root = inflater.inflate(R.layout.news_list_item_tab_layout_dj_hot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListItemTabLayoutDjHotListBinding bind(@NonNull View rootView) {
        // Gives a null argument the message rootView instead of letting it fail at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not an RRTextView throws ClassCastException.
        RRTextView tvTab = (RRTextView) rootView;

        return new NewsListItemTabLayoutDjHotListBinding((RRTextView) rootView, tvTab);
    }
}
