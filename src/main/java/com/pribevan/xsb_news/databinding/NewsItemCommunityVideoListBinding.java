/*
 * Binds the views of the R.layout.news_item_community_video_list layout, whose root is a CardView,
 * to typed fields. inflate creates the layout and hands its root to bind, which finds four
 * required children by id. It then returns a binding or throws, naming the first id not found. The
 * root is exposed twice: through getRoot and through viewCardView.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevan.view.CircleImageView;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_news.R;

public final class NewsItemCommunityVideoListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final RoundTextView rtvAddress;

    @NonNull
    public final RoundTextView rtvTime;

    @NonNull
    public final RoundTextView rtvTitle;

    /**
     * Not a looked-up child: bind sets it from the same cast as the private rootView, so it always
     * equals getRoot().
     */
    @NonNull
    public final CardView viewCardView;

    private NewsItemCommunityVideoListBinding(@NonNull CardView rootView,
            @NonNull CircleImageView imageView, @NonNull RoundTextView rtvAddress,
            @NonNull RoundTextView rtvTime, @NonNull RoundTextView rtvTitle,
            @NonNull CardView viewCardView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.rtvAddress = rtvAddress;
        this.rtvTime = rtvTime;
        this.rtvTitle = rtvTitle;
        this.viewCardView = viewCardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemCommunityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemCommunityVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the card itself rather than the parent;
        // attaching, when asked, is done with addView.
        View root = inflater.inflate(R.layout.news_item_community_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemCommunityVideoListBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the value of the lookup that failed; with rtv_time missing, for instance, the
        // break leaves id at R.id.rtv_time and rtv_title is never checked.
        missingId: {
            id = R.id.image_view;
            CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.rtv_address;
            RoundTextView rtvAddress = ViewBindings.findChildViewById(rootView, id);
            if (rtvAddress == null) {
                break missingId;
            }

            id = R.id.rtv_time;
            RoundTextView rtvTime = ViewBindings.findChildViewById(rootView, id);
            if (rtvTime == null) {
                break missingId;
            }

            id = R.id.rtv_title;
            RoundTextView rtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (rtvTitle == null) {
                break missingId;
            }

            // Cast instead of looked up, because findChildViewById only searches beneath the root;
            // a non-CardView root throws ClassCastException.
            CardView viewCardView = (CardView) rootView;

            return new NewsItemCommunityVideoListBinding((CardView) rootView, imageView, rtvAddress,
                    rtvTime, rtvTitle, viewCardView);
        }
        // Reached only through a break, so id is always one of the four looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
