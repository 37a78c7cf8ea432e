package com.tormenix.xsb_richEditText.strategies.styles.windows;

/**
 * 字体大小变化监听
 */
public interface FontSizeChangeListener {

    /**
     * 字体大小改变后回调
     *
     * @param fontSize 字体大小
     */
    void onFontSizeChanged(int fontSize);

}
