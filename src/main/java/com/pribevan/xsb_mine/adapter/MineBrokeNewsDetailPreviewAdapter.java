/*
 * Builds the full-screen preview pages for report attachments, one attachment per page. Each page
 * prepares a VideoPlayerView for the attachment's url without starting playback, and loads
 * filePath as both the still picture and the player's cover. The player's full-screen control is
 * turned into a close button that goes back in the held Activity. Each page view is tagged with
 * its position.
 */
package com.pribevan.xsb_mine.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineBrokeAppendixMsgBean;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

public class MineBrokeNewsDetailPreviewAdapter extends BasePagerAdapter<MineBrokeAppendixMsgBean> {
    private Activity activity;

    public MineBrokeNewsDetailPreviewAdapter(List<MineBrokeAppendixMsgBean> dataList, Activity activity) {
        super(dataList, R.layout.xsb_mine_item_broke_new_preview);
        this.activity = activity;
    }

    @Override
    protected void initViewData(View item, MineBrokeAppendixMsgBean data, int position) {
        VideoPlayerView videoPlayerView = item.findViewById(R.id.video_Player);
        videoPlayerView.isDetachedFromWindow(false);
        // The full-screen icon is replaced with a close icon to match the listener below, which
        // leaves the screen when that control is pressed.
        videoPlayerView.getImg_full().setImageResource(R.mipmap.app_navigation_icon_close_white);
        videoPlayerView.setKeepScreenOn(true);
        // Prepares the player for data.url without starting playback.
        videoPlayerView.initializePlayerNoPlay(data.url);
        ImageView pictureView = item.findViewById(R.id.pv_img);
        // The page view carries its index as its tag, so the page can be matched to its position
        // later.
        item.setTag(position);
        GlideApp.with(pictureView.getContext()).load(data.filePath)
                .error(R.color.color_img_bg_line).placeholder(R.color.color_img_bg_line).into(pictureView);
        final ImageView coverImage = videoPlayerView.getCiv_cover();
        if (coverImage != null) {
            // The cover is loaded into a custom target that sets the drawable directly. When the
            // player returns no cover view, this step is skipped.
            GlideApp.with(item.getContext()).asDrawable().load(data.filePath)
                    .error(R.color.color_img_bg_line).placeholder(R.color.color_img_bg_line).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            coverImage.setImageDrawable(resource);
                        }
                    });
        }
        videoPlayerView.setControlClickListener(new VideoPlayerView.OnControlClickListener() {
            @Override
            public boolean onControlClick(ImageView view, int position) {
                // Returns false for every control. Only the full-screen control, and only with a
                // non-null activity, triggers back navigation.
                if (position == VideoPlayerView.CLICK_FULL_SCREEN && activity != null) {
                    activity.onBackPressed();
                }
                return false;
            }
        });
    }
}
