/*
 * Gives typed access to the image, play icon, title and video player in the
 * news_item_news_list_banner layout, whose root is a FrameLayout. inflate builds the layout and
 * passes it to bind, and bind looks up each id in turn; an absent id makes bind throw an exception
 * naming that id, and a root that is not a FrameLayout makes it throw ClassCastException.
 */
package com.pribevan.xsb_news_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.widget.AlignCornerTextView;

public final class NewsItemNewsListBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CircleImageView imgBanner;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final AlignCornerTextView tvCurrentBannerTitle;
    @NonNull
    public final VideoPlayerView videoBanner;

    private NewsItemNewsListBannerBinding(@NonNull FrameLayout rootView,
                                          @NonNull CircleImageView imgBanner, @NonNull ImageView imgPlay,
                                          @NonNull AlignCornerTextView tvCurrentBannerTitle,
                                          @NonNull VideoPlayerView videoBanner) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
        this.imgPlay = imgPlay;
        this.tvCurrentBannerTitle = tvCurrentBannerTitle;
        this.videoBanner = videoBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemNewsListBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout params for the root; it is added to the parent by
     * hand, and only when attachToParent is true, in which case the parent must not be null.
     */
    @NonNull
    public static NewsItemNewsListBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_item_news_list_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemNewsListBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this block skips the return, and id still holds the id whose lookup
        // failed, which the exception message after the block then reports.
        missingId:
        {
            id = R.id.img_banner;
            CircleImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.img_play;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.tvCurrentBannerTitle;
            AlignCornerTextView tvCurrentBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBannerTitle == null) {
                break missingId;
            }

            id = R.id.video_banner;
            VideoPlayerView videoBanner = ViewBindings.findChildViewById(rootView, id);
            if (videoBanner == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all four lookups have succeeded.
            return new NewsItemNewsListBannerBinding((FrameLayout) rootView, imgBanner, imgPlay,
                    tvCurrentBannerTitle, videoBanner);
        }
        // The numeric id is turned into its full resource name so that the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
