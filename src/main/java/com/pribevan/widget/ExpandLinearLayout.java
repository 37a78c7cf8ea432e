package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A vertical list of lines that shows at most its limit height while collapsed; a bound button
 * opens and closes it and shows the matching icon.
 */
public class ExpandLinearLayout extends LinearLayout {
    private int limitHeight = -1;
    private boolean expanded;
    private ImageView expandButton;
    private int collapseIcon;
    private int expandIcon;

    public ExpandLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** The height shown while collapsed, in px; a negative limit shows everything. */
    public void setLimitHeight(int limitHeight) {
        this.limitHeight = limitHeight;
        requestLayout();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expandButton != null) {
            expandButton.setImageResource(expanded ? collapseIcon : expandIcon);
        }
        requestLayout();
    }

    /**
     * Taps on button toggle the layout; the button shows collapseIcon while open and expandIcon
     * while closed.
     */
    public void bindExpandButton(ImageView button, int collapseIcon, int expandIcon) {
        this.expandButton = button;
        this.collapseIcon = collapseIcon;
        this.expandIcon = expandIcon;
        button.setOnClickListener(v -> setExpanded(!expanded));
        setExpanded(expanded);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded && limitHeight >= 0 && getMeasuredHeight() > limitHeight) {
            setMeasuredDimension(getMeasuredWidth(), limitHeight);
        }
    }
}
