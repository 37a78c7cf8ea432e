package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * No-op helpers for [LayoutAwareModifierNode].
 */
public object c {
    /**
     * Does nothing with the packed [size].
     */
    @JvmStatic
    public fun b(node: LayoutAwareModifierNode, size: Long) {}

    /**
     * Does nothing with the given [coordinates].
     */
    @JvmStatic
    public fun a(node: LayoutAwareModifierNode, coordinates: LayoutCoordinates) {}
}
