/*
 * Declares an empty final class with no members or behavior.
 */
package com.torsadex.familyeducation.receiver;

public final class ReceiverPlaceholder {
}
