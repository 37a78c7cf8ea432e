/*
 * Holds the comment_news_view_layout screen: a RelativeLayout root with a back image, a title, a
 * toolbar, a LinearLayout and a ByRecyclerView, each looked up by id. inflate builds the view
 * detached, optionally adds it to the parent and passes it to bind. bind checks the five ids in
 * turn and throws a NullPointerException naming the first one not found. Callers reach the list
 * and toolbar through the public final fields, which are set once in the constructor.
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
import com.melnefen.torvitix.attendance.view.NewAppToolbar;
import com.melnefen.torvitix.djh.R;

import me.jingbin.library.ByRecyclerView;

public final class CommentNewsViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout commentRootId;

    @NonNull
    public final ByRecyclerView recyclerView;

    @NonNull
    public final CustormTextTitle title;

    @NonNull
    public final NewAppToolbar toolbar;

    private CommentNewsViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout commentRootId, @NonNull ByRecyclerView recyclerView,
            @NonNull CustormTextTitle title, @NonNull NewAppToolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.commentRootId = commentRootId;
        this.recyclerView = recyclerView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentNewsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the screen with no parent; the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentNewsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so inflate returns the screen root rather than the parent, which
        // bind needs for its cast.
        View root = inflater.inflate(R.layout.comment_news_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentNewsViewLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its id.
        int id;
        // id is set before each lookup, so after a break it names the missing view, for example
        // R.id.recyclerView when the list is absent; success returns from inside the block.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.comment_root_id;
            LinearLayout commentRootId = ViewBindings.findChildViewById(rootView, id);
            if (commentRootId == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            CustormTextTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            NewAppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast needs the root of this layout; a view of another type throws
            // ClassCastException.
            return new CommentNewsViewLayoutBinding((RelativeLayout) rootView, back, commentRootId,
                    recyclerView, title, toolbar);
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
