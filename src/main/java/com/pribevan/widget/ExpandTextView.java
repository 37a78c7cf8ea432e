/*
 * Collapsible text view. If the text needs more than maxLines lines at the measured width,
 * onMeasure cuts it and appends a coloured " ...全文" marker; when expanded it shows all the text
 * with a coloured " 收起" marker. The full text is kept in originalCharSequence, and the text shown
 * lives in a reused SpannableStringBuilder. A tap released inside the marker area from getRect
 * flips isExpand, restores the full text and requests layout, so the next onMeasure rebuilds the
 * display. showAllText turns all of this off.
 */
package com.pribevan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.view.RoundTextView;

/**
 * @description 收起文本视图，需要将maxLines设为固定值
 **/
public class ExpandTextView extends RoundTextView {
    static final String expandText = " ...全文";
    boolean isExpand;//是否展开
    boolean showExpand;//是否显示"...全文"
    int maxLines = 3;
    /**
     * Full text before any marker is added; each rebuild starts from it.
     */
    CharSequence originalCharSequence;
    /**
     * Reused for the displayed text. Comparing getText() with it tells whether the current text
     * was built here or is new text set from outside.
     */
    SpannableStringBuilder builder = null;
    static final String closeText = " 收起";
    public boolean showAllText = false;//所有布局全部展开不收起
    /**
     * A single span instance, moved to the new marker range on each rebuild.
     */
    final ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppBaseConfigUtils.getInstance().getAppThemeColor());

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    private Layout createLayout(CharSequence text, int widthMeasureSpec) {
        if (text == null) return null;
        // Width left for text after compound padding: a 1000 px spec with 20 px on each side wraps
        // at 960 px.
        int availableTextViewWidth = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingRight() - getCompoundPaddingLeft();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 23以上使用StaticLayout.Builder创建
            return android.text.StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), availableTextViewWidth).build();
        }
        return new StaticLayout(text, getPaint(), availableTextViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    /**
     * Hit area for the marker on the last line. It starts at the x of the character three before
     * that line's end, spans the marker's measured width and covers the line's height. It needs an
     * existing layout, so it is only valid after the view has been laid out.
     */
    public Rect getRect() {
        Layout layout = getLayout();
        int line = getLineCount() - 1;
        int index = layout.getLineEnd(line) - 3;
        Rect rect = new Rect();
        layout.getLineBounds(line, rect);
        rect.left = (int) layout.getPrimaryHorizontal(index);
        rect.right = (int) (rect.left + getPaint().measureText(expandText));
        return rect;
    }

    /**
     * 继承并修改onMeasure可以自动截取合适长度显示,并不停在屏幕中间
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (showAllText) {//全文展示不收起
        } else {
            CharSequence currentText = getText();
            // Text set from outside, which differs from the builder, becomes the new original.
            // Otherwise the earlier original is kept, so a marker is never cut into.
            if (builder == null || !TextUtils.equals(currentText, builder)) {
                originalCharSequence = currentText;
            }
            if (originalCharSequence == null) {
                showExpand = false;
            } else {
                // Lays out the full text at the given width to find out whether it overflows.
                Layout layout = createLayout(originalCharSequence, widthMeasureSpec);
                int count = layout.getLineCount();
                if (count > maxLines) {
                    showExpand = true;
                    CharSequence showCharSequence;
                    if (!isExpand) {//全文
                        // The cut ends five characters before the end of the last allowed line,
                        // which leaves room for the marker, and Math.max keeps it from going
                        // negative. With maxLines 3 and the third line ending at 120, the text is
                        // cut to 115 characters.
                        int end = layout.getLineVisibleEnd(maxLines - 1) - 5;//获取指定的行的结尾处字符为第几个字符
                        showCharSequence = originalCharSequence.subSequence(0, Math.max(end, 0));
                    } else {
                        showCharSequence = originalCharSequence;
                    }
                    if (builder == null) {
                        builder = new SpannableStringBuilder(showCharSequence);//尝试转为SpannableStringBuilder
                    } else {
                        // Clearing also drops the span set earlier, so the colour is applied again
                        // below.
                        builder.clear();
                        builder.append(showCharSequence);
                    }
                    if (!isExpand) {//全文
                        builder = builder.append(expandText);
                    } else {
                        builder = builder.append(closeText);
                    }
                    // The colour covers only the appended marker: 115 characters plus the
                    // 6-character expand marker give length 121 and the range 115..121.
                    int changeColorIndex = builder.length() -
                            (!isExpand ? expandText.length() : closeText.length());//设置颜色
                    builder.setSpan(colorSpan, changeColorIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Calling setText before super.onMeasure makes the measured size fit the
                    // shortened text.
                    setText(builder);//显示SpannableStringBuilder
                } else {
                    // Text that fits is shown unchanged and has no marker to tap.
                    showExpand = false;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (showAllText) {//全文展示不收起
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                if (showExpand) {
                    // Only a release inside the marker area toggles; other taps get the normal
                    // handling.
                    if (getRect().contains(touchX, touchY)) {
                        isExpand = !isExpand;//点击处于展开区域切换状态
                        // Restoring the full text makes onMeasure take it as the original again
                        // and rebuild it for the new state.
                        setText(originalCharSequence);
                        requestLayout();//会引发onMeasure
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets the state directly and measures again; ignored while showAllText is on.
     */
    public void setExpand(boolean isExpand) {
        if (showAllText) {//全文展示不收起
            return;
        }
        this.isExpand = isExpand;
        requestLayout();//会引发onMeasure
    }
}
