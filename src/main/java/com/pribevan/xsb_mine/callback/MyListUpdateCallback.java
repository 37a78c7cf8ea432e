/*
 * ListUpdateCallback that records only whether any update arrived: every insert, remove, move or
 * change sets changed, ignoring positions and payloads. Nothing here clears the flag, so each diff
 * needs a new instance.
 */
package com.pribevan.xsb_mine.callback;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

public class MyListUpdateCallback implements ListUpdateCallback {
    boolean changed;

    public boolean isChanged() {
        return changed;
    }

    @Override
    public void onInserted(int position, int count) {
        changed = true;
    }

    @Override
    public void onRemoved(int position, int count) {
        changed = true;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        changed = true;
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        changed = true;
    }
}
