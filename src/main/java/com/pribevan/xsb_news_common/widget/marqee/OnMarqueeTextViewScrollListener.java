package com.pribevan.xsb_news_common.widget.marqee;

/**
 * Told by MarqueeTextView how its scrolling goes: state 0 = started, 1 = scrolling, 2 = a pass
 * ended (then MarqueeTextView.isEnd() tells whether the text has run out).
 */
public interface OnMarqueeTextViewScrollListener {
    void onScrolling(MarqueeTextView textView, int state);
}
