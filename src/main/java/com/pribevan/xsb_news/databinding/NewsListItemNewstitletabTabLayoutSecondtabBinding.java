/*
 * Binds a tab layout whose only view is a RoundTextView root. rootView and tvTab therefore always
 * point to the same object, and no child lookup can fail.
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

public final class NewsListItemNewstitletabTabLayoutSecondtabBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvTab;

    private NewsListItemNewstitletabTabLayoutSecondtabBinding(@NonNull RoundTextView rootView,
            @NonNull RoundTextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListItemNewstitletabTabLayoutSecondtabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListItemNewstitletabTabLayoutSecondtabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching happens through addView when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.news_list_item_newstitletab_tab_layout_secondtab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListItemNewstitletabTabLayoutSecondtabBinding bind(@NonNull View rootView) {
        // Checks for null explicitly despite @NonNull, so a null argument fails here with the
        // message rootView instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or passed view is not a RoundTextView.
        RoundTextView tvTab = (RoundTextView) rootView;

        return new NewsListItemNewstitletabTabLayoutSecondtabBinding((RoundTextView) rootView, tvTab);
    }
}
