/*
 * Shows a confirmation dialog for switching to another tenant and, once the user confirms, posts
 * the target tenant id on an event bus channel. The channel depends on whether the current screen
 * is the main activity. Off the main screen, it posts to "switch_tenant" and closes the current
 * screen. On the main screen, it posts to "switch_tenant_immediately". A null target tenant shows
 * nothing, and onCheck runs only from the confirm callback, after the post.
 */
package com.pribevan.xsb.loginregister

import com.lorvivan.base.pugin.imp.SwitchPlugin
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication

class SwitchPluginImpl : SwitchPlugin {
    private val TAG = "SwitchPluginImpl"

    /**
     * The dialog sits over the current activity with a fixed prompt, and a null name becomes an
     * empty title.
     */
    override fun showNewsDetailSwitchDialog(targetTenant: String?, targetName: String?, url: String, onCheck: (() -> Unit)?) {
        targetTenant?.let { t ->
            SwitchDialogUtil.showSwitchCheckDialog(XSBCoreApplication.getInstance().currentActivity, targetName
                    ?: "", "是否切换到对应站点以获取最佳观看体验", {
                if (XSBCoreApplication.getInstance().mainActivity::class.java != XSBCoreApplication.getInstance().currentActivity::class.java) {
                    EventBusUtils.get("switch_tenant").post(t)
                    XSBCoreApplication.getInstance().currentActivity.finish()
                } else {
                    EventBusUtils.get("switch_tenant_immediately").post(t)
                }
                onCheck?.invoke()
            })
        }
    }
    /**
     * A non-main current screen is closed before the dialog opens on the main activity, so the
     * confirm branch checks again which screen is current at that moment.
     */
    override fun showSwitchDialog(targetTenant: String?, targetTenantName: String?, onCheck: (() -> Unit)?) {
        targetTenant?.let { t ->
            if (XSBCoreApplication.getInstance().mainActivity::class.java != XSBCoreApplication.getInstance().currentActivity::class.java)
                XSBCoreApplication.getInstance().currentActivity.finish()
            SwitchDialogUtil.showSwitchCheckDialog(XSBCoreApplication.getInstance().mainActivity, targetTenantName ?: "", "", {
                if (XSBCoreApplication.getInstance().mainActivity::class.java == XSBCoreApplication.getInstance().currentActivity::class.java)
                    EventBusUtils.get("switch_tenant_immediately").post(t)
                else {
                    EventBusUtils.get("switch_tenant").post(t)
                    XSBCoreApplication.getInstance().currentActivity.finish()
                }
                onCheck?.invoke()
            })
        }
    }

}
