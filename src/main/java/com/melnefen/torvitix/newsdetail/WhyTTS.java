package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.speech.tts.UtteranceProgressListener;

/**
 * Reading a text aloud (articles in the channel module, the listen tab): speak starts a text,
 * pause/resume hold and continue it, release frees the engine.
 */
public interface WhyTTS {
    void resetInit(Context context);

    void setOnUtteranceProgressListener(UtteranceProgressListener listener);

    void speak(String content);

    boolean isSpeaking();

    void pause();

    void resume();

    void release();
}
