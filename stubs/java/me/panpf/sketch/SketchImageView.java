// Stand-in for Sketch 2 (me.panpf:sketch, not served): the image view, with its display options, the zoom switch and zoomer the
// app reads (no pinch zoom; a tap reaches the zoomer's tap listener).
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends AppCompatImageView {
    private ImageZoomer mZoomer;
    private DisplayOptions mOptions = new DisplayOptions();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isZoomEnabled() {
        return mZoomer != null;
    }

    public void setZoomEnabled(boolean enabled) {
        if (enabled == isZoomEnabled()) return;
        mZoomer = enabled ? new ImageZoomer(this) : null;
        if (!enabled) setOnClickListener(null);
    }

    public DisplayOptions getOptions() {
        return mOptions;
    }

    public void setOptions(DisplayOptions options) {
        mOptions = options != null ? options : new DisplayOptions();
    }

    public ImageZoomer getZoomer() {
        return mZoomer;
    }
}
