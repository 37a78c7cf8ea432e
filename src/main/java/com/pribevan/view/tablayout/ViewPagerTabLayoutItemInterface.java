package com.pribevan.view.tablayout;

import android.widget.ImageView;

/**
 * Implemented by a pager adapter whose tabs may show an image instead of a title: the tab layouts
 * ask it which tabs are image tabs, which image a tab shows (selected or not), and let it load the
 * image.
 */
public interface ViewPagerTabLayoutItemInterface {
    /** Whether the tab at position shows an image. */
    boolean isTabImage(int position);

    /** The image of the tab for the layout's style, in its selected or normal state. */
    String getTabImageUrl(int position, int moduleStyle, boolean isSelect);

    /** The colour of the tab bar under the tab, or 0 to keep bgColor's default. */
    int getTabColor(int position, int bgColor);

    /** Loads res into the tab's image view. */
    void loadTabImage(String res, ImageView mImage, int position, boolean isSelect);

    /** The width in px of the tab's image; 0 keeps the layout's own width. */
    default int getTabImageWidth(int position, int moduleStyle) {
        return 0;
    }
}
