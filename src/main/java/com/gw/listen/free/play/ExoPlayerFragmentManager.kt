/*
 * Wraps one ExoPlayer and one reusable PlayerView that can be moved between page containers. It
 * also keeps a Uri playlist, of which only the entry at currentIndex is ever loaded into the
 * player as a cache-backed progressive source. Player events are forwarded to a single
 * PlayerEventListener. While the player is playing, a main-thread runnable reports progress once a
 * second. Background preload threads write into the same cache, so a later playback of the same
 * Uri can read bytes from it. Call initPlayerView before attachTo. After fullRelease,
 * initPlayerView must be called again, and only setPlaylist re-creates the player.
 */
package com.gw.listen.free.play

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.lib.common.util.LogUtils

class ExoPlayerFragmentManager(private val context: Context) {


    // ================= 核心：单个 Exoplayer，只在为空时创建 =================
    private var exoplayer: ExoPlayer? = null
    /**
     * Created only by initPlayerView and moved between containers by attachTo, it outlives any
     * single page until fullRelease clears it.
     */
    private var sharedPlayerView: PlayerView? = null
    private var cache: SimpleCache? = null
    private val playlist = mutableListOf<Uri>()
    /**
     * The player holds only one item, so this index changes only through setPlaylist, which clamps
     * it, and seekToIndexAndPosition, which bounds-checks it.
     */
    private var currentIndex = 0

