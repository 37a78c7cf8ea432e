// Stand-in for Sketch 2 (me.panpf:sketch, not served): the entry point (l = with(context),
// f = download(uri, listener), b = display(uri, view) whose g() = commit() loads it into the view;
// cancel(view) stops the view's load).
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.request.DownloadHelper;
import me.panpf.sketch.request.DownloadListener;

public class Sketch {
    private final Context mContext;

    private Sketch(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Sketch l(Context context) {
        return new Sketch(context);
    }

    public DisplayHelper b(String uri, SketchImageView view) {
        return new DisplayHelper(uri, view);
    }

    public DownloadHelper f(String uri, DownloadListener listener) {
        return new DownloadHelper(mContext, uri, listener);
    }

    /** Stops the load running for the view; false when there was no view. */
    public static boolean cancel(SketchImageView view) {
        if (view == null) return false;
        com.bumptech.glide.Glide.with(view).clear(view);
        return true;
    }

    /** A display request: g() loads the picture into the view (Glide). */
    public static class DisplayHelper {
        private final String uri;
        private final SketchImageView view;

        DisplayHelper(String uri, SketchImageView view) {
            this.uri = uri;
            this.view = view;
        }

        public void g() {
            com.bumptech.glide.Glide.with(view.getContext()).load(uri).into(view);
        }
    }
}
