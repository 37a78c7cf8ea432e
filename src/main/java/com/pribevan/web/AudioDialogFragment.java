/*
 * A bottom-sheet dialog that records up to 60 seconds of microphone audio into an AAC .m4a file in
 * the cache directory, for a web page's voice request identified by cp_event. Tapping the play
 * button starts or stops the recorder, while a one-second tick on the main looper advances the
 * timer and progress bar and stops recording at the limit. Submit hands the file path to
 * JsAudioCallback and marks it submitted. Any other dismissal deletes the file and reports
 * onCancel from onDestroyView.
 */
package com.pribevan.web;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_news.databinding.ModuleCoreDialogAudioBinding;

import java.io.File;
import java.util.Locale;

/**
 * 网页录音弹窗（zjrb_cp_start_voice）：点按开始/结束录音，最长 {@link #MAX_SECONDS} 秒，提交后把文件路径交给
 * {@link JsAudioCallback#onSubmitVoice}；关闭时删除未提交的录音。
 */
public class AudioDialogFragment extends DialogFragment {
    public static final int MAX_SECONDS = 60;
    private static final String KEY_CP_EVENT = "cp_event";

    private ModuleCoreDialogAudioBinding binding;
    private JsAudioCallback jsAudioCallback;
    private MediaRecorder recorder;
    private File audioFile;
    /**
     * Whole seconds recorded in the current take; the tick updates it, and it drives both the time
     * text and the progress bar.
     */
    private int seconds;
    /**
     * Set only by submit, so that onDestroyView keeps the file and skips onCancel.
     */
    private boolean submitted;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every second until MAX_SECONDS, then stops the recording instead of
     * posting again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            if (seconds >= MAX_SECONDS) stopRecord();
            else handler.postDelayed(this, 1000);
        }
    };

    public static AudioDialogFragment newInstance(String cp_event) {
        AudioDialogFragment fragment = new AudioDialogFragment();
        Bundle args = new Bundle();
        // The event goes in the fragment's arguments, which Android keeps when it recreates the
        // fragment.
        args.putString(KEY_CP_EVENT, cp_event);
        fragment.setArguments(args);
        return fragment;
    }

    public AudioDialogFragment setJsAudioCallback(JsAudioCallback jsAudioCallback) {
        this.jsAudioCallback = jsAudioCallback;
        return this;
    }

    private String getCpEvent() {
        return getArguments() == null ? null : getArguments().getString(KEY_CP_EVENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleCoreDialogAudioBinding.inflate(inflater, container, false);
        // The bar's maximum equals the time limit, so each tick advances it by one step.
        binding.pbBar.setMax(MAX_SECONDS);
        binding.pbBar.setEnabled(false);
        binding.tvTime2.setText(format(MAX_SECONDS));
        showTime();
        binding.tvDesText.setText("点击开始录音");
        binding.tvSubmit.setEnabled(false);
        binding.ivArrow.setOnClickListener(v -> dismiss());
        binding.ivPlayPause.setOnClickListener(v -> {
            if (recorder == null) startRecord();
            else stopRecord();
        });
        binding.tvSubmit.setOnClickListener(v -> {
            // Stopping first finishes writing the file before its path is handed over; if no
            // usable file remains, the tap does nothing.
            if (recorder != null) stopRecord();
            if (audioFile != null && audioFile.exists()) {
                submitted = true;
                if (jsAudioCallback != null)
                    jsAudioCallback.onSubmitVoice(getCpEvent(), audioFile.getAbsolutePath());
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void startRecord() {
        // A new take replaces the previous file, and each file name carries the start time.
        if (audioFile != null) audioFile.delete();
        audioFile = new File(requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            LogUtils.logErrorLong("record failed: " + e.getMessage());
            mediaRecorder.release();
            binding.tvDesText.setText("录音失败");
            return;
        }
        // The recorder is kept only once start has succeeded, which lets the play button read
        // recorder == null as "not recording".
        recorder = mediaRecorder;
        seconds = 0;
        showTime();
        binding.ivPlayPause.setSelected(true);
        binding.tvDesText.setText("正在录音，点击结束");
        binding.tvSubmit.setEnabled(false);
        handler.postDelayed(tick, 1000);
        if (jsAudioCallback != null) jsAudioCallback.onStartVoice(getCpEvent());
    }

    private void stopRecord() {
        // The tick is removed before the null check, so no tick is left pending even when nothing
        // is recording.
        handler.removeCallbacks(tick);
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (Exception e) {
            // 录音太短时 stop 会失败，丢弃这段录音
            if (audioFile != null) audioFile.delete();
        }
        recorder.release();
        recorder = null;
        if (binding != null) {
            binding.ivPlayPause.setSelected(false);
            // Submit is enabled only when a file survived the stop; a failed stop deletes the
            // file, which leaves submit disabled.
            boolean recorded = audioFile != null && audioFile.exists();
            binding.tvDesText.setText(recorded ? "录音完成，点击提交" : "点击开始录音");
            binding.tvSubmit.setEnabled(recorded);
        }
    }

    private void showTime() {
        if (binding == null) return;
        binding.tvTime1.setText(format(seconds));
        binding.pbBar.setProgress(seconds);
    }

    private static String format(int seconds) {
        // Minutes and seconds with two digits each; for example 75 gives "01:15" and MAX_SECONDS
        // gives "01:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onDestroyView() {
        // The recording is stopped before the binding is cleared. A dismissal without submit
        // deletes the take and reports onCancel.
        stopRecord();
        if (!submitted) {
            if (audioFile != null) audioFile.delete();
            if (jsAudioCallback != null) jsAudioCallback.onCancel();
        }
        binding = null;
        super.onDestroyView();
    }
}
