package androidx.compose.ui.node

/**
 * Helpers for [PointerInputModifierNode].
 */
object f {
    /**
     * Always returns false for [node].
     */
    @JvmStatic
    fun a(node: PointerInputModifierNode) = false

    /**
     * Cancels the pointer input of [node].
     */
    @JvmStatic
    fun b(node: PointerInputModifierNode) {
        node.onCancelPointerInput()
    }

    /**
     * Cancels the pointer input of [node].
     */
    @JvmStatic
    fun c(node: PointerInputModifierNode) {
        node.onCancelPointerInput()
    }

    /**
     * Always returns false for [node].
     */
    @JvmStatic
    fun d(node: PointerInputModifierNode) = false
}
