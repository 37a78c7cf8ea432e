/*
 * Turns a two-finger spread or pinch over a web view into stepped text-zoom changes, and keeps the
 * chosen step in shared preferences. When a second pointer lands, the touch listener records the
 * finger distance. On each move it compares the current distance with that baseline. Once the
 * difference passes a fifth of the screen width, it moves the step one level up or down within 0
 * to 3, saves it, applies the matching zoom percent and resets the baseline. The nested gesture
 * listener decides, during scrolls, whether the web view's parent and the activity's sliding pane
 * may take horizontal drags.
 */
package com.pribevan.web.weblistener;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.MySlidingPaneLayout;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.Utils;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.IWebView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.lang.ref.WeakReference;

public class NewsWebOnTouchListener<V extends IBaseView> implements View.OnTouchListener {
    /**
     * Preference key used by both the constructor read and the write in onTouch, so the step
     * carries over between listener instances.
     */
    public static final String font_size_key = "font_size";
    private WeakReference<V> wrf;
    /**
     * Finger distance at the last step change or at second-pointer down; reset to 0 on up or
     * cancel.
     */
    private float mDistance;
    /**
     * True only between a second finger landing and the end of the gesture, so single-finger moves
     * are ignored.
     */
    private boolean mZoomMode;
    private int mScaleInternal;//滑动差值
    /**
     * Current zoom step from 0 to 3; starts from the saved value, defaulting to 1 (100%).
     */
    private int type = 1;

    private NewsWebOnTouchListener(WeakReference<V> wrf) {
        this.wrf = wrf;
        // With a 1080 px wide screen this is 216 px of spread change per step.
        mScaleInternal = DensityUtil.getScreenWidth(XSBCoreApplication.getInstance()) / 5;//滑动多少差值才算有效滑动
        this.type = SPUtil.get().getInt(font_size_key, 1);
    }

    /**
     * 计算两个触摸点距离
     */
    private float calculation(MotionEvent event) {
        // Reads pointer indices 0 and 1, so it must only run while at least two pointers are down,
        // as at POINTER_DOWN or at MOVE with more than one pointer.
        float fX = event.getX();
        float sX = event.getX(1);
        float fY = event.getY();
        float sY = event.getY(1);
        // Euclidean distance: points (0,0) and (300,400) give 500.
        return (float) Math.sqrt(Math.pow(fX - sX, 2) + Math.pow(fY - sY, 2));
    }

    /**
     * The view is held weakly, so the listener does not keep the screen alive.
     */
    public static <V extends IBaseView> NewsWebOnTouchListener get(V iBaseView) {
        return new NewsWebOnTouchListener(Utils.weakRef(iBaseView));
    }

    /**
     * 根据不同档取大小
     * 0 ：90% 1： 100% 2：120% 3：140%
     */
    public static int getTextSizeZoom(int type) {
        // Steps outside 0..3 fall through to 100.
        int textSize = 100;//默认100
        if (type == 0) {
            textSize = 90;
        } else if (type == 1) {
            textSize = 100;
        } else if (type == 2) {
            textSize = 120;
        } else if (type == 3) {
            textSize = 140;
        }
        return textSize;
    }

    /**
     * 根据不同档取大小静标题用
     * 小号：17*0.9
     * 中号：17*1.0
     * 大号：17*1.2
     * 特大号：17*1.4
     */
    public static int getTextSize(int type) {
        // Step 2 gives round(20.4) = 20; steps outside 0..3 keep 17.
        int textSize = 17;
        if (type == 0) {
            textSize = Math.round(17 * 0.90f);//小15
        } else if (type == 1) {
            textSize = 17;//中17
        } else if (type == 2) {
            textSize = Math.round(17 * 1.2f);//大20
        } else if (type == 3) {
            textSize = Math.round(17 * 1.4f);//特大24
        }
        return textSize;
    }

    /**
     * Casts the referenced view to IWebView, so the view must implement it and must not yet be
     * collected.
     */
    public IBaseWebView getBaseWebView() {
        return ((IWebView) wrf.get()).getWebView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //多点触控事件处理
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mZoomMode = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger starts zoom mode and sets the baseline distance.
                mZoomMode = true;
                mDistance = calculation(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mZoomMode) {
                    break;
                }
                //手势接管，阻止父布局（我们预期的）消耗
                getBaseWebView().requestDisallowInterceptTouchEvent(true);
                if (event.getPointerCount() > 1) {
                    float distance = calculation(event);
                    if (mDistance != distance) {
                        float f = distance - mDistance;
                        // Baseline 200, now 450, threshold 216: f = 250 is above the threshold and
                        // positive, so the step goes up one. The baseline becomes 450, so a
                        // further 216 px is needed for the next step.
                        if (Math.abs(f) > mScaleInternal) {
                            if (f > 0) {
                                // Clamping makes repeated spreads stop at 3 and repeated pinches
                                // stop at 0.
                                type += 1;
                                if (type > 3) {
                                    type = 3;
                                }
                            } else {
                                type -= 1;
                                if (type < 0) {
                                    type = 0;
                                }
                            }
                            SPUtil.get().put(font_size_key, type);
                            getBaseWebView().setTextZoom(getTextSizeZoom(type));
                            mDistance = distance;

                        }
                    }
                }
                // Consuming every move in zoom mode keeps the web view from scrolling while two
                // fingers are down.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Ending the gesture clears the zoom state and lets the parent intercept again.
                mZoomMode = false;
                mDistance = 0;
                getBaseWebView().requestDisallowInterceptTouchEvent(false);
                break;
            }
            default:
                break;
        }
        return false;
    }

    public static class MySimpleOnGestureListener<V extends IBaseView> extends GestureDetector.SimpleOnGestureListener {
        WeakReference<V> wrf;

        MySimpleOnGestureListener(WeakReference<V> wrf) {
            this.wrf = wrf;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // If the view has been collected, instanceof fails and only the default handling runs.
            IBaseView mIBaseView = wrf.get();
            if (mIBaseView instanceof IWebView) {//这种兼容方式，直接用本接口
                IBaseWebView mWebView = ((IWebView) mIBaseView).getWebView();
                if (mIBaseView.getMyContext() instanceof BaseActivity && mWebView != null) {
                    BaseActivity mBaseActivity = ((BaseActivity) mIBaseView.getMyContext());
                    boolean canScrollLeft = mWebView.canScrollHorizontally(-1);//文章内有无向左滑动
                    //左右滑动为主且不是无法继续的向右滑动时，阻止父布局拦截
                    mWebView.getParent().requestDisallowInterceptTouchEvent(Math.abs(distanceY) < Math.abs(distanceX)//判断是上下优先还是左右优先
                            && (canScrollLeft//文章内能否向左滑动
                            || !(distanceX < 0.0f))//当前不是向右滑动
                    );

                    // At the page's left edge the sliding pane is told to intercept, so the swipe
                    // can move the pane instead of the page.
                    MySlidingPaneLayout slidingPaneLayout = mBaseActivity.slidingPaneLayout;
                    if (slidingPaneLayout != null) {
                        //不能向左滑动时拦截，允许父层滑动
                        slidingPaneLayout.setIntercept(!canScrollLeft);
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
