/*
 * Declares an empty final class with no members or behaviour.
 */
package com.lorvivan.newspaper.dialog;

public final class NewspaperDialog {
}
