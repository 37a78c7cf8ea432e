/*
 * Builds the news share sheet and runs the reporting that follows a share.
 * showShareDialogWithOptions normalizes the share link, fills a top row with the platforms
 * UMengTools reports as supported and a bottom row that starts with copy-link, and picks a card or
 * poster mode from the NewsDetailBean. Top-row taps go to ShareUtilsClosure2. Bottom-row taps are
 * routed to an OnClickListener by title or icon, or shared through UMengToolsInit.
 * createShareListener wraps the share callbacks; its onStart notifies the caller, a subscribed web
 * page, a broadcast and a share task, then calls shareSuccess, which sends analytics, Kafka and
 * counter updates.
 */
package com.pribevan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.google.gson.Gson;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseTaskRequest;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.builder.UMengShareBuilder;
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.web.IWebView;
import com.pribevan.web.bean.EventEnum;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.bean.Zjrb_cp_subscribe_event;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsLocalNumberDetailActivity;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * Legacy launcher broadcast action; addDesktopShortcut sends it only below API 26, where
     * ShortcutManager pinning is not available.
     */
    public static final String SHORTCUT_INSTALL_ACTION = "com.android.launcher.action.INSTALL_SHORTCUT";//桌面快捷方式 广播

    OnClickListener reportClickListener;

    /**
     * Every callback has an empty default, so callers override only what they need.
     * createShareListener forwards onStart, onResult, onError and onCancel to it, while onSuccess
     * comes from dismissAndNotifySuccess and carries the tapped item position.
     */
    public abstract static class OnShareListener {

        public void onSuccess(PlatformType platform, int postion) {
        }

        public void onCancel(PlatformType platform) {
        }

        public void onError(PlatformType platform, String errMessage) {
        }

        public void onStart(PlatformType platform) {
        }

        public void onResult(PlatformType platform) {
        }
    }

    /**
     * The bottom-row listener in showShareDialogWithOptions picks the code by matching the tapped
     * item's title or icon resource, and it dismisses the dialog before calling this.
     */
    public interface OnClickListener {
        /**
         * @param which 0 ：举报
         *              1 ：加入黑名单
         *              2 ：添加桌面快捷方式
         *              3 ：复制链接
         */
        void onClick(int which);
    }

    /**
     * 分享新闻类型
     */
    public static final int NEWS_TYPE_SUBJECT = 3;
    public static final int NEWS_TYPE_LOCAL = 4;

    /**
     * 添加桌面快捷方式
     *
     * @param shortLabel     快捷方式名称
     * @param logo           图标
     * @param shortcutIntent 点击快捷方式时打开的Intent
     */
    public static void addDesktopShortcut(Context mContext, String shortLabel, Bitmap logo, Intent shortcutIntent) {
        // From API 26 the shortcut is pinned through ShortcutManager; below that it goes out as a
        // launcher broadcast, and no result comes back to the app in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//O-26
            ShortcutManager shortcutManager = (ShortcutManager) mContext.getSystemService(Context.SHORTCUT_SERVICE);
            // The shortcut id is the package name followed by the label, e.g. package "p" and
            // label "News" give "pNews", so two requests with the same label reuse one id.
            ShortcutInfo shortcut = new ShortcutInfo.Builder(mContext, mContext.getPackageName() + shortLabel)
                    .setIcon(Icon.createWithAdaptiveBitmap(logo))
                    .setShortLabel(shortLabel)
                    .setIntent(shortcutIntent)
                    .build();
            // requestPinShortcut lets the launcher show its own confirmation; the null callback
            // means the app is never told whether the user accepted.
            shortcutManager.requestPinShortcut(shortcut, null);
        } else {
            // The broadcast only takes effect if a launcher handles this action, which is why
            // createAddShortcutDialog tells the user to check the shortcut permission when nothing
            // appears.
            Intent mAddShortcutIntent = new Intent(SHORTCUT_INSTALL_ACTION);
            // 允许重复创建
            mAddShortcutIntent.putExtra("duplicate", true);
            // 快捷方式名称
            mAddShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortLabel);
            mAddShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, logo);
            mAddShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            mContext.sendBroadcast(mAddShortcutIntent);
        }
    }

    /**
     * 分享成功后 点击item 消失
     */
    public static void dismissAndNotifySuccess(XSBBottomDialog xsbBottomDialog, boolean success, OnShareListener listener, PlatformType platformType, int postion, Activity activity, NewsDetailBean detailBean) {
        // Only a true flag does anything: the listener gets onSuccess with the tapped position and
        // then the dialog closes. On false the dialog stays open and no callback runs.
        if (success) {
            if (listener != null) {
                listener.onSuccess(platformType, postion);
            }
            xsbBottomDialog.dismiss();
        }
    }

    /**
     * 分享到指定平台，成功发起后关闭对话框
     */
    public static void shareToPlatform(XSBBottomDialog dialog, int postion, NewsDetailBean detailBean, UMengShareSimpleListener simpleListener, OnShareListener listener, PlatformType platformType, Activity activity, UMengToolsInit.ShareBean shareBean) {
        // The boolean returned by UMengToolsInit.sharePlatformType decides whether the dialog
        // closes. The createShareListener wrapper receives the SDK callbacks separately, so
        // onSuccess here follows that flag and not onResult.
        dismissAndNotifySuccess(dialog, UMengToolsInit.sharePlatformType(activity, platformType, shareBean, createShareListener(listener, activity, simpleListener, detailBean)),
                listener, platformType, postion, activity, detailBean);
    }

    /**
     * Page name used in analytics events: pageType 0 and 2 give the news-detail name, 1 gives the
     * topic-page name, and any other value gives an empty string that is passed on as is.
     */
    public static String getPageTypeName(int pageType) {
        String eventFolder = "";
        switch (pageType) {
            case 2:
            case 0:
                eventFolder = "新闻详情页";
                break;
            case 1:
                eventFolder = "专题页";
                break;
            default:
                break;
        }
        return eventFolder;
    }

    /**
     * 包装分享平台类型，上报分享平台
     */
    public static void reportSharePlatform(NewsDetailBean detailBean, PlatformType platformType) {
        // Site codes: null means copy link and gives 7, the six known platforms give 1 through 6,
        // and any other PlatformType gives 8. For example, QZONE reports 4.
        int site;
        if (platformType == null) {//复制链接
            site = 7;
        } else if (platformType == PlatformType.WEIXIN) {
            site = 1;
        } else if (platformType == PlatformType.WEIXIN_CIRCLE) {
            site = 2;
        } else if (platformType == PlatformType.QQ) {
            site = 3;
        } else if (platformType == PlatformType.QZONE) {
            site = 4;
        } else if (platformType == PlatformType.SINA) {
            site = 5;
        } else if (platformType == PlatformType.DINGDING) {
            site = 6;
        } else {
            site = 8;//其他
        }

        // The code is sent as a string together with detailBean.id_2, so detailBean must be
        // non-null here.
        SWUtil.report(SWUtil.createEvent("news_share")
                .put("news_id", detailBean.id_2)
                .put("share_platform", String.valueOf(site)));
    }

    /**
     * 基于 {@link com.pribevan.dialog.ShareDialog}的扩展
     */
    public static ShareDialog showShareDialog(final Activity activity, UMengToolsInit.ShareBean shareBean, final NewsDetailBean detailBean) {
        // Shorthand with no OnShareListener; like the full method, it returns null when shareBean
        // or its link is null.
        return showShareDialogWithListener(activity, shareBean, detailBean, null);
    }

    /**
     * 基于 {@link com.pribevan.dialog.ShareDialog}的扩展
     */
    public static ShareDialog showShareDialogWithListener(Activity activity, UMengToolsInit.ShareBean shareBean, final NewsDetailBean detailBean, final OnShareListener listener) {
        // Passes null for the SDK listener, the click listener and the extra items, so the bottom
        // row holds only the copy-link item and report, blacklist and shortcut codes have no
        // receiver.
        return showShareDialogWithOptions(activity, shareBean, detailBean, null, listener, null);
    }

    /**
     * 基于 {@link com.pribevan.dialog.ShareDialog}的扩展，可自定义分享、举报等监听
     */
    public static ShareDialog showShareDialogWithOptions(Activity activity, UMengToolsInit.ShareBean shareBean,
                                                         final NewsDetailBean detailBean, final UMengShareSimpleListener simpleListener,
                                                         final OnShareListener listener, final OnClickListener clickListener,
                                                         XSBBottomGridDialog.GridItem... items) {
        new StringBuilder().append("shareBean: ").append(new Gson().toJson(shareBean));
        //需要有分享连接，所以shareBean.link地址不能为空
        final UMengToolsInit.ShareBean shareBeanNew = shareBean;
        // Nothing is shown without a link: a null shareBean or a null link returns null.
        // shareBeanNew is the same object as shareBean, so the type and link changes below are
        // visible to the caller.
        if (shareBean != null && shareBean.link != null) {
            if (detailBean != null) {
                // For these list_type values, type is forced to 1 unless it is already 2; e.g.
                // type 0 becomes 1 and type 2 stays 2.
                if (detailBean.list_type == 107 || detailBean.list_type == 108 || detailBean.list_type == 111) {
                    if (shareBeanNew.type != 2) {
                        shareBeanNew.type = 1;
                    }
                }
            }
            //补全http
            String url = shareBeanNew.link;
            if (!url.startsWith("http")) {
                String shareUrl = XSBCoreApplication.getInstance().getResources().getString(R.string.router_default_shareUrl_host);
                url = "https://" + shareUrl + "/" + url;
                shareBeanNew.link = url;
            }
            //顶部按钮数据
            final List<XSBBottomGridDialog.GridItem> shareItems = new ArrayList<>();
            // Platforms are added in pairs for WEIXIN (chat and moments) and QQ (QQ and Qzone),
            // then DINGDING and SINA. With all six present, this order matches
            // getPlatformNameByIndex; if one is missing, every later position shifts.
            if (UMengTools.isSupported(activity, PlatformType.WEIXIN, null)) {//微信好友
                shareItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_wechat_dialog, "微信"));
                shareItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_moments_dialog, "朋友圈"));
            }
            if (UMengTools.isSupported(activity, PlatformType.QQ, null)) {//QQ
                shareItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qq_dialog, "QQ"));
                shareItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qzone_dialog, "Qzone"));
            }
            // DINGDING also needs a non-empty "DingDing" value from
            // UMengShareBuilder.getMetaDataValue, so a supported app alone does not show the item.
            if (UMengTools.isSupported(activity, PlatformType.DINGDING, null) && !TextUtils.isEmpty(UMengShareBuilder.getMetaDataValue(activity.getApplication(), "DingDing", false))) {//钉钉
                shareItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_dingding_dialog, "钉钉"));
            }
            if (UMengTools.isSupported(activity, PlatformType.SINA, null)) {//微博
                shareItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_weibo_dialog, "微博"));
            }

            //底部按钮、列表条目
            final List<XSBBottomGridDialog.GridItem> optionItems = new ArrayList<>(); //其他按钮数据
            // Copy-link is always the first bottom item. getPlatformByIcon maps its icon to null,
            // which reportSharePlatform and getPlatformDisplayName treat as copy link.
            optionItems.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_link_dialog, "复制链接"));//复制链接

            // Extra caller items follow copy-link in the given order; a null varargs array and
            // null entries are both skipped.
            if (items != null && items.length > 0) {
                for (XSBBottomGridDialog.GridItem item :
                        items) {
                    if (item != null) {
                        optionItems.add(item);
                    }
                }
            }

            final ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.setNewsDetailBean(detailBean);

            // Each non-empty cover URL shows a card, so when several are set all three calls run
            // in this order. isContainCard records whether any of them applied.
            boolean isContainCard = false;
            if (detailBean != null && !TextUtils.isEmpty(detailBean.getSmall_Cover())) {
                shareDialog.showCard(detailBean.getSmall_Cover(), detailBean);
                isContainCard = true;
            }

            if (detailBean != null && !TextUtils.isEmpty(detailBean.getBig_card_url_link())) {
                shareDialog.showCardNew(detailBean.getBig_card_url_link(), detailBean);
                isContainCard = true;
            }

            if (detailBean != null && !TextUtils.isEmpty(detailBean.getBig_news_cover())) {
                shareDialog.showBigCardNew(detailBean.getBig_news_cover(), detailBean);
                isContainCard = true;
            }

            shareDialog.setHasCardShare(isContainCard);

            if (!TextUtils.isEmpty(shareBeanNew.message)) {
                shareDialog.setShareLinkTypeFrom(shareBeanNew.message);
            }
            // The bottom count is at least 1 because of copy-link, so only the top row can be
            // hidden, which happens when no platform is supported.
            final int topSize = Utils.sizeOf(shareItems);
            Utils.setVisibilityIfChanged(shareDialog.getTopRecyclerView(), topSize > 0 ? View.VISIBLE : View.GONE);
            final int bottomSize = Utils.sizeOf(optionItems);
            Utils.setVisibilityIfChanged(shareDialog.getBottomRecyclerView(), bottomSize > 0 ? View.VISIBLE : View.GONE);
            shareDialog.setTopData(shareItems);
            shareDialog.setBottomData(optionItems);

            //底部按钮点击事件
            shareDialog.setBottomOnItemClickListener(new XSBBottomDialog.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
                @Override
                public void onItemClick(View v, XSBBottomGridDialog.GridItem data, int postion, XSBBottomDialog dialog) {
                    // Double taps and null items are ignored. For any other tap the dialog closes
                    // first, so every branch below runs with it already dismissed.
                    if (ClickTracker.isDoubleClick() || data == null) {
                        return;
                    }

                    dialog.dismiss();

                    // Report is matched by ShareDialog.SHARE_REPORT_TITLE, and blacklist and
                    // shortcut by their icon resources. Each sends its code to clickListener and
                    // returns, so a custom item must reuse exactly these values to trigger one of
                    // them.
                    if (TextUtils.equals(data.title, ShareDialog.SHARE_REPORT_TITLE)) {
                        if (clickListener != null) {
                            clickListener.onClick(0);
                        }
                        return;
                    }
                    if (data.iconRes == R.mipmap.app_share_icon_blacklist) {//图标-黑名单
                        if (clickListener != null) {
                            clickListener.onClick(1);
                        }
                        return;
                    }
                    if (data.iconRes == R.mipmap.app_share_icon_add_desktop) {//图标-添加桌面快捷方式
                        if (clickListener != null) {
                            clickListener.onClick(2);
                        }
                        return;
                    }
                    // Copy link sends code 3 but does not return, so it goes on to the share and
                    // reporting steps below. Any other custom item reaches them too, with
                    // getPlatformByIcon giving null for an icon it does not know.
                    if (TextUtils.equals(data.title, "复制链接")) {
                        if (clickListener != null) {
                            clickListener.onClick(3);
                        }
                    }
                    PlatformType platformType = getPlatformByIcon(data.iconRes);

                    // 重新构建链接
                    if (!TextUtils.isEmpty(shareBeanNew.link)) {
                        // The link is round-tripped through Uri and stored back on shareBeanNew,
                        // which is the caller's bean, before the share call reads it.
                        Uri uri = Uri.parse(shareBeanNew.link);
                        shareBeanNew.link = uri.buildUpon().build().toString();
                        LogUtils.log("-----------showShareDialog------>" + shareBeanNew.link);
                    }
                    // platformType is null for copy link. No listener is passed here, so
                    // createShareListener and shareSuccess are not involved in bottom-row taps.
                    UMengToolsInit.sharePlatformType(activity, platformType, shareBeanNew);

                    if (detailBean != null) {

                        String name = getPageTypeName(detailBean.pageType);

                        // Always reports site code 7 (copy link) whatever item was tapped, and the
                        // analytics event below carries the copy-link action name.
                        reportSharePlatform(detailBean, null);

                        //复制链接
                        Analytics.createPageBuilder(activity, "A0030", name, false)
                                .setActionName("复制链接")
                                .setMlfId(detailBean.mlf_id)
                                .setNewsId(detailBean.id_2)
                                .setChannelId(detailBean.channel_id)
                                .setChannelName(detailBean.channel_name)
                                .setNewsTitle(detailBean.list_title)
                                .setNewsUrl(detailBean.url)
                                .setObjectType("C01")
                                .build().send();

                        AnalyticsProxy.postEvent(
                                "forward",
                                detailBean.id_2,
                                detailBean.mlf_id,
                                detailBean.url,
                                null,
                                null);

                        // The Kafka forward event gets a share platform only when the icon mapped
                        // to one; for copy link that field stays unset.
                        KafkaProperties kafkaProperties = new KafkaProperties();

                        kafkaProperties.setContentId(detailBean.id_2);
                        kafkaProperties.setChannelId(detailBean.channel_id);

                        if (platformType != null) {

                            kafkaProperties.setSharePlatform(platformType.getName());
                        }

                        XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.FORWARD.getValue(), kafkaProperties));
                        //分享任务
                        BaseTaskRequest taskBean = new BaseTaskRequest();
                        // member_type and memberType get the same share-task value from resources,
                        // and the task targets the news id.
                        taskBean.member_type = taskBean.memberType = activity.getResources().getInteger(R.integer.xsb_mvp_task_share_name);
                        taskBean.target_id = detailBean.id_2;
                        UMengToolsInit.doTask(activity, taskBean);
                    }
                }
            });

            //分享平台点击事件
            shareDialog.setTopOnItemClickListener(new ShareUtilsClosure2(shareBeanNew, shareDialog, detailBean, activity, listener, simpleListener));

            if (detailBean != null) {
                // With no poster URL, isDJNews selects changeMode(null, false, false); otherwise
                // card_url_link is shown as a card and changeMode gets (null, false, true). With
                // posters, the non-empty URLs are passed with true as the second argument.
                if (TextUtils.isEmpty(detailBean.poster_url1) && TextUtils.isEmpty(detailBean.poster_url2) && TextUtils.isEmpty(detailBean.poster_url3)) {//没有海报图
                    if (AppBaseConfigUtils.getInstance().isDJNews()) {
                        shareDialog.changeMode(null, false, false);
                    } else {
                        shareDialog.showCard(detailBean.card_url_link, detailBean);//海报分享
                        shareDialog.changeMode(null, false, true);
                    }
                } else {
                    // Posters are collected in the order 3, 1, 2; e.g. with only poster_url1 and
                    // poster_url3 set, the list is [poster_url3, poster_url1].
                    ArrayList<String> urlList = new ArrayList<>();
                    if (!TextUtils.isEmpty(detailBean.poster_url3)) {
                        urlList.add(detailBean.poster_url3);
                    }
                    if (!TextUtils.isEmpty(detailBean.poster_url1)) {
                        urlList.add(detailBean.poster_url1);
                    }
                    if (!TextUtils.isEmpty(detailBean.poster_url2)) {
                        urlList.add(detailBean.poster_url2);
                    }
                    shareDialog.changeMode(urlList, true, false);//图片分享-模式
                }
            } else {
                if (!TextUtils.isEmpty(shareBeanNew.cardShareUrl)) {
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(shareBeanNew.cardShareUrl);
                    shareDialog.changeMode(urlList, true, false);
                }
            }
            // The dialog is already showing when it is returned, and the caller can keep the
            // reference to dismiss it.
            shareDialog.show();
            return shareDialog;
        }
        return null;
    }

    /**
     * Shares a mini-program card to WEIXIN directly through ShareAction instead of UMengToolsInit.
     * The bitmap becomes the thumbnail, and bean1's link, title and message fill the card.
     * list_type 104 selects the subject path and any other value the detail path, both with id_2
     * as the id.
     */
    public static void shareToWeixinMiniProgram(Activity activity, Bitmap bitmap, NewsDetailBean detailBean, UMengToolsInit.ShareBean bean1, OnShareListener listener, UMengShareSimpleListener simpleListener, PlatformType platformType) {
        UMImage umImage = new UMImage(activity, bitmap);
        UMMin umMin = new UMMin(bean1.link);
        // 小程序消息封面图片
        umMin.setThumb(umImage);
        // 小程序消息title
        umMin.setTitle(bean1.title);
        // 小程序消息desc
        umMin.setDescription(bean1.message);
        //小程序中的访问路径，点击进入新闻详情页面/专题页面
        umMin.setPath(detailBean.list_type == 104 ? "/pages/subject?id=" + detailBean.id_2 : "/pages/detail?id=" + detailBean.id_2);
        //小程序原始id
        String userName = activity.getResources().getString(R.string.news_openMiniProgramAppId);
        LogUtils.log("----------news_openMiniProgramAppId---->" + userName);
        umMin.setUserName(userName);
        UMengShareSimpleListener umShareListener = createShareListener(listener, activity, simpleListener, detailBean);
        // If the Umeng SDK reports it has not been initialized, initUMengTools runs first on the
        // application instance, so this share does not depend on earlier setup.
        if (!UMConfigure.getInitStatus()) {//未初始化下，默认初始化
            UMengShareBuilder.initUMengTools(XSBCoreApplication.getInstance(), false, true);
        }
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    // Each SDK callback is passed on with the platformType argument and not the
                    // SHARE_MEDIA it receives, so the reports name whatever platform the caller
                    // gave.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        umShareListener.onStart(platformType);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        umShareListener.onResult(platformType);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // getMessage may return null; that null is forwarded to the listeners as
                        // the error text.
                        umShareListener.onError(platformType, throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        umShareListener.onCancel(platformType);
                    }
                }).share();
    }

    /**
     * Combines both caller listeners into one: cancel goes only to listener; error and result
     * reach listener, show a toast, then reach simpleListener; start runs the side effects.
     * detailBean may be null, in which case onStart skips the share task and shareSuccess.
     */
    public static UMengShareSimpleListener createShareListener(OnShareListener listener, Activity activity, UMengShareSimpleListener simpleListener, NewsDetailBean detailBean) {
        return new UMengShareSimpleListener() {
            @Override
            public void onCancel(PlatformType platformType) {
                if (detailBean != null) {
                    LogUtils.log("-----------分享-onCancel--------->" + detailBean.doc_title);
                }
                if (listener != null) {
                    listener.onCancel(platformType);
                }
            }

            @Override
            public void onError(PlatformType platformType, String errMessage) {
                if (detailBean != null) {
                    LogUtils.log("-----------分享-onError--------->" + detailBean.doc_title);
                }
                if (listener != null) {
                    listener.onError(platformType, errMessage);
                }
                ToastUtils.show(activity, "分享失败");
                if (simpleListener != null) {
                    simpleListener.onError(platformType, errMessage);
                }
            }

            @Override
            public void onResult(PlatformType platformType) {
                if (platformType != null) {
                    LogUtils.log("-----------分享-onResult--------->" + platformType.getName());
                }
                if (listener != null) {
                    listener.onResult(platformType);
                }
                ToastUtils.show(activity, "分享成功");

                if (simpleListener != null) {
                    simpleListener.onResult(platformType);
                }

            }

            @Override
            public void onStart(PlatformType platformType) {
                if (detailBean != null) {
                    LogUtils.log("-----------分享开始--------->" + detailBean.doc_title);
                }
                if (listener != null) {
                    // onStart is forwarded only for a non-null platform, while the other callbacks
                    // forward the value as they get it.
                    if (platformType != null)
                        listener.onStart(platformType);
                }

                // Runs only when the host activity implements IWebView. A page subscribed to
                // "sub_share" gets its stored key called back with "shareTo" and the platform
                // event name, and a broadcast with the EventEnum.SHARE action carries the same
                // name in its "shareTo" extra.
                if (activity instanceof IWebView && platformType != null) {
                    IWebView iWebView = (IWebView) activity;
                    Zjrb_Save_cp_subscribe_event subscribe_event = iWebView.getSubscribeEvent();
                    Zjrb_cp_subscribe_event item = new Zjrb_cp_subscribe_event("sub_share");
                    if (subscribe_event != null && subscribe_event.events != null) {
                        // contains and indexOf use Zjrb_cp_subscribe_event.equals, so the freshly
                        // built "sub_share" item finds the stored one only if that equals compares
                        // content.
                        if (subscribe_event.events.contains(item)) {
                            int index = subscribe_event.events.indexOf(item);
                            //触发cp的单个事件回调
                            iWebView.subscribe_event(subscribe_event.events.get(index).key, "shareTo",
                                    getPlatformEventName(platformType), subscribe_event._cp_event);
                        }
                    }

                    //转发动作广播
                    Intent intent = new Intent();
                    intent.setAction(EventEnum.SHARE.getEvent());
                    Bundle bundle = new Bundle();
                    bundle.putString("shareTo", getPlatformEventName(platformType));
                    intent.putExtras(bundle);
                    activity.sendBroadcast(intent);
                }

                // The share task and shareSuccess run in onStart, so a later onCancel or onError
                // does not undo them.
                if (detailBean != null) {
                    //分享任务
                    BaseTaskRequest taskBean = new BaseTaskRequest();
                    taskBean.member_type = taskBean.memberType = activity.getResources().getInteger(R.integer.xsb_mvp_task_share_name);
                    taskBean.target_id = detailBean.id_2;
                    UMengToolsInit.doTask(activity, taskBean);
                }

                // shareSuccess reads platformType.getName(), so this call needs a non-null
                // platform even though the bean is checked.
                if (detailBean != null) shareSuccess(detailBean, platformType, activity);
            }
        };
    }

    /**
     * Event names for web callbacks and the share broadcast. A switch on a null enum throws
     * NullPointerException, so the caller checks for null first; any unlisted type gives an empty
     * string.
     */
    static String getPlatformEventName(PlatformType platformType) {
        String name = "";
        switch (platformType) {
            case QQ:
                name = "ShareQQ";
                break;
            case SINA:
                name = "WeiBo";
                break;
            case QZONE:
                name = "QQZone";
                break;
            case WEIXIN:
                name = "AppMessage";
                break;
            case DINGDING:
                name = "DingDing";
                break;
            case WEIXIN_CIRCLE:
                name = "Timeline";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * 分享成功
     *
     * @param platformType 分享平台
     */
    public static void shareSuccess(NewsDetailBean detailBean, PlatformType platformType, Context context) {
        // A null bean returns early, but platformType must be non-null because the Kafka step
        // calls getName on it. The steps run in a fixed order: site code, A0022 page event,
        // forward event, Kafka forward, onSHWAnalyticsEvent with code 4, then
        // detailBean.shareSuccess().
        if (detailBean == null) {
            return;
        }
        String name = getPageTypeName(detailBean.pageType);
        //上报分享平台
        reportSharePlatform(detailBean, platformType);

        //分享成功
        Analytics.createPageBuilder(context, "A0022", name, false)
                .setActionName("分享到" + getPlatformDisplayName(platformType) + "成功")
                .setSharePlatform(getPlatformDisplayName(platformType))
                .setMlfId(detailBean.mlf_id)
                .setNewsId(detailBean.id_2)
                .setChannelId(detailBean.channel_id)
                .setChannelName(detailBean.channel_name)
                .setNewsTitle(detailBean.list_title)
                .setNewsUrl(detailBean.url)
                .setObjectType("C01")
                .build().send();

        AnalyticsProxy.postEvent(
                "forward",
                detailBean.id_2,
                detailBean.mlf_id,
                detailBean.url,
                null,
                null);

        KafkaProperties kafkaProperties = new KafkaProperties();

        kafkaProperties.setContentId(detailBean.id_2);
        kafkaProperties.setSharePlatform(platformType.getName());
        kafkaProperties.setChannelId(detailBean.channel_id);
        XSBCoreApplication.getInstance().reportKafka(new KafkaReportBean(KafkaReportAction.FORWARD.getValue(), kafkaProperties));
        NewsDetailPresenter.onSHWAnalyticsEvent(detailBean, 4, null);

        //分享数量+1
        detailBean.shareSuccess();
    }

    /**
     * null means copy link and returns before the switch, which would throw on null. WEIXIN_CIRCLE
     * gives the moments label, and an unlisted type gives "", so the action name becomes "分享到成功".
     */
    public static String getPlatformDisplayName(PlatformType platformType) {
        String name = "";
        if (platformType == null) {//复制链接
            name = "复制链接";
            return name;
        }
        switch (platformType) {
            case QQ:
                name = "QQ";
                break;
            case QZONE:
                name = "QQ空间";
                break;
            case WEIXIN:
                name = "微信";
                break;
            case SINA:
                name = "微博";
                break;
            case DINGDING:
                name = "钉钉";
                break;
            case WEIXIN_CIRCLE:
                name = "朋友圈";
                break;
            default:
                break;
        }

        return name;
    }

    /**
     * 根据按钮图标获取平台
     */
    public static PlatformType getPlatformByIcon(int iconRes) {
        // Reverse lookup over the fixed dialog icons. Copy-link and any unknown icon both return
        // null, so callers cannot tell them apart.
        if (iconRes == R.mipmap.app_share_icon_qzone_dialog) {
            return PlatformType.QZONE;
        } else if (iconRes == R.mipmap.app_share_icon_weibo_dialog) {
            return PlatformType.SINA;
        } else if (iconRes == R.mipmap.app_share_icon_link_dialog) {
            return null;
        } else if (iconRes == R.mipmap.app_share_icon_moments_dialog) {
            return PlatformType.WEIXIN_CIRCLE;
        } else if (iconRes == R.mipmap.app_share_icon_wechat_dialog) {
            return PlatformType.WEIXIN;
        } else if (iconRes == R.mipmap.app_share_icon_qq_dialog) {
            return PlatformType.QQ;
        } else if (iconRes == R.mipmap.app_share_icon_dingding_dialog) {
            return PlatformType.DINGDING;
        }
        return null;
    }

    /**
     * 根据序号获取平台名称
     */
    public static String getPlatformNameByIndex(int index) {
        // Index order matches the top row built in showShareDialogWithOptions when all six
        // platforms are supported; any other index gives an empty string.
        switch (index) {
            case 0:
                return "微信";
            case 1:
                return "朋友圈";
            case 2:
                return "QQ";
            case 3:
                return "QQ空间";
            case 4:
                return "钉钉";
            case 5:
                return "微博";
            default:
                return "";
        }
    }

    /**
     * 举报点击监听，which为0时跳转举报页面
     */
    public static OnClickListener createReportClickListener(Object host, String id, int type) {
        // The lambda captures id, type and host. Only which == 0 leads to any action; codes 1 to 3
        // are ignored by this listener.
        return which -> handleReportClick(id, type, host, which);
    }

    private static void handleReportClick(String id, int type, Object host, int which) {
        if (which == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // target_type is the given type minus 2; e.g. type 3 sends 1.
            bundle.putInt("target_type", type - 2);
            // The host's type picks the JumpUtils overload; a host that is neither an Activity nor
            // a Fragment makes the report tap do nothing.
            if (host instanceof Activity) {
                JumpUtils.activityJump((Activity) host, R.string.news_ReportNewsOrCommentActivity, bundle);
            } else if (host instanceof Fragment) {
                JumpUtils.activityJump((Fragment) host, R.string.news_ReportNewsOrCommentActivity, bundle);
            }
        }
    }

    /**
     * 创建打开本地号新闻详情页的Intent
     */
    public static Intent createLocalNumberIntent(Context context) {
        // ACTION_VIEW is set because a ShortcutInfo intent must have an action, so this intent is
        // also valid as addDesktopShortcut's target. It carries no extras, so callers add any ids
        // it needs.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setClass(context, NewsLocalNumberDetailActivity.class);
        return intent;
    }

    /**
     * 设置{@link TitleView}右侧文字左边的图标
     */
    public static void setTitleRightDrawable(TitleView titleView, int drawableRes) {
        // A null view or a resource id of zero or less is ignored.
        if (titleView != null && drawableRes > 0) {
            titleView.setRightTextDrawableLeft(drawableRes);
        }
    }

    /**
     * 创建添加桌面快捷方式的提示对话框
     */
    public static AppCompatDialog createAddShortcutDialog(Context context) {
        // The left button only dismisses; the right (confirm) button opens a help page built from
        // the base URL before dismissing.
        XSBDialog xsbDialog = new AddShortCutDialog(context);

        xsbDialog.setContentLayoutRes(R.layout.news_dialog_addshortcut_layout);
        xsbDialog.setLeftText("返回");
        xsbDialog.setRightText("了解详情");
        xsbDialog.setSubTitleText("若添加失败，请前往系统设置，为" + context.getString(R.string.app_name) + "打开\"创建桌面快捷方式\"的权限");
        xsbDialog.setTitleText("已尝试添加到桌面");
        xsbDialog.setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean confirm) {
                        if (confirm) {//点击了解详情
                            String baseUrl = XSBCoreApplication.getInstance().getBaseUrl();
                            String net_url_path = context.getString(R.string.net_url_path);
                            String appAddShortCutRoute = context.getString(R.string.news_add_shortCut_dialog_route);
                            // If the base URL contains net_url_path, that part is replaced with
                            // the route; otherwise the route is appended. E.g. base "h/api/", path
                            // "api/" and route "help" give "h/help".
                            if (baseUrl.contains(net_url_path)) {
                                baseUrl = baseUrl.replace(net_url_path, appAddShortCutRoute);
                            } else {
                                baseUrl = baseUrl + appAddShortCutRoute;
                            }
                            JumpUtils.activityJump(context, baseUrl);
                        }
                        // dismiss runs for both buttons; on confirm it runs after the jump has
                        // started.
                        dialog.dismiss();
                    }
                })
                .showOptionalFullScreen(false);

        return xsbDialog;
    }
}
