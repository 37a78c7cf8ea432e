package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

/**
 * When an ad is shown: from start to end (epoch milliseconds).
 */
public class AdvertValidity implements Serializable {
    private long start;
    private long end;

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
