/*
 * Binds the views of the R.layout.news_item_community_video_extra layout under a FrameLayout root
 * to typed fields. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up six required children in order and creates the binding only when all are
 * present. Otherwise it throws an exception that names the first missing id.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemCommunityVideoExtraBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout; it is the root itself, not one of the
     * looked-up children.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final LinearLayout llVideoExtra;

    @NonNull
    public final RoundTextView rtvMessage;

    @NonNull
    public final RoundTextView rtvMessageTitle;

    @NonNull
    public final RoundTextView rtvVideoContinue;

    /**
     * Private; bind is the only caller and calls it only after every child lookup returned
     * non-null.
     */
    private NewsItemCommunityVideoExtraBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgPlay, @NonNull ImageView imgThumb,
            @NonNull LinearLayout llVideoExtra, @NonNull RoundTextView rtvMessage,
            @NonNull RoundTextView rtvMessageTitle, @NonNull RoundTextView rtvVideoContinue) {
        this.rootView = rootView;
        this.imgPlay = imgPlay;
        this.imgThumb = imgThumb;
        this.llVideoExtra = llVideoExtra;
        this.rtvMessage = rtvMessage;
        this.rtvMessageTitle = rtvMessageTitle;
        this.rtvVideoContinue = rtvVideoContinue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemCommunityVideoExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemCommunityVideoExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the item root; passing true would
        // return the parent instead. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.news_item_community_video_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemCommunityVideoExtraBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order; the first null breaks out with id still set to that
        // view, so for example a missing rtv_message skips the checks for rtv_messageTitle and
        // rtv_VideoContinue.
        missingId: {
            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.img_thumb;
            ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.ll_videoExtra;
            LinearLayout llVideoExtra = ViewBindings.findChildViewById(rootView, id);
            if (llVideoExtra == null) {
                break missingId;
            }

            id = R.id.rtv_message;
            RoundTextView rtvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rtvMessage == null) {
                break missingId;
            }

            id = R.id.rtv_messageTitle;
            RoundTextView rtvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (rtvMessageTitle == null) {
                break missingId;
            }

            id = R.id.rtv_VideoContinue;
            RoundTextView rtvVideoContinue = ViewBindings.findChildViewById(rootView, id);
            if (rtvVideoContinue == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException even when
            // all six children exist.
            return new NewsItemCommunityVideoExtraBinding((FrameLayout) rootView, imgPlay, imgThumb,
                    llVideoExtra, rtvMessage, rtvMessageTitle, rtvVideoContinue);
        }
        // The resource name of the id that failed turns the message into something a reader can
        // match to the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
