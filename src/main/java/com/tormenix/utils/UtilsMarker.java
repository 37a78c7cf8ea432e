/*
 * Empty final class with no members or behavior of its own.
 */
package com.tormenix.utils;

public final class UtilsMarker {

}
