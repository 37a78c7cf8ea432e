/*
 * Binds the comment-user header layout whose root is a FrameLayout, exposing the user-name view
 * and the author text-with-image view. inflate builds the view tree and hands it to bind. bind
 * resolves both children by id and fails fast with a NullPointerException naming the first id it
 * could not find.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.textImg.TextWithImage;
import com.pribevan.xsb_news_common.R;

@SuppressWarnings("ALL")
public final class NewsIncludeCommentUserWithMedalsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundTextView rtvUserName;

    @NonNull
    public final TextWithImage textWithImageAuthor;

    private NewsIncludeCommentUserWithMedalsBinding(@NonNull FrameLayout rootView,
            @NonNull RoundTextView rtvUserName, @NonNull TextWithImage textWithImageAuthor) {
        this.rootView = rootView;
        this.rtvUserName = rtvUserName;
        this.textWithImageAuthor = textWithImageAuthor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsIncludeCommentUserWithMedalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsIncludeCommentUserWithMedalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent for layout params but never attached by the
        // inflater itself, so addView below is the only attach step.
        View root = inflater.inflate(R.layout.news_include_comment_user_with_medals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsIncludeCommentUserWithMedalsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first null, so with both views missing only
        // rtv_userName is reported.
        missingId: {
            id = R.id.rtv_userName;
            RoundTextView rtvUserName = ViewBindings.findChildViewById(rootView, id);
            if (rtvUserName == null) {
                break missingId;
            }

            id = R.id.textWithImageAuthor;
            TextWithImage textWithImageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textWithImageAuthor == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout makes this cast throw.
            return new NewsIncludeCommentUserWithMedalsBinding((FrameLayout) rootView, rtvUserName,
                    textWithImageAuthor);
        }
        // Only the break paths reach here, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
