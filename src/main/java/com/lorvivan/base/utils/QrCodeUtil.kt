/*
 * Turns text into a QR code bitmap with ZXing. The text is encoded into a bit matrix of the
 * requested size, each cell becomes a black or white pixel, and the pixels fill an ARGB_8888
 * bitmap. It returns null for empty text or when encoding throws WriterException.
 */
package com.lorvivan.base.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

class QrCodeUtil {
    companion object {
        fun generateQRCode(
            text: String?,
            width: Int,
            height: Int,
            margin: Int = 0,
        ): Bitmap? {
            // Null or empty text returns null before the encoder is called.
            if (text.isNullOrEmpty()) return null

            val writer = QRCodeWriter()
            // UTF-8 lets non-ASCII text encode. MARGIN sets the width of the quiet zone, and the
            // default of 0 leaves no white border.
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                put(EncodeHintType.CHARACTER_SET, "UTF-8")
                put(EncodeHintType.MARGIN, margin)
            }

            return try {
                val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height, hints)
                // The array is row-major: pixel (x, y) sits at y * width + x, so with width 200,
                // point (5, 2) goes to index 405.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        // The matrix is indexed column first, as [x, y], which matches the loop
                        // order.
                        pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                    }
                }
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                    // The stride equals width, so each row of the array maps to one bitmap row
                    // with no padding.
                    setPixels(pixels, 0, width, 0, 0, width, height)
                }
            } catch (e: WriterException) {
                e.printStackTrace()
                null
            }
        }
    }
}
