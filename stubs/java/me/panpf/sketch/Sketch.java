// Stand-in for Sketch 2 (me.panpf:sketch, not served): the entry point (l = with(context),
// f = download(uri, listener)).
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

    public DownloadHelper f(String uri, DownloadListener listener) {
        return new DownloadHelper(mContext, uri, listener);
    }
}
