package com.melnefen.torvitix.newsdetail;

/**
 * What an article page's scripts and its read-aloud service tell the page: a message to pass on,
 * a text to show, and a countdown (seconds left and its text).
 */
public interface IWebCallToUi {
    void broadcast(String message);

    void text(String text);

    void callToUI(int second, String text);
}
