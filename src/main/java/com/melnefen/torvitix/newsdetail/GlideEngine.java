package com.melnefen.torvitix.newsdetail;

import com.app.picture.lib.engine.ImageEngine;

/**
 * The image loader the channel module's picture selections are given (createGlideEngine).
 */
public final class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }
}
