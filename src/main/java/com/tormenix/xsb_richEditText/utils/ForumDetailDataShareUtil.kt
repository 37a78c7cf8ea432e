/*
 * Declares a class with no fields, methods or state.
 */
package com.tormenix.xsb_richEditText.utils

class ForumDetailDataShareUtil {
}
