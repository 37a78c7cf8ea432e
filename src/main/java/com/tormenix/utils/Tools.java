/*
 * Share and tint helpers. showShareDialog builds a bottom grid of share targets, offering only
 * platforms that UMengTools reports as supported, and fills a ShareEvent list in the same order. A
 * tap maps the tapped icon back to a platform with toPlatformType, sends a tracking event through
 * InsertEvent, then shares the bitmap through UMengToolsInit. tintBackground colors a drawable and
 * sets it as a view's background.
 */
package com.tormenix.utils;

import static com.pribevan.umeng_tools.common.PlatformType.DINGDING;
import static com.pribevan.umeng_tools.common.PlatformType.QQ;
import static com.pribevan.umeng_tools.common.PlatformType.QZONE;
import static com.pribevan.umeng_tools.common.PlatformType.SINA;
import static com.pribevan.umeng_tools.common.PlatformType.WEIXIN;
import static com.pribevan.umeng_tools.common.PlatformType.WEIXIN_CIRCLE;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.tormenix.bean.ShareEvent;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pribevan.com.xsb_vip.R;

public class Tools {

    /**
     * Reverse of the icons used in the share grid. The link icon and any unknown resource both
     * give null.
     */
    private static PlatformType toPlatformType(int iconRes) {
        if (iconRes == R.mipmap.app_share_icon_qzone_dialog) {
            return QZONE;
        } else if (iconRes == R.mipmap.app_share_icon_weibo_dialog) {
            return SINA;
        } else if (iconRes == R.mipmap.app_share_icon_link_dialog) {
            return null;
        } else if (iconRes == R.mipmap.app_share_icon_moments_dialog) {
            return WEIXIN_CIRCLE;
        } else if (iconRes == R.mipmap.app_share_icon_wechat_dialog) {
            return WEIXIN;
        } else if (iconRes == R.mipmap.app_share_icon_qq_dialog) {
            return QQ;
        } else if (iconRes == R.mipmap.app_share_icon_dingding_dialog) {
            return DINGDING;
        }

        return null;
    }


    public static void showShareDialog(Activity activity, final Bitmap bitmap) {
        List<XSBBottomGridDialog.GridItem> items = new ArrayList<>();
        // The click handler reads events back from ShareEvent.getShareEvents() by grid position,
        // so events must be added in the same order as grid items.
        List<ShareEvent> list = ShareEvent.newShareEvents();

        // Platforms are added in pairs or singly along with their events. Example: if only QQ and
        // Weibo are supported, the grid holds QQ, QQZone, Weibo at positions 0, 1, 2, and the
        // events must line up at those same indexes.
        if (UMengTools.isSupported(activity, WEIXIN, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_wechat_dialog, "微信"));
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_moments_dialog, "朋友圈"));
            list.add(new ShareEvent("签到成功分享→微信分享", "微信"));
            list.add(new ShareEvent("签到成功分享→朋友圈分享", "朋友圈"));
        }

        if (UMengTools.isSupported(activity, QQ, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qq_dialog, "QQ"));
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_qzone_dialog, "QQZone"));
            list.add(new ShareEvent("签到成功分享→QQ分享", "QQ"));
            list.add(new ShareEvent("签到成功分享→QQ空间分享", "QQ空间"));
        }
        if (UMengTools.isSupported(activity, DINGDING, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_dingding_dialog, "钉钉"));
            list.add(new ShareEvent("签到成功分享→钉钉分享", "钉钉"));
        }
        if (UMengTools.isSupported(activity, SINA, null)) {
            items.add(XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_weibo_dialog, "微博"));
            list.add(new ShareEvent("签到成功分享→新浪微博分享", "新浪微博"));
        }
        XSBBottomGridDialog.showGridDialog(activity, new XSBBottomDialog.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem o, int position, XSBBottomDialog dialog) {
                try {
                    // Can be null, since toPlatformType gives null for the link icon and unknown
                    // icons.
                    PlatformType platformType = toPlatformType(o.iconRes);
                    Map<String, String> map = new HashMap<>();
                    // Any exception here, such as an index out of range, is caught below and shows
                    // the share-failed toast.
                    ShareEvent shareEvent = ShareEvent.getShareEvents().get(position);
                    // Only the event name and share type vary. The other tracking fields are the
                    // same for every share from this dialog.
                    map.put("se_name", shareEvent.eventName);
                    map.put("sm_event_code", "A0022");
                    map.put("ce_event_code", "PageShare");
                    map.put("page_type", "会员中心");
                    map.put("shareClass", "图片，链接");
                    map.put("shareType", shareEvent.shareType);
                    InsertEvent.sendEvent(map);
                    // The dialog stays open when the share call returns false.
                    if (UMengToolsInit.shareImagePlatformType(activity, platformType, bitmap, "")) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, "分享出问题了");
                    Log.e("ShareDebug", "崩溃！！！");
                }


            }
        }, items.toArray(new XSBBottomGridDialog.GridItem[items.size()]));

    }

    /**
     * 对 View 的背景 Drawable 进行着色，ImageView 优先使用其当前图片
     */
    public static void tintBackground(View view, @DrawableRes int resId, @ColorInt int colorInt) {
        // An ImageView that already has an image uses that image as the drawable to tint.
        Drawable drawable = null;
        if (view instanceof ImageView) {
            drawable = ((ImageView) view).getDrawable();
        }
        if (drawable == null) {
            // The resource is wrapped and mutated so the tint does not carry over to other
            // drawables loaded from the same resource.
            drawable = DrawableCompat.wrap(ContextCompat.getDrawable(view.getContext(), resId)).mutate();
        }
        DrawableCompat.setTint(drawable, colorInt);
        // The tinted drawable replaces the view's background; for an ImageView its foreground
        // image is left in place.
        ViewCompat.setBackground(view, drawable);
    }
}
