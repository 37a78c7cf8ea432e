/*
 * Binds a LinearLayout row that holds one CustormTextTitle child, exposing the root twice: through
 * getRoot and as newsDetailRecommedRootparentId. bind looks up the title child by id and throws
 * NullPointerException naming that id if it is absent. Otherwise it casts the root to LinearLayout
 * and builds the binding.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.attendance.view.CustormTextTitle;
import com.melnefen.torvitix.djh.R;

public final class NewsDetailAppNewRecommentItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustormTextTitle detailCommentTitleId;

    @NonNull
    public final LinearLayout newsDetailRecommedRootparentId;

    private NewsDetailAppNewRecommentItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CustormTextTitle detailCommentTitleId,
            @NonNull LinearLayout newsDetailRecommedRootparentId) {
        this.rootView = rootView;
        this.detailCommentTitleId = detailCommentTitleId;
        this.newsDetailRecommedRootparentId = newsDetailRecommedRootparentId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailAppNewRecommentItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailAppNewRecommentItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so that the inflater generates layout params; attaching is done
        // separately below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.news_detail_app_new_recomment_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailAppNewRecommentItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // The only id this method looks up; once it is found, the remaining steps can fail
            // only with ClassCastException, when the root is not a LinearLayout.
            id = R.id.detail_comment_title_id;
            CustormTextTitle detailCommentTitleId = ViewBindings.findChildViewById(rootView, id);
            if (detailCommentTitleId == null) {
                break missingId;
            }

            LinearLayout newsDetailRecommedRootparentId = (LinearLayout) rootView;

            return new NewsDetailAppNewRecommentItemLayoutBinding((LinearLayout) rootView, detailCommentTitleId, newsDetailRecommedRootparentId);
        }
        // When this runs, id always equals R.id.detail_comment_title_id, because the block
        // contains only one break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
