package com.melnefen.torvitix.newsdetail;

import android.view.View;

/**
 * Forwards a click only when it follows the previous click within 500 ms.
 */

public class DoubleClickWrapper implements View.OnClickListener
{
    private final View.OnClickListener mOnClickListener;
    private long mFirstTime = 0;

    public DoubleClickWrapper(View.OnClickListener onClickListener)
    {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v)
    {
        // The first click only records the time; mFirstTime starts at 0, so a first tap never
        // forwards.
        long dd = System.currentTimeMillis();
        if (dd - mFirstTime <= 500)
        {
            mOnClickListener.onClick(v);
        }
        // Every click resets the reference time, so each tap within 500 ms of the one before
        // forwards again.
        mFirstTime = dd;
    }
}
