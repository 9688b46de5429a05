package com.gw.listen.free.play

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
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

class ExoPlayerActivityManager(private val context: Context) {

    // 播放器事件监听
    interface PlayerEventListener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackStateChanged(state: Int) {}
        fun onProgressUpdate(currentMs: Long, durationMs: Long, bufferedPercent: Int) {}
        fun onError(msg: String) {}
        fun onBuffering(isBuffering: Boolean) {}
    }

    /**
     * Null before initPlayer and again after either release method; most public methods then do
     * nothing through the safe calls.
     */
    private var exoplayer: ExoPlayer? = null
    private var sharedPlayerView: PlayerView? = null

    // 播放列表：每项为 Uri（支持 http(s) 或 本地 file://）
    private val playlist: MutableList<Uri> = mutableListOf()
    /**
     * Index into playlist of the entry loaded into the player; only that one entry is ever set as
     * the media source.
     */
    private var currentIndex: Int = 0
    private var novelId = ""
    // Handler & Runnable 用来周期性回调进度
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null exactly while a progress loop is scheduled, so startProgress can tell that one is
     * already running.
     */
    private var progressRunnable: Runnable? = null
    private var eventListener: PlayerEventListener? = null
    private var cache: SimpleCache? = null

    init{
        initPlayer()
        // This runs after initPlayer, but buildMediaSource reads cache at call time, so sources
        // built later still get it.
        cache = ExoCacheManager.getInstance(context)
    }

    fun setNovelId(novelId: String) {
        this.novelId = novelId
    }

    fun setPlayerEventListener(l: PlayerEventListener?) {
        this.eventListener = l
    }

    private fun initPlayer() {
        if (exoplayer != null) return

        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5000,     // minBufferMs ：至少缓冲 5 秒
                50000,    // maxBufferMs：最多缓冲 50 秒
                2000,     // bufferForPlaybackMs：播放前至少缓冲 2 秒
                2000      // bufferForPlaybackAfterRebufferMs：卡顿后恢复前至少 2 秒
            )
            .build()

        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())

        val player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        // 监听器（回调）
        player.addListener(object : Player.Listener {
            // Called with false on pause, buffering, end and error, so the progress loop runs only
            // while frames or audio actually advance.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                eventListener?.onIsPlayingChanged(isPlaying)
                // 管理进度 runnable：播放时启动，停止时取消
                if (isPlaying) startProgress() else stopProgress()
            }
            override fun onPlaybackStateChanged(state: Int) {
                eventListener?.onPlaybackStateChanged(state)
                // 额外回调缓冲状态
                eventListener?.onBuffering(state == Player.STATE_BUFFERING)

            }
            override fun onPlayerError(error: PlaybackException) {
                // 回调错误信息
                eventListener?.onError(error.message ?: "PlaybackException")
            }
        })
        exoplayer = player
    }

    fun initPlayerView(context: Context) {
        // Keeps one view for the manager's lifetime until fullRelease clears it; attachTo moves
        // this same instance between containers.
        if (sharedPlayerView != null) return
        sharedPlayerView = PlayerView(context).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun playAndPause() {
        if (exoplayer?.isPlaying == true) {
            pausePlay()
        } else {
            playPlay()
        }
    }

    fun pausePlay(){
        exoplayer?.pause()
    }

    fun playPlay(){
        exoplayer?.play()
    }

    /**
     * 设置播放列表并开始播放（startIndex）。
     * uris 可为 http(s) URL 或 file:// 本地文件 uri。
     */
    fun setPlaylist(uris: List<Uri>, startIndex: Int = 0,seekto: Long = 0) {
        // An empty list returns at once and leaves the old playlist and currentIndex untouched.
        if (uris.isEmpty()) return
        playlist.clear()
        playlist.addAll(uris)
        // Clamps out-of-range indexes, so startIndex 5 with three uris loads index 2, and -1 loads
        // index 0.
        currentIndex = startIndex.coerceIn(0, maxOf(0, playlist.size - 1))
        if (exoplayer == null) initPlayer()

        // 使用 ProgressiveMediaSource + CacheDataSource（若已配置缓存）创建 media source
        val mediaSource = buildMediaSource(playlist[currentIndex])
        exoplayer?.apply {
            setMediaSource(mediaSource)
            prepare()
            // Zero and negative offsets are skipped, so playback starts at the source's default
            // position.
            if(seekto>0){
                seekTo(seekto)
            }
            playWhenReady = true
        }
    }

    /**
     * 切换到指定索引并从指定位置播放（毫秒）。
     */
    fun seekToIndexAndPosition(index: Int, positionMs: Long = 0L) {
        // Unlike setPlaylist, this does not rebuild a released player; it returns when the player
        // is null or the index is out of range.
        if (index !in playlist.indices || exoplayer == null) return
        currentIndex = index
        exoplayer?.let {
            // Stops and clears the current items before the new source is set, so the old item is
            // not left loading in the background.
            it.stop()
            it.clearMediaItems()
            val mediaSource = buildMediaSource(playlist[index])
            it.setMediaSource(mediaSource)
            it.prepare()
            it.seekTo(positionMs)
            it.playWhenReady = true
        }
    }

    /**
     * 仅切换位置（当前或另一个位置）
     */
    fun seekTo(positionMs: Long = 0L) {
        exoplayer?.seekTo(positionMs)
        exoplayer?.playWhenReady = true
    }

    /**
     * 手动 prepare / 恢复
     */
    fun prepareAndPlay() {
        // Rebuilds the source for currentIndex without seeking, so playback starts again from the
        // start of that item.
        if (playlist.isEmpty()) return
        exoplayer?.apply {
            val mediaSource = buildMediaSource(playlist[currentIndex])
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
        }
    }

    /**
     * 返回播放状态
     * 返回字符串：LOADING / PLAYING / PAUSED
     */
    fun getPlayerUiState(): String {
        val p = exoplayer ?: return "LOADING"
        // Maps media3 states to three labels: IDLE, BUFFERING and a missing player all read as
        // LOADING. READY reads as PLAYING or PAUSED depending on playWhenReady.
        return when (p.playbackState) {
            Player.STATE_BUFFERING -> "LOADING"
            Player.STATE_READY -> if (p.playWhenReady) "PLAYING" else "PAUSED"
            Player.STATE_ENDED -> "PAUSED"
            else -> "LOADING"
        }
    }

    fun isPlaying():Boolean{
        // True only while playback actually advances; isPlaying2 reports the request to play and
        // is already true while buffering.
        return exoplayer?.isPlaying == true
    }

    fun isPlaying2():Boolean{
        return exoplayer?.playWhenReady == true
    }

    fun isPlayEnd():Boolean{
        return exoplayer?.playbackState == Player.STATE_ENDED
    }

    fun getDuration():Long{
        val p = exoplayer
        // C.TIME_UNSET is returned both when there is no player and when the duration is not yet
        // known.
        return p?.duration ?: C.TIME_UNSET
    }

    fun getCurrentPosition():Long{
        val p = exoplayer
        return p?.currentPosition ?: 0L
    }


    fun attachTo(container: ViewGroup) {
        val player = sharedPlayerView ?: return

        // remove from old parent if exists
        (player.parent as? ViewGroup)?.removeView(player)
        player.player = exoplayer
        // add into container at index 0
        container.addView(player, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

    }

    fun deattachTo(container: FrameLayout) {
        deattachTo2()
    }

    fun deattachTo2(){
        exoplayer?.pause()
        val player = sharedPlayerView ?: return
        player.player = null
        (player.parent as? ViewGroup)?.removeView(player)
    }

    fun pauseAndDetach() {
        exoplayer?.pause()
        val player = sharedPlayerView ?: return
        player.player = null
        // safe remove
        (player.parent as? ViewGroup)?.removeView(player)
    }

    fun releasePlayerSafely() {
        stopProgress()
        try {
            // Unbinds the view first, so it does not keep a reference to the released player; the
            // view itself is kept for reuse.
            sharedPlayerView?.player = null
            exoplayer?.release()
            exoplayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fullRelease() {
        stopProgress()
        // 停止并清理
        pauseAndDetach()
        exoplayer?.release()
        exoplayer = null
        // Dropping the view means the next initPlayerView call creates a fresh one.
        sharedPlayerView = null
    }

    // 启动进度回调定时器（周期 1s）
    private fun startProgress() {
        if (progressRunnable != null) return
        progressRunnable = object : Runnable {
            override fun run() {
                val pos = exoplayer?.currentPosition ?: 0L
                val dur = exoplayer?.duration ?: C.TIME_UNSET
                val buf = exoplayer?.bufferedPercentage ?: 0
                eventListener?.onProgressUpdate(pos, dur, buf)
                handler.postDelayed(this, 1000L)
            }
        }
        // The first report goes out immediately, and each run then schedules the next one 1000 ms
        // later on the main looper.
        handler.post(progressRunnable!!)
    }

    private fun stopProgress() {
        // Removing the callback alone is not enough: startProgress checks for null, so the field
        // is also cleared to allow a later restart.
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
    }

    // 构建 MediaSource，支持 file:// 与 http(s)
    private fun buildMediaSource(uri: Uri): MediaSource {
        // 构造带超时的 HTTP DataSource
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(5 * 1000)
            .setReadTimeoutMs(5 * 1000)

        val upstreamFactory: DataSource.Factory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        // CacheDataSource.Factory（如果 cache 非空）
        val dataSourceFactory: DataSource.Factory = if (cache != null) {
            CacheDataSource.Factory()
                .setCache(cache!!)                       // 必须设置 cache
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        } else {
            CacheDataSource.Factory().setUpstreamDataSourceFactory(upstreamFactory)
        }

        val progressiveFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
        return progressiveFactory.createMediaSource(MediaItem.fromUri(uri))
    }


    /**
     * Runs on its own thread and writes the first preloadBytes bytes of the Uri into the shared
     * cache through a CacheDataSource. With the default of 5,000,000 bytes and an 8192-byte
     * buffer, this takes about 611 reads.
     */
    fun preloadVideo(uri: Uri, preloadBytes: Long = 5_000_000L) {
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>开始预加载>>> $uri")
        Thread {
            try {
                val dataSpec =DataSpec.Builder()
                    .setUri(uri)
                    .setLength(preloadBytes)
                    .setPosition(0)
                    .build()

                val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache!!)
                    .setUpstreamDataSourceFactory(
                        DefaultDataSource.Factory(
                            context,
                            DefaultHttpDataSource.Factory()
                                .setConnectTimeoutMs(3000)
                                .setReadTimeoutMs(3000)
                        )
                    )
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                val dataSource = cacheDataSourceFactory.createDataSource()

                try {
                dataSource.open(dataSpec)
                val buffer = ByteArray(8192)
                var totalRead = 0L
                while (true) {
                    val read = dataSource.read(buffer, 0, buffer.size)
                    // -1 is C.RESULT_END_OF_INPUT, reached either at the end of the file or at the
                    // DataSpec length.
                    if (read == -1) break
                    totalRead += read
                    // The byte count also stops the loop, even if the source yields more bytes
                    // than the DataSpec length.
                    if (totalRead >= preloadBytes) break
                }
                } finally {
                // Closed in finally so the cache span and the connection are released even when a
                // read throws.
                dataSource.close()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Same as preloadVideo but with no length set, so the whole resource is pulled into the cache
     * and the bytes are discarded as they are read.
     */
    fun preloadFullVideo(uri: Uri) {
        Thread {
            try {
                // 1. 创建 DataSpec（不指定长度 → 预缓存完整视频）
                val dataSpec = DataSpec
                    .Builder()
                    .setUri(uri)
                    .build()
                // 2. 创建 CacheDataSource.Factory
                val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache!!)
                    .setUpstreamDataSourceFactory(
                        DefaultDataSource.Factory(
                            context, DefaultHttpDataSource.Factory()
                        )
                    ).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

                // 3. 创建 DataSource
                val dataSource = cacheDataSourceFactory.createDataSource()
                // 4. 打开并读取
                try {
                dataSource.open(dataSpec)
                val buffer = ByteArray(8192)

                while (true) {
                    val read = dataSource.read(buffer, 0, buffer.size)
                    if (read == C.RESULT_END_OF_INPUT) break
                }
                } finally {
                dataSource.close()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }


    fun setPlayerViewResizeMode(mode:Int){
        // Only the value 2 selects FIT (letterboxed); every other value falls back to ZOOM, the
        // default set in initPlayerView.
        if(mode==2){
            sharedPlayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }else{
            sharedPlayerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    fun setOrientationPortrait() {
        // 竖屏
        (context as? Activity)?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        LogUtils.errorInfo("设置屏幕方向为：竖屏")
    }

    fun setOrientationLandscape() {
        // 横屏
        (context as? Activity)?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        LogUtils.errorInfo("设置屏幕方向为：横屏")
    }

    fun setOrientationSensor() {
        // 自动旋转（跟随传感器）
        (context as? Activity)?.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
        LogUtils.errorInfo("设置屏幕方向为：自动旋转")

    }
}
