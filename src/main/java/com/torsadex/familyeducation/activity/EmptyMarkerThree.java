/*
 * Declares an empty final class with no members of its own.
 */
package com.torsadex.familyeducation.activity;

public final class EmptyMarkerThree{}
