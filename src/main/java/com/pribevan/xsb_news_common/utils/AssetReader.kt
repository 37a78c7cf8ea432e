/*
 * Loads a text asset and can turn it into an object with Gson. readAndParseJson calls readJson and
 * parses only when reading succeeded, so a missing asset and a read error both come back as null.
 */
package com.pribevan.xsb_news_common.utils

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

object AssetReader {

    /**
     * typeOfT is a reflection Type, so generic targets such as lists keep their element type. Gson
     * itself returns null for empty input.
     */
    fun <T> readAndParseJson(context: Context, fileName: String, typeOfT: Type): T? {
        val json = readJson(context, fileName)
        return json?.let {
            val gson = Gson()
            return@let gson.fromJson(json, typeOfT)
        }
    }

    fun readJson(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            val stringBuilder = StringBuilder()
            var line: String? = ""
            // Lines are appended without their line breaks, so the result is the file's text with
            // its newlines removed.
            while (bufferedReader.readLine()?.also { line = it } != null) {
                stringBuilder.append(line)
            }
            inputStream.close()
            bufferedReader.close()
            stringBuilder.toString()
        } catch (e: Exception) {
            "readJson: ${e.message}"
            // Any failure while opening or reading the asset becomes a null result.
            null
        }
    }
}
