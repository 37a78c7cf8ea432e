/*
 * Gathers string keys as compile-time constants so other code can share them by name; const values
 * are inlined into callers, so a changed value only reaches code that is recompiled.
 */
package com.lorvivan.base.config

object SwitchConfigs {
    const val LOCATION_PERMISSION_TAG = "location_permission_tag"
    const val SHOW_LOCATION_DIALOG_TIME = "show_location_dialog_time"

    const val FIRST_SYNC_TEANT_LIST = "first_sync_tenant_list"
    const val TENANT_LIST_CACHE = "tenant_list_cache"
    const val TENANT_LIST_LOCATION_FILE = "tenant_list_locatino_file"
    const val HAVE_READ_LIST_TENANT = "have_read_tenant_list"

    const val LOCATION_CHANGE_KEY = "location_change"
    const val SWITCH_OPEN_URL = "switch_open_url"
    const val SWITCH_IMMEDIATELY = "switch_tenant_immediately"
    const val SWITCH_WHEN_RESUME = "switch_tenant"
}
