/*
 * Runs once a wgt package file is ready: it asks the DCUniMP SDK to release that file into the run
 * path for wgtId. On result code 1 it saves the version and then opens the app; on any other code
 * it sets a LAUNCH error on the manager and reports it.
 */
package com.pribevan.xsb_main.uniapp

import com.pribevan.xsb_main.uniapp.UniAppManager.ErrorReason
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import java.io.File

internal class UniAppManagerDownloadWgtOnSuccessClosure1x1(private val wgtId: String, private val file: File, private val manager: UniAppManager) : () -> Unit {
    override fun invoke() {
        val configuration = UniMPReleaseConfiguration()
        configuration.wgtPath = file.absolutePath

        val instance = DCUniMPSDK.getInstance()
        instance.releaseWgtToRunPath(wgtId, configuration) { i, o ->
            manager.printIfDebug("wgt release result $i")

            // Only code 1 counts as success, and the version is saved before the open call.
            if (i == 1) {
                //保存wgt版本后打开
                manager.saveUniVersion(wgtId)
                manager.safelyOpenWgt(wgtId)
            } else {
                //释放失败
                manager.mErrorReason = ErrorReason.LAUNCH
                manager.caughtError(wgtId)
                manager.printIfDebug("release app failed, errCode = $o")
            }
        }
    }
}
