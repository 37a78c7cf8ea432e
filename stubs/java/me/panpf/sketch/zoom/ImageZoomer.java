// Stand-in for Sketch 2 (me.panpf:sketch, not served): the zoomer of a SketchImageView. Only the tap
// listener works (a0 sets it); there is no zooming.
package me.panpf.sketch.zoom;

import android.view.View;
import android.widget.ImageView;

public class ImageZoomer {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private OnViewTapListener mTapListener;

    public ImageZoomer(ImageView imageView) {
        mImageView = imageView;
    }

    public void a0(OnViewTapListener listener) {
        mTapListener = listener;
        mImageView.setOnClickListener(listener == null ? null
                : v -> mTapListener.onViewTap(v, v.getWidth() / 2f, v.getHeight() / 2f));
    }
}
