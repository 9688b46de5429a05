/*
 * Lazily builds a single media3 SimpleCache in a subfolder of the external cache directory, or the
 * internal one if that is null. The size limit comes from free space. Both methods synchronize on
 * the object, so creation and release never interleave. After releaseAll, the next getInstance
 * builds a new cache.
 */
package com.gw.listen.free.play

import android.content.Context
import android.os.StatFs
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object ExoCacheManager {
    private var simpleCache: SimpleCache? = null

    private const val CACHE_DIR_NAME = "gw_video_cache"

    // 总缓存上限：4GB
    private const val MAX_CACHE_SIZE = 4L * 1024 * 1024 * 1024
    /**
     * Lower bound for the evictor limit when free space is low.
     */
    private const val MIN_GUARANTEE_CACHE_SIZE = 500L * 1024 * 1024

    @Synchronized
    fun getInstance(context: Context): SimpleCache {
        if (simpleCache == null) {
            val cacheDir = File(
                context.externalCacheDir ?: context.cacheDir,
                CACHE_DIR_NAME
            ).apply {
                if (!exists()) mkdirs()
            }

            val availableBytes = StatFs(cacheDir.absolutePath).availableBytes
            // Tenth of free space, clamped to 500 MB..4 GB: 20 GB free gives 2 GB, 2 GB free gives
            // 500 MB, and 100 GB free gives 4 GB.
            val safeCacheSize = minOf(
                maxOf(availableBytes / 10, MIN_GUARANTEE_CACHE_SIZE),
                MAX_CACHE_SIZE
            )

            simpleCache = SimpleCache(
                cacheDir,
                LeastRecentlyUsedCacheEvictor(safeCacheSize),
                ExoDatabaseProvider(context)
            )
        }
        return simpleCache!!
    }

    @Synchronized
    fun releaseAll() {
        simpleCache?.release()
        simpleCache = null
    }
}
