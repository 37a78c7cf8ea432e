// Stand-in for Tencent GDT's native ad data (com.qq.e.union, not served). No ads are served here.
package com.qq.e.ads.nativ;

public interface NativeADDataRef {
    String getTitle();
    String getDesc();
    String getImgUrl();
}
