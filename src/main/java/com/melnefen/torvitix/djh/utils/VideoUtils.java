package com.melnefen.torvitix.djh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;
import com.melnefen.torvitix.djh.bean.video.VideoBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * Helpers of the channel module's lists and players.
 */
public class VideoUtils {

    /**
     * The remark (alias) the logged-in user gave the user with this id, or null when there is
     * none. The remarks live in the module's LiteOrm database (table user_remarks, opened by
     * DjhApplication.openLiteOrm), which this build does not open yet, so no remark is found.
     */
    public static String getAliasName(int id) {
        return null;
    }

    /**
     * Opens a list item by its content type: articles and posts (7, 70-72) their detail screen,
     * videos (64, 73) the video player on the list page they came from; any other item with a
     * link opens that link.
     */
    public static void openDetail(ColunmNewsListBean item, Context context) {
        if (item == null || context == null) return;
        switch (item.getType()) {
            case 7:
            case 70:
            case 71:
            case 72: {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                if (item.getUser() != null) bundle.putInt("userId", item.getUser().getId());
                JumpUtils.activityJump(context, R.string.djh_news_details, bundle);
                break;
            }
            case 64:
            case 73:
                playVideo(item, context);
                break;
            default:
                if (!TextUtils.isEmpty(item.getLink())) JumpUtils.activityJump(context, item.getLink());
        }
    }

    /** Plays a video item in the channel's video player, on the list page it came from. */
    public static void playVideo(ColunmNewsListBean item, Context context) {
        Intent intent = new Intent();
        intent.putExtra("news_url", item.getUrl_listpage());
        intent.putExtra("news_pos", item.getUrlPageIndex());
        intent.putExtra("id", item.getId());
        // the channel's video player (by name: the player is built after these helpers)
        intent.setClassName(context, "com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity");
        context.startActivity(intent);
    }

    /** The player's bean for a list item (the detail of a short video). */
    public static VideoBean toVideoBean(ColunmNewsListBean item) {
        VideoBean bean = new VideoBean();
        bean.setId(item.getId());
        bean.setTitle(item.getTitle());
        bean.setFace(!TextUtils.isEmpty(item.getFace_2()) ? item.getFace_2() : item.getFace_1());
        bean.setVideo(!TextUtils.isEmpty(item.getVideo()) ? item.getVideo() : item.getVideoUrl());
        bean.setUrl(item.getLink());
        bean.setType(item.getType());
        bean.setIntime(item.getIntime());
        bean.setLikes(item.getLikeCount());
        bean.setCommentCount(item.getCommentCount());
        bean.setShareCount(item.getShareCount());
        bean.setView(item.getView());
        bean.setEnable_content(item.getEnable_content());
        bean.setCont(item.getCont());
        bean.setUser(item.getUser());
        bean.setShare(item.getShare());
        bean.setExtend(item.getExtend());
        bean.setLocation(item.getLocation());
        bean.setCircle(item.getCircle());
        return bean;
    }

    /** Whether a video may be played now: only with a network connection. */
    public static boolean canPlayVideo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the login screen. */
    public static void goLogin(Context context) {
        JumpUtils.activityJump(context, XSBCoreApplication.getInstance().getString(com.melnefen.torvitix.attendance.R.string.loginregister_login_path));
    }

    public static void share(ColunmNewsListBean item, Activity activity) {
        if (item != null) share(item.getShare(), item.getTitle(), item.getLink(), activity);
    }

    public static void share(VideoBean item, Activity activity) {
        if (item != null) share(item.getShare(), item.getTitle(), item.getUrl(), activity);
    }

    /** Shares the content's title and link through the system share sheet. */
    private static void share(SharedBean share, String title, String link, Activity activity) {
        if (activity == null) return;
        String shareTitle = share != null && !TextUtils.isEmpty(share.getTitle()) ? share.getTitle() : title;
        String shareLink = share != null && !TextUtils.isEmpty(share.getLink()) ? share.getLink() : link;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(shareLink) ? shareTitle : shareTitle + " " + shareLink);
        activity.startActivity(Intent.createChooser(send, shareTitle));
    }
}
