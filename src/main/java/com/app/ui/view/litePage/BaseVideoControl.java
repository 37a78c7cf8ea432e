/*
 * Drives the player's overlay views from the player's state callbacks and from touches. initView
 * looks up the optional child views in mControllerView and wires clicks, the seek bar and a
 * gesture detector. setPlayState and setPlayerState then switch the cover, start button, spinner
 * and replay panel for each state. Meanwhile the inherited mShowProgress runnable, posted while
 * playing and removed on pause, completion or a drag, keeps the seek bar and times current through
 * setProgress. show arms the inherited mFadeOut timer with mDefaultTimeout, and a seek-bar drag
 * cancels both timers until release. Any of these views may be missing from the layout, so every
 * access is null-checked.
 */
package com.app.ui.view.litePage;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * The standard controls of the list and detail players: a cover with a start button, a bottom bar with
 * the play position, a seek bar and the full-screen switch, a loading spinner and a replay panel. A
 * tap shows or hides the bar, a double tap pauses or resumes, a vertical swipe on the left half sets
 * the screen brightness.
 */
public abstract class BaseVideoControl extends BaseVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ImageView mThumb;
    protected ImageView mStartPlayButton;
    protected ImageView mFullScreenButton;
    protected View mBottomContainer;
    protected SeekBar mVideoProgress;
    protected TextView mCurrTime;
    protected TextView mTotalTime;
    protected ProgressBar mLoadingProgress;
    protected View mCompleteContainer;
    protected GestureDetector mGestureDetector;
    /**
     * True between the start and the end of a seek-bar drag; while it is set, setProgress leaves
     * the bar and the time labels alone, so the thumb stays under the finger.
     */
    private boolean mIsDragging;
    /**
     * Brightness the swipe works on, kept between 0.01 and 1; a value below 0 means it has not
     * been read yet, so the first swipe starts from the window's own setting.
     */
    private float mBrightness = -1f;

    public BaseVideoControl(@NonNull Context context) {
        super(context);
    }

    public BaseVideoControl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoControl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        mThumb = mControllerView.findViewById(R.id.thumb);
        mStartPlayButton = mControllerView.findViewById(R.id.start_play);
        mFullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        mBottomContainer = mControllerView.findViewById(R.id.bottom_container);
        mVideoProgress = mControllerView.findViewById(R.id.seekBar);
        mCurrTime = mControllerView.findViewById(R.id.curr_time);
        mTotalTime = mControllerView.findViewById(R.id.total_time);
        mLoadingProgress = mControllerView.findViewById(R.id.loading);
        mCompleteContainer = mControllerView.findViewById(R.id.complete_container);
        // The replay icon is looked up only here and kept in no field; all listed views report to
        // onClick, where only the cover and the replay icon lead to an action.
        for (View v : new View[]{mThumb, mStartPlayButton, mFullScreenButton, mCompleteContainer,
                mControllerView.findViewById(R.id.iv_replay)}) {
            if (v != null) v.setOnClickListener(this);
        }
        if (mVideoProgress != null) mVideoProgress.setOnSeekBarChangeListener(this);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The touch listener returns what the detector returns, and the detector's answer
                // to the down event decides whether this view gets the rest of the gesture; true
                // keeps taps, double taps and scrolls coming.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the double-tap timeout has passed without a second tap, so a
                // double tap never also toggles the bar.
                if (mShowing) hide();
                else show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // While the controller is locked, double taps are consumed without pausing or
                // resuming.
                if (!mIsLocked) doPauseResume();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only a mostly vertical move goes on: a distanceY of 12 against a distanceX of 5
                // passes, 5 against 12 is declined. The check on e1 covers a scroll whose first
                // event is null.
                if (mIsLocked || e1 == null || Math.abs(distanceY) <= Math.abs(distanceX)) return false;
                // Only swipes that start on the left half change brightness; vertical swipes on
                // the right half are still consumed but change nothing.
                if (e1.getX() < getMeasuredWidth() / 2f) slideToChangeBrightness(distanceY);
                return true;
            }
        });
        setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    public ImageView getThumb() {
        return mThumb;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A tap on the cover toggles play and pause; the replay icon calls replay(true) on the
        // player.
        if (i == R.id.thumb) {
            doPauseResume();
        } else if (i == R.id.iv_replay) {
            if (mMediaPlayer != null) mMediaPlayer.replay(true);
        }
    }

    @Override
    public void setPlayState(int playState) {
        // The base controller takes the state first, then these views are switched; states not
        // listed leave the views as they are.
        super.setPlayState(playState);
        switch (playState) {
            // Idle brings back the cover and start button and clears the seek position, so a
            // reused player shows no progress from the last video.
            case VideoView.STATE_IDLE:
                hide();
                setVisible(mThumb, true);
                setVisible(mStartPlayButton, true);
                setVisible(mLoadingProgress, false);
                setVisible(mCompleteContainer, false);
                if (mVideoProgress != null) mVideoProgress.setProgress(0);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                setVisible(mStartPlayButton, false);
                setVisible(mCompleteContainer, false);
                setVisible(mLoadingProgress, true);
                break;
            case VideoView.STATE_PLAYING:
                setVisible(mThumb, false);
                setVisible(mStartPlayButton, false);
                setVisible(mLoadingProgress, false);
                setVisible(mCompleteContainer, false);
                // Starts the progress updater on the next pass of the message loop; pause and
                // completion remove it again.
                post(mShowProgress);
                break;
            case VideoView.STATE_PAUSED:
                setVisible(mStartPlayButton, true);
                removeCallbacks(mShowProgress);
                break;
            // These states only end the spinner; the cover and start button keep what the earlier
            // state set.
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                setVisible(mLoadingProgress, false);
                break;
            // Stops the updater so the seek bar stays where playback ended, and shows the cover
            // with the replay panel.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                hide();
                removeCallbacks(mShowProgress);
                setVisible(mStartPlayButton, false);
                setVisible(mThumb, true);
                setVisible(mCompleteContainer, true);
                break;
            case VideoView.STATE_ERROR:
                setVisible(mLoadingProgress, false);
                setVisible(mStartPlayButton, true);
                break;
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        // The button is selected only in full screen; every other player state clears it.
        if (mFullScreenButton != null) mFullScreenButton.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void show() {
        super.show();
        setVisible(mBottomContainer, true);
        // Removing first makes each show restart the countdown: taps at 0 s and 2 s hide the bar
        // at 2 s plus mDefaultTimeout, not at the earlier time.
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void hide() {
        super.hide();
        setVisible(mBottomContainer, false);
        // Drops a pending fade-out so it cannot fire later on a bar that is already hidden.
        removeCallbacks(mFadeOut);
    }

    @Override
    protected int setProgress() {
        // Returns 0 without a player or during a drag, leaving the bar and labels as the drag set
        // them.
        if (mMediaPlayer == null || mIsDragging) return 0;
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // Double arithmetic avoids an int division that would give 0: position 30000 of
                // duration 120000 with a max of 1000 gives 0.25 × 1000 = 250.
                mVideoProgress.setProgress((int) (position * 1.0 / duration * mVideoProgress.getMax()));
            } else {
                // A duration of 0 or below is unknown, so the bar cannot be dragged.
                mVideoProgress.setEnabled(false);
            }
            // The buffered percent is scaled to the bar's max, multiplying before dividing: 40
            // percent with a max of 1000 gives 400.
            mVideoProgress.setSecondaryProgress(mMediaPlayer.getBufferedPercentage() * mVideoProgress.getMax() / 100);
        }
        if (mTotalTime != null) mTotalTime.setText(stringForTime(duration));
        if (mCurrTime != null) mCurrTime.setText(stringForTime(position));
        return position;
    }

    /** Sets the window brightness by a vertical move of deltaY pixels (up is brighter). */
    protected void slideToChangeBrightness(float deltaY) {
        Activity activity = PlayerUtils.l(getContext());
        // Without an Activity or with a height of 0 nothing changes; a zero height would make the
        // step below infinite.
        if (activity == null || getMeasuredHeight() == 0) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (mBrightness < 0) {
            // A negative window brightness means the window follows the system setting, so the
            // first swipe starts from 0.5.
            mBrightness = attributes.screenBrightness < 0 ? 0.5f : attributes.screenBrightness;
        }
        // Moving up gives a positive distanceY, so brightness rises, and the full view height
        // spans the whole range: height 1000 and distanceY 50 raise 0.5 to 0.55. The result is
        // clamped to 0.01..1.
        mBrightness = Math.max(0.01f, Math.min(1f, mBrightness + deltaY / getMeasuredHeight()));
        attributes.screenBrightness = mBrightness;
        window.setAttributes(attributes);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || mMediaPlayer == null) return;
        // Only user drags update the current-time label, as a preview of the release position:
        // progress 250 of 1000 on duration 120000 shows 30000. The player does not seek until
        // onStopTrackingTouch.
        long newPosition = mMediaPlayer.getDuration() * progress / seekBar.getMax();
        if (mCurrTime != null) mCurrTime.setText(stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updater and the fade-out, so neither moves the thumb nor hides the bar in the
        // middle of a drag.
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mMediaPlayer != null) {
            // Seeks with the same mapping the preview used, from the final thumb position.
            mMediaPlayer.seekTo(mMediaPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
        }
        // The flag is cleared before the updater is posted, so its next run updates the bar
        // instead of returning 0.
        mIsDragging = false;
        post(mShowProgress);
        // Restarts the fade-out that the drag removed.
        show();
    }

    private static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }
}
