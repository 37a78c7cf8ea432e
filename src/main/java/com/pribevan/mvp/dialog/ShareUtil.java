/*
 * Builds and shows a bottom share dialog. Its top row lists the share platforms the device
 * supports, and its bottom row holds copy-link plus any items the caller adds. Taps on either row
 * go to the UMeng sharing helpers. Each grid item's icon resource id is the key that
 * getPlatformType maps back to a platform. The shorter showShareDialog overload delegates to the
 * longer one with no custom item. A top-row tap goes one of three ways: it hands off to the custom
 * item, shares a downloaded card bitmap, or shares the ShareBean fields.
 */
package com.pribevan.mvp.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.R;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.utils.UMengToolsInit.ShareBean;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener;
import com.pribevan.view.dialog.XSBBottomDialog.OnItemClickListener;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog.GridItem;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享相关util类
 */
public class ShareUtil {
    public ShareUtil() {
    }

    /**
     * 将分享的图标类型转为平台类型
     */
    public static PlatformType getPlatformType(int resourceId) {
        // Compares the icon id against each known share icon. The copy-link icon, and any id that
        // matches none of them, leaves the result null.
        PlatformType type = null;
        if (resourceId == R.mipmap.app_share_icon_qzone_dialog) {
            type = PlatformType.QZONE;
        } else if (resourceId == R.mipmap.app_share_icon_weibo_dialog) {
            type = PlatformType.SINA;
        } else if (resourceId == R.mipmap.app_share_icon_link_dialog) {
            //复制链接不对应分享平台
        } else if (resourceId == R.mipmap.app_share_icon_moments_dialog) {
            type = PlatformType.WEIXIN_CIRCLE;
        } else if (resourceId == R.mipmap.app_share_icon_wechat_dialog) {
            type = PlatformType.WEIXIN;
        } else if (resourceId == R.mipmap.app_share_icon_qq_dialog) {
            type = PlatformType.QQ;
        } else if (resourceId == R.mipmap.app_share_icon_dingding_dialog) {
            type = PlatformType.DINGDING;
        }
        return type;
    }

    /**
     * 显示分享弹窗
     *
     * @param showLinkItem true 显示复制链接  false 隐藏复制链接
     */
    public static ShareDialog showShareDialog(Activity activity, ShareBean shareBean, final UMengShareSimpleListener mShareListener,
                                              @Nullable final OnItemClickListener<GridItem> itemListener,
                                              boolean showLinkItem,
                                              @Nullable GridItem... attachItems) {
        // Passes null as the custom item, so nothing is inserted between WeChat and Moments.
        return showShareDialog(activity, shareBean, mShareListener, itemListener, null, showLinkItem, attachItems);
    }

