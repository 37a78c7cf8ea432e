/*
 * Sorts sizes largest first by width, then height. For 1920x1080 against 1280x720 it returns -1,
 * so 1920x1080 comes first.
 */
package com.melnefen.torvitix.attendance.view.helper

import android.util.Log
import android.util.Size

internal object BestSupportedSizeComparator : Comparator<Size?> {
    override fun compare(size1: Size?, size2: Size?): Int {
        // A null on either side is logged and ranked first.
        if (size1 == null || size2 == null) {
            Log.e("CameraHelper", "can't compare")
            return -1
        }
        return if (size1.width < size2.width || size1.width == size2.width && size1.height <= size2.height) 1 else -1
    }
}
