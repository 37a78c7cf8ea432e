package com.pribevan.xsb_news_common.request;

/**
 * Body of place/attention (and place/batch_push): the local number (地方号) id and whether to
 * follow it (or to push it).
 */
public class AttentionLocalNumberRequest {
    public String source_id;
    public boolean attention;

    public AttentionLocalNumberRequest(String source_id, boolean attention) {
        this.source_id = source_id;
        this.attention = attention;
    }
}
