/*
 * Forwards a permission result map unchanged to the location callback inside FileChooserHelper.
 */
package com.dravator.client

class LocationPermissionResultForwarder(
    private val delegate: FileChooserHelper.LocationPermissionCallback
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) = delegate.invoke(result)
}
