/*
 * Shows a floating player bar inside an activity's content frame, with a spinning cover icon,
 * play, next and close buttons, and shrinking after idle time. The constructor inflates the bar
 * and registers two listeners on the shared AudioPlayer. One shows or hides next and restores the
 * width. The other drives the cover, the play button's selected state, the buffering spinner and a
 * timed task for ITaskPlayerBean tracks, and forwards events to optional external callbacks. The
 * class is itself the Runnable posted to a main-thread handler: running it shrinks the bar, while
 * touches and collapse() reschedule it.
 */
package cn.torvavel.news.listen;

import com.pribevan.mvp.utils.ClickTracker;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.GlideApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 悬浮工具
 */

public class MediaSideFloat implements View.OnClickListener, Runnable {
    /**
     * Milliseconds of idle time before the bar shrinks.
     */
    private static final int DEFAULT_HIDE_DELAY = 5_000;
    ImageView iconView;
    ImageView playButton;
    ImageView nextButton;
    View floatView;
    View rootView;
    AbsPlayerCallbacks callbacks;
    /**
     * Fallback widths, replaced in the constructor by dimension resources; the wider one is used
     * while next is shown.
     */
    private int floatWidth = 510;
    private int floatWidthNoNext = 363;
    /**
     * While true, timer ticks add no task progress, so pausing playback pauses the task count.
     */
    boolean taskPaused = false;
    /**
     * Milliseconds of playback counted toward the current task; 0 means not started, and
     * cancelTaskTimer resets it.
     */
    private int taskProgress = 0;
    private String taskId = null;
    /**
     * Ids of tasks already completed, so each task fires only once until close() clears the map.
     */
    private Map<String, Boolean> taskDoneMap = null;
    /**
     * True while shrunk; scheduleAutoHide does nothing in that state, and collapse() or a change
     * event clears it.
     */
    boolean hidden = false;
    Handler handler;
    boolean loading, buffering;
    private ValueAnimator widthAnimator;
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator loadingAnimator;
    private Timer taskTimer;
    private final AudioPlayer player;
    private boolean showNext;
    Context context;

    public MediaSideFloat(Context context) {
        this.context = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        rootView = inflateView(inflater);

        player = AudioPlayer.getInstance();
        floatWidth = (int) rootView.getResources().getDimension(R.dimen.float_view_width);
        floatWidthNoNext = (int) rootView.getResources().getDimension(R.dimen.float_view_width_no_next);
        // Whenever the player reports a track change, next is shown only if a track exists and the
        // resource flag allows it. The bar is also widened back and the idle timer restarted.
        player.setCallback(new AudioPlayer.PlayerChangedCallback() {
            @Override
            public void onChanged(boolean hasTrack) {
                showNext = hasTrack && MediaSideFloat.this.context.getResources().getBoolean(R.bool.show_next_btn);
                if (showNext) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
                hidden = false;
                animateWidth(showNext ? floatWidth : floatWidthNoNext);
                scheduleAutoHide(DEFAULT_HIDE_DELAY);
            }
        });

        player.addCallback(new AbsPlayerCallbacks() {
            @Override
            public void onBufferingChanged(boolean buffering) {
                if (callbacks != null)
                    callbacks.onBufferingChanged(buffering);
                MediaSideFloat.this.buffering = buffering;
                // The selected state means playing; while playing, buffering swaps in the spinner
                // and pauses the cover rotation, and the end of buffering reverses both.
                if (playButton.isSelected()) {
                    setLoading(MediaSideFloat.this.buffering);
                    setRotationAnimating(!MediaSideFloat.this.buffering);
                }
            }

            @Override
            public void onIndex(int index) {
                updateIcon();
            }

            @Override
            public void onPlayState(boolean playing) {
                if (callbacks != null)
                    callbacks.onPlayState(playing);
                // Visuals change only when the state really flips; the cover spins only when
                // playing and not buffering, and the spinner follows play state only during
                // buffering.
                if (playButton.isSelected() != playing) {
                    playButton.setSelected(playing);
                    setRotationAnimating(playing && !buffering);
                    if (buffering) {
                        setLoading(playing);
                    }
                }
                IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
                // When a task track starts playing, a different task than the tracked one restarts
                // the timer, and the same task with no progress starts it; otherwise progress
                // resumes. Pausing only sets taskPaused, while a non-task track cancels the timer.
                if (bean instanceof ITaskPlayerBean) {
                    if (playing) {
                        taskPaused = false;
                        if (taskId != null && !TextUtils.equals(taskId, ((ITaskPlayerBean) bean).getTaskId())) {
                            cancelTaskTimer();
                            startTask((ITaskPlayerBean) bean);
                        } else if (taskProgress == 0) {
                            startTask((ITaskPlayerBean) bean);
                        }
                    } else {
                        taskPaused = true;
                    }
                } else {
                    cancelTaskTimer();
                    taskPaused = true;
                }
            }

            @Override
            public void onProgress(long position, long bufferPosition) {
                if (callbacks != null)
                    callbacks.onProgress(position, bufferPosition);
            }

            @Override
            public void onTimelineChanged() {
                updateIcon();
            }
        });
    }