    /**
     * Bound to the main looper, so every onProgressUpdate callback runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null

    private var novelId: String = ""
    fun setNovelId(novelId: String) {
        this.novelId = novelId
    }

    // ================= 回调通知 =================
    interface PlayerEventListener {
        /**
         * Every method has an empty default body, so an implementer overrides only the events it
         * needs.
         */
        fun onPlayStateChanged(isPlaying: Boolean) {}
        fun onProgressUpdate(currentMs: Long, durationMs: Long, bufferedPercent: Int) {}
        fun onPlaybackStateChanged(state: Int) {}
        fun onError(msg: String) {}
        fun onBuffering(isBuffering: Boolean) {}
    }

    private var eventListener: PlayerEventListener? = null
    fun setPlayerEventListener(listener: PlayerEventListener?) {
        eventListener = listener
    }

    // ================= 初始化 =================
    init {
        // The cache is assigned after the player is built, which is fine because buildMediaSource
        // first runs when a playlist is set.
        initPlayer()
        // ✅ 初始化缓存
        cache = ExoCacheManager.getInstance(context)
    }

    private fun initPlayer() {
        // This guard lets setPlaylist call initPlayer again after a release without building a
        // second player while one exists.
        if (exoplayer != null) return

        // Playback starts, or resumes after a stall, once 2 s are buffered, and the buffer is kept
        // between 5 s and 50 s.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5000,  // 最小缓冲
                50000, // 最大缓冲
                2000,  // 开始播放所需缓冲
                2000   // 恢复缓冲
            )
            .build()

        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())

        exoplayer = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        // 监听回调
        exoplayer?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                eventListener?.onPlayStateChanged(isPlaying)
                // The progress ticker follows isPlaying, so pausing, buffering or ending stops the
                // once-a-second updates.
                if (isPlaying) startProgress() else stopProgress()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                eventListener?.onPlaybackStateChanged(playbackState)
                // The buffering flag is derived from the state, so STATE_READY or STATE_ENDED
                // reports false.
                eventListener?.onBuffering(playbackState == Player.STATE_BUFFERING)
            }

            override fun onPlayerError(error: PlaybackException) {
                eventListener?.onError(error.message ?: "PlaybackException")
            }
        })
    }

    fun initPlayerView(context: Context) {
        // A second call is ignored, and the view is built with the Context passed here rather than
        // the constructor's.
        if (sharedPlayerView != null) {
            return
        }
        val view = PlayerView(context)
        view.useController = false
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        view.setBackgroundColor(Color.TRANSPARENT)
        sharedPlayerView = view
    }

    fun playAndPause() {
        // isPlaying is false while buffering with playWhenReady still true, so a tap during a
        // stall calls playPlay and playback keeps waiting rather than pausing.
        if (exoplayer?.isPlaying == true) {
            pausePlay()
        } else {
            playPlay()
        }
    }

    // ================= 支持自定义开始播放的index =================
    fun setPlaylist(uris: List<Uri>, startIndex: Int = 0, seekto: Long = 0) {
        // An empty list returns early, leaving the previous playlist, index and player untouched.
        if (uris.isEmpty()) return
        playlist.clear()
        // The index clamp that follows turns startIndex 7 with 3 uris into 2, and -1 into 0.
        playlist.addAll(uris)
        // 从自定义index开始
        currentIndex = startIndex.coerceIn(0, maxOf(0, playlist.size - 1))

        // This branch rebuilds the player after releasePlayerSafely or fullRelease has set it to
        // null.
        if (exoplayer == null) {
            initPlayer()
        }

        val mediaSource = buildMediaSource(playlist[currentIndex])
        exoplayer!!.setMediaSource(mediaSource)
        exoplayer!!.prepare()
        // A zero or negative seekto does not seek, so the item starts from its default position.
        if (seekto > 0) {
            exoplayer!!.seekTo(seekto)
        }
        exoplayer!!.playWhenReady = true
    }

    // ================= 根据url 、 播放时长 播放 =================
    fun seekToIndexAndPosition(index: Int,positionMs: Long = 0) {
        // 边界检查：index 是否越界
        if (index < 0 || index >= playlist.size) return
        // 拿不到 exoPlayer 实例，直接返回
        exoplayer?.apply {
            // The index is updated only when a player exists, so with a null player both the index
            // and the playback stay unchanged.
            currentIndex = index
            // Stopping and clearing before setting the new source discards the old item's buffered
            // data before the switch.
            stop() // 停止当前播放
            clearMediaItems() // 清空已有的资源

            // 设置资源、准备、跳进度、播放（按顺序执行，确保生效）
            val mediaSource = buildMediaSource(playlist[index])
            setMediaSource(mediaSource); // 设置媒体源
            prepare(); // 准备播放器
            // Unlike setPlaylist, this seeks even when positionMs is 0.
            seekTo(positionMs); // 跳到指定进度
            playWhenReady = true; // 自动播放
        }
    }

    // ================= 只拖动进度条 =================
    fun seekTo(positionMs: Long = 0) {
        // This seeks within the current item and also resumes playback if it was paused.
        exoplayer?.apply {
            seekTo(positionMs)
            playWhenReady = true
        }
    }

    // ================= 重新准备当前资源并播放 =================
    fun prepareAndPlay() {
        // The source for the current index is rebuilt and set again, which by default resets the
        // position to the start of the item.
        if (playlist.isEmpty() || exoplayer == null) return
        val mediaSource = buildMediaSource(playlist[currentIndex])
        exoplayer!!.setMediaSource(mediaSource)
        exoplayer!!.prepare()
        exoplayer!!.playWhenReady = true
    }


    // ================= 仅暂停播放 =================暂停播放
    fun pausePlay() {
        // Clearing playWhenReady keeps the prepared source, buffer and position, so playPlay
        // resumes at the same point.
        exoplayer?.playWhenReady = false
    }

    fun playPlay() {
        exoplayer?.playWhenReady = true
    }

    val isPlaying: Boolean get() = exoplayer?.isPlaying == true
    val isPlayEnd: Boolean
        get() = exoplayer?.playbackState == Player.STATE_ENDED
    /**
     * C.TIME_UNSET is returned both when there is no player and when the player does not yet know
     * the length.
     */
    val duration: Long get() = exoplayer?.duration ?: C.TIME_UNSET
    val currentPosition: Long get() = exoplayer?.currentPosition ?: 0

    // ================= 绑定到页面容器 =================绑定添加到父容器中
    fun attachTo(container: RelativeLayout) {
        // Until initPlayerView has run, this returns without adding anything.
        val playerView = sharedPlayerView ?: return
        // 先从旧的 parent 中移除
        (playerView.parent as? ViewGroup)?.removeView(playerView)

        // The player is bound again here because the detach methods set it to null.
        playerView.player = exoplayer
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Index 0 puts the view first in the child list, so it is drawn beneath the container's
        // other children.
        container.addView(playerView, 0, params)
    }

    // ================= 解绑PlayerView =================解绑移除PlayerView
    fun deattachTo(container: RelativeLayout) {
        // The player is only paused, and the view stays in sharedPlayerView, so attachTo can later
        // put it back with the same player.
        exoplayer?.pause()
        if (sharedPlayerView != null) {
            sharedPlayerView?.player = null
            (sharedPlayerView?.parent as? ViewGroup)?.removeView(sharedPlayerView)
        }
        if (sharedPlayerView != null) {
            container.removeView(sharedPlayerView)
        }
    }

    //解绑并从父容器移除，保留PlayerView
    fun deattachTo2() {
        // 暂停播放
        exoplayer?.pause()
        // 核心：从父容器中移除PlayerView
        if (sharedPlayerView != null) {
            // 清空PlayerView绑定的播放器，解绑
            sharedPlayerView?.player = null
            (sharedPlayerView?.parent as? ViewGroup)?.removeView(sharedPlayerView)
        }
    }

    // 暂停播放，移除播放器
    fun pauseAndDetach() {
        // 暂停播放
        exoplayer?.pause()
        // 核心：从父容器中移除PlayerView
        if (sharedPlayerView != null) {
            // 清空PlayerView绑定的播放器，解绑
            sharedPlayerView?.player = null
            (sharedPlayerView?.parent as? ViewGroup)?.removeView(sharedPlayerView)
        }
    }

    // ================= 仅释放播放器 =================彻底释放播放器资源回收
    fun releasePlayerSafely() {
        // The ticker is removed here so that no posted runnable keeps reporting after the player
        // is gone.
        stopProgress()
        try {
            // The view is unbound before release but kept, and a later attachTo binds whatever
            // player exists by then.
            sharedPlayerView?.player = null
            exoplayer?.release()
            exoplayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 彻底释放
    fun fullRelease() {
        // Unlike releasePlayerSafely, this also detaches and drops the view, so initPlayerView
        // must be called before the next attachTo.
        stopProgress()
        pauseAndDetach()
        exoplayer?.release()
        exoplayer = null
        sharedPlayerView = null
    }

    // ================= 进度 =================
    private fun startProgress() {
        // This check keeps at most one ticker in the handler queue.
        if (progressRunnable != null) return
        progressRunnable = object : Runnable {
            override fun run() {
                val pos = exoplayer?.currentPosition ?: 0L
                val dur = exoplayer?.duration ?: C.TIME_UNSET
                val buf = exoplayer?.bufferedPercentage ?: 0
                eventListener?.onProgressUpdate(pos, dur, buf)
                // The runnable reschedules itself every 1000 ms until stopProgress removes it.
                handler.postDelayed(this, 1000)
            }
        }
        // Posting without a delay sends the first update as soon as playback starts.
        handler.post(progressRunnable!!)
    }

    private fun stopProgress() {
        // removeCallbacks cancels the pending post, and clearing the field lets startProgress
        // create a new ticker later.
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
    }

    /**
     * A fresh factory chain is built on every call. HTTP reads time out after 5 s,
     * DefaultDataSource also handles non-HTTP URIs, and the cache layer wraps both.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(5000)
            .setReadTimeoutMs(5000)

        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

        // With a cache, bytes are read from it when present and written to it as they are fetched,
        // and FLAG_IGNORE_CACHE_ON_ERROR sends reads straight upstream after a cache error.
        val cacheDataSourceFactory = if (cache != null) {
            CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(dataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        } else {
            CacheDataSource.Factory()
                .setUpstreamDataSourceFactory(dataSourceFactory)
        }

        // A progressive source treats the Uri as one media file, not as an adaptive streaming
        // manifest.
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    //预加载功能 ✅✅✅ 默认预缓冲前 5000000 字节
    fun preloadVideo(uri: Uri, preloadBytes: Long = 5_000_000L) {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>开始预加载>>> $uri")
        Thread {
            try {
                // The DataSpec asks for bytes 0 to preloadBytes only, and reading through
                // CacheDataSource stores them in the shared cache.
                val dataSpec = DataSpec(uri, 0, preloadBytes)
                val dataSource = CacheDataSource.Factory()
                    .setCache(cache!!)
                    .setUpstreamDataSourceFactory(
                        DefaultDataSource.Factory(
                            context, DefaultHttpDataSource.Factory()
                                .setConnectTimeoutMs(3000)
                                .setReadTimeoutMs(3000)
                        )
                    )
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    .createDataSource()

                try {
                    dataSource.open(dataSpec)
                    val buffer = ByteArray(8192)
                    var total = 0L
                    while (true) {
                        // The data is read in 8192-byte chunks, so the default 5,000,000 bytes
                        // needs at least 611 reads. The loop stops at the end of the data or once
                        // the total reaches the limit.
                        val read = dataSource.read(buffer, 0, buffer.size)
                        if (read == -1) break
                        total += read
                        if (total >= preloadBytes) break
                    }
                } finally {
                    // Closing in finally releases the connection and the cache span even when a
                    // read throws.
                    dataSource.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    //预加载功能
    fun preloadFullVideo(uri: Uri) {
        Thread {
            try {
                // Without a length, the DataSpec covers the whole resource, and no timeouts are
                // set on this HTTP factory.
                val dataSpec = DataSpec(uri)

                val dataSource = CacheDataSource.Factory()
                    .setCache(cache!!)
                    .setUpstreamDataSourceFactory(
                        DefaultDataSource.Factory(
                            context,
                            DefaultHttpDataSource.Factory()
                        )
                    )
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    .createDataSource()

                // 一直读到结束 = 全部缓存
                try {
                    dataSource.open(dataSpec)
                    val buffer = ByteArray(8192)
                    // Each chunk read is discarded, and the data is kept only because
                    // CacheDataSource writes it to the cache.
                    while (dataSource.read(buffer, 0, buffer.size) != -1) {
                        // 空循环，只为了缓存
                    }
                } finally {
                    dataSource.close()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    //切换屏幕缩放模式
    fun setPlayerViewResizeMode(mode: Int) {
        // Only 2 selects fit, and any other value falls back to the default zoom mode.
        if (mode == 2) {
            sharedPlayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            sharedPlayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

    }

    //设置屏幕 动态横竖屏
    /**
     * 设置屏幕方向为竖屏
     */
    fun setOrientationPortrait() {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The cast above makes the request do nothing when the context is not an Activity, but
        // this log line still runs.
        LogUtils.errorInfo("设置屏幕方向为：竖屏")
    }

    /**
     * 设置屏幕方向为横屏
     */
    fun setOrientationLandscape() {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // As in the portrait case, a non-Activity context leaves orientation unchanged.
        LogUtils.errorInfo("设置屏幕方向为：横屏")
    }

    /**
     * 设置屏幕方向为自动旋转（跟随传感器）
     */
    fun setOrientationSensor() {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // SENSOR lets the device sensor choose between portrait and landscape.
        LogUtils.errorInfo("设置屏幕方向为：自动旋转")
    }


}
