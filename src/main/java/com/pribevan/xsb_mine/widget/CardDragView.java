/*
 * LinearLayout that lets a CardDragHelper take over touch gestures: each event first goes to
 * shouldInterceptTouch, and only when that declines does normal interception apply.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CardDragView extends LinearLayout {
    private CardDragHelper mCardDragHelper;

    public CardDragView(Context context) {
        super(context);
    }

    public CardDragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardDragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 处理移动卡片的拖动事件
        if (mCardDragHelper!= null && mCardDragHelper.shouldInterceptTouch(ev)) {
            return true;
        }

        // 对于其他类型的事件，使用默认的拦截逻辑
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Called from CardDragHelper's constructor; until then the helper is null and no drag is
     * intercepted.
     */
    public void setCardDragHelper(CardDragHelper helper) {
        this.mCardDragHelper = helper;
    }
}
