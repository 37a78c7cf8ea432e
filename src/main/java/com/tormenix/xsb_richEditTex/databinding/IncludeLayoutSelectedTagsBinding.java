/*
 * Binds the selected-tags strip: a LinearLayout root with a topic label and icon, a select-tag
 * label, a divider view and a RecyclerView of tags. inflate creates the view tree, and bind
 * resolves all five children by ID. If a child is absent, bind throws NullPointerException with
 * the resource name of the first one missing. The lookup order decides which ID is reported when
 * several are missing.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;

public final class IncludeLayoutSelectedTagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTvTopicTag;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineVer;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final RoundTextView tvSelectTag;

    @NonNull
    public final RoundTextView tvTopic;

    private IncludeLayoutSelectedTagsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgTvTopicTag, @NonNull View lineVer, @NonNull RecyclerView rvTags,
            @NonNull RoundTextView tvSelectTag, @NonNull RoundTextView tvTopic) {
        this.rootView = rootView;
        this.imgTvTopicTag = imgTvTopicTag;
        this.lineVer = lineVer;
        this.rvTags = rvTags;
        this.tvSelectTag = tvSelectTag;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutSelectedTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutSelectedTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind can run on a detached tree. The explicit addView
        // then attaches it, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.include_layout_selected_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutSelectedTagsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for every missing view. Each break skips the
        // constructor call and falls through to the error code after the block, with id left at
        // the failed lookup.
        missingId: {
            id = R.id.imgTvTopicTag;
            ImageView imgTvTopicTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTvTopicTag == null) {
                break missingId;
            }

            id = R.id.line_ver;
            View lineVer = ViewBindings.findChildViewById(rootView, id);
            if (lineVer == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tvSelectTag;
            RoundTextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTag == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            RoundTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            // All five lookups succeeded. The root cast to LinearLayout fails with
            // ClassCastException if the layout root has another type.
            return new IncludeLayoutSelectedTagsBinding((LinearLayout) rootView, imgTvTopicTag,
                    lineVer, rvTags, tvSelectTag, tvTopic);
        }
        // Example: if rv_tags is the first ID absent, imgTvTopicTag and line_ver were found, and
        // the message names the id/rv_tags resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
