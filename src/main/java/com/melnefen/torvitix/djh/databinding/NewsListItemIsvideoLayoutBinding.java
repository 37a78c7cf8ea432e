/*
 * Binds a RelativeLayout holding a RoundTextView, exposing the root both through getRoot and as
 * videoTimeRootId. bind finds the one child first and casts the root only afterward. A missing
 * child is therefore reported by id before any ClassCastException from a root of the wrong type.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class NewsListItemIsvideoLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView videoTimeId;

    /**
     * The same object as rootView, so both references point to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout videoTimeRootId;

    private NewsListItemIsvideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView videoTimeId, @NonNull RelativeLayout videoTimeRootId) {
        this.rootView = rootView;
        this.videoTimeId = videoTimeId;
        this.videoTimeRootId = videoTimeRootId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListItemIsvideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListItemIsvideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to generate layout params; attachment is done by hand below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.news_list_item_isvideo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListItemIsvideoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = R.id.video_time_id;
            // Searches below the root for the id, and gets null when no such view is found, which
            // is the only way to reach the error path.
            RoundTextView videoTimeId = ViewBindings.findChildViewById(rootView, id);
            if (videoTimeId == null) {
                break missingId;
            }

            // The root is cast here, after the lookup, so only a root of the wrong type can fail
            // from this point on.
            RelativeLayout videoTimeRootId = (RelativeLayout) rootView;

            return new NewsListItemIsvideoLayoutBinding((RelativeLayout) rootView, videoTimeId, videoTimeRootId);
        }
        // Here id always holds R.id.video_time_id, the sole id assigned in the block, so the
        // message ends in id/video_time_id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
