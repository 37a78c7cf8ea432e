/*
 * Binds a placeholder layout with three NewsListPlaceholderViewItem rows and a plain banner view
 * under a ConstraintLayout root. Both inflate overloads build the tree from the layout resource
 * and pass it to bind. bind looks up each child by id in a fixed order and builds the instance
 * only once all four are found. Otherwise it throws NullPointerException naming the first missing
 * id.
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

import com.pribevan.widget.NewsListPlaceholderViewItem;
import com.pribevan.xsb_news.R;

public final class NewsListLayoutPlaceholderViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NewsListPlaceholderViewItem placeHolderOne;

    @NonNull
    public final NewsListPlaceholderViewItem placeHolderThree;

    @NonNull
    public final NewsListPlaceholderViewItem placeHolderTwo;

    @NonNull
    public final View viewBanner;

    private NewsListLayoutPlaceholderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull NewsListPlaceholderViewItem placeHolderOne, @NonNull NewsListPlaceholderViewItem placeHolderThree,
            @NonNull NewsListPlaceholderViewItem placeHolderTwo, @NonNull View viewBanner) {
        this.rootView = rootView;
        this.placeHolderOne = placeHolderOne;
        this.placeHolderThree = placeHolderThree;
        this.placeHolderTwo = placeHolderTwo;
        this.viewBanner = viewBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListLayoutPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListLayoutPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater does not attach; a non-null parent only lends
        // layout params. The addView below must not see a null parent.
        View root = inflater.inflate(R.layout.news_list_layout_placeholder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListLayoutPlaceholderViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The fixed order is one, three, two, then banner. If placeHolder_two and viewBanner are
        // both absent, the message names placeHolder_two.
        missingId: {
            id = R.id.placeHolder_one;
            NewsListPlaceholderViewItem placeHolderOne = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderOne == null) {
                break missingId;
            }

            id = R.id.placeHolder_three;
            NewsListPlaceholderViewItem placeHolderThree = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderThree == null) {
                break missingId;
            }

            id = R.id.placeHolder_two;
            NewsListPlaceholderViewItem placeHolderTwo = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderTwo == null) {
                break missingId;
            }

            // viewBanner is typed as a plain View, so any view type with this id passes.
            id = R.id.viewBanner;
            View viewBanner = ViewBindings.findChildViewById(rootView, id);
            if (viewBanner == null) {
                break missingId;
            }

            // Constructor arguments follow the lookup order, so three comes before two; swapping
            // them would mix up the rows. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new NewsListLayoutPlaceholderViewBinding((ConstraintLayout) rootView, placeHolderOne,
                    placeHolderThree, placeHolderTwo, viewBanner);
        }
        // id still holds the value of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
