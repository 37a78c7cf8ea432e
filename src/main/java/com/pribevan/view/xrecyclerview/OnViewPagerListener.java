package com.pribevan.view.xrecyclerview;

/**
 * Callbacks driven by ViewPagerLayoutManager's child attach and scroll events.
 */
public interface OnViewPagerListener{
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     * @param isNext 是否是下一页，true,下一页(item自上而下)；false,上一页(item自下而上)
     */
    void onPageRelease(boolean isNext,int position);

    /**
     * 选中的页
     * @param isBottom 是否是底部
     */
    void onPageSelected(int position, boolean isBottom);
}
