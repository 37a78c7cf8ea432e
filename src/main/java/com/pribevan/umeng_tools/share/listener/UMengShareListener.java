/*
 * Adds the share lifecycle for each platform to the shared callbacks, plus onCopyLink, which
 * reports whether copying a link succeeded, with its URL and a message.
 */
package com.pribevan.umeng_tools.share.listener;

import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.common.UMengBaseListener;

/**
 * 分享回调
 */
public interface UMengShareListener extends UMengBaseListener {
    void onStart(PlatformType platformType);

    void onResult(PlatformType platformType);

    void onError(PlatformType platformType, String message);

    void onCancel(PlatformType platformType);

    void onCopyLink(boolean success, String url, String msg);
}
