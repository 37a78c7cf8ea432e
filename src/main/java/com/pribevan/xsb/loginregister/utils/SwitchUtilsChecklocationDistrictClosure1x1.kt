/*
 * A no-argument function that hands a captured lifecycle owner, target tenant id, four optional
 * callbacks and an optional fragment manager to SwitchUtils.getTenantVersion when invoked.
 */
package com.pribevan.xsb.loginregister.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

internal class SwitchUtilsChecklocationDistrictClosure1x1(private val lifecycleOwner: LifecycleOwner, private val targetTenantId: String, private val onGetVersion: (() -> Unit)?, private val onGetVersionFailed: (() -> Unit)?, private val onGetHomeConfigSuccess: (() -> Unit)?, private val onGetHomeConfigFailed: (() -> Unit)?, private val fragmentManager: FragmentManager?) : Function0<Unit> {
    override fun invoke() {
        // The arguments go through in the order they were captured, and null callbacks or a null
        // fragment manager are passed on as null.
        SwitchUtils.getTenantVersion(
                lifecycleOwner,
                targetTenantId,
                onGetVersion,
                onGetVersionFailed,
                onGetHomeConfigSuccess,
                onGetHomeConfigFailed,
                fragmentManager
        )
    }
}
