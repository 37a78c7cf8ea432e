/*
 * Binds one placeholder row: a ConstraintLayout root with image, middle title and top title views,
 * all typed as plain View. inflate creates the tree from the layout resource, and bind finds the
 * three ids. It returns a fully populated instance or throws NullPointerException with the name of
 * the first id not found.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_news.R;

public final class NewsListLayoutPlaceholderViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewImg;

    @NonNull
    public final View viewMiddleTitle;

    @NonNull
    public final View viewTopTitle;

    private NewsListLayoutPlaceholderViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View viewImg,
            @NonNull View viewMiddleTitle, @NonNull View viewTopTitle) {
        this.rootView = rootView;
        this.viewImg = viewImg;
        this.viewMiddleTitle = viewMiddleTitle;
        this.viewTopTitle = viewTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListLayoutPlaceholderViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListLayoutPlaceholderViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. addView below attaches when asked, and
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.news_list_layout_placeholder_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListLayoutPlaceholderViewItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups go image, middle title, then top title. With both view_img and view_topTitle
        // absent, the message names view_img.
        missingId: {
            id = R.id.view_img;
            // Typed as a plain View, so the lookup succeeds for any view carrying this id.
            View viewImg = ViewBindings.findChildViewById(rootView, id);
            if (viewImg == null) {
                break missingId;
            }

            id = R.id.view_middleTitle;
            View viewMiddleTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleTitle == null) {
                break missingId;
            }

            id = R.id.view_topTitle;
            View viewTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTopTitle == null) {
                break missingId;
            }

            // Arguments go in constructor order: image, middle, top. A root other than a
            // ConstraintLayout throws ClassCastException here.
            return new NewsListLayoutPlaceholderViewItemBinding((ConstraintLayout) rootView, viewImg, viewMiddleTitle,
                    viewTopTitle);
        }
        // getResourceName turns the kept id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
