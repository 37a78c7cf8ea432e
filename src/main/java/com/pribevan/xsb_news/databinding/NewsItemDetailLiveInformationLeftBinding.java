/*
 * Binds the one required child, an ImageView with id img_timeLine, of the
 * R.layout.news_item_detail_live_information_left layout, whose root is a LinearLayout. inflate
 * creates the layout and passes its root to bind, which either returns the binding or throws if
 * that child is absent.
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

import com.pribevan.xsb_news.R;

public final class NewsItemDetailLiveInformationLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTimeLine;

    private NewsItemDetailLiveInformationLeftBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgTimeLine) {
        this.rootView = rootView;
        this.imgTimeLine = imgTimeLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsItemDetailLiveInformationLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsItemDetailLiveInformationLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; attaching is handled by the
        // addView call that follows.
        View root = inflater.inflate(R.layout.news_item_detail_live_information_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsItemDetailLiveInformationLeftBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only way out through the break is a missing img_timeLine.
        missingId: {
            id = R.id.img_timeLine;
            ImageView imgTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (imgTimeLine == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new NewsItemDetailLiveInformationLeftBinding((LinearLayout) rootView, imgTimeLine);
        }
        // id can only be R.id.img_timeLine here, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
