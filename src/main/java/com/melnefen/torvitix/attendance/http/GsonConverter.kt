/*
 * Converter that maps response bodies to the requested type with one shared Gson instance, and
 * reads the error code and message from the errorCode and errorMsg fields.
 */
package com.melnefen.torvitix.attendance.http

import androidx.databinding.ObservableInt
import com.drake.net.convert.JSONConvert
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class GsonConverter : JSONConvert(code = "errorCode", message = "errorMsg") {
    override fun <R : Any?> String.parseBody(succeed: Type): R? {
        return gson.fromJson(this, succeed)
    }

    companion object {
        private val gson: Gson

        init {
            // serializeNulls writes null fields out instead of dropping them.
            val gsonBuilder = GsonBuilder().serializeNulls()
            gsonBuilder.registerTypeAdapter(ObservableInt::class.java, ObservableIntTypeAdapter())
            gsonBuilder.registerTypeAdapterFactory(GsonTypeAdapterFactory())
            gson = gsonBuilder.create()
        }
    }
}
