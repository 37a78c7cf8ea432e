/*
 * A BaseViewModel subclass whose getNewsDetails method performs no work.
 */
package com.melnefen.torvitix.djh.model

import com.melnefen.torvitix.attendance.base.BaseViewModel

class DjhNewsDetailsViewModel : BaseViewModel() {
    fun getNewsDetails() {

    }
}
