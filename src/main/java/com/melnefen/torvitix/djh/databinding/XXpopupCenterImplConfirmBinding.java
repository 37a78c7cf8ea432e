/*
 * View binding for the x_xpopup_center_impl_confirm layout: a LinearLayout root with five
 * RoundTextView children and one AppCompatEditText. inflate builds the view tree and passes it to
 * bind, which looks up each child by id and returns an instance whose fields point straight at
 * those views. The binding holds no other state. It is made once per inflated view and read by
 * callers through its public fields and getRoot.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class XXpopupCenterImplConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RoundTextView tvCancel;
    @NonNull
    public final RoundTextView tvConfirm;
    @NonNull
    public final RoundTextView tvContent;
    @NonNull
    public final AppCompatEditText tvInput;
    @NonNull
    public final RoundTextView tvNumId;
    @NonNull
    public final RoundTextView tvTitle;

    private XXpopupCenterImplConfirmBinding(@NonNull LinearLayout rootView,
                                            @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
                                            @NonNull RoundTextView tvContent, @NonNull AppCompatEditText tvInput,
                                            @NonNull RoundTextView tvNumId, @NonNull RoundTextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvInput = tvInput;
        this.tvNumId = tvNumId;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XXpopupCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XXpopupCenterImplConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
        // root that gets attached is the same root that bind receives; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.x_xpopup_center_impl_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XXpopupCenterImplConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the shared error path below, with id
        // still holding the id that was not found; reaching the return means all six views were
        // found.
        missingId:
        {
            id = R.id.tv_cancel;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no view has the id.
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            RoundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_input;
            AppCompatEditText tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_num_id;
            RoundTextView tvNumId = ViewBindings.findChildViewById(rootView, id);
            if (tvNumId == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the view passed in is this layout's LinearLayout root; any other
            // root type throws ClassCastException here.
            return new XXpopupCenterImplConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm,
                    tvContent, tvInput, tvNumId, tvTitle);
        }
        // Turns the id of the last failed lookup into its resource name and reports it as a
        // NullPointerException; if only the tv_title lookup fails, for example, the message names
        // tv_title's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
