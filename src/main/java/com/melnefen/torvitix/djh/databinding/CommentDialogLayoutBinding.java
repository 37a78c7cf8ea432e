/*
 * Holds the comment_dialog_layout root and five child views found by id, for code that works on
 * the dialog's widgets directly. inflate builds the layout without attaching it, adds it to the
 * parent only when asked, and then hands it to bind. bind looks the children up in a fixed order
 * and stops at the first missing one, throwing a NullPointerException that names its resource.
 * Otherwise it builds the holder through the private constructor.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.PageGridView;

public final class CommentDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView changBqId;

    @NonNull
    public final RelativeLayout commentDialogRootId;

    @NonNull
    public final ImageView commentSendClickId;

    @NonNull
    public final EditText commentSendEditId;

    @NonNull
    public final PageGridView vpGridView;

    private CommentDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView changBqId,
            @NonNull RelativeLayout commentDialogRootId, @NonNull ImageView commentSendClickId,
            @NonNull EditText commentSendEditId, @NonNull PageGridView vpGridView) {
        this.rootView = rootView;
        this.changBqId = changBqId;
        this.commentDialogRootId = commentDialogRootId;
        this.commentSendClickId = commentSendClickId;
        this.commentSendEditId = commentSendEditId;
        this.vpGridView = vpGridView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout params from the XML are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the returned view is the layout root itself and
        // not the parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first child view that is missing and reports its id.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was
        // missing. A full match returns inside the block and skips the throw.
        missingId: {
            id = R.id.chang_bq_id;
            ImageView changBqId = ViewBindings.findChildViewById(rootView, id);
            if (changBqId == null) {
                break missingId;
            }

            id = R.id.comment_dialog_root_id;
            RelativeLayout commentDialogRootId = ViewBindings.findChildViewById(rootView, id);
            if (commentDialogRootId == null) {
                break missingId;
            }

            id = R.id.comment_send_click_id;
            ImageView commentSendClickId = ViewBindings.findChildViewById(rootView, id);
            if (commentSendClickId == null) {
                break missingId;
            }

            id = R.id.comment_send_edit_id;
            EditText commentSendEditId = ViewBindings.findChildViewById(rootView, id);
            if (commentSendEditId == null) {
                break missingId;
            }

            id = R.id.vp_grid_view;
            PageGridView vpGridView = ViewBindings.findChildViewById(rootView, id);
            if (vpGridView == null) {
                break missingId;
            }

            // rootView must be the RelativeLayout root of this layout, or the cast throws
            // ClassCastException.
            return new CommentDialogLayoutBinding((RelativeLayout) rootView, changBqId,
                    commentDialogRootId, commentSendClickId, commentSendEditId, vpGridView);
        }
        // getResourceName gives the full package:id/name form, for example ending in
        // ":id/vp_grid_view" when the grid is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