    private void reportPlayState(boolean playing) {
        if (playing)
            trackEvent("A0041");
        else
            trackEvent("A0042");
    }

    /**
     * The animator is created on first play, one turn every 5 seconds without end; later calls
     * pause and resume it, so the angle is kept.
     */
    private void setRotationAnimating(boolean isPlaying) {
        if (isPlaying) {
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION.getName(), 0,
                        360);
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator.setDuration(5_000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.start();
            } else {
                rotateAnimator.resume();
            }
        } else {
            if (rotateAnimator != null) {
                rotateAnimator.pause();
            }
        }
    }

    private View inflateView(LayoutInflater inflater) {
        // A throwaway FrameLayout parent with attachToRoot false lets the layout's params be
        // applied without attaching the view anywhere.
        View view = inflater.inflate(R.layout.module_media_side_float_layout, new FrameLayout(inflater.getContext()),
                false);
        floatView = view.findViewById(R.id.float_view);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        playButton = (ImageView) view.findViewById(R.id.iv_play);
        nextButton = (ImageView) view.findViewById(R.id.iv_next);
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing the bar's background shortens the shrink delay to 300 ms, and releasing
                // or cancelling on a child restores 5 seconds. Returning false leaves click
                // handling untouched.
                if (view == v) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        scheduleAutoHide(300);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scheduleAutoHide(DEFAULT_HIDE_DELAY);
                }
                return false;
            }
        };
        iconView.setOnTouchListener(onTouchListener);
        playButton.setOnTouchListener(onTouchListener);
        nextButton.setOnTouchListener(onTouchListener);
        view.setOnTouchListener(onTouchListener);

        iconView.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        return view;
    }

    /**
     * Removing this Runnable before reposting keeps at most one shrink pending; the handler is
     * created lazily on the main looper.
     */
    private void scheduleAutoHide(long delay) {
        if (!hidden) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.removeCallbacks(this);
            handler.postDelayed(this, delay);
        }
    }

    /**
     * A negative duration means no task, and a finished task is skipped; a zero duration completes
     * immediately. Otherwise a timer ticks every 30 ms and fires doTask once progress reaches
     * duration × 1000. For example, a duration of 15 needs 15000 ms, which is 500 unpaused ticks.
     */
    private void startTask(ITaskPlayerBean bean) {
        if (bean == null) return;
        if (bean.getTaskDuration() < 0) return;
        if (taskDoneMap != null && Boolean.TRUE.equals(taskDoneMap.get(bean.getTaskId()))) return;
        if (bean.getTaskDuration() == 0) {
            if (taskDoneMap == null) {
                taskDoneMap = new HashMap<>();
            }
            taskDoneMap.put(bean.getTaskId(), true);
            bean.doTask();
            return;
        }
        cancelTaskTimer();
        taskId = bean.getTaskId();
        if (taskDoneMap == null) {
            taskDoneMap = new HashMap<>();
        }

        final Timer timer = new Timer();
        taskTimer = timer;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        taskTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Each tick is handed to the main thread, so doTask is called from there as well.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling a Timer does not remove ticks already posted to the handler,
                        // so posts from a replaced or cancelled timer are ignored here.
                        if (taskTimer != timer) return;
                        if (!taskPaused) taskProgress += 30;
                        if (taskProgress >= bean.getTaskDuration() * 1000L) {
                            if (taskDoneMap != null) {
                                taskDoneMap.put(bean.getTaskId(), true);
                            }
                            bean.doTask();
                            cancelTaskTimer();
                        }
                    }
                });
            }
        }, 0, 30);
    }

    /**
     * Cancels any running width animation, then animates the bar's layout width from its current
     * width to the target over 200 ms.
     */
    private ValueAnimator animateWidth(int width) {
        if (widthAnimator != null) {
            widthAnimator.cancel();
        }
        int value = floatView.getWidth();
        if (value != width) {
            widthAnimator = ValueAnimator.ofInt(value, width);
            widthAnimator.setDuration(200);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = floatView.getLayoutParams();
                    // The width is written straight into the layout params and re-laid out on each
                    // frame.
                    params.width = (int) animation.getAnimatedValue();
                    floatView.requestLayout();
                }
            });
            widthAnimator.start();
        }
        return widthAnimator;
    }

    @SuppressLint("CheckResult")
    private <T extends IPlayerBean> void updateIcon() {
        // Next is enabled only when a next track exists; the cover loads circle-cropped, using the
        // default icon as placeholder and on error.
        nextButton.setEnabled(player.hasNext());
        IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
        if (bean != null) {
            GlideApp.with(context)
                    .load(bean.urlByIndex())
                    .placeholder(R.mipmap.module_media_side_float_icon)
                    .error(R.mipmap.module_media_side_float_icon)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iconView);
        }
    }

    /**
     * Turning loading on swaps the play button to the buffer image and spins it, one turn per 2 s;
     * turning it off restores the play drawable and cancels the spin. It also resets rotation to 0
     * so the button is not left tilted, and notifies any external callbacks of start and end.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            this.loading = true;
            if (callbacks != null) {
                callbacks.loadingStart();
            }
            playButton.setImageResource(R.mipmap.module_media_side_float_icon_buffer);
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(playButton, View.ROTATION.getName(), 0,
                        360);
                loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                loadingAnimator.setDuration(2000);
                loadingAnimator.setInterpolator(new LinearInterpolator());
                loadingAnimator.start();
            } else {
                loadingAnimator.start();
            }
        } else {
            this.loading = false;
            if (callbacks != null) {
                callbacks.loadingEnd();
            }
            playButton.setImageResource(R.drawable.module_media_side_float_play);
            if (loadingAnimator != null) {
                loadingAnimator.cancel();
            }
            playButton.setRotation(0);
        }
    }

    private void cancelTaskTimer() {
        // Progress resets even when no timer is running, so the next start counts from zero.
        taskProgress = 0;
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer = null;
        }
    }

    /**
     * Shrinks the bar to its minimum width and marks it hidden; a second call while hidden does
     * nothing.
     */
    private void expand() {
        if (!hidden) {
            hidden = true;
            ValueAnimator animator = animateWidth(floatView.getMinimumWidth());
        }
    }

    private void trackEvent(String id) {
    }

    private void reportCloseClick() {
        trackEvent("A0040");
    }

    private void reportOpenClick() {
        trackEvent("200072");
    }

    private void reportNextTap() {
        trackEvent("A0048");
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Clears all task state so tasks can run again later, animates the bar to width 0 and removes
     * it from its parent. The player is then stopped and released whether or not the bar was
     * attached.
     */
    public void close() {
        cancelTaskTimer();
        if (taskDoneMap != null) {
            taskDoneMap.clear();
        }
        taskDoneMap = null;
        taskId = null;

        if (rootView.getParent() instanceof ViewGroup) {
            // If the width is already 0, this can return null or an old animator, so the view is
            // removed at once in that case.
            ValueAnimator animator = animateWidth(0);
            if (animator == null || !animator.isStarted()) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } else {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewParent parent = rootView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(rootView);
                    }
                }
            });
            }
        }
        player.stop();
        player.release();
    }

    /**
     * Re-reads the player after a caller changed it directly: play button, spin, loading and icon
     * follow its current track and state.
     */
    public void refreshState() {
        boolean playing = player.isPlaying();
        playButton.setSelected(playing);
        setRotationAnimating(playing && !buffering);
        // The spinner shows only when playing and buffering together.
        setLoading(playing && buffering);
        updateIcon();
    }

    public void setCallbacks(AbsPlayerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Restores the width only if the bar was hidden, but always restarts the 5-second shrink
     * delay.
     */
    public void collapse() {
        if (hidden) {
            hidden = false;
            animateWidth(showNext ? floatWidth : floatWidthNoNext);
        }
        scheduleAutoHide(DEFAULT_HIDE_DELAY);
    }

    @Override
    public void onClick(View v) {
        // A tap on the cover while shrunk only restores the bar. With an ExoPlayer it opens the
        // current track's detail, using the context of the view the bar is attached to, so
        // navigation starts from the hosting activity; otherwise it shrinks the bar.
        if (v.getId() == R.id.iv_icon) {
            if (hidden) {
                this.collapse();
                return;
            }

            if (player.isExoPlayer()) {
                if (!ClickTracker.isRepeatedClick()) {
                    final Context ctx = ((View) rootView.getParent()).getContext();
                    IPlayerBean bean = player.getBeanAt(player.getCurrentIndex());
                    Utils.navigateToDetail(ctx, bean);
                    reportOpenClick();
                }
            } else {
                expand();
            }
        } else if (v.getId() == R.id.iv_play) {
            player.resume();
            // The state is read after resume(), so the report reflects the result of the tap.
            reportPlayState(player.isPlaying());
        } else if (v.getId() == R.id.iv_next) {
            reportNextTap();
            player.playNext();
            player.startPlayback();

        } else if (v.getId() == R.id.iv_close) {
            reportCloseClick();
            close();
        }
    }

    /**
     * Works only when the player has an internal player. It moves the bar out of any previous
     * parent into this activity's content view and returns true, also when it was already there,
     * and false otherwise.
     */
    boolean attachTo(Activity activity) {
        if (player.getPlayerInternal() != null) {
            ViewParent parent = rootView.getParent();
            ViewGroup target = (FrameLayout) activity.getWindow().findViewById(android.R.id.content);
            if (parent != target) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(rootView);
                }
                target.addView(rootView);
            }
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        // Called by the handler once the idle delay elapses.
        expand();
    }
}
