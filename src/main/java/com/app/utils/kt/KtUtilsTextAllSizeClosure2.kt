/*
 * Returns four text scale factors in ascending order, from 0.9 to 1.2.
 */
package com.app.utils.kt

/**字号缩放比例*/
internal object KtUtilsTextAllSizeClosure2 : () -> List<Float> {
    override fun invoke(): List<Float> = listOf(0.9F, 1F, 1.1F, 1.2F)
}
