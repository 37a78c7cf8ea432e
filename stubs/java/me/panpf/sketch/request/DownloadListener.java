// Stand-in for Sketch 2 (me.panpf:sketch, not served): download callbacks (on the main thread).
package me.panpf.sketch.request;

public interface DownloadListener {
    void onStarted();

    void onCompleted(DownloadResult result);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
