/*
 * Binds the views of the R.layout.news_item_detail_live_information_link layout to typed fields.
 * inflate creates the layout and passes the root to bind. bind finds ll_link and then tv_linkName
 * beneath the root and constructs the binding, or throws with the name of the first one missing.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found by id beneath the root, so it is a different view from the root
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout llLink;

    @NonNull
    public final RoundTextView tvLinkName;

    private NewsItemDetailLiveInformationLinkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLink, @NonNull RoundTextView tvLinkName) {
        this.rootView = rootView;
        this.llLink = llLink;
        this.tvLinkName = tvLinkName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemDetailLiveInformationLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemDetailLiveInformationLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so that bind receives the item root; a true attachToParent then adds it
        // to the parent, which must be non-null.
        View root = inflater.inflate(R.layout.news_item_detail_live_information_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemDetailLiveInformationLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ll_link is missing, the break fires at once and tv_linkName is never looked up.
            id = R.id.ll_link;
            LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
            if (llLink == null) {
                break missingId;
            }

            id = R.id.tv_linkName;
            RoundTextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new NewsItemDetailLiveInformationLinkBinding((LinearLayout) rootView, llLink,
                    tvLinkName);
        }
        // Converts whichever of the two ids failed into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
