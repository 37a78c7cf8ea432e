package com.melnefen.torvitix.attendance.utils;

import com.app.picture.lib.engine.ImageEngine;

/**
 * The image loader the attendance screens' picture selections are given (create).
 */
public final class PicSelectEngine implements ImageEngine {
    private static final PicSelectEngine INSTANCE = new PicSelectEngine();

    private PicSelectEngine() {
    }

    public static PicSelectEngine create() {
        return INSTANCE;
    }
}
