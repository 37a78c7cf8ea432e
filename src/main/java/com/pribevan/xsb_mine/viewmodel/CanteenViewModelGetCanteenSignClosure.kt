/*
 * Formats one byte as two lowercase hex digits; for example, 10 becomes "0a".
 */
package com.pribevan.xsb_mine.viewmodel

internal object CanteenViewModelGetCanteenSignClosure : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
