/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.pribevan.xsb_mine.utils

class TestUtils
