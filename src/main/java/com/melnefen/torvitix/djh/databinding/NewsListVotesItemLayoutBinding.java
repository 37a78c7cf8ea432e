/*
 * Wraps the inflated news_list_votes_item_layout in a ViewBinding that holds typed references to
 * its LinearLayout root and four child views. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind, and both paths end in bind. bind
 * looks up every child by id and calls the private constructor only after all lookups succeed. All
 * fields are final and set once, so a binding always refers to the views of a single inflated
 * tree.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

/**
 * 微投票选项
 *
 */
public final class NewsListVotesItemLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout groupRootId;

    @NonNull
    public final CustormTextTitle groupTxtId;

    @NonNull
    public final ImageView img;

    @NonNull
    public final CustormTextTitle votesItemTitleId;

    /**
     * Only reached from bind after every lookup has succeeded, so no field is ever null.
     */
    private NewsListVotesItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout groupRootId, @NonNull CustormTextTitle groupTxtId,
            @NonNull ImageView img, @NonNull CustormTextTitle votesItemTitleId) {
        this.rootView = rootView;
        this.groupRootId = groupRootId;
        this.groupTxtId = groupTxtId;
        this.img = img;
        this.votesItemTitleId = votesItemTitleId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListVotesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListVotesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout parameters
        // from parent without adding it, and the add happens below only when asked. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.news_list_votes_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListVotesItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            id = R.id.group_root_id;
            RelativeLayout groupRootId = ViewBindings.findChildViewById(rootView, id);
            if (groupRootId == null) {
                break missingId;
            }

            id = R.id.group_txt_id;
            CustormTextTitle groupTxtId = ViewBindings.findChildViewById(rootView, id);
            if (groupTxtId == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.votes_item_title_id;
            CustormTextTitle votesItemTitleId = ViewBindings.findChildViewById(rootView, id);
            if (votesItemTitleId == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new NewsListVotesItemLayoutBinding((LinearLayout) rootView, groupRootId,
                    groupTxtId, img, votesItemTitleId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
