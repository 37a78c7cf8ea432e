/*
 * MediaPlayer subclass that records a playback status alongside the platform player. Each
 * overridden control method calls the platform method first and sets status only if that call
 * returns, so an exception leaves the old status. The player registers itself as its own
 * completion listener and forwards completion to the listener given through
 * setOnCompletionListener, after marking COMPLETED.
 */
package com.melnefen.torvitix.djh.fragment.music;

import android.media.MediaPlayer;

import java.io.IOException;

public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    public enum Status {IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED}

    private Status status;
    private OnCompletionListener completionListener;

    public ManagedMediaPlayer() {
        super();
        status = Status.IDLE;
        // Calls super directly because the override below only stores the listener; without this
        // call, completion would never reach onCompletion.
        super.setOnCompletionListener(this);
    }

    public Status getStatus() {
        return status;
    }

    public boolean isCompleted() {
        return status == Status.COMPLETED;
    }

    /**
     * Lets callers set states that no override covers; prepare, for example, is not overridden and
     * leaves status unchanged.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        status = Status.COMPLETED;
        if (completionListener != null) completionListener.onCompletion(mp);
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        status = Status.PAUSED;
    }

    @Override
    public void reset() {
        super.reset();
        status = Status.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        status = Status.INITIALIZED;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void start() {
        super.start();
        status = Status.STARTED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        status = Status.STOPPED;
    }
}
