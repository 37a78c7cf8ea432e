/*
 * Reports the outcome of the native share panel back to the page by calling the JavaScript
 * function get_share_result with result, shareTo and allow_alert "0". Each callback does nothing
 * when the runnable only sets share info. Cancel and error report "fail", and a completed share
 * reports "success".
 */
package com.pribevan.web.weblistener;

import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.ShareUtils;
import com.pribevan.web.MapHelper;

class ShareResultListener extends ShareUtils.OnShareListener {
    final ShareRunnable runnable;

    ShareResultListener(ShareRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel(PlatformType platform_type) {
        if (!runnable.setShare)
            runnable.owner.loadJS("get_share_result",
                    MapHelper.create().put("result", "fail").put("shareTo", runnable.owner.getShareTo(platform_type))
                            .put("allow_alert", "0").build());
    }

    @Override
    public void onError(PlatformType platform_type, String msg) {
        if (!runnable.setShare)
            runnable.owner.loadJS("get_share_result",
                    MapHelper.create().put("result", "fail").put("shareTo", runnable.owner.getShareTo(platform_type))
                            .put("allow_alert", "0").build());
    }

    @Override
    public void onResult(PlatformType platform_type) {
        if (!runnable.setShare)
            runnable.owner.loadJS("get_share_result",
                    MapHelper.create().put("result", "success").put("shareTo", runnable.owner.getShareTo(platform_type))
                            .put("allow_alert", "0").build());
    }

    /**
     * For WEIXIN and WEIXIN_CIRCLE, success is reported as soon as sharing starts; other platforms
     * get no report at start.
     */
    @Override
    public void onStart(PlatformType share_media) {
        if (!runnable.setShare)
            if (share_media == PlatformType.WEIXIN || share_media == PlatformType.WEIXIN_CIRCLE) {
                runnable.owner.loadJS("get_share_result",
                        MapHelper.create().put("result", "success").put("shareTo", runnable.owner.getShareTo(share_media))
                                .put("allow_alert", "0").build());
            }
    }
}
