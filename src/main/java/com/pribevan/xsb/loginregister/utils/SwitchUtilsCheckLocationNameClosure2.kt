/*
 * A one-argument function that receives a tenant list but does not read it. It re-runs
 * SwitchUtils.checkLocationName with the captured lifecycle owner, name, optional callbacks and
 * fragment manager.
 */
package com.pribevan.xsb.loginregister.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.pribevan.mvp.bean.TenantListResponseData

internal class SwitchUtilsCheckLocationNameClosure2 (private val lifecycleOwner: LifecycleOwner, private val name: String, private val onGetVersion: (() -> Unit)?, private val onGetVersionFailed: (() -> Unit)?, private val onGetHomeConfigSuccess: (() -> Unit)?, private val onGetHomeConfigFailed: (() -> Unit)?, private val fragmentManager: FragmentManager?) : Function1<List<TenantListResponseData>, Unit> {
    override fun invoke(it: List<TenantListResponseData>) {
        // The final argument is fixed to false for every call made from this function, whatever
        // list arrived.
        SwitchUtils.checkLocationName(
                lifecycleOwner,
                name, onGetVersion,
                onGetVersionFailed,
                onGetHomeConfigSuccess,
                onGetHomeConfigFailed,
                fragmentManager, false
        )
    }
}
