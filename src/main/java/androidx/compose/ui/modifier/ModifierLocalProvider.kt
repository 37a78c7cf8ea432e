package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * [Modifier.Element] that implements provision of [value] for an associated [key].
 */
@Stable
public interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The [ProvidableModifierLocal] that this provider is associated with.
     */
    public val key: ProvidableModifierLocal<T>
    /**
     * The value of the element.
     */
    public val value: T
}
