// Stand-in for Sketch 2 (me.panpf:sketch, not served): why a request was cancelled.
package me.panpf.sketch.request;

public enum CancelCause {
    BE_CANCELLED
}
