/*
 * Converts JSON to objects and back through one shared Gson instance built at load time; fromJson
 * returns the parsed value as whatever the caller's Type describes.
 */
package com.gw.listen.free.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonUtils {
    private var gson: Gson? = Gson()

    fun <T> fromJson(json: String?, type: Type?): T {
        if (gson == null) {
            gson = Gson()
        }
        return gson!!.fromJson<T>(json, type)
    }

    fun toJson(data: Any?): String {
        if (gson == null) {
            gson = GsonBuilder()
                .serializeNulls()
                .create()
        }
        return gson!!.toJson(data)
    }
}
