/*
 * A Boolean callback that checks the captured AMap location's district and city through
 * SwitchUtils.checklocationDistrict, but only when it receives false.
 */
package com.pribevan.xsb.loginregister.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation

internal class SwitchUtilsRegisterLocationObserverClosure1x1(private val lifecycleOwner: LifecycleOwner, private val location: AMapLocation, private val fragmentManager: FragmentManager) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // Nothing happens on true. A null district or city makes its cast throw, and the arguments
        // left out use checklocationDistrict's defaults.
        if (!success)
        //校验当前区授权，不匹配弹框提示切换
            SwitchUtils.checklocationDistrict(
                    lifecycleOwner,
                    location.district as String, location.city as String,
                    fragmentManager = fragmentManager
            )
    }
}
