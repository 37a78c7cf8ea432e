/*
 * Named group type with a bindable selection flag; as a body property, the flag is left out of
 * equals, hashCode and copy.
 */
package com.melnefen.torvitix.djh.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melnefen.torvitix.djh.BR

data class DjhGroupType(
    val id: Int?,
    val name: String?
) :BaseObservable(){
    @get:Bindable
    var groupTypeSelect= false
        set(value) {
            field=value
            notifyPropertyChanged(BR.groupTypeSelect)
        }
}
