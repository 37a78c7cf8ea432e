/*
 * Declares an empty final class with no members of its own.
 */
package com.pribevan.utils;

public final class UtilsHolder {
}
