/*
 * Handles a tap on a platform icon in the share dialog, using the share data, dialog, article
 * detail, activity and listeners captured at construction. A tap takes one of three routes:
 * sharing a poster card as an image, sharing an article as a WeChat mini program, or the ordinary
 * ShareUtils.shareToPlatform path. Card images and mini-program thumbnails are fetched with Glide
 * on a new thread, because the blocking get() cannot run on the main thread. The card route
 * returns to the UI thread with runOnUiThread before sharing.
 */
package com.pribevan.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.selrovel.core.common.glide.GlideApp;

import java.io.File;
import java.io.FileInputStream;

/**
 * 分享弹窗点击监听器
 */
class ShareUtilsClosure2 implements XSBBottomDialog.OnItemClickListener<XSBBottomGridDialog.GridItem> {

    /**
     * Captured once per dialog. shareBean is also mutated when its link is rebuilt on each tap.
     */
    final UMengToolsInit.ShareBean shareBean;
    final ShareDialog shareDialog;
    final NewsDetailBean newsDetail;
    final Activity activity;
    final ShareUtils.OnShareListener shareListener;
    final UMengShareSimpleListener simpleListener;

    ShareUtilsClosure2(UMengToolsInit.ShareBean shareBean, ShareDialog shareDialog,
                 NewsDetailBean newsDetail, Activity activity,
                 ShareUtils.OnShareListener shareListener, UMengShareSimpleListener simpleListener) {
        this.shareBean = shareBean;
        this.shareDialog = shareDialog;
        this.newsDetail = newsDetail;
        this.activity = activity;
        this.shareListener = shareListener;
        this.simpleListener = simpleListener;
    }

    /**
     * 使用下载的文件进行分享
     *
     * @param activity Activity 上下文
     * @param showType PlatformType 分享平台
     * @param file     File 要分享的文件
     */
    private static void shareImageWithFile(final Activity activity,
                                           PlatformType showType, final File file,
                                           final ShareUtils.OnShareListener shareListener, final UMengShareSimpleListener simpleListener,
                                           final NewsDetailBean newsDetail, final XSBBottomDialog dialog, final int position) {
        // Shares the downloaded file as an image, then passes the share call's result, the dialog
        // and the tapped position to dismissAndNotifySuccess. Runs on the UI thread via
        // runOnUiThread.
        ShareUtils.dismissAndNotifySuccess(dialog,
                UMengToolsInit.shareImagePlatformType(activity, showType, file,
                        ShareUtils.createShareListener(shareListener, activity, simpleListener, newsDetail), null),
                shareListener, showType, position, activity, newsDetail);
    }

    /**
     * 下载网络图片到本地并分享
     *
     * @param activity Activity 上下文
     * @param showType PlatformType 分享平台
     * @param shareListener    OnShareListener 分享监听器
     */
    private static void downloadCardAndShare(final Activity activity,
                                             final ShareDialog shareDialog,
                                             final PlatformType showType,
                                             final ShareUtils.OnShareListener shareListener,
                                             final UMengShareSimpleListener simpleListener,
                                             final NewsDetailBean newsDetail,
                                             final XSBBottomDialog dialog,
                                             final int position) {
        try {
            // Blocks until Glide has the card at its original size, cached as source data and
            // bypassing the memory cache, so this must be called off the main thread.
            File file = GlideApp.with(activity)
                    .downloadOnly()
                    .load(shareDialog.getCurrentCardUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .submit()
                    .get();
            // If the download fails or produces no file, the error is only printed and nothing is
            // shared, so the dialog stays open.
            if (file != null && file.exists()) {
                activity.runOnUiThread(() ->
                    shareImageWithFile(activity, showType, file, shareListener, simpleListener, newsDetail, dialog, position)
                );
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, XSBBottomGridDialog.GridItem data, int position, XSBBottomDialog dialog) {
        // Rapid repeat taps and taps without item data are ignored.
        if (ClickTracker.isDoubleClick() || data == null) {
            return;
        }
        PlatformType showType = ShareUtils.getPlatformByIcon(data.iconRes);
        if (!TextUtils.isEmpty(shareBean.link)) {
            Uri uri = Uri.parse(shareBean.link);
            // Parsing and rebuilding stores the link, in Uri's string form, back into the shared
            // shareBean.
            shareBean.link = uri.buildUpon().build().toString();
        }

        if (shareDialog.isShareCard()) {
            if (shareDialog.getHasCardShare()) {
                boolean hasDams = false;
                if (newsDetail != null) {
                    // Any one of the three poster URLs counts as having a downloadable card.
                    hasDams = !TextUtils.isEmpty(newsDetail.poster_url1)
                            || !TextUtils.isEmpty(newsDetail.poster_url2)
                            || !TextUtils.isEmpty(newsDetail.poster_url3);
                }

                // && binds tighter than ||, so the card is downloaded when posters exist, or when
                // both the card share URL and the dialog's current card URL are set. Otherwise the
                // bitmap the dialog already holds is shared.
                if (hasDams || !TextUtils.isEmpty(shareBean.cardShareUrl) && !TextUtils.isEmpty(shareDialog.getCurrentCardUrl())) {
                    new Thread(() ->
                        downloadCardAndShare(activity, shareDialog, showType, shareListener, simpleListener, newsDetail, dialog, position)
                    ).start();
                } else {
                    ShareUtils.dismissAndNotifySuccess(dialog,
                            UMengToolsInit.shareImagePlatformType(activity, showType, shareDialog.getShareBitmap(),
                                    ShareUtils.createShareListener(shareListener, activity, simpleListener, newsDetail), null),
                            shareListener, showType, position, activity, newsDetail);
                }

            } else {
                ShareUtils.dismissAndNotifySuccess(dialog,
                        UMengToolsInit.shareImagePlatformType(activity, showType, shareDialog.getShareBitmap(),
                                ShareUtils.createShareListener(shareListener, activity, simpleListener, newsDetail), null),
                        shareListener, showType, position, activity, newsDetail);
            }
        } else {
            // only news detail can share as wx mini program.
            if (newsDetail != null && showType == PlatformType.WEIXIN) {
                // The mini-program route is taken only when the mini_program_switch resource is 1.
                // Otherwise WeChat falls through to the ordinary share below.
                if (activity.getResources().getInteger(R.integer.mini_program_switch) == 1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = null;

                            try {
                                File bitmapFile = GlideApp.with(activity)
                                        .asFile()
                                        .load(shareBean.imgUrl)
                                        .submit()
                                        .get();
                                if (bitmapFile != null && bitmapFile.exists()) {
                                    try (FileInputStream in = new FileInputStream(bitmapFile)) {
                                        bitmap = BitmapFactory.decodeStream(in);
                                    }
                                }
                            } catch(Exception e) {
                                e.printStackTrace();
                            }
                            // A thumbnail that failed to download or decode is replaced by the app
                            // logo, so the mini-program share always receives a bitmap.
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo);
                            }

                            // Called on the background thread, not posted to the UI thread.
                            ShareUtils.shareToWeixinMiniProgram(activity, bitmap, newsDetail, shareBean, shareListener, simpleListener, showType);
                        }
                    }).start();
                    // The dialog is dismissed at once, before the thumbnail thread finishes, and
                    // the ordinary share below is skipped.
                    dialog.dismiss();
                    return;
                }
            }
            ShareUtils.shareToPlatform(dialog, position, newsDetail, simpleListener, shareListener, showType, activity, shareBean);
        }
    }
}
