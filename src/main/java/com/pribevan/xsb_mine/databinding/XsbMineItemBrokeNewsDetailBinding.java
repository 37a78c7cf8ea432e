/*
 * Binds the xsb_mine_item_broke_news_detail layout, a FrameLayout holding two circular image
 * views, to typed fields. inflate creates the tree and hands its root to bind. bind requires both
 * children and otherwise throws, naming the first child absent.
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

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemBrokeNewsDetailBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final CircleImageView civImg;

    @NonNull public final CircleImageView civVideoIcon;

    private XsbMineItemBrokeNewsDetailBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView civImg,
            @NonNull CircleImageView civVideoIcon) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.civVideoIcon = civVideoIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineItemBrokeNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container, so the caller must size the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineItemBrokeNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xsb_mine_item_broke_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineItemBrokeNewsDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // civ_img is checked before civ_videoIcon, so when both are absent the message names
        // civ_img.
        missingId: {
            id = R.id.civ_img;
            CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.civ_videoIcon;
            CircleImageView civVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (civVideoIcon == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null, which keeps the @NonNull fields
            // truthful.
            return new XsbMineItemBrokeNewsDetailBinding((FrameLayout) rootView, civImg,
                    civVideoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
