/*
 * Binds the forum_add_topic__title_hot_new_tab_layout layout, whose root view is itself the only
 * bound view, a RoundTextView. inflate loads the layout and can add it to a parent; bind then
 * casts the root rather than searching for children, so no ID lookup can fail.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class ForumAddTopicTitleHotNewTabLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvTab;

    private ForumAddTopicTitleHotNewTabLayoutBinding(@NonNull RoundTextView rootView,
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
    public static ForumAddTopicTitleHotNewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumAddTopicTitleHotNewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding to it happens below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.forum_add_topic__title_hot_new_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumAddTopicTitleHotNewTabLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvTab and the root are the same object, so changes made through either reference show on
        // the other; a root of another type fails this cast with ClassCastException.
        RoundTextView tvTab = (RoundTextView) rootView;

        return new ForumAddTopicTitleHotNewTabLayoutBinding((RoundTextView) rootView, tvTab);
    }
}
