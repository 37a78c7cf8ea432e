/*
 * Receives the outcome of the recording dialog: start, submitted MP3 path, or cancel.
 */
package com.pribevan.web;

/**
 * 录音弹窗（{@link AudioDialogFragment}）的结果
 */
public interface JsAudioCallback {
    /**
     * 开始录音
     */
    void onStartVoice(String cp_event);

    /**
     * 提交录音文件
     */
    void onSubmitVoice(String cp_event, String mp3Path);

    void onCancel();
}
