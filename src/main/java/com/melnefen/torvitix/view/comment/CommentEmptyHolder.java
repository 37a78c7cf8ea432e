/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.melnefen.torvitix.view.comment;

public final class CommentEmptyHolder
{
}
