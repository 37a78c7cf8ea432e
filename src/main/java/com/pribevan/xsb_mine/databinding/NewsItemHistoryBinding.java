/*
 * Binds the news_item_history layout: a LinearLayout root with one NestedRecyclerView child,
 * rcvRecommend. The inflate overloads build the tree and call bind. bind looks up that single id
 * and throws NullPointerException with its resource name if the child is absent, so a binding is
 * only created when the list view was found.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class NewsItemHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedRecyclerView rcvRecommend;

    private NewsItemHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull NestedRecyclerView rcvRecommend) {
        this.rootView = rootView;
        this.rcvRecommend = rcvRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching during inflate keeps the returned view as the LinearLayout root. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.news_item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup, the label still routes a failure to the shared reporting code
        // after the block, which turns id into a readable resource name.
        missingId: {
            id = R.id.rcv_recommend;
            NestedRecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rcvRecommend == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NewsItemHistoryBinding((LinearLayout) rootView, rcvRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
