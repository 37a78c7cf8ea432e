/*
 * A load-more footer for SmartRefreshLayout shows one text label and a progress bar. It loads its
 * texts from string resources, and the library calls onStateChanged and onFinish to switch the
 * label as a pull, release, load or finish happens. setNoMoreData toggles a sticky no-more-data
 * mode that shows the "nothing" text and hides the progress bar. While that mode is on, the other
 * two callbacks leave the label alone.
 */
package com.melnefen.torvitix.attendance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.melnefen.torvitix.attendance.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class TextClassicsFooter extends SimpleComponent implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLING;
    public static String REFRESH_FOOTER_RELEASE;
    public static String REFRESH_FOOTER_LOADING;
    public static String REFRESH_FOOTER_REFRESHING;
    public static String REFRESH_FOOTER_FINISH;
    public static String REFRESH_FOOTER_FAILED;
    public static String REFRESH_FOOTER_NOTHING;

    protected TextView mTitleText;
    protected String mTextPulling;
    protected String mTextRelease;
    protected String mTextLoading;
    protected String mTextRefreshing;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextNothing;
    /**
     * When true, state and finish updates are skipped so the "nothing" text stays on screen.
     */
    protected boolean mNoMoreData = false;
    protected ProgressBar mProgressView;

    public TextClassicsFooter(Context context) {
        this(context, null);
    }

    public TextClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View.inflate(context, R.layout.srl_classics_footer, this);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);

        // The Translate style moves the footer along with the content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;

        mTextPulling = context.getString(R.string.srl_footer_pulling);
        mTextRelease = context.getString(R.string.srl_footer_release);
        mTextLoading = context.getString(R.string.srl_footer_loading);
        mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
        mTextFinish = context.getString(R.string.srl_footer_finish);
        mTextFailed = context.getString(R.string.srl_footer_failed);
        mTextNothing = context.getString(R.string.srl_footer_nothing);
        // The layout preview shows the loading text; at runtime the footer starts on the pulling
        // text.
        mTitleText.setText(isInEditMode() ? mTextLoading : mTextPulling);

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        if (!mNoMoreData) {
            mTitleText.setText(success ? mTextFinish : mTextFailed);
        }
        // Returning 0 asks the layout for no extra delay before it closes the footer.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View progressView = mProgressView;
        if (!mNoMoreData) {
            switch (newState) {
                // No break here: None makes the progress bar visible again and then falls through
                // to set the pulling text.
                case None:
                    progressView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    break;
                case Loading:
                case LoadReleased:
                    mTitleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    break;
                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    break;
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // This only acts when the flag changes. Going from false to true shows the nothing text
        // and hides the progress bar; true to true does nothing.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            final View progressView = mProgressView;
            final TextView titleText = mTitleText;
            if (noMoreData) {
                titleText.setText(mTextNothing);
                progressView.setVisibility(GONE);
            } else {
                titleText.setText(mTextPulling);
                progressView.setVisibility(VISIBLE);
            }
        }
        // Returning true tells the layout this footer handles the no-more-data state itself.
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With the Translate style set in the constructor, colour calls are ignored unless the
        // style is later changed to FixedBehind.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

}
