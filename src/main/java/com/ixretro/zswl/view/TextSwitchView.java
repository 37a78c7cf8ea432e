/*
 * A Runnable posted on the main looper drives the rotation. Each run moves position to the next
 * text, shows it, and posts itself again after stillTime. setResources restarts the loop, and an
 * empty list ends it.
 */
package com.ixretro.zswl.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rotating one-line notice: shows each text in turn, each for the still time; getPosition() is
 * the text shown (-1 before any).
 */
public class TextSwitchView extends TextSwitcher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> resources = new ArrayList<>();
    private int position = -1;
    private int stillTime = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (resources.isEmpty()) return;
            // Wraps at the end: with three texts, position goes 0, 1, 2, 0.
            position = (position + 1) % resources.size();
            setText(resources.get(position));
            handler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher needs this factory to create its TextViews before setText can show
        // anything.
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setSingleLine(true);
            t.setGravity(Gravity.CENTER_VERTICAL);
            return t;
        });
    }

    public void setResources(List<String> texts) {
        // The list is kept as passed, not copied; null becomes an empty list.
        resources = texts == null ? new ArrayList<String>() : texts;
        position = -1;
        // Any pending run is removed first, so two loops never overlap. The first text then shows
        // at once.
        handler.removeCallbacks(next);
        next.run();
    }

    public void setTextStillTime(int ms) {
        // A new time takes effect from the next post; the run already waiting keeps its old delay.
        stillTime = ms;
    }

    public int getPosition() {
        return position;
    }
}
