// Stand-in for Sketch 2 (me.panpf:sketch, not served): why a request failed.
package me.panpf.sketch.request;

public enum ErrorCause {
    DOWNLOAD_EXCEPTION,
    DOWNLOAD_UNABLE_CREATE_DIR
}
