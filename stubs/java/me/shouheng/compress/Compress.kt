// Stand-in for Compressor (Shouheng88, com.github.Shouheng88:compressor: the served 1.3.9 has no
// ConcreteBuilder and no concrete()): Compress.with(context, uri).setQuality(q).concrete { ... }
// then get() decodes the image, scales it down to fit the set maximum size and writes a JPEG into
// the app's cache folder, answering that file.
package me.shouheng.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class Compress private constructor(internal val context: Context, internal val uri: Uri) {
    internal var quality = 75

    fun setQuality(quality: Int): Compress {
        this.quality = quality
        return this
    }

    companion object {
        @JvmStatic
        fun with(context: Context, uri: Uri): Compress = Compress(context.applicationContext ?: context, uri)
    }
}

fun Compress.concrete(block: ConcreteBuilder.() -> Unit = {}): ConcreteBuilder =
    ConcreteBuilder(this).apply(block)

class ConcreteBuilder internal constructor(private val compress: Compress) {
    private var maxWidth = Float.MAX_VALUE
    private var maxHeight = Float.MAX_VALUE
    private var scaleMode = 0
    private var ignoreIfSmaller = true

    fun withMaxWidth(maxWidth: Float): ConcreteBuilder = apply { this.maxWidth = maxWidth }

    fun withMaxHeight(maxHeight: Float): ConcreteBuilder = apply { this.maxHeight = maxHeight }

    /** Kept for the caller; the image is always fitted within both maximums. */
    fun withScaleMode(scaleMode: Int): ConcreteBuilder = apply { this.scaleMode = scaleMode }

    fun withIgnoreIfSmaller(ignore: Boolean): ConcreteBuilder = apply { this.ignoreIfSmaller = ignore }

    /** Compresses on the calling thread. */
    fun get(): File {
        val source = decode() ?: throw IOException("cannot decode ${compress.uri}")
        val ratio = minOf(maxWidth / source.width, maxHeight / source.height)
        val scaled = if (ratio < 1f || !ignoreIfSmaller) {
            Bitmap.createScaledBitmap(
                source,
                maxOf(1, (source.width * ratio).toInt()),
                maxOf(1, (source.height * ratio).toInt()),
                true
            )
        } else source
        val out = File(compress.context.cacheDir, "compress_${System.currentTimeMillis()}_${System.nanoTime() % 1000}.jpg")
        FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, compress.quality, it) }
        return out
    }

    suspend fun get(context: CoroutineContext): File = withContext(context) { get() }

    private fun decode(): Bitmap? {
        val uri = compress.uri
        return if (uri.scheme == null || uri.scheme == "file") {
            BitmapFactory.decodeFile(uri.path)
        } else {
            compress.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
    }
}
