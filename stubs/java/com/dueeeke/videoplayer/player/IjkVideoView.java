// Stand-in for DKPlayer 2.x's IjkVideoView (com.github.dueeeke.dkplayer, not served): the player view the
// app subclasses (no render surface: nothing is decoded).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IjkVideoView extends BaseIjkVideoView {
    public IjkVideoView(@NonNull Context context) {
        super(context);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
