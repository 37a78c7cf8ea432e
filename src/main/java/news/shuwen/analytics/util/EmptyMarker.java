/*
 * Declares an empty final class with no members of its own.
 */
package news.shuwen.analytics.util;

public final class EmptyMarker {}
