/*
 * resetInit has to run before anything is read aloud: speak before the engine reports success only
 * stores the text in pending, and the init callback speaks it. The engine's progress callbacks
 * record the started piece in current and are passed on to the listener given through
 * setOnUtteranceProgressListener. release shuts the engine down and clears the shared instance, so
 * the next getInstance builds a new manager.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reading aloud with the system's text-to-speech engine (Chinese). A text is cut into pieces the
 * engine takes (at sentence ends where it can); each piece is an utterance with its index as id,
 * so the listener hears when reading starts and when each piece is done. pause stops at the
 * current piece and resume starts again from it.
 */
public class OriginalTTSManager implements WhyTTS {
    /**
     * Longest piece handed to the engine in one go: a 7000-character text with no full stop or
     * newline becomes pieces of 3000, 3000 and 1000.
     */
    private static final int MAX_PIECE = 3000;
    private static OriginalTTSManager instance;
    private TextToSpeech tts;
    private boolean ready;
    private UtteranceProgressListener listener;
    private final List<String> pieces = new ArrayList<>();
    /**
     * Index of the piece the engine last started; resume reads that piece again from its
     * beginning.
     */
    private int current;
    private boolean paused;
    /**
     * Only the latest text asked for before the engine was ready is kept.
     */
    private String pending;

    public static synchronized OriginalTTSManager getInstance() {
        if (instance == null) {
            instance = new OriginalTTSManager();
        }
        return instance;
    }

    @Override
    public void resetInit(Context context) {
        if (tts != null) {
            return;
        }
        // The application context keeps the engine from holding on to an activity.
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                tts.setLanguage(Locale.CHINA);
                if (pending != null) {
                    String text = pending;
                    pending = null;
                    speak(text);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                current = index(utteranceId);
                if (listener != null) {
                    listener.onStart(utteranceId);
                }
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) {
                    listener.onDone(utteranceId);
                }
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) {
                    listener.onError(utteranceId);
                }
            }
        });
    }

    /**
     * Utterance ids are piece indexes written by speakFrom; an id that is not a number counts as
     * piece 0.
     */
    private static int index(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setOnUtteranceProgressListener(UtteranceProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void speak(String content) {
        if (content == null) {
            return;
        }
        // With no engine yet, the text waits in pending until resetInit has run and init succeeds.
        if (tts == null || !ready) {
            pending = content;
            return;
        }
        pieces.clear();
        String rest = content;
        while (rest.length() > MAX_PIECE) {
            // Searching back from index 3000 finds the last full stop or newline; the +1 keeps it
            // in the front piece, so a full stop at 2500 gives a 2501-character piece. A miss or a
            // match at index 0 cuts at 3000.
            int cut = Math.max(rest.lastIndexOf('。', MAX_PIECE), rest.lastIndexOf('\n', MAX_PIECE));
            cut = cut > 0 ? cut + 1 : MAX_PIECE;
            pieces.add(rest.substring(0, cut));
            rest = rest.substring(cut);
        }
        pieces.add(rest);
        paused = false;
        speakFrom(0);
    }

    private void speakFrom(int first) {
        // Only the first piece flushes the engine's queue; the rest are queued after it, each with
        // its index as id.
        tts.stop();
        for (int i = first; i < pieces.size(); i++) {
            tts.speak(pieces.get(i), i == first ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, new Bundle(), String.valueOf(i));
        }
    }

    @Override
    public boolean isSpeaking() {
        // False while paused, even if the engine reports it is still speaking.
        return tts != null && !paused && tts.isSpeaking();
    }

    @Override
    public void pause() {
        if (tts != null) {
            paused = true;
            tts.stop();
        }
    }

    @Override
    public void resume() {
        // Resume only after pause and only while the saved piece is still in the list.
        if (tts != null && ready && paused && current < pieces.size()) {
            paused = false;
            speakFrom(current);
        }
    }

    @Override
    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
        pieces.clear();
        // Locks the same class object as the static synchronized getInstance.
        synchronized (OriginalTTSManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
