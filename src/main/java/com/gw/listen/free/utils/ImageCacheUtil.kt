package com.gw.listen.free.utils

import android.content.Context
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/**
 * Size and clearing of Glide's image cache (the settings page's "clear cache" entry).
 */
class ImageCacheUtil private constructor() {

    companion object {
        private val instance = ImageCacheUtil()

        @JvmStatic
        fun getInstance(): ImageCacheUtil = instance
    }

    /** Disk size of the image cache in MB, "0M" when empty, else two decimals such as "1.25M". */
    fun getCacheSize(context: Context): String {
        val bytes = folderSize(Glide.getPhotoCacheDir(context))
        if (bytes == 0L) {
            return "0M"
        }
        return String.format(Locale.US, "%.2fM", bytes / (1024.0 * 1024.0))
    }

    /**
     * Clears the memory cache and the disk cache. The disk part runs on a worker thread, as Glide
     * requires, and this waits for it so a size read afterwards sees the result.
     */
    fun clearImageCache(context: Context) {
        val glide = Glide.get(context)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
        }
        val worker = Thread { glide.clearDiskCache() }
        worker.start()
        worker.join()
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }
}