    /**
     * 显示分享弹窗
     *
     * @param showLinkItem true 显示复制链接  false 隐藏复制链接
     */
    public static ShareDialog showShareDialog(Activity activity, ShareBean shareBean, final UMengShareSimpleListener listener1,
                                              @Nullable final OnItemClickListener<GridItem> itemListener0,
                                              final GridItem customItem,
                                              boolean showLinkItem,
                                              @Nullable GridItem... addLastItem) {
        // A missing bean or link returns before any dialog is built, so callers must expect a null
        // result.
        if (shareBean == null || shareBean.link == null) {
            return null;
        }

        List<GridItem> topData = new ArrayList<>();
        // WeChat support is checked once and reused so that WeChat and Moments stay paired, with
        // the custom item placed between them. For example, with WeChat, QQ and a custom item, the
        // top row is WeChat, custom, Moments, QQ, Qzone.
        boolean isWXSpported = UMengTools.isSupported(activity, PlatformType.WEIXIN, null);
        if (isWXSpported) {
            topData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_wechat_dialog, "微信"));
        }
        if (customItem != null) {
            topData.add(customItem);
        }
        if (isWXSpported) {
            topData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_moments_dialog, "朋友圈"));
        }
        if (UMengTools.isSupported(activity, PlatformType.QQ, null)) {
            topData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qq_dialog, "QQ"));
            topData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qzone_dialog, activity.getString(R.string.Qzone_name)));
        }
        if (UMengTools.isSupported(activity, PlatformType.DINGDING, null)) {
            topData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_dingding_dialog, "钉钉"));
        }
        if (UMengTools.isSupported(activity, PlatformType.SINA, null)) {
            topData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_weibo_dialog, "微博"));
        }
        // When shown, copy-link is added first, and the bottom listener relies on that by treating
        // position 0 as copy-link. Null entries in addLastItem are skipped.
        List<GridItem> bottomData = new ArrayList<>();
        if (showLinkItem) {
            bottomData.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_link_dialog, "复制链接"));
        }
        if (addLastItem != null) {
            for (GridItem item : addLastItem) {
                if (item != null) {
                    bottomData.add(item);
                }
            }
        }
        final ShareDialog dialog = new ShareDialog(activity);
        // Only a non-empty cardShareUrl is handed to the dialog's card display. The top listener
        // later branches on dialog.isShareCard().
        if (!TextUtils.isEmpty(shareBean.cardShareUrl)) {
            dialog.showCardLink(shareBean.cardShareUrl, shareBean.title);
        }

        dialog.show();

        // An empty row is hidden. For example, a device with no supported platforms shows only the
        // bottom row.
        final int topSize = topData.size();
        //隐藏无数据的RecyclerView
        dialog.getTopRecyclerView().setVisibility(topSize > 0 ? View.VISIBLE : View.GONE);
        final int bottomSize = bottomData.size();
        dialog.getBottomRecyclerView().setVisibility(bottomSize > 0 ? View.VISIBLE : View.GONE);
        dialog.setTopData(topData);
        dialog.setBottomData(bottomData);
        dialog.setBottomOnItemClickListener((view, data, position, dialog1) -> {
            // Rapid repeat taps are dropped before anything else runs.
            if (ClickTracker.isDoubleClick()) {
                return;
            }
            // The dialog is dismissed before the caller's listener runs, for every bottom item.
            dialog1.dismiss();
            if (itemListener0 != null) {
                itemListener0.onItemClick(view, data, position, dialog1);
            }
            // Copy-link sits at position 0 only when it is shown. Its icon maps to null, so
            // sharePlatformType receives a null platform here.
            if (position == 0 && showLinkItem) {
                UMengToolsInit.sharePlatformType(activity, getPlatformType(data.iconRes), shareBean);
            }
        });
        //顶部分享平台icon的点击事件
        dialog.setTopOnItemClickListener((view, data, position, dialog2) -> {
            if (ClickTracker.isDoubleClick()) {
                return;
            }
            // A tap with no data just closes the dialog.
            if (data == null) {
                dialog2.dismiss();
                return;
            }
            // An item with tagId 1 goes to customItem.onItemSelected with the outer dialog instead
            // of being shared, and the dialog stays open.
            if (data.tagId == 1) {
                if (customItem != null) {
                    customItem.onItemSelected(data, dialog);
                }
                return;
            }
            final PlatformType platformType = getPlatformType(data.iconRes);
            if (dialog.isShareCard()) {
                // In card mode, the card image is loaded as a bitmap and shared as an image once
                // ready. Only onResourceReady is handled, so a failed load shares nothing and
                // leaves the dialog open.
                GlideApp.with(activity)
                        .asBitmap()
                        .load(dialog.getCardImgUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                boolean isShared = (UMengToolsInit.shareImagePlatformType(activity, platformType, resource, listener1, null));
                                if (isShared) {
                                    dialog2.dismiss();
                                }
                            }
                        });

            } else {
                //图片地址含逗号时取逗号后的部分，失败则取首段
                try {
                    // The split writes back into shareBean, so the trimmed URL carries over to
                    // later taps. "a,b" becomes "b". "a," splits to just ["a"], because trailing
                    // empty strings are dropped; index 1 then throws, and the catch keeps "a".
                    if (shareBean.imgUrl != null && shareBean.imgUrl.contains(",")) {
                        shareBean.imgUrl = shareBean.imgUrl.split(",")[1];
                    }
                } catch (Exception e) {
                    if (shareBean.imgUrl != null) {
                        shareBean.imgUrl = shareBean.imgUrl.split(",")[0];
                    }
                }
                // The dialog closes only when the share call reports success, leaving the user
                // free to pick another platform otherwise.
                boolean isShared = UMengToolsInit.sharePlatformType(activity, platformType, shareBean, listener1);
                if (isShared) {
                    dialog2.dismiss();
                }
            }
        });
        return dialog;
    }
}
