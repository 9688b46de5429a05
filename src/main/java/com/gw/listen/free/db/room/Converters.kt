/*
 * Stores a List<String> in a single text column as a JSON array and reads it back with Gson, for
 * example ["a","b"] round-trips as that string.
 */
package com.gw.listen.free.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromStringList(list: List<String>): String = Gson().toJson(list)

    @TypeConverter
    fun toStringList(jsonString: String): List<String> = Gson().fromJson(jsonString, object : TypeToken<List<String>>() {}.type)

}
