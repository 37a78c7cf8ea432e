/*
 * Forwards a permission result map unchanged to a FileChooserPermissionHandler.
 */
package com.dravator.client

class FilePermissionResultForwarder(
    private val delegate: FileChooserPermissionHandler
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) = delegate.invoke(result)
}
