/*
 * Adapts UMeng's share callbacks to UMengShareListener by turning each SHARE_MEDIA into a
 * PlatformType. With a null listener every callback does nothing.
 */
package com.pribevan.umeng_tools.share.listener;

import com.pribevan.umeng_tools.common.PlatformType;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 把友盟的分享回调转成 UMengShareListener；listener 为 null 时忽略
 */
public class UMShareListenerWrapper implements UMShareListener {
    private final UMengShareListener mListener;

    public UMShareListenerWrapper(UMengShareListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        if (mListener != null) {
            // PlatformType.get returns null for a platform outside the enum, so listeners can
            // receive a null platform here and in the other callbacks.
            mListener.onStart(PlatformType.get(shareMedia));
        }
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        if (mListener != null) {
            mListener.onResult(PlatformType.get(shareMedia));
        }
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        if (mListener != null) {
            // Only the throwable's message is passed on; a null throwable gives a null message.
            mListener.onError(PlatformType.get(shareMedia), throwable == null ? null : throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        if (mListener != null) {
            mListener.onCancel(PlatformType.get(shareMedia));
        }
    }
}
