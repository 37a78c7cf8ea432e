/*
 * Binds the member_activity_appeal screen: a LinearLayout root holding two RoundTextViews for
 * title and count, two RoundEditTextViews, a RecyclerView, a submit RoundTextView, and an included
 * title bar exposed as a nested LayoutTitleViewBinding. inflate builds the tree and delegates to
 * bind. bind checks seven ids in declaration order and throws NullPointerException naming the
 * first absent one. The object is built only after all seven lookups succeed.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.mvp.databinding.LayoutTitleViewBinding;
import com.pribevan.view.RoundEditTextView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class MemberActivityAppealBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView appealCount;

    @NonNull
    public final RoundTextView appealTitle;

    @NonNull
    public final RoundEditTextView contactInformation;

    @NonNull
    public final RoundEditTextView reason;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final RoundTextView submitAppeal;

    /**
     * Wraps the included title layout rather than its root View, so its own child views are
     * reached through this nested binding.
     */
    @NonNull
    public final LayoutTitleViewBinding title;

    private MemberActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView appealCount,
            @NonNull RoundTextView appealTitle, @NonNull RoundEditTextView contactInformation,
            @NonNull RoundEditTextView reason, @NonNull RecyclerView rvPhotos, @NonNull RoundTextView submitAppeal,
            @NonNull LayoutTitleViewBinding title) {
        this.rootView = rootView;
        this.appealCount = appealCount;
        this.appealTitle = appealTitle;
        this.contactInformation = contactInformation;
        this.reason = reason;
        this.rvPhotos = rvPhotos;
        this.submitAppeal = submitAppeal;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberActivityAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root. If
        // attachToParent is true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.member_activity_appeal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberActivityAppealBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup, so after a break the resource name comes from
        // the failing step. For example, if rv_photos is missing, appeal_count through reason have
        // already passed and the message names rv_photos.
        missingId: {
            id = R.id.appeal_count;
            RoundTextView appealCount = ViewBindings.findChildViewById(rootView, id);
            if (appealCount == null) {
                break missingId;
            }

            id = R.id.appeal_title;
            RoundTextView appealTitle = ViewBindings.findChildViewById(rootView, id);
            if (appealTitle == null) {
                break missingId;
            }

            id = R.id.contact_information;
            RoundEditTextView contactInformation = ViewBindings.findChildViewById(rootView, id);
            if (contactInformation == null) {
                break missingId;
            }

            id = R.id.reason;
            RoundEditTextView reason = ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.submit_appeal;
            RoundTextView submitAppeal = ViewBindings.findChildViewById(rootView, id);
            if (submitAppeal == null) {
                break missingId;
            }

            id = R.id.title;
            // The included layout's root is looked up as an untyped View. It is then passed to
            // LayoutTitleViewBinding.bind, which produces the typed nested binding stored in the
            // title field.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutTitleViewBinding binding_title = LayoutTitleViewBinding.bind(title);

            // ClassCastException is thrown here if rootView is not a LinearLayout.
            return new MemberActivityAppealBinding((LinearLayout) rootView, appealCount, appealTitle,
                    contactInformation, reason, rvPhotos, submitAppeal, binding_title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
