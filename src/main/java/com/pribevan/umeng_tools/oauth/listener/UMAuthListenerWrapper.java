/*
 * Adapts the SDK's UMAuthListener callbacks to the library's UMengOAuthListener. Each callback
 * maps SHARE_MEDIA to PlatformType via PlatformType.get and drops the int argument. Every callback
 * does nothing when the wrapped listener is null. On completion, the raw key-value map from the
 * SDK is turned into a UMengOAuthUserInfo bean before it is forwarded.
 */
package com.pribevan.umeng_tools.oauth.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.oauth.bean.UMengOAuthUserInfo;
import com.pribevan.umeng_tools.utils.BeanMapUtil;

import java.util.Map;

public class UMAuthListenerWrapper implements UMAuthListener {

    /**
     * May be null; every callback checks it before forwarding.
     */
    private UMengOAuthListener mUMengOAuthListener;

    public UMAuthListenerWrapper(UMengOAuthListener listener) {
        mUMengOAuthListener = listener;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (mUMengOAuthListener != null) {
            mUMengOAuthListener.onCancel(PlatformType.get(share_media));
        }
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        if (mUMengOAuthListener != null) {
            UMengOAuthUserInfo userInfo = null;
            // If the map-to-bean conversion throws, the stack trace is printed and onComplete
            // still fires with a null userInfo, so implementations must accept null.
            try {
                userInfo = BeanMapUtil.mapToBean(map, UMengOAuthUserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mUMengOAuthListener.onComplete(PlatformType.get(share_media), userInfo);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if (mUMengOAuthListener != null) {
            // Only the throwable's message is forwarded, and getMessage() can be null.
            mUMengOAuthListener.onError(PlatformType.get(share_media), throwable.getMessage());
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (mUMengOAuthListener != null) {
            mUMengOAuthListener.onStart(PlatformType.get(share_media));
        }
    }

}
