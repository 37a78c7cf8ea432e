/*
 * Holds one tab of the news title bar, as read from JSON by Gson. The JSON "name" key fills the
 * private _name field, and the public name getter is built on top of it.
 */
package com.pribevan.mvp.news_title

import com.google.gson.annotations.SerializedName

data class NewsTitleTabBean(
        @SerializedName("name")
        private var _name: String? = null,
        var type: Int? = null,
        var link: String? = null,
        var related_channel: String? = null,
        var is_default: Boolean? = null,
        var name_type: Int? = 1,
        var dark_img: String? = null,
        var light_img: String? = null,
        var title: String? = null,
        var desc:String?=null,
        var icon:String?=null,
) {
    /**
     * This constructor covers only the five core fields. It sets name_type to 1 and leaves the
     * image, title, desc and icon fields null.
     */
    constructor(
            name: String? = null,
            type: Int? = null,
            link: String? = null,
            related_channel: String? = null,
            is_default: Boolean? = null
    ) : this(name, type, link, related_channel, is_default, 1, null, null, null, null, null)

    // Falls back to the title when no name is set
    val name: String?
        get() = if (_name.isNullOrEmpty())
            /**
             * An empty _name also counts as unset. If title is null as well, the getter returns
             * null.
             */
            title
        else
            _name
}
