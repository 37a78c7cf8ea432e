/*
 * Shows each EmojiManager.EMOJI entry as a tappable key in a six-column grid, in the map's
 * insertion order, with the delete key last. A key shows the character but reports its code, and
 * the listener is read at tap time, so setItemClickListener may be called after construction.
 */
package com.ixretro.zswl.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Grid of emoji for the comment box, plus a delete key; a tap tells the listener the emoji code
 * (or "/DEL").
 */
public class EmojiBoard extends GridLayout {
    public interface OnEmojiItemClickListener {
        void onClick(String code);
    }

    private OnEmojiItemClickListener listener;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(6);
        for (Map.Entry<String, String> e : EmojiManager.EMOJI.entrySet()) addKey(e.getValue(), e.getKey());
        addKey("⌫", "/DEL");
    }

    private void addKey(String label, final String code) {
        TextView t = new TextView(getContext());
        t.setText(label);
        t.setGravity(Gravity.CENTER);
        // These values are pixels, so the spacing looks smaller on denser screens.
        t.setPadding(12, 12, 12, 12);
        t.setOnClickListener(v -> {
            if (listener != null) listener.onClick(code);
        });
        addView(t);
    }

    public void setItemClickListener(OnEmojiItemClickListener l) {
        listener = l;
    }
}
