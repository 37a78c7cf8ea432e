/*
 * Contract for a style that stores and returns a camera result, a string paired with a Uri.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles;

import android.net.Uri;
import android.util.Pair;

/**
 * 自定义拍照
 */
public interface ARE_Style_camera {

    /**
     * 设置拍照后返回结果
     */
    void setCameraResult(Pair<String, Uri> result);


    Pair<String, Uri> getCameraResult();


}
