/*
 * Binds the search bar layout, whose LinearLayout root holds an image view and a TextSwitcher,
 * both found by id in bind. The inflate overloads create the tree from the layout resource and
 * then call bind. So every instance holds non-null children, or construction fails with
 * NullPointerException.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class NewsLayuotSearchHotScrollBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSearchBar;

    @NonNull
    public final TextSwitcher textSearchSwitcher;

    private NewsLayuotSearchHotScrollBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSearchBar,
            @NonNull TextSwitcher textSearchSwitcher) {
        this.rootView = rootView;
        this.imgSearchBar = imgSearchBar;
        this.textSearchSwitcher = textSearchSwitcher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsLayuotSearchHotScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsLayuotSearchHotScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater never attaches. The optional addView below does,
        // and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.news_layuot_search_hot_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsLayuotSearchHotScrollBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // imgSearchBar is checked first, so when both children are absent the error names
        // imgSearchBar.
        missingId: {
            id = R.id.imgSearchBar;
            ImageView imgSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchBar == null) {
                break missingId;
            }

            id = R.id.textSearchSwitcher;
            TextSwitcher textSearchSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textSearchSwitcher == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new NewsLayuotSearchHotScrollBinding((LinearLayout) rootView, imgSearchBar, textSearchSwitcher);
        }
        // Converts the numeric id kept from the failed lookup into its resource name, giving a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
