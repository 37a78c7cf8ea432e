/*
 * Measures a Bundle's size when written to a Parcel, broken down per key. Each key is credited
 * with how much the parcel shrinks when that key is removed, and non-empty nested Bundles are
 * measured the same way. Removed keys are put back afterwards.
 */
package com.pribevan.xsb_main

import android.os.Bundle
import android.os.Parcel

object BundleUtils {

    const val MAX_BUNDLE_SIZE = 200_000


    private fun Bundle.calculateChildrenSize(depth: Int): List<BundleSize> {
        val sizeList = mutableListOf<BundleSize>()
        // The copy keeps every entry, so the loop can read values while keys are removed from this
        // bundle. The finally block restores them, even when measuring fails.
        val copyLeft = Bundle(this)
        try {
            var lastSize = calculateSizeInParcel(copyLeft)

            for (key in copyLeft.keySet()) {
                val (valueToLog, children) = copyLeft[key]?.let { value ->
                    return@let if (value is Bundle && !value.isEmpty) {
                        Pair(
                            "Bundle@" + Integer.toHexString(value.hashCode()),
                            value.calculateChildrenSize(depth + 1)
                        )
                    } else {
                        Pair(value.toString(), listOf())
                    }
                } ?: Pair("", listOf())
                remove(key)

                val size = calculateSizeInParcel(this)

                // If the bundle is 1000 bytes and removing key a leaves 700, then a is credited
                // with 300.
                val bundleSize = BundleSize(key, valueToLog, lastSize - size, depth, children)
                sizeList += bundleSize
                lastSize = size
            }
        } finally {
            putAll(copyLeft)
        }
        return sizeList
    }

    /**
     * 计算 包裹器的大小
     */
    private fun calculateSizeInParcel(bundle: Bundle): Int {
        var p: Parcel? = null
        try {
            p = Parcel.obtain()
            p!!.writeBundle(bundle)
            return p.dataSize()
        } finally {
            p?.recycle()
        }
    }

    /**
     * 计算 整个包裹器的大小
     */
    fun Bundle.calculateSize(): BundleSize {
        val totalSize = calculateSizeInParcel(this)
        val children = calculateChildrenSize(1)
        return BundleSize(
            "Bundle@${Integer.toHexString(hashCode())}",
            "",
            totalSize,
            0,
            children
        )
    }
}
