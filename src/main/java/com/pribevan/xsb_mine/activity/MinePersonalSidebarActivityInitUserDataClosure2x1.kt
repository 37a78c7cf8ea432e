/*
 * Runnable that reloads the sidebar by calling the activity's getLayoutData.
 */
package com.pribevan.xsb_mine.activity

internal class MinePersonalSidebarActivityInitUserDataClosure2x1(private val activity: MinePersonalSidebarActivity) : Runnable {
  override fun run(): Unit {
    activity.getLayoutData()
  }
}
