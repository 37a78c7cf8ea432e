/*
 * Declares a private singleton function object whose invoke does nothing.
 */
package com.melnefen.torvitix.view.text.view

private object TagTextViewSetSpecificTextColor3 : () -> Unit {
    override fun invoke() {
    }

}
