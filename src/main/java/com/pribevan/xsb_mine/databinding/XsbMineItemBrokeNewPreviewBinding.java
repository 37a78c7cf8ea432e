/*
 * Binds the xsb_mine_item_broke_new_preview layout, whose FrameLayout root holds a zoomable image
 * view and a video player, to typed fields. inflate builds the tree and passes its root to bind.
 * bind resolves both children and throws, naming the first child missing.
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

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.photoview.PhotoView;
import com.pribevan.xsb_mine.R;

public final class XsbMineItemBrokeNewPreviewBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the root itself here, so flContent
     * and getRoot() return one view.
     */
    @NonNull public final FrameLayout flContent;

    @NonNull public final PhotoView pvImg;

    @NonNull public final VideoPlayerView videoPlayer;

    private XsbMineItemBrokeNewPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent,
            @NonNull PhotoView pvImg,
            @NonNull VideoPlayerView videoPlayer) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.pvImg = pvImg;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsbMineItemBrokeNewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsbMineItemBrokeNewPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xsb_mine_item_broke_new_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsbMineItemBrokeNewPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The content frame is the root itself, so it needs no lookup and can never be
            // missing; only the two lookups below can reach the throw.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.pv_img;
            PhotoView pvImg = ViewBindings.findChildViewById(rootView, id);
            if (pvImg == null) {
                break missingId;
            }

            // If pv_img was found but this lookup fails, id now holds R.id.video_Player, and the
            // exception names that view.
            id = R.id.video_Player;
            VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            return new XsbMineItemBrokeNewPreviewBinding((FrameLayout) rootView, flContent, pvImg,
                    videoPlayer);
        }
        // Reached only through a break, so id always holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
