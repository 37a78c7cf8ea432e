/*
 * Image style contract: bindClick wires a picker button, and loadImage takes a chosen image with
 * its source type.
 */
package com.tormenix.xsb_richEditText.strategies.styles;

import android.widget.ImageView;

import com.tormenix.xsb_richEditText.spans.AreImageSpan;

/**
 * 往正文插图片的样式: 按钮点开选图, 选好的图按来源类型载入后插入。
 */
public interface IARE_Image {
    void bindClick(ImageView imageView);

    void loadImage(Object img, AreImageSpan.ImageType type);
}
