/*
 * Binds the forum_audit_layout layout, a LinearLayout root, to fourteen typed references: two
 * ConstraintLayout sections, an edit field, two ConstraintLayout Group helpers, a RecyclerView and
 * eight RoundTextViews. The inflate overloads load the layout, optionally add it to a parent and
 * pass the root to bind. bind looks each view up by ID in declaration order and builds the binding
 * only when all fourteen are present. A missing view ends the lookups at once and throws a
 * NullPointerException naming that ID, so a caller never receives a partly filled binding.
 */
package com.tormenix.xsb_richEditTex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormenix.xsb_richEditTex.R;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;

/**
 * Field names are camelCase forms of the snake_case IDs used in bind, such as etInput for
 * R.id.et_input.
 */
public final class ForumAuditLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clAuditInfo;

    @NonNull
    public final ConstraintLayout clBottomInfo;

    @NonNull
    public final RoundEditTextView etInput;

    /**
     * A Group is a ConstraintLayout helper found by ID like any other view, so it must exist in
     * the layout for bind to succeed.
     */
    @NonNull
    public final Group groupAll;

    @NonNull
    public final Group groupEdittext;

    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final RoundTextView tvNotifyUser;

    @NonNull
    public final RoundTextView tvNotifyUserNo;

    @NonNull
    public final RoundTextView tvNotifyUserYes;

    @NonNull
    public final RoundTextView tvTextCount;

    @NonNull
    public final RoundTextView tvTextPreview;

    @NonNull
    public final RoundTextView tvTitle;

    /**
     * Takes the root first and then the children in the same order bind finds them; several
     * parameters share the RoundTextView type, so two swapped arguments would still compile and
     * bind the wrong views.
     */
    private ForumAuditLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clAuditInfo, @NonNull ConstraintLayout clBottomInfo,
            @NonNull RoundEditTextView etInput, @NonNull Group groupAll,
            @NonNull Group groupEdittext, @NonNull RecyclerView rvTags,
            @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
            @NonNull RoundTextView tvNotifyUser, @NonNull RoundTextView tvNotifyUserNo,
            @NonNull RoundTextView tvNotifyUserYes, @NonNull RoundTextView tvTextCount,
            @NonNull RoundTextView tvTextPreview, @NonNull RoundTextView tvTitle) {
        this.rootView = rootView;
        this.clAuditInfo = clAuditInfo;
        this.clBottomInfo = clBottomInfo;
        this.etInput = etInput;
        this.groupAll = groupAll;
        this.groupEdittext = groupEdittext;
        this.rvTags = rvTags;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvNotifyUser = tvNotifyUser;
        this.tvNotifyUserNo = tvNotifyUserNo;
        this.tvNotifyUserYes = tvNotifyUserYes;
        this.tvTextCount = tvTextCount;
        this.tvTextPreview = tvTextPreview;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForumAuditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the root's own layout_* attributes, so the caller
        // must give it layout params when adding it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForumAuditLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while still returning this layout's root, which bind needs for its LinearLayout
        // cast.
        View root = inflater.inflate(R.layout.forum_audit_layout, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForumAuditLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming exactly the missing
        // view; with only tv_confirm absent, the first seven lookups succeed, the eighth breaks,
        // and the message names tv_confirm.
        missingId: {
            id = R.id.cl_audit_info;
            ConstraintLayout clAuditInfo = ViewBindings.findChildViewById(rootView, id);
            if (clAuditInfo == null) {
                break missingId;
            }

            id = R.id.cl_bottom_info;
            ConstraintLayout clBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (clBottomInfo == null) {
                break missingId;
            }

            id = R.id.et_input;
            RoundEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            // Groups are looked up the same way as visible views, and a missing group is as fatal
            // as a missing text view.
            id = R.id.group_all;
            Group groupAll = ViewBindings.findChildViewById(rootView, id);
            if (groupAll == null) {
                break missingId;
            }

            id = R.id.group_edittext;
            Group groupEdittext = ViewBindings.findChildViewById(rootView, id);
            if (groupEdittext == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_notify_user;
            RoundTextView tvNotifyUser = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyUser == null) {
                break missingId;
            }

            id = R.id.tv_notify_user_no;
            RoundTextView tvNotifyUserNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyUserNo == null) {
                break missingId;
            }

            id = R.id.tv_notify_user_yes;
            RoundTextView tvNotifyUserYes = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyUserYes == null) {
                break missingId;
            }

            id = R.id.tv_text_count;
            RoundTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCount == null) {
                break missingId;
            }

            id = R.id.tv_text_preview;
            RoundTextView tvTextPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvTextPreview == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException here after all fourteen lookups succeeded.
            return new ForumAuditLayoutBinding((LinearLayout) rootView, clAuditInfo, clBottomInfo,
                    etInput, groupAll, groupEdittext, rvTags, tvCancel, tvConfirm, tvNotifyUser,
                    tvNotifyUserNo, tvNotifyUserYes, tvTextCount, tvTextPreview, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
