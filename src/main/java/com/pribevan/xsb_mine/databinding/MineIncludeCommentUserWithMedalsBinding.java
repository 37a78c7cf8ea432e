/*
 * Gives typed access to the two children of the mine_include_comment_user_with_medals layout: a
 * RoundTextView and a TextWithImage under a FrameLayout root. Inflating creates the tree, and bind
 * resolves both ids in turn. A layout missing either one causes a NullPointerException naming that
 * id, and no binding is returned.
 */
package com.pribevan.xsb_mine.databinding;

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
import com.pribevan.xsb_mine.R;

public final class MineIncludeCommentUserWithMedalsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundTextView rtvUserName;

    @NonNull
    public final TextWithImage textWithImageAuthor;

    private MineIncludeCommentUserWithMedalsBinding(@NonNull FrameLayout rootView,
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
    public static MineIncludeCommentUserWithMedalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineIncludeCommentUserWithMedalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the FrameLayout root itself,
        // which is what bind expects. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_include_comment_user_with_medals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineIncludeCommentUserWithMedalsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup so the code after the block can report which id failed:
        // rtv_userName if that is absent, otherwise textWithImageAuthor.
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

            // The root must be a FrameLayout; any other type throws ClassCastException.
            return new MineIncludeCommentUserWithMedalsBinding((FrameLayout) rootView, rtvUserName,
                    textWithImageAuthor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
