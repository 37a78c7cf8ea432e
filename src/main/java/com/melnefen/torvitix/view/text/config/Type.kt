package com.melnefen.torvitix.view.text.config

/**
 * What a tag shows: text only, an image beside the text, or an image only.
 */
enum class Type {
    TEXT, TEXT_IMAGE, IMAGE
}
