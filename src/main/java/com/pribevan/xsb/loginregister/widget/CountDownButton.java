package com.pribevan.xsb.loginregister.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pribevan.xsb.loginregister.R;

/**
 * The "get SMS code" button: once a code is sent it counts down (60 s by default, "Ns") and is
 * disabled; then it reads "重新获取". Outside a countdown it is enabled while the phone field has
 * text (setEnableCountDown); setDelayDisenable marks that the field was emptied meanwhile, so the
 * button stays disabled when the countdown ends.
 */
public class CountDownButton extends AppCompatTextView {
    public static final long DEFAULT_MILLIS = 60 * 1000L;

    private CountDownTimer countDownTimer;
    private long millisUntilFinished;
    private boolean enableCountDown;
    private boolean delayDisenable;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText(R.string.loginregister_get_sms);
        }
    }

    public void startCountDown() {
        startCountDown(DEFAULT_MILLIS, 1000L);
    }

    public void startCountDown(long millis, long interval) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        setEnabled(false);
        millisUntilFinished = millis;
        setText(getContext().getString(R.string.loginregister_countdown_text, (int) Math.ceil(millis / 1000.0)));
        countDownTimer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long left) {
                millisUntilFinished = left;
                setText(getContext().getString(R.string.loginregister_countdown_text, (int) Math.ceil(left / 1000.0)));
            }

            @Override
            public void onFinish() {
                millisUntilFinished = 0;
                countDownTimer = null;
                setText(R.string.loginregister_countdown_finish_text);
                setEnabled(enableCountDown && !delayDisenable);
            }
        };
        countDownTimer.start();
    }

    /** Milliseconds left of the running countdown, 0 when none runs. */
    public long getMillisUntilFinished() {
        return countDownTimer == null ? 0 : millisUntilFinished;
    }

    public boolean isCounting() {
        return countDownTimer != null;
    }

    /** Whether the button may send (the phone field has text); applies now unless counting down. */
    public void setEnableCountDown(boolean enable) {
        enableCountDown = enable;
        if (countDownTimer == null) {
            setEnabled(enable);
        }
    }

    /** The field was emptied: stay disabled after a running countdown ends. */
    public void setDelayDisenable(boolean delayDisenable) {
        this.delayDisenable = delayDisenable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
