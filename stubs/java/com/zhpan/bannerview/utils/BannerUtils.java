// Stand-in for com.zhpan.bannerview.utils.BannerUtils (BannerViewPager by zhpan, not served).
package com.zhpan.bannerview.utils;

public class BannerUtils {
    /** The data index of an adapter position (looping adapters repeat the data). */
    public static int getRealPosition(int position, int pageSize) {
        return pageSize == 0 ? 0 : position % pageSize;
    }
}
