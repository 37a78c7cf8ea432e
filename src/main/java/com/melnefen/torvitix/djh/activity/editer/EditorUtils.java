/*
 * Declares an empty final class with no members or behavior.
 */
package com.melnefen.torvitix.djh.activity.editer;

public final class EditorUtils {
}
