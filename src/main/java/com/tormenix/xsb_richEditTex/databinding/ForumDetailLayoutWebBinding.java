/*
 * Binds the post detail web layout: a vertical LinearLayout root holding an included title block,
 * four rounded text labels and a web view. inflate creates the tree from the layout resource and
 * passes it to bind. bind looks up every required child in a fixed order, wraps the include in its
 * own nested binding and returns an immutable holder whose fields all point into the one tree. The
 * first missing child stops the lookup, and its resource name is reported through a
 * NullPointerException.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.webview.BaseWebView;

public final class ForumDetailLayoutWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeLayoutForumTitleBinding includeTitle;

    /**
     * Same object as the root, so the container is reachable both through getRoot and under this
     * name.
     */
    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final RoundTextView tvAuthorFail;

    @NonNull
    public final RoundTextView tvFailReason;

    @NonNull
    public final RoundTextView tvLocation;

    @NonNull
    public final RoundTextView tvTitle;

    @NonNull
    public final BaseWebView webView;

    /**
     * Private, so instances come only from bind, after every child has passed its null check.
     */
    private ForumDetailLayoutWebBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeLayoutForumTitleBinding includeTitle,
            @NonNull LinearLayout topContainer, @NonNull RoundTextView tvAuthorFail,
            @NonNull RoundTextView tvFailReason, @NonNull RoundTextView tvLocation,
            @NonNull RoundTextView tvTitle, @NonNull BaseWebView webView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.topContainer = topContainer;
        this.tvAuthorFail = tvAuthorFail;
        this.tvFailReason = tvFailReason;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumDetailLayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumDetailLayoutWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving the actual add to the explicit addView below. A true attachToParent
        // with a null parent fails on that call.
        View root = inflater.inflate(R.layout.forum_detail_layout_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumDetailLayoutWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from the nested bind surfaces
            // before this layout's own labels are checked.
            IncludeLayoutForumTitleBinding binding_includeTitle = IncludeLayoutForumTitleBinding.bind(includeTitle);

            // findChildViewById never examines the root itself, so the root-level container is
            // obtained by casting.
            LinearLayout topContainer = (LinearLayout) rootView;

            id = R.id.tv_author_fail;
            // The generic lookup takes its type from the assignment. A view of another class under
            // this id throws ClassCastException at this line rather than on first use.
            RoundTextView tvAuthorFail = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorFail == null) {
                break missingId;
            }

            id = R.id.tv_fail_reason;
            RoundTextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
            if (tvFailReason == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RoundTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed.
            return new ForumDetailLayoutWebBinding((LinearLayout) rootView, binding_includeTitle,
                    topContainer, tvAuthorFail, tvFailReason, tvLocation, tvTitle, webView);
        }
        // getResourceName turns the numeric id held at the break into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
