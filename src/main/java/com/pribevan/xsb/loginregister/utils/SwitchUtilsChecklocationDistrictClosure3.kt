/*
 * A one-argument function that receives a tenant list but does not read it. It re-runs
 * SwitchUtils.checklocationDistrict with the captured lifecycle owner, district, city, optional
 * callbacks and fragment manager.
 */
package com.pribevan.xsb.loginregister.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.pribevan.mvp.bean.TenantListResponseData

internal class SwitchUtilsChecklocationDistrictClosure3(private val lifecycleOwner: LifecycleOwner, private val district: String, private val city: String, private val onGetVersion: (() -> Unit)?, private val onGetVersionFailed: (() -> Unit)?, private val onGetHomeConfigSuccess: (() -> Unit)?, private val onGetHomeConfigFailed: (() -> Unit)?, private val fragmentManager: FragmentManager?) : Function1<List<TenantListResponseData>, Unit> {
    override fun invoke(it: List<TenantListResponseData>) {
        // District comes before city here, matching the constructor order. The last argument is
        // fixed to false for every call made from this function.
        SwitchUtils.checklocationDistrict(
                lifecycleOwner,
                district,
                city,
                onGetVersion,
                onGetVersionFailed,
                onGetHomeConfigSuccess,
                onGetHomeConfigFailed,
                fragmentManager, false
        )
    }
}
