/*
 * Typed view holder for the item_list_item_isvideo_layout layout, which has a RelativeLayout root
 * and one RoundTextView child. inflate builds the view tree and hands it to bind, which looks up
 * the child by id. If the child is absent, bind fails with a NullPointerException naming the
 * missing id. The root is exposed twice, as getRoot() and as videoTimeRootId.
 */
package com.melnefen.torvitix.djh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnefen.torvitix.djh.R;
import com.pribevan.view.RoundTextView;

public final class ItemListItemIsvideoLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundTextView videoTimeId;

    @NonNull
    public final RelativeLayout videoTimeRootId;

    private ItemListItemIsvideoLayoutBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RoundTextView videoTimeId, @NonNull RelativeLayout videoTimeRootId) {
        this.rootView = rootView;
        this.videoTimeId = videoTimeId;
        this.videoTimeRootId = videoTimeRootId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListItemIsvideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListItemIsvideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent but never attaches, which lets the inflater size the root for that
        // parent. Attachment is done by hand, so attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_list_item_isvideo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListItemIsvideoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id holding the id that was not found, which the error
        // message reports.
        missingId:
        {
            id = R.id.video_time_id;
            RoundTextView videoTimeId = ViewBindings.findChildViewById(rootView, id);
            if (videoTimeId == null) {
                break missingId;
            }

            // the root layout itself is the video time root
            RelativeLayout videoTimeRootId = (RelativeLayout) rootView;

            // Casting rootView throws a ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new ItemListItemIsvideoLayoutBinding((RelativeLayout) rootView, videoTimeId,
                    videoTimeRootId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
