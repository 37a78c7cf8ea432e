package com.melnefen.torvitix.djh.bean.video;

import java.io.Serializable;

/**
 * The size of a video's cover picture ("face_size"); the lists read none of its fields.
 */
public class ImageHw implements Serializable {
}
