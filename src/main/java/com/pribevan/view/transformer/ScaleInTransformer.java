/*
 * Scales ViewPager2 pages so the page in the middle of the viewport is full size and its
 * neighbours shrink toward a fixed factor, and wires this scaling into a pager together with page
 * margins. setupPager builds a CompositePageTransformer that holds this scaler and a
 * MarginPageTransformer. It pads the pager's inner RecyclerView at both ends of its scroll axis
 * and turns off clipping to padding, so neighbouring pages show in that padding. ViewPager2 then
 * calls transformPage for each page with its offset from the current page.
 */
package com.pribevan.view.transformer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevan.utils.LogUtils;

/**
 * 这个类为缩放动画效果类
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float HALF = 0.5f;
    /**
     * Default factor used by the no-argument constructor; 1 means no scaling, and smaller values
     * shrink the side pages more.
     */
    private float scale = 0.85F;// 缩放大小

    /**
     * Expects the pager's first child to be its RecyclerView. Example: start 40, end 40 and
     * itemSpace 10 give 50 padding at each end of the scroll axis, while the pager's own padding
     * is kept on the other axis.
     */
    public static void setupPager(ViewPager2 mBinding, int start, int end, int itemSpace, float scale) {
        // A negative spacing is clamped to 0 before it is used for both the margin and the
        // padding.
        itemSpace = Math.max(itemSpace, 0);
        mBinding.requestLayout();
        mBinding.requestTransform();
        CompositePageTransformer composit = new CompositePageTransformer();
        composit.addTransformer(new ScaleInTransformer(scale));
        //设置item之间的间隔
        composit.addTransformer(new MarginPageTransformer(itemSpace));
        RecyclerView rv = ((RecyclerView) mBinding.getChildAt(0));
        int startSpace = 0;
        int endSpace = 0;
        if (mBinding.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {//上下滑动
            startSpace = start + itemSpace;
            endSpace = end + itemSpace;
            //设置recycleView的padding值
            rv.setPadding(mBinding.getPaddingLeft(), startSpace, mBinding.getPaddingRight(), endSpace);
        } else {//左右滑动
            startSpace = start + itemSpace;
            endSpace = end + itemSpace;
            rv.setPadding(startSpace, mBinding.getPaddingTop(), endSpace, mBinding.getPaddingBottom());
        }
        rv.requestLayout();
        // Without this, pages drawn into the padding area would be cut off, hiding the
        // neighbouring pages.
        rv.setClipToPadding(false);
        try {
            mBinding.requestLayout();
            mBinding.requestTransform();
            mBinding.setPageTransformer(composit);
        } catch (Exception e) {
            LogUtils.logCallback("----------setPageMargin------->" + e.getMessage());
        }
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // 注意这里调用了getHeight方法，请在xml文件裁剪你可见的viewpager2page item高度,或者写死宽高
        view.setPivotY(view.getHeight() / 2);
        view.setPivotX(pageWidth / 2);
        //这里处理后的position 可以理解为 item距离对应viewport的起始位置的偏移位置（与viewpager * pagerWidth）
        if (position < -1) { // [-Infinity,-1) item左偏移出屏幕不在屏幕的左边
            // This page is way off-screen to the left.
            view.setScaleX(scale);
            view.setScaleY(scale);
            // The pivot matches the one used at position -1, so a page shows no jump when it
            // crosses that boundary.
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            /*
             *item平移到[-1，1]的 position = 0 正好移动到中心位置
             *[-1,0] 向左自动缩小; [0,1] 向右自动缩小
             * */
            if (position < 0) { // [-1,0]向左移动逐渐过程中缩小
                // Scale grows linearly from scale at -1 to 1.0 at 0; with 0.85 and position -0.5
                // this is 0.85 + 0.15 * 0.5 = 0.925. The pivot moves from the right edge at -1 to
                // the centre at 0.
                float currentScale = scale + (1.f - scale) * (1 + position);
                view.setScaleX(currentScale);
                view.setScaleY(currentScale);
                view.setPivotX(pageWidth * (position * -HALF + HALF));
            } else { //position>[0,1] [0,1] 向右移动逐渐过程中缩小
                // Mirror case: the pivot moves from the centre at 0 to the left edge at 1, so a
                // page on the right shrinks toward the middle page.
                float currentScale = scale + (1.f - scale) * (1 - position);
                view.setScaleX(currentScale);
                view.setScaleY(currentScale);
                view.setPivotX(pageWidth * ((1 - position) * HALF));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public ScaleInTransformer() {
    }

    /**
     * @param scaleFactor 缩放因子 默认0.85
     */
    public ScaleInTransformer(float scaleFactor) {
        scale = scaleFactor;
    }
}
