// Stand-in for com.zhpan.indicator.IndicatorView (ViewPagerIndicator by zhpan, not served): a row
// of slider dots, the checked one in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * There is no onMeasure here, so under wrap_content the view takes all the space its parent
 * offers, and its size does not follow from the slider count.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int current;
    private int normalColor = 0xFFEEEEEE;
    private int checkedColor = 0xFF417CE5;
    private int sliderWidth = 24;
    private int sliderGap = 12;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(int width) {
        sliderWidth = width;
    }

    public void setSliderGap(int gap) {
        sliderGap = gap;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        current = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return current;
    }

    /**
     * Sliders are always plain rectangles starting at the left edge, and they jump from page to
     * page; the library draws them in a chosen style and can animate the move.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            float left = i * (sliderWidth + sliderGap);
            canvas.drawRect(left, 0, left + sliderWidth, h, paint);
        }
    }
}
