package com.pribevan.xsb_mine.utils

// Default no-op callback that ignores the result
internal object NetGoUtilNetGoClosure : (Any?) -> Unit {
    /**
     * This is a singleton, so every use shares one instance and the result is discarded.
     */
    override fun invoke(value: Any?) {}
}
