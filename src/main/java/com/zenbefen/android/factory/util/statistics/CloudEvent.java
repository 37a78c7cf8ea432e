package com.zenbefen.android.factory.util.statistics;

/**
 * Kinds of content events sent to the statistics service.
 */
public enum CloudEvent {
    click, share, comment, like, collect
}
