package com.gw.listen.free.ui.read.read_page

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Rendered page and cover bitmaps by key, limited to an eighth of the app's memory; the least
 * recently used ones go first.
 */
object PageBitmapCache {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun get(key: String): Bitmap? = cache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
