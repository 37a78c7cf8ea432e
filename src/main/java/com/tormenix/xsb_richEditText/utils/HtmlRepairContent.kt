/*
 * Declares an empty class with no members or behaviour.
 */
package com.tormenix.xsb_richEditText.utils

class HtmlRepairContent
