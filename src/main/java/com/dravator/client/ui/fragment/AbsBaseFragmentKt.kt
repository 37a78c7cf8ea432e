/*
 * Base fragment that registers permission and activity-result launchers at construction and splits
 * onResume into first-load and later-resume hooks. Each launcher forwards its result to a nullable
 * callback property, which the subclass sets before launching; a null callback drops the result.
 */
package com.dravator.client.ui.fragment

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class AbsBaseFragmentKt : Fragment()
{
    var isResumeLoaded = false
    var takePictureBack : ((ActivityResult) -> Unit)? = null
    var pmsCallBack : ((Map<String,Boolean>) -> Unit)? = null
    var startActivityBack:((ActivityResult) -> Unit)? = null
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is started, as the result API requires.
     */
    val pmsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pmsCallBack?.invoke(it)
    }

    val takePictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        takePictureBack?.invoke(it)
    }
    val startActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        startActivityBack?.invoke(it)
    }
/*************************延迟加载和生命周期***********************************/
    override fun onResume() {
        super.onResume()
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag lets a recreated view get onLazyLoadResume again on its next resume.
        isResumeLoaded = false
    }

    open fun onResumeLoaded() {}

    open fun onPauseLoaded() {}

    open fun onLazyLoadResume() {}
}
