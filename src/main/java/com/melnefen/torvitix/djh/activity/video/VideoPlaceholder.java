/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.melnefen.torvitix.djh.activity.video;

public final class VideoPlaceholder {
}
