// Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e.union:union, not served): size of a feed ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
