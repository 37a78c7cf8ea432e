/*
 * Binds the R.layout.news_item_detail_live_information_more_img layout, a LinearLayout root
 * holding one NoTouchableRecyclerView with id rcv_img. inflate creates the layout and hands its
 * root to bind, which wraps the root and that list in a binding or throws if rcv_img is absent.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.widget.NoTouchableRecyclerView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationMoreImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found beneath the root by id; it is not the root view itself.
     */
    @NonNull
    public final NoTouchableRecyclerView rcvImg;

    private NewsItemDetailLiveInformationMoreImgBinding(@NonNull LinearLayout rootView,
            @NonNull NoTouchableRecyclerView rcvImg) {
        this.rootView = rootView;
        this.rcvImg = rcvImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemDetailLiveInformationMoreImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemDetailLiveInformationMoreImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the item root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.news_item_detail_live_information_more_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemDetailLiveInformationMoreImgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rcv_img is the only required child, so its absence is the only path to the
            // exception.
            id = R.id.rcv_img;
            NoTouchableRecyclerView rcvImg = ViewBindings.findChildViewById(rootView, id);
            if (rcvImg == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new NewsItemDetailLiveInformationMoreImgBinding((LinearLayout) rootView, rcvImg);
        }
        // id is always R.id.rcv_img at this point, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
