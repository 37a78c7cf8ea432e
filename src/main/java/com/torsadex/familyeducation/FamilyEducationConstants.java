/*
 * Declares a final class with no fields or methods.
 */
package com.torsadex.familyeducation;

public final class FamilyEducationConstants {
}
