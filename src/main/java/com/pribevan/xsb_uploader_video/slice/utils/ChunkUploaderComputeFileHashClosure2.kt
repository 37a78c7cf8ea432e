/*
 * Formats one byte as two lowercase hex digits; byte -1 gives ff.
 */
package com.pribevan.xsb_uploader_video.slice.utils

internal object ChunkUploaderComputeFileHashClosure2 : (Byte) -> CharSequence {
    override fun invoke(it: Byte): CharSequence {
        return String.format("%02x", it)
    }
}
