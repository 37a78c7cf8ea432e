/*
 * Binds the views of the xsb_mine_item_association_simple layout to typed final fields, so callers
 * reach them without their own lookups. The layout's root is a LinearLayout holding a cover image,
 * a player icon, a nested image list and three text views. Callers either call inflate, which
 * always ends by passing the new root to bind, or call bind on a root they inflated themselves.
 * bind looks up all six children in a fixed order and either returns a fully populated binding or
 * throws, naming the first child it could not find.
 */
package com.pribevan.xsb_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;
import com.pribevan.xsb_news_common.widget.NestedRecyclerView;

public final class XsbMineItemAssociationSimpleBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which fulfils the ViewBinding contract; its LinearLayout type
     * is guaranteed by the cast in bind.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageFilterView ivCover;

    @NonNull public final ImageView ivPlayer;

    @NonNull public final NestedRecyclerView rcvImageComment;

    @NonNull public final AlignCornerTextView rtvContent;

    @NonNull public final AlignCornerTextView rtvOriginal;

    @NonNull public final RoundTextView rtvTime;

    private XsbMineItemAssociationSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageFilterView ivCover,
            @NonNull ImageView ivPlayer,
            @NonNull NestedRecyclerView rcvImageComment,
            @NonNull AlignCornerTextView rtvContent,
            @NonNull AlignCornerTextView rtvOriginal,
            @NonNull RoundTextView rtvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlayer = ivPlayer;
        this.rcvImageComment = rcvImageComment;
        this.rtvContent = rtvContent;
        this.rtvOriginal = rtvOriginal;
        this.rtvTime = rtvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineItemAssociationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineItemAssociationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and
        // attaching happens by hand below; a null parent must therefore come with attachToParent
        // false.
        View root = inflater.inflate(R.layout.xsb_mine_item_association_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineItemAssociationSimpleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the outer id before it searches, so a break leaves id holding exactly
        // the view that was missing. For example, if ivCover is found but ivPlayer is not, id is
        // R.id.ivPlayer when control reaches the throw. Assigning the generic result of
        // findChildViewById to a typed local throws ClassCastException if the layout declares a
        // different widget class under that id.
        missingId: {
            id = R.id.ivCover;
            ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPlayer;
            ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer == null) {
                break missingId;
            }

            id = R.id.rcv_image_comment;
            NestedRecyclerView rcvImageComment = ViewBindings.findChildViewById(rootView, id);
            if (rcvImageComment == null) {
                break missingId;
            }

            id = R.id.rtv_content;
            AlignCornerTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
            if (rtvContent == null) {
                break missingId;
            }

            id = R.id.rtv_original;
            AlignCornerTextView rtvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (rtvOriginal == null) {
                break missingId;
            }

            id = R.id.rtv_time;
            RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
            if (rtvTime == null) {
                break missingId;
            }

            return new XsbMineItemAssociationSimpleBinding((LinearLayout) rootView, ivCover,
                    ivPlayer, rcvImageComment, rtvContent, rtvOriginal, rtvTime);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the absent layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
