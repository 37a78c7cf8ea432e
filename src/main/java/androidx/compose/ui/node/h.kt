/*
 * Two static helpers that ignore the given semantics node and always return false.
 */
package androidx.compose.ui.node

/**
 * Helpers for [SemanticsModifierNode].
 */
public object h {
    @JvmStatic
    public fun a(node: SemanticsModifierNode): Boolean = false

    @JvmStatic
    public fun b(node: SemanticsModifierNode): Boolean = false
}
