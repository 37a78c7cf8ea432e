/*
 * Gives typed access to the views of the crash_activity layout, whose root is a DrawerLayout.
 * Either inflate overload inflates that layout and passes its root to bind. bind can also be
 * called on a root that was inflated elsewhere. bind checks each required child by id in a fixed
 * order and builds an immutable holder only if all eight are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so a caller gets either a fully
 * filled binding or none at all.
 */
package com.pribevan.xsb_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.xsb_live.R;

public final class CrashActivityBinding implements ViewBinding {
    /**
     * This is the same object as dlCrashDrawer, because bind passes the root in for both
     * arguments; this field is the one getRoot returns.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * bind does not look this view up by id; it casts the root itself into this field, because the
     * child search never inspects the root view.
     */
    @NonNull
    public final DrawerLayout dlCrashDrawer;

    @NonNull
    public final AppCompatImageView ivCrashInfo;

    @NonNull
    public final AppCompatImageView ivCrashRestart;

    @NonNull
    public final AppCompatImageView ivCrashShare;

    @NonNull
    public final LinearLayout llCrashBar;

    @NonNull
    public final LinearLayout llCrashInfo;

    @NonNull
    public final AppCompatTextView tvCrashInfo;

    @NonNull
    public final AppCompatTextView tvCrashMessage;

    @NonNull
    public final AppCompatTextView tvCrashTitle;

    private CrashActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlCrashDrawer,
            @NonNull AppCompatImageView ivCrashInfo, @NonNull AppCompatImageView ivCrashRestart,
            @NonNull AppCompatImageView ivCrashShare, @NonNull LinearLayout llCrashBar,
            @NonNull LinearLayout llCrashInfo, @NonNull AppCompatTextView tvCrashInfo,
            @NonNull AppCompatTextView tvCrashMessage, @NonNull AppCompatTextView tvCrashTitle) {
        this.rootView = rootView;
        this.dlCrashDrawer = dlCrashDrawer;
        this.ivCrashInfo = ivCrashInfo;
        this.ivCrashRestart = ivCrashRestart;
        this.ivCrashShare = ivCrashShare;
        this.llCrashBar = llCrashBar;
        this.llCrashInfo = llCrashInfo;
        this.tvCrashInfo = tvCrashInfo;
        this.tvCrashMessage = tvCrashMessage;
        this.tvCrashTitle = tvCrashTitle;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from parent
        // without adding the view to it; the add happens on the next lines only when asked. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.crash_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrashActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The root must be a DrawerLayout; any other root type fails here with a
            // ClassCastException before any id is checked.
            DrawerLayout dlCrashDrawer = (DrawerLayout) rootView;

            // ViewBindings.findChildViewById searches the root's children and their descendants
            // but not the root itself, and its generic result is cast to the declared type. A view
            // with the right id but the wrong class therefore fails with a ClassCastException, not
            // with the missing-id path.
            id = R.id.iv_crash_info;
            AppCompatImageView ivCrashInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivCrashInfo == null) {
                break missingId;
            }

            id = R.id.iv_crash_restart;
            AppCompatImageView ivCrashRestart = ViewBindings.findChildViewById(rootView, id);
            if (ivCrashRestart == null) {
                break missingId;
            }

            id = R.id.iv_crash_share;
            AppCompatImageView ivCrashShare = ViewBindings.findChildViewById(rootView, id);
            if (ivCrashShare == null) {
                break missingId;
            }

            id = R.id.ll_crash_bar;
            LinearLayout llCrashBar = ViewBindings.findChildViewById(rootView, id);
            if (llCrashBar == null) {
                break missingId;
            }

            id = R.id.ll_crash_info;
            LinearLayout llCrashInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCrashInfo == null) {
                break missingId;
            }

            id = R.id.tv_crash_info;
            AppCompatTextView tvCrashInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashInfo == null) {
                break missingId;
            }

            id = R.id.tv_crash_message;
            AppCompatTextView tvCrashMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashMessage == null) {
                break missingId;
            }

            id = R.id.tv_crash_title;
            AppCompatTextView tvCrashTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCrashTitle == null) {
                break missingId;
            }

            // rootView is cast a second time for the private root field, so rootView and
            // dlCrashDrawer end up holding the same DrawerLayout.
            return new CrashActivityBinding((DrawerLayout) rootView, dlCrashDrawer, ivCrashInfo,
                    ivCrashRestart, ivCrashShare, llCrashBar, llCrashInfo, tvCrashInfo, tvCrashMessage,
                    tvCrashTitle);
        }
        // id still holds the id whose lookup failed. For example, a layout without
        // tv_crash_message leaves id at R.id.tv_crash_message, and getResourceName renders it in
        // package:id/tv_crash_message form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
