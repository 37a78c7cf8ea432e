/*
 * Default values for GoodView's fields, used at construction and restored by reset. Offsets and
 * distances are pixels, text size is in dp, duration is in milliseconds, and alphas run from 1 to
 * 0.
 */
package com.melnefen.torvitix.view.goodview;

import com.melnefen.torvitix.djh.R;

public interface IGoodView {

    /**
     * 与父布局的纵向的padding，可微调大了数值向上偏移, 小了向下
     */
    int DEFAULT_OFFSET = 60;

    /**
     * 显示开始位置与被显示view的Y轴的偏移
     */
    int DEFAULT_START_Y = 0;

    /**
     * 显示的文字开始到结束Y轴移动的距离
     */
    int DEFAULT_DISTANCE = 60;

    /**
     * 渐变开始的透明度
     */
    float DEFAULT_START_ALPHA = 1.0f;

    /**
     * 渐变结束的透明度
     */
    float DEFAULT_END_ALPHA = 0.0f;

    /**
     * 动画持续的时间
     */
    int DEFAULT_DURATION = 800;

    /**
     * 显示内容
     */
    String DEFAULT_TEXT = "";

    /**
     * 显示的文字大小
     */
    int DEFAULT_TEXT_SIZE = 16;

    /**
     * 显示的文字颜色
     */
    int DEFAULT_TEXT_COLOR = R.color.news_like_color;

}
