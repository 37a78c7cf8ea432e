package com.pribevan.xsb_mine.utils

// Default no-op callback that ignores the message and code
internal object NetGoUtilNetGoClosure2 : (String?, Int) -> Unit {
    /**
     * This is a singleton; the message and code are both ignored.
     */
    override fun invoke(text: String?, value: Int) {}
}
