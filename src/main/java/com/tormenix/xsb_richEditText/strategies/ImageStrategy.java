package com.tormenix.xsb_richEditText.strategies;

import android.content.Context;
import android.net.Uri;

/**
 * 选中图片如何进入正文: 由图片 Uri 得到插入正文时记下的地址(本地路径待发布时上传, 或已上传的 url)。
 */
public interface ImageStrategy {
    String resolveImage(Context context, Uri uri);
}
