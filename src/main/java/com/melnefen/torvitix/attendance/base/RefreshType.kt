package com.melnefen.torvitix.attendance.base

/**
 * Tells consumers whether Success data replaces the list or extends it.
 */
enum class RefreshType {
    /**
     * Pull to refresh refresh gesture will refresh the data
     */
    Refresh,

    /**
     * Dragging down to load more data will add data to the list
     */
    LoadMore
}
