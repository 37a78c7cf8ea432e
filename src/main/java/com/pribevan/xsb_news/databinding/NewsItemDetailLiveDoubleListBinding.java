/*
 * Binds the views of the R.layout.news_item_detail_live_double_list layout under a LinearLayout
 * root to three typed fields. inflate creates the layout and passes the root to bind. bind finds
 * each child by id in turn and constructs the binding only when all three exist. Otherwise it
 * throws with the name of the first missing id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveDoubleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView civImg;

    @NonNull
    public final ImageView imgVideo;

    @NonNull
    public final RoundTextView tvTitle;

    private NewsItemDetailLiveDoubleListBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView civImg, @NonNull ImageView imgVideo,
            @NonNull RoundTextView tvTitle) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.imgVideo = imgVideo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemDetailLiveDoubleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemDetailLiveDoubleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind gets the item view; addView below attaches
        // it only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.news_item_detail_live_double_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemDetailLiveDoubleListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run civ_img, img_video, tv_title; the first null jumps past the return, leaving
        // id set to that view.
        missingId: {
            id = R.id.civ_img;
            CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.img_video;
            ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgVideo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new NewsItemDetailLiveDoubleListBinding((LinearLayout) rootView, civImg,
                    imgVideo, tvTitle);
        }
        // The thrown message carries the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
