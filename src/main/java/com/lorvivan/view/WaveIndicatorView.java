package com.lorvivan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.app.ui.view.VoisePlayingIcon;

/** The moving bars beside the item that is being broadcast. */
public class WaveIndicatorView extends VoisePlayingIcon {
    public WaveIndicatorView(Context context) {
        super(context);
    }

    public WaveIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the bars moving (again, for a recycled row). */
    public void applyAnimation() {
        start();
    }
}
