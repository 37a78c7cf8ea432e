package com.melnefen.torvitix.view.text.config

/**
 * Side of the text the tag's image sits on.
 */
enum class Orientation {
    LEFT, TOP, RIGHT, BOTTOM
}
