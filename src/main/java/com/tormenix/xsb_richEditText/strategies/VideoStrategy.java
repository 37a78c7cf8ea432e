package com.tormenix.xsb_richEditText.strategies;

import android.net.Uri;

/**
 * 视频地址的处理: 由选中的 Uri 得到本地路径, 由地址得到可播放的 url。返回 null 表示不处理, 沿用原值。
 * handleUri/handlePath 是同一对处理的旧名字。
 */
public interface VideoStrategy {

    default String resolveVideoUrl(String url) {
        return null;
    }

    default String resolveVideoPath(Uri uri) {
        return null;
    }

    default String handleUri(Uri uri) {
        return resolveVideoPath(uri);
    }

    default String handlePath(String uriString) {
        return resolveVideoUrl(uriString);
    }
}
